/*
 * Wires the triggers graph by hand. The builder collects the application and analytics modules,
 * and the constructor creates the cached providers and the OnShakeRadioGroup injector. Each
 * accessor makes a throwaway factory over the shared SharedPreferences provider and calls get()
 * once. Analytics is cached per component but reaches only OnShakeRadioGroup.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.AnalyticsModule;
import com.tools.screenshot.analytics.AnalyticsModule_AnalyticsFactory;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.application.ApplicationModule_SharedPreferencesFactory;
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
import com.tools.screenshot.triggers.ui.views.OnShakeRadioGroup_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * TriggersComponent implementation. The preferences are unscoped: each call builds a new object
 * over the one default preferences file.
 */
public final class DaggerTriggersComponent implements TriggersComponent {
    /**
     * Wrapped in DoubleCheck, so the ApplicationModule factory runs at most once per component and
     * every preference here gets that same SharedPreferences object.
     */
    private Provider<SharedPreferences> sharedPreferences;
    /**
     * Built once in the constructor and reused by every inject() call.
     */
    private MembersInjector<OnShakeRadioGroup> onShakeRadioGroupMembersInjector;

    private DaggerTriggersComponent(Builder builder) {
        assert builder != null;
        // Must be assigned before the injector line below, because that line passes this field to
        // the OnShakePreference factory and would otherwise capture null.
        this.sharedPreferences = DoubleCheck.provider(ApplicationModule_SharedPreferencesFactory.create(builder.applicationModule));
        // The OnShakePreference factory is unscoped, so each injection gets a new
        // OnShakePreference. The analytics provider is memoized, so injected views share one
        // analytics object.
        this.onShakeRadioGroupMembersInjector = OnShakeRadioGroup_MembersInjector.create(
                TriggersModule_OnShakePreferenceFactory.create(sharedPreferences),
                DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(builder.analyticsModule)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OnShakeRadioGroup onShakeRadioGroup) {
        // Sets OnShakeRadioGroup's injected members from the OnShakePreference provider and the
        // shared analytics provider.
        onShakeRadioGroupMembersInjector.injectMembers(onShakeRadioGroup);
    }

    @Override
    public OverlayButtonPreference overlayButtonPreference() {
        // A new factory on each call. Since it caches nothing, two calls return two
        // OverlayButtonPreference objects over the same SharedPreferences.
        return TriggersModule_OverlayButtonPreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public OverlayButtonSizePreference overlayButtonSizePreference() {
        return TriggersModule_OverlayButtonSizePreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public OverlayButtonOpacityPreference overlayButtonOpacityPreference() {
        return TriggersModule_OverlayButtonOpacityPreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public OnOverlayClickPreference onOverlayClickPreference() {
        return TriggersModule_OnOverlayClickPreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public ShakePreference shakePreference() {
        return TriggersModule_ShakePreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public ShakeForcePreference shakeForcePreference() {
        return TriggersModule_ShakeForcePreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public ButtonsComboPreference buttonsComboPreference() {
        return TriggersModule_ButtonsComboPreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public NotificationPreference notificationPreference() {
        return TriggersModule_NotificationPreferenceFactory.create(sharedPreferences).get();
    }

    @Override
    public HideNotificationIconPreference hideNotificationIconPreference() {
        return TriggersModule_HideNotificationIconPreferenceFactory.create(sharedPreferences).get();
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private AnalyticsModule analyticsModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null modules are rejected at once with NullPointerException rather than at build().
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder analyticsModule(AnalyticsModule analyticsModule) {
            this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
            return this;
        }

        /**
         * TriggersModule's providers are static; the module itself is never used.
         */
        @Deprecated
        public Builder triggersModule(TriggersModule triggersModule) {
            // A null argument still throws, though the module is then dropped.
            Preconditions.checkNotNull(triggersModule);
            return this;
        }

        public TriggersComponent build() {
            // Only applicationModule is required: without it build() throws IllegalStateException
            // naming the class, while a missing analyticsModule is replaced by a default one
            // below.
            if (applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // The constructor reads the modules from this builder, so later builder changes do not
            // affect the built component.
            return new DaggerTriggersComponent(this);
        }
    }
}
