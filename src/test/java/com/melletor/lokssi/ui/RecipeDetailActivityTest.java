/*
 * Starts RecipeDetailActivity with the key_title and key_summary extras in the form
 * RecipesActivity sends them. It checks the plain title, the summary rendered from HTML with its
 * styling kept, the custom action bar view, and a Facebook banner placed in its container.
 */
package com.melletor.lokssi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.melletor.lokssi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the detail screen, started with the extras that RecipesActivity sends. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailActivityTest {

	@Test
	public void showsTitleStyledSummaryToolbarAndBanner() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeDetailActivity.class)
				.putExtra("key_title", "Tajine")
				.putExtra("key_summary", "<b>Ingredients:</b> chicken<br><i>slowly</i>");
		RecipeDetailActivity activity = Robolectric.buildActivity(RecipeDetailActivity.class, intent).setup().get();

		assertEquals("Tajine", ((TextView) activity.findViewById(R.id.recipeTitleTv)).getText().toString());
		Spanned summary = (Spanned) ((TextView) activity.findViewById(R.id.recipeSummaryTv)).getText();
		// Tags are stripped and <br> becomes a newline, so "<b>Ingredients:</b>
		// chicken<br><i>slowly</i>" reads "Ingredients: chicken\nslowly"; this shows the summary
		// is parsed as HTML and not shown raw.
		assertEquals("Ingredients: chicken\nslowly", summary.toString());
		// The spans over the first character include the bold one from the <b> tag.
		StyleSpan[] bold = summary.getSpans(0, 1, StyleSpan.class);
		assertEquals(Typeface.BOLD, bold[0].getStyle());
		// The bold span ends at 12, the length of "Ingredients:", so it covers that word and
		// nothing after it.
		assertEquals("Ingredients:".length(), summary.getSpanEnd(bold[0]));
		assertTrue(activity.getSupportActionBar().getCustomView() instanceof TextView);
		LinearLayout banner = activity.findViewById(R.id.fb_banner_container);
		// The banner helper adds the Facebook AdView as the container's first child.
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}
}
