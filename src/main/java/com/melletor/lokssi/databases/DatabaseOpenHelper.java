/*
 * Opens db_recipe.db at version 1 through SQLiteAssetHelper, which supplies the database from the
 * app's assets.
 */
package com.melletor.lokssi.databases;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {

	private static final String DATABASE_NAME = "db_recipe.db";
	private static final int DATABASE_VERSION = 1;

	public DatabaseOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
}
