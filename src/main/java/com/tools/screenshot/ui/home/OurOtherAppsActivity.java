package com.tools.screenshot.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;

/**
 * The "our other apps" page: an intro pager holding the companion apps' promo slides. Done
 * closes it.
 */
public class OurOtherAppsActivity extends AppIntro {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addSlide(new BarcodePromoFragment());
        // Nothing to skip to: the page is opened on purpose from the drawer.
        showSkipButton(false);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
