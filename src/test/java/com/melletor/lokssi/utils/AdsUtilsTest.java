/*
 * Calls the static AdmobUtils and FaceBookAdsUtils helpers through the real SDKs with the
 * application context. No ad arrives, so the tests check that banners are loading or attached and
 * that showing an unloaded interstitial starts no activity.
 */
package com.melletor.lokssi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.melletor.lokssi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 9 and 10: the ad helpers, through the real SDKs, with no ad server to answer. */
@RunWith(RobolectricTestRunner.class)
public class AdsUtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void admobBannerOfAViewLoadsAndUnloadedInterstitialShowsNothing() {
		View view = LayoutInflater.from(app).inflate(R.layout.activity_recipes, null);
		// The layout is inflated with no parent and its root is passed in; the helper finds adView
		// inside that view.
		AdmobUtils.bannerAdsForFragment(app, view);
		assertTrue(((AdView) view.findViewById(R.id.adView)).isLoading());

		AdmobUtils.loadInterstitialAds(app);
		AdmobUtils.showInterstitialAds();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void faceBookBannerJoinsItsContainerAndUnloadedInterstitialShowsNothing() {
		// Releasing first clears any interstitial the helper still holds from an earlier test in
		// the same process.
		FaceBookAdsUtils.releaseFBInterstitialRes();
		LinearLayout container = new LinearLayout(app);
		FaceBookAdsUtils.loadFaceBookAdsBanner(app, container);
		// Exactly one child shows the banner was added once to the empty container.
		assertEquals(1, container.getChildCount());
		assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);

		FaceBookAdsUtils.loadFaceBookInterstitial(app);
		FaceBookAdsUtils.showFaceBookInterstitial();
		assertNull(shadowOf(app).getNextStartedActivity());
		// Released again so that later tests start without a leftover interstitial.
		FaceBookAdsUtils.releaseFBInterstitialRes();
	}
}
