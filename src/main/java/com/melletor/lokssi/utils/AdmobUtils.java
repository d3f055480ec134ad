/*
 * Static helpers for AdMob ads. One interstitial is kept in a static field: loadInterstitialAds
 * creates a new one and requests it, replacing the previous one, and showInterstitialAds shows it
 * only once loading has finished. Both banner helpers start SDK initialization with an empty
 * callback and request the ad right away, without waiting for initialization to complete.
 */
package com.melletor.lokssi.utils;

import android.content.Context;
import android.view.View;

import com.melletor.lokssi.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdmobUtils {
	private static InterstitialAd mInterstitialAd;

	public static void loadInterstitialAds(Context context) {
		mInterstitialAd = new InterstitialAd(context);
		mInterstitialAd.setAdUnitId(context.getString(R.string.admob_inter_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	public static void showInterstitialAds() {
		// loadInterstitialAds must have been called first. If the ad is still loading, this call
		// does nothing and is not retried.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	public static void bannerAdsForFragment(Context context, View view) {
		AdRequest adRequest = new AdRequest.Builder().build();
		// The fragment's layout must contain an AdView with the id adView.
		AdView adView = view.findViewById(R.id.adView);
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		adView.loadAd(adRequest);
	}
	public static void bannerAdsForActivity(Context context, AdView adView) {
		AdRequest adRequest = new AdRequest.Builder().build();
		MobileAds.initialize(context, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		adView.loadAd(adRequest);
	}
}
