/*
 * Each getInstance call overwrites a static context shared by all instances and returns a new
 * repository. getRecipeList opens the database, reads every recipe on the calling thread, closes
 * it, and returns LiveData that already holds the list.
 */
package com.melletor.lokssi.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.melletor.lokssi.databases.DatabaseAccess;
import com.melletor.lokssi.models.Recipe;

import java.io.IOException;
import java.util.ArrayList;

public class RecipeRepositories {
	private static Context mContext;

	public static RecipeRepositories getInstance(Context mContext){
		RecipeRepositories.mContext = mContext;
		return new RecipeRepositories();
	}

	public MutableLiveData<ArrayList<Recipe>> getRecipeList() throws IOException {
		final MutableLiveData<ArrayList<Recipe>> recipeListMutableLiveData = new MutableLiveData<>();
		DatabaseAccess databaseAccess = DatabaseAccess.getInstance(mContext);
		databaseAccess.open();
		ArrayList<Recipe> recipes = databaseAccess.getRecipeList();
		databaseAccess.close();
		// setValue, unlike postValue, has to run on the main thread, which ties this whole read to
		// that thread.
		recipeListMutableLiveData.setValue(recipes);
		return recipeListMutableLiveData;
	}
}
