/*
 * Declares what the triggers graph hands out: nine preference accessors and one inject method,
 * resolved through the three listed modules under the @Singleton scope. OnShakePreference has no
 * accessor, so it can only be obtained by injecting an OnShakeRadioGroup.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.triggers.preferences.ButtonsComboPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;
import com.tools.screenshot.triggers.preferences.OnOverlayClickPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonOpacityPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonPreference;
import com.tools.screenshot.triggers.preferences.OverlayButtonSizePreference;
import com.tools.screenshot.triggers.preferences.ShakeForcePreference;
import com.tools.screenshot.triggers.preferences.ShakePreference;
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The triggers screen's graph: the trigger preferences it edits.
 */
@Component(modules = {
        ApplicationModule.class,
        TriggersModule.class,
        AnalyticsModule.class
})
@Singleton
public interface TriggersComponent {

    // Fills the injected members of a view the caller already constructed; the graph does not
    // create the view.
    void inject(OnShakeRadioGroup onShakeRadioGroup);

    // Each accessor returns a preference built over the shared SharedPreferences. Whether it is a
    // new object depends on the binding's scope, which TriggersModule leaves unscoped.
    OverlayButtonPreference overlayButtonPreference();

    OverlayButtonSizePreference overlayButtonSizePreference();

    OverlayButtonOpacityPreference overlayButtonOpacityPreference();

    OnOverlayClickPreference onOverlayClickPreference();

    ShakePreference shakePreference();

    ShakeForcePreference shakeForcePreference();

    ButtonsComboPreference buttonsComboPreference();

    NotificationPreference notificationPreference();

    HideNotificationIconPreference hideNotificationIconPreference();
}
