package com.zenbetro.scope;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This object defines the validation scope for a privileged object. Each scope ID maps to a set of scope object IDs.
 */
public class ObjectScopeDefinition implements Serializable {
	private HashMap<Integer, Set<Integer>> scopeObjects = new HashMap<Integer, Set<Integer>>();

	public ObjectScopeDefinition() {
	}

	public ObjectScopeDefinition(int scopeID, int scopeObjectID) {
		addScopeObject(scopeID, scopeObjectID);
	}

	public ObjectScopeDefinition(int[] scopeIDs, int[] scopeObjectIDs) {
		if (scopeIDs == null || scopeObjectIDs == null) {
			throw new InvalidParameterException("The two given parameters must not be null!");
		}
		if (scopeIDs.length != scopeObjectIDs.length) {
			throw new InvalidParameterException("The two given elements must have equal number of elements!");
		}

		for (int i = 0; i < scopeIDs.length; i++) {
			addScopeObject(scopeIDs[i], scopeObjectIDs[i]);
		}
	}

	public ObjectScopeDefinition(int scopeID, int[] scopeObjectIDs) {
		if (scopeObjectIDs == null) {
			throw new InvalidParameterException("The scopeObjectIDs parameter must not be null!");
		}
		addScopeObjects(scopeID, scopeObjectIDs);
	}

	/**
	 * Returns the scope object IDs belonging to the given scopeID, creating an empty set if there is none yet.
	 * There are no duplicates in the returned set.
	 * @param scopeID int
	 * @return Set
	 */
	public Set<Integer> getScopeObjects(int scopeID) {
		Set<Integer> result = scopeObjects.get(scopeID);

		if (result == null) {
			result = new HashSet<Integer>();
			scopeObjects.put(scopeID, result);
		}
		return result;
	}

	public void addScopeObject(int scopeID, int scopeObjectID) {
		addScopeObjects(scopeID, new int[]{scopeObjectID});
	}

	public void addScopeObjects(int scopeID, int[] scopeObjectIDs) {
		Set<Integer> so = getScopeObjects(scopeID);
		
		for (int i = 0; i < scopeObjectIDs.length; i++) {
			so.add(scopeObjectIDs[i]);
		}
	}

	public void removeScopeObject(int scopeID, int scopeObjectID) {
		Set<Integer> so = getScopeObjects(scopeID);

		so.remove(scopeObjectID);
	}

	public HashMap<Integer, Set<Integer>> getScopeObjects() {
		return scopeObjects;
	}

	protected void setScopeObjects(HashMap<Integer, Set<Integer>> scopeObjects) {
		this.scopeObjects = scopeObjects;
	}

	/**
	 * Builds a query to to list objects based on the given scope.
	 * @param scopeIDColName String - column name of the scopeID
	 * @param scopeObjectIDColName String - column name of the scopedObjectID (this is the oid of the scoped object type)
	 * @param scopes ObjectScopeDefinition - scope.
	 * @return String - sql fragment to be used when querying the database
	 */
	public static String getSQLQuery(String scopeIDColName, String scopeObjectIDColName, ObjectScopeDefinition scopes) {
		StringBuffer query = new StringBuffer("");

		if (scopes.getScopeObjects().size() > 0) {	// we have scopes - build the OR-joined conditions of the sql query
			Iterator<Integer> itr = scopes.getScopeObjects().keySet().iterator();

			while (itr.hasNext()) {
				Integer scopeID = (Integer) itr.next();
				Set<Integer> scopeObjects = (Set) scopes.getScopeObjects().get(scopeID);

				if (scopeObjects != null && scopeObjects.size() > 0) {
					Iterator<Integer> oitr = scopeObjects.iterator();

					while (oitr.hasNext()) {
						int scopeObjectID = ((Integer) oitr.next()).intValue();

						if (query.length() > 0) {
							query.append(" OR ");
						}

						query.append("(" + scopeIDColName + " = " + scopeID + " AND " + scopeObjectIDColName + " = " + scopeObjectID + ")");
					}
				}
			}
		}

		System.out.println("OSD query: " + query.toString());
		return query.toString();
	}
}
