/*
 * Checks the PrefsUtils round trip: isShow reads false on a fresh store, then returns whatever
 * setIsShowAgain last wrote, which is stored under KEY_IS_ACCEPTED_POLICY in the private userPrefs
 * file.
 */
package com.melletor.lokssi.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: the flag that PrefsUtils keeps in the userPrefs file. */
@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {

	@Test
	public void isShowReadsBackWhatSetIsShowAgainStored() {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric gives each test a fresh application with empty preferences, so the flag
		// starts at its false default.
		assertFalse(PrefsUtils.isShow(context));
		PrefsUtils.setIsShowAgain(context, true);
		assertTrue(PrefsUtils.isShow(context));
		// Reading the file directly proves the flag's file name and key, not just that PrefsUtils
		// agrees with itself.
		assertTrue(context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
				.getBoolean(PrefsUtils.KEY_IS_ACCEPTED_POLICY, false));
		PrefsUtils.setIsShowAgain(context, false);
		assertFalse(PrefsUtils.isShow(context));
	}
}
