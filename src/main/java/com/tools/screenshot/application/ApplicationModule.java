package com.tools.screenshot.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ab.preferences.ISharedPreferences;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Gives each screen's component the application context and the default preferences file, which
 * the preference screens write.
 */
@Module
public class ApplicationModule {

    private final Context context;

    public ApplicationModule(Context context) {
        // Keeps the application context so a component never holds on to a screen.
        this.context = context.getApplicationContext();
    }

    @Provides @Singleton Context context() {
        return context;
    }

    @Provides @Singleton SharedPreferences sharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Reads the same default preferences file as {@link #sharedPreferences()}.
     */
    @Provides @Singleton ISharedPreferences preferences() {
        final SharedPreferences sharedPreferences = sharedPreferences();
        return new ISharedPreferences() {
            @Override
            public boolean getBoolean(String key, boolean defaultValue) {
                return sharedPreferences.getBoolean(key, defaultValue);
            }
        };
    }
}
