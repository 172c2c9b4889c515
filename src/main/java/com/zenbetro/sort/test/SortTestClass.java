/*
 * Holds one student record of name, facNumber, age and uspeh behind plain getters and setters,
 * used as sample data for sorting.
 */
package com.zenbetro.sort.test;

public class SortTestClass {
	private String name;
	private String facNumber;
	private int age;
	private double uspeh;
	public SortTestClass(String name, String number, int age, double uspeh) {
		this.name = name;
		this.facNumber = number;
		this.age = age;
		this.uspeh = uspeh;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getFacNumber() {
		return facNumber;
	}
	public void setFacNumber(String facNumber) {
		this.facNumber = facNumber;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getUspeh() {
		return uspeh;
	}
	public void setUspeh(double uspeh) {
		this.uspeh = uspeh;
	}
	
	@Override
	public String toString() {
		// Joins the fields with " - ", for example Boris - ZK100001 - 22 - 4.6 for the first
		// sample record.
		return getName() + " - " + getFacNumber() + " - " + getAge() + " - " + getUspeh();
	}
	
}
