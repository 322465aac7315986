/*
 * Static helpers for AdMob: a fresh request builder, and a readable name for load error codes. The
 * private constructor keeps the class from being instantiated.
 */
package com.tools.screenshot.ads.utils;

import android.support.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;

public final class GoogleAdUtils {

    private GoogleAdUtils() {
    }

    @NonNull
    public static AdRequest.Builder createAdRequestBuilder() {
        // A new builder on each call, so one caller's settings never leak into another's request.
        return new AdRequest.Builder();
    }

    /**
     * For the log: the AdMob error code of a failed load in words.
     */
    @NonNull
    public static String getAdErrorString(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "admob internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "admob invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "admob network error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "admob no fill";
            default:
                // Unknown codes keep their number, for example 42 gives "admob error code=42".
                return "admob error code=" + errorCode;
        }
    }
}
