/*
 * Fills a VideoSettingsPresenter's preferences and analytics fields from two providers, as a
 * Dagger members injector. injectMembers sets both fields on an instance, while the static inject
 * methods each set one field from a provider that is passed in. SettingChangeLogger reads
 * presenter.analytics, so injection has to run before those listeners fire.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;

import com.tools.screenshot.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Copies one value from each provider into a VideoSettingsPresenter's fields.
 */
public final class VideoSettingsPresenter_MembersInjector
        implements MembersInjector<VideoSettingsPresenter> {
    private final Provider<SharedPreferences> preferences;
    private final Provider<Analytics> analytics;

    public VideoSettingsPresenter_MembersInjector(Provider<SharedPreferences> preferences, Provider<Analytics> analytics) {
        // The assert runs only when Java assertions are enabled; otherwise the provider is stored
        // without a check.
        assert preferences != null;
        this.preferences = preferences;
        assert analytics != null;
        this.analytics = analytics;
    }

    public static MembersInjector<VideoSettingsPresenter> create(Provider<SharedPreferences> preferences, Provider<Analytics> analytics) {
        return new VideoSettingsPresenter_MembersInjector(preferences, analytics);
    }

    public static void injectPreferences(VideoSettingsPresenter instance, Provider<SharedPreferences> preferencesProvider) {
        // get() is called on each injection, so the provider decides whether presenters share one
        // instance or each gets a new one.
        instance.preferences = preferencesProvider.get();
    }

    public static void injectAnalytics(VideoSettingsPresenter instance, Provider<Analytics> analyticsProvider) {
        instance.analytics = analyticsProvider.get();
    }

    @Override
    public void injectMembers(VideoSettingsPresenter instance) {
        // A null instance fails here with this message, before either provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The two field writes are independent of each other.
        instance.preferences = this.preferences.get();
        instance.analytics = this.analytics.get();
    }
}
