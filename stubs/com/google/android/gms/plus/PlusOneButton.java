package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Stand-in for Google+'s +1 button (play-services-plus, no longer served): a plain view. A click
 * asks to view the page it was initialized with, through its listener, or else started for the
 * given request code.
 */
public class PlusOneButton extends View {

    public interface OnPlusOneClickListener {
        void onPlusOneClick(Intent intent);
    }

    public PlusOneButton(Context context) {
        super(context);
    }

    public void initialize(String url, int activityRequestCode) {
        setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(viewIntent(url), activityRequestCode);
            }
        });
    }

    public void initialize(String url, OnPlusOneClickListener listener) {
        setOnClickListener(v -> listener.onPlusOneClick(viewIntent(url)));
    }

    private static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
