/*
 * Holds one recipe's name and summary as two mutable strings, which are read and written through
 * plain getters and setters.
 */
package com.melletor.lokssi.models;

public class Recipe {
	private String recipeName;
	private String summary;

	public String getRecipeName() {
		return recipeName;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
