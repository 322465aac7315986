package com.tools.screenshot.home.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent builder. The extra "openWith" names the drawer item to open; the launcher's intent has
 * none.
 */
public final class HomeActivityIntentBuilder {

	private Integer openWith;

	public static void inject(Intent intent, HomeActivity activity) {
		Bundle extras = intent.getExtras();
		if (extras == null || !extras.containsKey("openWith")) {
			activity.openWith = null;
		} else {
			activity.openWith = (Integer) extras.get("openWith");
		}
	}

	public final Intent build(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra("openWith", openWith);
		return intent;
	}

	public final HomeActivityIntentBuilder openWith(int openWith) {
		this.openWith = openWith;
		return this;
	}

}
