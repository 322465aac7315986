/*
 * Supplies each trigger preference by passing the graph's SharedPreferences to that preference's
 * constructor. Every method is static, so the component calls them directly and never needs a
 * TriggersModule instance. SharedPreferences itself comes from ApplicationModule, which the
 * component lists beside this module.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OnShakePreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;

import dagger.Provides;

/**
 * The trigger preferences (overlay button, shake, buttons combo, notification). Unscoped: each
 * injection gets its own object over the same stored value.
 */
@dagger.Module
public class TriggersModule {

    /**
     * Only the SharedPreferences is passed in; nothing else about the setting is decided here.
     */
    @Provides
    static ButtonsComboPreference buttonsComboPreference(SharedPreferences sharedPreferences) {
        return new ButtonsComboPreference(sharedPreferences);
    }

    @Provides
    static HideNotificationIconPreference hideNotificationIconPreference(
            SharedPreferences sharedPreferences) {
        // Takes the same SharedPreferences as every other method here, so all trigger settings
        // share one SharedPreferences object within a component.
        return new HideNotificationIconPreference(sharedPreferences);
    }

    @Provides
    static NotificationPreference notificationPreference(SharedPreferences sharedPreferences) {
        return new NotificationPreference(sharedPreferences);
    }

    @Provides
    static OnOverlayClickPreference onOverlayClickPreference(SharedPreferences sharedPreferences) {
        return new OnOverlayClickPreference(sharedPreferences);
    }

    /**
     * OnShakePreference has no component accessor; the component uses this method only through the
     * OnShakeRadioGroup injector.
     */
    @Provides
    static OnShakePreference onShakePreference(SharedPreferences sharedPreferences) {
        return new OnShakePreference(sharedPreferences);
    }

    @Provides
    static OverlayButtonOpacityPreference overlayButtonOpacityPreference(
            SharedPreferences sharedPreferences) {
        return new OverlayButtonOpacityPreference(sharedPreferences);
    }

    @Provides
    static OverlayButtonPreference overlayButtonPreference(SharedPreferences sharedPreferences) {
        // Called once for every overlayButtonPreference() request, so holding on to the returned
        // object is up to the caller.
        return new OverlayButtonPreference(sharedPreferences);
    }

    @Provides
    static OverlayButtonSizePreference overlayButtonSizePreference(
            SharedPreferences sharedPreferences) {
        return new OverlayButtonSizePreference(sharedPreferences);
    }

    @Provides
    static ShakeForcePreference shakeForcePreference(SharedPreferences sharedPreferences) {
        // Like the rest, it returns a freshly constructed object and so never null; the factories
        // still check for null.
        return new ShakeForcePreference(sharedPreferences);
    }

    @Provides
    static ShakePreference shakePreference(SharedPreferences sharedPreferences) {
        return new ShakePreference(sharedPreferences);
    }
}
