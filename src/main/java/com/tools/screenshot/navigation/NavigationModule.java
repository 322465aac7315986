/*
 * Dagger module that gives singleton bindings for the navigation helpers. ExtrasGetter wraps the
 * domain model, IntentFactory takes the context, premium flag and screenshot settings, and
 * Navigator is built on that same IntentFactory, so within one component each of the three exists
 * once.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationModule {

    @Provides
    @Singleton
    static ExtrasGetter provideExtrasGetter(DomainModel domainModel) {
        return new ExtrasGetter(domainModel);
    }

    @Provides
    @Singleton
    static IntentFactory provideIntentFactory(Context context, @IsPremiumUser boolean premiumUser,
                                              ScreenshotSettings settings) {
        return new IntentFactory(context, premiumUser, settings);
    }

    @Provides
    @Singleton
    static Navigator provideNavigator(IntentFactory factory) {
        return new Navigator(factory);
    }
}
