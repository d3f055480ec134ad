/*
 * Shows a list of recipes from RecipesViewModel in a RecyclerView, lets the user filter it by
 * name, and opens RecipeDetailActivity for a tapped recipe with its name and summary as extras.
 * onCreate wires the views and the toolbar, starts loading one Facebook and one AdMob
 * interstitial, and attaches a banner. The two interstitials are then shown from item clicks and
 * the back button, each only when its ad has loaded. recipesArray keeps the full list last
 * delivered by the LiveData, while adapterRecipes is replaced whenever the list or a search result
 * changes, so item positions refer to the list currently on screen.
 */
package com.melletor.lokssi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletor.lokssi.adapters.RecyclerAdapterRecipes;
import com.melletor.lokssi.models.Recipe;
import com.melletor.lokssi.ui.RecipeDetailActivity;
import com.melletor.lokssi.utils.AdmobUtils;
import com.melletor.lokssi.utils.AppUtils;
import com.melletor.lokssi.utils.DialogUtils;
import com.melletor.lokssi.utils.FaceBookAdsUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class RecipesActivity extends AppCompatActivity {

    private RecyclerView recipeRecycler;
    private RecyclerAdapterRecipes adapterRecipes;
    private InterstitialAd fbInterstitialAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private ImageView navImg;
    private LinearLayout searchWrapperLin;
    private Button searchBtn;
    private EditText searchRecipeEt;
    /**
     * True while the search panel is hidden; each tap on navImg flips it, so it starts false and
     * the first tap hides the panel.
     */
    private boolean hideShow = false;


    /**
     * Full recipe list from the last LiveData update; searchRecipe filters this list and an empty
     * query restores it, so search results never overwrite it.
     */
    private ArrayList<Recipe> recipesArray;
    private final String TAG = "TAG";

    /**
     * Handed to every adapter this activity creates; it reads adapterRecipes at click time, so the
     * position is looked up in whichever list, full or filtered, is on screen.
     */
    private RecyclerItemClickListener recyclerItemClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipes);
        recipeRecycler = findViewById(R.id.recipeRecycler);
        navImg = findViewById(R.id.navImg);
        searchWrapperLin = findViewById(R.id.searchWrapperLin);
        searchBtn = findViewById(R.id.searchBtn);
        searchRecipeEt = findViewById(R.id.searchRecipeEt);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.toobar_custom_layout);

        /** Facebook Ads *
         */

        loadFaceBookInterstitial();
        // Shows the Facebook interstitial only if it has already finished loading; its load was
        // only just started, so otherwise this call does nothing.
        showFbInterstitialAds();

       /** Admob Ads *
         */
        AdView adView = findViewById(R.id.adView);
        AdmobUtils.bannerAdsForActivity(getApplicationContext(), adView);
        loadInterstitialAds();





        recipeRecycler.setLayoutManager(new LinearLayoutManager(this));
        RecipesViewModel recipesViewModel = new ViewModelProvider(this).get(RecipesViewModel.class);
        LiveData<ArrayList<Recipe>> recipesArrayListLiveData = recipesViewModel.getRecipeListData();
        // LiveData delivers values only once this activity is started, which is after onCreate has
        // assigned recyclerItemClickListener below, so the adapter built here gets a non-null
        // listener. Each update rebuilds the adapter and replaces recipesArray, dropping any
        // filter in effect.
        recipesArrayListLiveData.observe(this, new Observer<ArrayList<Recipe>>() {
            @Override
            public void onChanged(ArrayList<Recipe> recipes) {
                adapterRecipes = new RecyclerAdapterRecipes(getApplicationContext(), recipes, recyclerItemClickListener);
                recipeRecycler.setAdapter(adapterRecipes);
                recipesArray = recipes;


            }
        });

        recyclerItemClickListener = new RecyclerItemClickListener() {
            @Override
            public void onClick(View view, int pos) {

                Intent intent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                intent.putExtra(AppUtils.KEY_TITLE, adapterRecipes.getRecipe(pos).getRecipeName());
                intent.putExtra(AppUtils.KEY_SUMMARY, adapterRecipes.getRecipe(pos).getSummary());
                startActivity(intent);


                // Alternates the ad network by position: even positions such as 0, 2 and 4 try
                // Facebook, odd ones such as 1 and 3 try AdMob; each show is skipped if that ad is
                // not loaded yet.
                if (pos % 2 == 0) {
                    showFbInterstitialAds();

                } else if(pos % 2 != 0 ) {
                    showAdmobInterstitialAds();
                }



            }
        };


        navImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // hideShow false means the panel is visible, so this branch reopens a hidden panel
                // and shows the nav_down icon; the else branch hides it and switches to nav_up.
                if (hideShow) {
                    searchWrapperLin.setVisibility(View.VISIBLE);
                    navImg.setImageResource(R.drawable.nav_down);

                    hideShow = false;
                } else {
                    searchWrapperLin.setVisibility(View.GONE);
                    hideShow = true;
                    navImg.setImageResource(R.drawable.nav_up);

                }

            }
        });


        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchQuery = searchRecipeEt.getText().toString();

                // A non-empty query replaces the adapter with the matches only; an empty query
                // puts back the full recipesArray. A new adapter is created each time rather than
                // updating the old one.
                if (!searchQuery.isEmpty()) {
                    ArrayList<Recipe> filteredRecipe = searchRecipe(searchQuery);
                    adapterRecipes = new RecyclerAdapterRecipes(getApplicationContext(), filteredRecipe, recyclerItemClickListener);
                    recipeRecycler.setAdapter(adapterRecipes);
                } else {
                    adapterRecipes = new RecyclerAdapterRecipes(getApplicationContext(), recipesArray, recyclerItemClickListener);
                    recipeRecycler.setAdapter(adapterRecipes);
                }

            }
        });


    }

    /** Facebook Interstitial ads *
     */

    private void loadFaceBookInterstitial() {
        /** Load FB Interstitial ads *
         */
        fbInterstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_placement_id));
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
                // Loads a fresh ad as soon as one is dismissed, so a later showFbInterstitialAds
                // call has a new ad to show if this load succeeds.
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        fbInterstitialAd.setAdListener(interstitialAdListener);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        fbInterstitialAd.loadAd();

    }

    /**
     * Menu
     */

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rate_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the rate item opens a dialog, but true is returned for every item, so no selection
        // is passed on to the default handling.
        if (item.getItemId() == R.id.menu_rate_us) {
            DialogUtils.rateUsDialog(this);
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super handles the back action first; the AdMob interstitial is then shown only if it has
        // loaded.
        showAdmobInterstitialAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Facebook ad created in loadFaceBookInterstitial when the activity goes
        // away.
        fbInterstitialAd.destroy();
        FaceBookAdsUtils.releaseFBInterstitialRes();

    }

    /**
     * Case-sensitive substring match on recipe names via String.contains, keeping the original
     * order; for example "cake" matches "Chocolate cake" but not "Cake pops". Returns a new list,
     * which is empty when nothing matches.
     */
    private ArrayList<Recipe> searchRecipe(String recipe) {
        ArrayList<Recipe> filterRecipe = new ArrayList<Recipe>();


        int recipeSize = recipesArray.size();
        for (int i = 0; i < recipeSize; i++) {
            if (recipesArray.get(i).getRecipeName().contains(recipe)) {
                filterRecipe.add(recipesArray.get(i));
            }
        }

        return filterRecipe;
    }

    /**Admob ADS **/
    /**load admob ads*/
    public void loadInterstitialAds() {

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                // Requests a new ad after each close so showAdmobInterstitialAds has one ready for
                // the next click or back press.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /** Google admob interstitial ads **/
    public void showAdmobInterstitialAds() {

        // isLoaded guards show, so a call made before loading finishes, or after a failed load,
        // does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }


    /** Facebook interstitial ads **/
    public void showFbInterstitialAds() {

        if (fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        }

    }


}
