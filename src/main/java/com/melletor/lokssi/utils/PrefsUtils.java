/*
 * Stores and reads one boolean under KEY_IS_ACCEPTED_POLICY in the private userPrefs preferences
 * file. isShow returns false until setIsShowAgain has written a value.
 */
package com.melletor.lokssi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
	public static String KEY_IS_REGISTER = "KEY_IS_REGISTER";
	public static String PREFS = "userPrefs";
	public static String KEY_IS_ACCEPTED_POLICY = "KEY_IS_ACCEPTED_POLICY";

	public static void setIsShowAgain(Context context,boolean isAccepted) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(KEY_IS_ACCEPTED_POLICY,isAccepted);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so an isShow call right after already sees the new value.
		editor.apply();
	}

	public static boolean isShow(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(KEY_IS_ACCEPTED_POLICY,false);
	}
}
