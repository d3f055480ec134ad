/*
 * Holds the recipe LiveData taken once from RecipeRepositories when the view model is built, so
 * RecipesActivity observes the same data across configuration changes.
 */
package com.melletor.lokssi;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melletor.lokssi.models.Recipe;
import com.melletor.lokssi.repositories.RecipeRepositories;

import java.io.IOException;
import java.util.ArrayList;

public class RecipesViewModel extends AndroidViewModel  {

     private LiveData<ArrayList<Recipe>> recipeListData;

    public RecipesViewModel(@NonNull Application application) {
        super(application);
        // On IOException the stack trace is printed and recipeListData is left null.
        try {
            recipeListData = RecipeRepositories.getInstance(application).getRecipeList();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public LiveData<ArrayList<Recipe>> getRecipeListData() {
        return recipeListData;
    }

}
