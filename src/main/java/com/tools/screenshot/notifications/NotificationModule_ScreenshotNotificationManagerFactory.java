/*
 * Holds one Provider for each parameter of NotificationModule.screenshotNotificationManager. On
 * get() it pulls a value from each provider in parameter order, calls the static module method and
 * rejects a null result. Nothing is cached in this class, so each get() builds a new manager.
 * create() only forwards its arguments to the constructor.
 */
package com.tools.screenshot.notifications;

import android.content.Context;

import com.tools.screenshot.preferences.BoolPreference;
import com.tools.screenshot.triggers.preferences.HideNotificationIconPreference;
import com.tools.screenshot.triggers.preferences.NotificationPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the module's screenshotNotificationManager() binding. The priority, root and record
 * values are read once, when the manager is built.
 */
public final class NotificationModule_ScreenshotNotificationManagerFactory implements Factory<ScreenshotNotificationManager> {
    private final NotificationModule module;
    private final Provider<Context> contextProvider;
    private final Provider<HideNotificationIconPreference> prefHideIconProvider;
    private final Provider<NotificationPreference> prefNotificationProvider;
    private final Provider<IPendingIntentProvider> pendingIntentProvider;
    /**
     * This and the next field share the type BoolPreference, so swapping them at construction
     * still compiles but feeds each preference to the other's parameter.
     */
    private final Provider<BoolPreference> prefShowHeadsUpProvider;
    private final Provider<BoolPreference> prefToggleOverlayOptionProvider;
    /**
     * Unboxed to int when passed to the module method, so a null from this provider throws
     * NullPointerException.
     */
    private final Provider<Integer> notificationPriorityProvider;
    /**
     * Both Boolean providers are unboxed the same way, so a null from either throws
     * NullPointerException.
     */
    private final Provider<Boolean> isRootedProvider;
    private final Provider<Boolean> canRecordProvider;

    /**
     * The argument order mirrors the module method's parameters, which is the only thing telling
     * apart providers that share a type.
     */
    public NotificationModule_ScreenshotNotificationManagerFactory(NotificationModule module, Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> prefHideIconProvider, Provider<NotificationPreference> prefNotificationProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider, Provider<BoolPreference> prefShowHeadsUpProvider,
            Provider<BoolPreference> prefToggleOverlayOptionProvider, Provider<Integer> notificationPriorityProvider,
            Provider<Boolean> isRootedProvider, Provider<Boolean> canRecordProvider) {
        // These assert checks run only when assertions are enabled in the VM.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefHideIconProvider != null;
        this.prefHideIconProvider = prefHideIconProvider;
        assert prefNotificationProvider != null;
        this.prefNotificationProvider = prefNotificationProvider;
        assert pendingIntentProvider != null;
        this.pendingIntentProvider = pendingIntentProvider;
        assert prefShowHeadsUpProvider != null;
        this.prefShowHeadsUpProvider = prefShowHeadsUpProvider;
        assert prefToggleOverlayOptionProvider != null;
        this.prefToggleOverlayOptionProvider = prefToggleOverlayOptionProvider;
        assert notificationPriorityProvider != null;
        this.notificationPriorityProvider = notificationPriorityProvider;
        assert isRootedProvider != null;
        this.isRootedProvider = isRootedProvider;
        assert canRecordProvider != null;
        this.canRecordProvider = canRecordProvider;
    }

    @Override
    public ScreenshotNotificationManager get() {
        // The two BoolPreference providers share a type: heads-up comes before the overlay toggle.
        return Preconditions.checkNotNull(NotificationModule.screenshotNotificationManager(contextProvider.get(),
                prefHideIconProvider.get(), prefNotificationProvider.get(), pendingIntentProvider.get(),
                prefShowHeadsUpProvider.get(), prefToggleOverlayOptionProvider.get(), notificationPriorityProvider.get(),
                isRootedProvider.get(), canRecordProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScreenshotNotificationManager> create(NotificationModule module, Provider<Context> contextProvider,
            Provider<HideNotificationIconPreference> prefHideIconProvider, Provider<NotificationPreference> prefNotificationProvider,
            Provider<IPendingIntentProvider> pendingIntentProvider, Provider<BoolPreference> prefShowHeadsUpProvider,
            Provider<BoolPreference> prefToggleOverlayOptionProvider, Provider<Integer> notificationPriorityProvider,
            Provider<Boolean> isRootedProvider, Provider<Boolean> canRecordProvider) {
        // Passes every argument through unchanged and in the same order, so both BoolPreference
        // providers keep their places.
        return new NotificationModule_ScreenshotNotificationManagerFactory(module, contextProvider, prefHideIconProvider,
                prefNotificationProvider, pendingIntentProvider, prefShowHeadsUpProvider, prefToggleOverlayOptionProvider,
                notificationPriorityProvider, isRootedProvider, canRecordProvider);
    }
}
