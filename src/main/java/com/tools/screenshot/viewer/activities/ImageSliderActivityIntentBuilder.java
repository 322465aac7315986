/*
 * Moves the "path" and "hideFolderMenuItem" extras between an Intent and ImageSliderActivity.
 * build writes both, even when null, and inject and the getters read them back, giving null for a
 * missing key. Each reader calls getExtras() without a null check, so the intent must carry
 * extras.
 */
package com.tools.screenshot.viewer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent builder.
 */
public final class ImageSliderActivityIntentBuilder {

	/**
	 * Unset builder fields are put into the intent as null extras.
	 */
	private Boolean hideFolderMenuItem;
	private String path;

	public static void inject(Intent intent, ImageSliderActivity activity) {
		Bundle extras = intent.getExtras();
		if (!extras.containsKey("path")) {
			activity.imagePath = null;
		} else {
			// The cast assumes the "path" extra holds a String.
			activity.imagePath = (String) extras.get("path");
		}
		if (!extras.containsKey("hideFolderMenuItem")) {
			activity.hideFolderMenuItem = null;
		} else {
			activity.hideFolderMenuItem = (Boolean) extras.get("hideFolderMenuItem");
		}
	}

	public static Boolean getHideFolderMenuItem(Intent intent) {
		Bundle extras = intent.getExtras();
		if (!extras.containsKey("hideFolderMenuItem")) {
			return null;
		}
		return (Boolean) extras.get("hideFolderMenuItem");
	}

	public static String getPath(Intent intent) {
		Bundle extras = intent.getExtras();
		if (!extras.containsKey("path")) {
			return null;
		}
		return (String) extras.get("path");
	}

	public final Intent build(Context context) {
		Intent intent = new Intent(context, ImageSliderActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("hideFolderMenuItem", hideFolderMenuItem);
		return intent;
	}

	public final ImageSliderActivityIntentBuilder hideFolderMenuItem(Boolean hideFolderMenuItem) {
		this.hideFolderMenuItem = hideFolderMenuItem;
		return this;
	}

	public final ImageSliderActivityIntentBuilder path(String path) {
		this.path = path;
		return this;
	}

}
