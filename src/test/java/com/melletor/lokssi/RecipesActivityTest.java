/*
 * Drives RecipesActivity under Robolectric, with a fresh activity built before each test and kept
 * in shared fields that the helpers read. The helpers shown(), search() and tap() read row titles,
 * type a query and tap a row. shown() and tap() idle the main looper first, so that posted layout
 * and adapter work has run before rows are read. The tests compare the list with the shipped
 * database asset, then check search filtering, the search panel toggle, the extras passed to the
 * detail screen, the rate-us dialog and finishing on back.
 */
package com.melletor.lokssi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.melletor.lokssi.ui.RecipeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 2, 3, 4, 5, 7 and 8: the recipe list on the database that ships, and its menu. */
@RunWith(RobolectricTestRunner.class)
public class RecipesActivityTest {
    /**
     * Kept so that backLeavesTheList can drive the lifecycle on to destroy after finishing.
     */
    private ActivityController<RecipesActivity> controller;
    private RecipesActivity activity;
    private RecyclerView list;

    @Before
    public void startList() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // recycler already has an adapter and a layout.
        controller = Robolectric.buildActivity(RecipesActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recipeRecycler);
    }

    /**
     * Counts only the row views the RecyclerView has attached, so it reports what is laid out on
     * screen rather than the adapter's item count.
     */
    private List<String> shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recipeTitle)).getText().toString());
        }
        return names;
    }

    /**
     * Types the query and presses the search button as a user would; callers then read the result
     * through shown(), which idles the looper.
     */
    private void search(String query) {
        ((EditText) activity.findViewById(R.id.searchRecipeEt)).setText(query);
        activity.findViewById(R.id.searchBtn).performClick();
    }

    private Intent tap(int row) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the idle
        // above must run first or this line throws.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap must be
        // followed by a read of its own intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void listsEveryRecipeOfTheTableInOrder() {
        // Opens the asset file by its project path, read-only; the relative path resolves only
        // when tests run from the module directory.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/databases/db_recipe.db", null,
                SQLiteDatabase.OPEN_READONLY);
        List<String> table = new ArrayList<>();
        // The query has no ORDER BY, so the expected order is the order in which SQLite returns
        // the table's rows.
        try (Cursor cursor = db.rawQuery("select recipe_name from tbl_recipes", null)) {
            while (cursor.moveToNext()) {
                table.add(cursor.getString(0));
            }
        }
        db.close();
        assertEquals(table, shown());
        ImageView icon = list.getChildAt(0).findViewById(R.id.recipeIcon);
        // getCreatedFromResId shows that the row icon was built from recipe_ic, not only that some
        // image is set.
        assertEquals(R.drawable.recipe_ic, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // isLoading is true once the banner's load request has started, even though no ad server
        // answers.
        assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoading());
    }

    @Test
    public void searchKeepsMatchingNamesInOrderAndEmptyQueryListsAll() {
        search("a");
        // The query "a" keeps Harira, Tajine, Pastilla and Zaalouk in table order and drops
        // Couscous, which has no "a".
        assertEquals(Arrays.asList("Harira", "Tajine", "Pastilla", "Zaalouk"), shown());
        search("tajine");
        // "tajine" finds nothing although "Tajine" is listed, so the matching is case-sensitive.
        assertEquals(new ArrayList<String>(), shown());
        search("");
        assertEquals(Arrays.asList("Couscous", "Harira", "Tajine", "Pastilla", "Zaalouk"), shown());
    }

    @Test
    public void navImgTogglesTheSearchPanel() {
        View panel = activity.findViewById(R.id.searchWrapperLin);
        ImageView navImg = activity.findViewById(R.id.navImg);
        // The first click hides the panel and shows nav_up; the second restores both, so the
        // toggle has exactly two states.
        navImg.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(R.drawable.nav_up, shadowOf(navImg.getDrawable()).getCreatedFromResId());
        navImg.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(R.drawable.nav_down, shadowOf(navImg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapOpensTheRecipeOfItsRow() {
        Intent even = tap(0);
        assertEquals("Couscous", even.getStringExtra("key_title"));
        assertTrue(even.getStringExtra("key_summary").contains("semolina"));
        assertEquals("Harira", tap(1).getStringExtra("key_title"));
        // After filtering, row 0 is Tajine, so the extras follow the filtered position and not the
        // row's place in the full table.
        search("aj");
        Intent found = tap(0);
        assertEquals("Tajine", found.getStringExtra("key_title"));
        assertTrue(found.getStringExtra("key_summary").contains("preserved lemon"));
    }

    @Test
    public void rateUsMenuOpensTheStorePageOrCloses() {
        // A bare MenuBuilder lets the test inflate and select menu items without a toolbar on
        // screen.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // A true return shows the activity handled the rate-us item itself.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.menu_rate_us)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + BuildConfig.APPLICATION_ID, store.getDataString());

        // The second selection builds a fresh dialog, which is why getLatestDialog is read again.
        activity.onOptionsItemSelected(menu.findItem(R.id.menu_rate_us));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The store intent was already taken at the earlier read, so a null here means the
        // negative button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backLeavesTheList() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Driving the rest of the lifecycle checks that teardown after finishing does not throw.
        controller.pause().stop().destroy();
    }
}
