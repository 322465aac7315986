package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class GoogleApiUtils {

    private GoogleApiUtils() { }

    public static boolean isAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Lets the user send the invitation message through an app of their choice; the result
     * comes back under requestCode.
     */
    public static void sendAppInvite(Activity activity, String message, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, message);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }
}
