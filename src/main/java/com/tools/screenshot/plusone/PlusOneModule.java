package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.plus.PlusOneButton;

import dagger.Module;
import dagger.Provides;

/**
 * The +1 button is a view, so the module is made with the activity that shows it.
 */
@Module
public class PlusOneModule {

    private final Activity activity;

    public PlusOneModule(Activity activity) {
        this.activity = activity;
    }

    @Provides PlusOneButton plusOneButton() {
        return new PlusOneButton(activity);
    }

    @Provides PlusOneManager plusOneManager(PlusOneButton button, SharedPreferences preferences) {
        return new PlusOneManager(button, preferences);
    }
}
