/*
 * Shows one recipe, using the title and summary passed in the launching Intent's extras under
 * KEY_TITLE and KEY_SUMMARY. The screen uses a custom action bar view and adds a Facebook banner
 * to fb_banner_container.
 */
package com.melletor.lokssi.ui;

import static com.melletor.lokssi.utils.AppUtils.KEY_SUMMARY;
import static com.melletor.lokssi.utils.AppUtils.KEY_TITLE;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.melletor.lokssi.R;
import com.melletor.lokssi.utils.FaceBookAdsUtils;

public class RecipeDetailActivity extends AppCompatActivity {
	private TextView recipeSummaryTv;
	private TextView recipeTitleTv;



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_detail);
		recipeSummaryTv = findViewById(R.id.recipeSummaryTv);
		recipeTitleTv = findViewById(R.id.recipeTitleTv);
		// Passing only DISPLAY_SHOW_CUSTOM turns off the other display options, so the custom
		// layout replaces the default title.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setCustomView(R.layout.toobar_custom_layout);
		LinearLayout fb_banner_container = findViewById(R.id.fb_banner_container);
		FaceBookAdsUtils.loadFaceBookAdsBanner(getApplicationContext(),fb_banner_container);
		// The launching Intent must carry extras, because getExtras() returns null when there are
		// none.
		String title = getIntent().getExtras().getString(KEY_TITLE);
		String summary = getIntent().getExtras().getString(KEY_SUMMARY);
		// The summary is parsed as HTML, so its markup is rendered as formatting rather than shown
		// as plain text.
		recipeSummaryTv.setText(Html.fromHtml(summary));
		recipeTitleTv.setText(title);
	}
}
