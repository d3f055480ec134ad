/*
 * Keeps one lazily created instance that owns the DatabaseOpenHelper. The db field stays null
 * until open() is called, so callers must call open() before getRecipeList() and close() after it.
 * getRecipeList turns every row of tbl_recipes into a Recipe that carries only its name and
 * summary.
 */
package com.melletor.lokssi.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melletor.lokssi.models.Recipe;

import java.util.ArrayList;

public class DatabaseAccess {
	public static final String TABLE_NAME = "tbl_recipes";
	private SQLiteOpenHelper sqLiteOpenHelper;
	private SQLiteDatabase db;
	private static DatabaseAccess instance;
	private Cursor cursor = null;
	/**
	 * Private constructor to avoid object creation from outside classes
	 */
	private DatabaseAccess(Context context) {
		sqLiteOpenHelper = new DatabaseOpenHelper(context);
	}

	/**
	 * Only the first call's context builds the helper; contexts passed later are ignored.
	 */
	public static DatabaseAccess getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseAccess(context);
		}
		return instance;
	}

	public void open() {
		db = sqLiteOpenHelper.getWritableDatabase();
	}
	public void close() {
		if (db != null) {
			db.close();
		}
	}

	public ArrayList<Recipe> getRecipeList() {
		cursor = db.rawQuery("select * from "+TABLE_NAME, null);
		Log.d("TAG", "getRecipeList: ");
		ArrayList<Recipe> recipes = new ArrayList<>();
		// The cursor starts before the first row, so an empty table gives an empty list.
		while (cursor.moveToNext()) {
			Recipe recipe = new Recipe();
			recipe.setRecipeName(cursor.getString(cursor.getColumnIndex("recipe_name")));
			recipe.setSummary(cursor.getString(cursor.getColumnIndex("summary")));
			recipes.add(recipe);
		}
		cursor.close();
		return recipes;
	}
}
