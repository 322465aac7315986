/*
 * Fills a HomeActivity's fields from seven providers. The constructor or create stores the
 * providers once, and each injectMembers call asks every provider for a value and writes it into
 * the matching field. The activity must be injected before any code reads those fields, because
 * until then they hold their default values.
 */
package com.tools.screenshot.home.ui.activities;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<Boolean> isPremiumUser;
    private final Provider<Boolean> isRooted;
    private final Provider<ScreenshotManager> screenshotManager;
    private final Provider<Analytics> analytics;
    private final Provider<PlusOneManager> plusOneManager;
    private final Provider<RateDialog> rateDialog;
    private final Provider<ShareDialog> shareDialog;

    /**
     * The asserts reject a null provider only when Java assertions are enabled; otherwise a null
     * provider is stored and fails with a NullPointerException on the first injection.
     */
    public HomeActivity_MembersInjector(Provider<Boolean> isPremiumUser, Provider<Boolean> isRooted, Provider<ScreenshotManager> screenshotManager, Provider<Analytics> analytics, Provider<PlusOneManager> plusOneManager, Provider<RateDialog> rateDialog, Provider<ShareDialog> shareDialog) {
        assert isPremiumUser != null;
        this.isPremiumUser = isPremiumUser;
        assert isRooted != null;
        this.isRooted = isRooted;
        assert screenshotManager != null;
        this.screenshotManager = screenshotManager;
        assert analytics != null;
        this.analytics = analytics;
        assert plusOneManager != null;
        this.plusOneManager = plusOneManager;
        assert rateDialog != null;
        this.rateDialog = rateDialog;
        assert shareDialog != null;
        this.shareDialog = shareDialog;
    }

    /**
     * isPremiumUser and isRooted have the same type, Provider<Boolean>, so a call that swaps them
     * still compiles and silently swaps the two flags.
     */
    public static MembersInjector<HomeActivity> create(Provider<Boolean> isPremiumUser, Provider<Boolean> isRooted, Provider<ScreenshotManager> screenshotManager, Provider<Analytics> analytics, Provider<PlusOneManager> plusOneManager, Provider<RateDialog> rateDialog, Provider<ShareDialog> shareDialog) {
        return new HomeActivity_MembersInjector(isPremiumUser, isRooted, screenshotManager, analytics, plusOneManager, rateDialog, shareDialog);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both flags are unboxed and copied, so the activity keeps the values read here even if
        // their source changes later. A null Boolean from either provider throws
        // NullPointerException at this point.
        instance.isPremiumUser = this.isPremiumUser.get().booleanValue();
        instance.isRooted = this.isRooted.get().booleanValue();
        instance.screenshotManager = this.screenshotManager.get();
        instance.analytics = this.analytics.get();
        instance.plusOneManager = this.plusOneManager.get();
        instance.rateDialog = this.rateDialog.get();
        instance.shareDialog = this.shareDialog.get();
    }
}
