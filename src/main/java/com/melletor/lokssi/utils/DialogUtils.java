package com.melletor.lokssi.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.melletor.lokssi.BuildConfig;
import com.melletor.lokssi.R;

public class DialogUtils {
	/**
	 * Asks the user to rate the app: the positive button opens the app's store page, the negative
	 * one closes the dialog.
	 */
	public static void rateUsDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.rate_us)
				.setMessage(R.string.rate_us_message)
				.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID)));
					}
				})
				.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.show();
	}
}
