/*
 * Launches SplashActivity with the same MAIN/LAUNCHER intent a home screen sends and waits for it
 * to finish by itself. It then builds RecipesActivity from the intent the splash started, so the
 * hand-off intent, and not a test-made one, feeds the recipe list.
 */
package com.melletor.lokssi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 1: the app starts from its launcher activity, as a launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchShowsSplashThenOpensRecipeList() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.melletor.lokssi", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertTrue(splash.getSupportActionBar().getCustomView() instanceof TextView);

        // Waits in 100 ms steps, at most 50 of them (about five seconds), and stops early once the
        // splash is finishing.
        for (int i = 0; i < 50 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RecipesActivity.class.getName(), next.getComponent().getClassName());

        // Starting from the captured intent proves that the intent alone is enough to open a
        // populated list.
        RecipesActivity recipes = Robolectric.buildActivity(RecipesActivity.class, next).setup().get();
        RecyclerView list = recipes.findViewById(R.id.recipeRecycler);
        String[] names = new String[list.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) list.getChildAt(i).findViewById(R.id.recipeTitle)).getText().toString();
        }
        // Prints the names to the test log for inspection; the assertion below does the checking.
        System.out.println("Recipes on screen: " + String.join(", ", names));
        // Expects the five shipped recipes in table order, the same list RecipesActivityTest reads
        // from the database.
        assertEquals(Arrays.asList("Couscous", "Harira", "Tajine", "Pastilla", "Zaalouk"), Arrays.asList(names));
    }
}
