/*
 * Copies values from three providers into a DrawerPresenter's fields: injectMembers sets all three
 * at once, and the static inject methods set one field each from a given provider.
 */
package com.tools.screenshot.home.ui.activities;

import com.tools.screenshot.ads.AdsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
    private final Provider<AdsManager> adsManager;
    private final Provider<Boolean> canRecord;
    private final Provider<Boolean> isPremiumUser;

    public DrawerPresenter_MembersInjector(Provider<AdsManager> adsManager, Provider<Boolean> isPremiumUser, Provider<Boolean> canRecord) {
        // These asserts run only when Java assertions are enabled; otherwise a null provider
        // surfaces later as a NullPointerException at injection time.
        assert adsManager != null;
        this.adsManager = adsManager;
        assert isPremiumUser != null;
        this.isPremiumUser = isPremiumUser;
        assert canRecord != null;
        this.canRecord = canRecord;
    }

    public static MembersInjector<DrawerPresenter> create(Provider<AdsManager> adsManager, Provider<Boolean> isPremiumUser, Provider<Boolean> canRecord) {
        return new DrawerPresenter_MembersInjector(adsManager, isPremiumUser, canRecord);
    }

    public static void injectAdsManager(DrawerPresenter instance, Provider<AdsManager> adsManagerProvider) {
        instance.adsManager = adsManagerProvider.get();
    }

    public static void injectIsPremiumUser(DrawerPresenter instance, Provider<Boolean> isPremiumUserProvider) {
        // The Boolean is unboxed, so a provider that yields null throws NullPointerException here.
        instance.isPremiumUser = isPremiumUserProvider.get().booleanValue();
    }

    public static void injectCanRecord(DrawerPresenter instance, Provider<Boolean> canRecordProvider) {
        instance.canRecord = canRecordProvider.get().booleanValue();
    }

    @Override
    public void injectMembers(DrawerPresenter instance) {
        // A null instance is rejected up front with a message, before any provider is read, so no
        // provider work happens for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.adsManager = this.adsManager.get();
        instance.isPremiumUser = this.isPremiumUser.get().booleanValue();
        instance.canRecord = this.canRecord.get().booleanValue();
    }
}
