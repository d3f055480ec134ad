/*
 * Keys under which a recipe's title and summary travel in Intent extras, read by
 * RecipeDetailActivity.
 */
package com.melletor.lokssi.utils;

public class AppUtils {
	public static final String KEY_TITLE = "key_title";
	public static final String KEY_SUMMARY = "key_summary";
}
