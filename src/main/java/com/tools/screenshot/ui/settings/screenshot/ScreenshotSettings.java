/*
 * Reads the two screenshot checkbox settings through an ISharedPreferences wrapper, using each
 * preference class's KEY and DEFAULT_VALUE. This keeps these reads and the preference screens in
 * agreement on where each value lives and what an unset value means.
 */
package com.tools.screenshot.ui.settings.screenshot;

import ab.preferences.ISharedPreferences;

public class ScreenshotSettings {

    private final ISharedPreferences preferences;

    public ScreenshotSettings(ISharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean removePromotion() {
        return preferences.getBoolean(RemovePromotionalMessagePreference.KEY, RemovePromotionalMessagePreference.DEFAULT_VALUE);
    }

    public boolean saveSilently() {
        return preferences.getBoolean(SaveScreenshotSilently.KEY, SaveScreenshotSilently.DEFAULT_VALUE);
    }

}
