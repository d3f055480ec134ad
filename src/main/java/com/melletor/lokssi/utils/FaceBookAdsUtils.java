/*
 * Helpers for Facebook Audience Network ads. Each banner call creates a new 50-high banner, adds
 * it to the given layout and only logs errors. A single interstitial lives in a static field: load
 * it first, show it only once it has loaded, and release it when done.
 */
package com.melletor.lokssi.utils;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.melletor.lokssi.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class FaceBookAdsUtils {
	private static InterstitialAd interstitialAd;
	public static final String TAG = "TAG";
	public static void loadFaceBookAdsBanner(Context context,LinearLayout linearLayout) {
		AdView adView = new AdView(context, context.getString(R.string.fb_banner_placement_id),
				AdSize.BANNER_HEIGHT_50);
		// The view is added before the load starts, so it holds its place in the layout even if
		// the request fails.
		linearLayout.addView(adView);
		AdListener adListener = new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				Log.d(TAG, "onError: "+adError.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		};
		adView.setAdListener(adListener);
		adView.loadAd();
	}

	public static void loadFaceBookInterstitial(Context context) {

		// Instantiate an InterstitialAd object.
		interstitialAd = new InterstitialAd(context,context.getString(R.string.fb_interstitial_placement_id));
		// Overwrites any earlier interstitial reference; later show and release calls act on the
		// newest one only.
		interstitialAd.loadAd();
	}

	public static void showFaceBookInterstitial(){
		if (interstitialAd.isAdLoaded() ) {
			interstitialAd.show();
		}
	}

	public static void releaseFBInterstitialRes(){
		// The null check lets release run even if no interstitial was ever loaded.
		if (interstitialAd != null){
			interstitialAd.destroy();
		}
	}
}
