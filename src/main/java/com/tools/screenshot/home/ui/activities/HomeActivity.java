/*
 * Builds the home screen: it injects itself and its drawer presenter from one component and
 * applies the saved theme. On a fresh start it starts capture on rooted devices and opens the page
 * or screen that the intent names. Drawer picks come back through selectDrawerItem, which swaps
 * the page fragment or starts another screen, then logs the pick. onResume recreates the activity
 * when the theme setting has changed, and activity results go to the screenshot manager first and
 * to the plus-one manager only when the screenshot manager declines them.
 */
package com.tools.screenshot.home.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.mikepenz.materialdrawer.Drawer;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.billing.IsPremiumUser;
import com.tools.screenshot.browser.BrowserActivity;
import com.tools.screenshot.helpers.ui.dialogs.RateDialog;
import com.tools.screenshot.helpers.ui.dialogs.ShareDialog;
import com.tools.screenshot.home.ui.fragments.ImagesFragment;
import com.tools.screenshot.home.ui.fragments.VideosFragment;
import com.tools.screenshot.localize.TranslateActivity;
import com.tools.screenshot.plusone.PlusOneManager;
import com.tools.screenshot.plusone.PlusOneModule;
import com.tools.screenshot.screenshot.ScreenshotTriggersService;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.settings.ui.SettingsActivity;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;
import com.tools.screenshot.triggers.ui.activities.TriggersActivity;
import com.tools.screenshot.ui.home.OurOtherAppsActivity;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The launcher: the images or videos page under a toolbar, and a drawer that opens every screen
 * of the app. An intent from HomeActivityIntentBuilder names the drawer item to open.
 */
public class HomeActivity extends AppCompatActivity {

    @Inject @IsPremiumUser boolean isPremiumUser;
    @Inject @Named("ROOT_STATUS") boolean isRooted;
    @Inject ScreenshotManager screenshotManager;
    @Inject Analytics analytics;
    @Inject PlusOneManager plusOneManager;
    @Inject RateDialog rateDialog;
    @Inject ShareDialog shareDialog;
    /**
     * Set by HomeActivityIntentBuilder.inject; null opens the images page.
     */
    Integer openWith;
    private final DrawerPresenter drawerPresenter = new DrawerPresenter();
    private Drawer drawer;
    private int themeRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One component is built per activity instance, and its modules take this activity as
        // their context.
        final HomeComponent component = DaggerHomeComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .plusOneModule(new PlusOneModule(this))
                .build();
        component.inject(this);
        // The presenter must be injected before build below, because build reads its ads manager,
        // premium flag and record flag.
        component.inject(drawerPresenter);

        // The theme is applied before setContentView so the layout inflates with it, and it is
        // kept so onResume can tell when the setting changed.
        themeRes = ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this));
        setTheme(themeRes);
        setContentView(R.layout.activity_home);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Needs the toolbar set up above. Passing savedInstanceState lets the drawer restore its
        // state after recreation.
        drawer = drawerPresenter.build(this, toolbar, savedInstanceState);

        // A recreated activity keeps its page and has started the capture service already.
        if (savedInstanceState == null) {
            // Without programmatic capture there is nothing to start.
            if (isRooted) {
                screenshotManager.start(this);
            }
            // Fills openWith from the intent.
            HomeActivityIntentBuilder.inject(getIntent(), this);
            // a screen the intent opens sits over the images page
            if (openWith == null || !isPage(openWith)) {
                // For example, with no openWith only the images page opens. An openWith of videos
                // opens the videos page without the images page under it, and an openWith of
                // settings opens the images page and then the settings screen on top.
                selectDrawerItem(R.id.drawer_item_type_images);
            }
            if (openWith != null) {
                selectDrawerItem(openWith);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // a theme chosen in the settings shows on return
        if (ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this)) != themeRes) {
            // The recreated activity gets a saved state, so onCreate skips starting capture and
            // reopening pages.
            recreate();
        }
    }

    /**
     * Drawer identifiers are longs. Only images and videos are pages; the other items start a
     * screen, a service or a dialog.
     */
    private static boolean isPage(long identifier) {
        return identifier == R.id.drawer_item_type_images || identifier == R.id.drawer_item_type_videos;
    }

    /**
     * Opens the drawer item's page, screen or dialog.
     */
    public void selectDrawerItem(long identifier) {
        if (identifier == R.id.drawer_item_type_images) {
            showPage(new ImagesFragment(), identifier);
        } else if (identifier == R.id.drawer_item_type_videos) {
            showPage(new VideosFragment(), identifier);
        } else if (identifier == R.id.drawer_item_type_web_capture) {
            startActivity(new Intent(this, BrowserActivity.class));
        } else if (identifier == R.id.drawer_item_type_record) {
            startService(ScreenshotTriggersService.intentRecord(this));
        } else if (identifier == R.id.drawer_item_type_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (identifier == R.id.drawer_item_type_triggers) {
            startActivity(new Intent(this, TriggersActivity.class));
        } else if (identifier == R.id.drawer_item_type_translate) {
            startActivity(new Intent(this, TranslateActivity.class));
        } else if (identifier == R.id.drawer_item_type_other_apps) {
            startActivity(new Intent(this, OurOtherAppsActivity.class));
        } else if (identifier == R.id.drawer_item_type_rate) {
            rateDialog.show(this);
        } else if (identifier == R.id.drawer_item_type_share) {
            shareDialog.show(this);
        } else {
            // Unknown identifiers do nothing and are not logged.
            return;
        }
        // Logs the item's resource entry name, such as drawer_item_type_rate, after the item has
        // been opened.
        analytics.logOpenEvent("drawer_item", getResources().getResourceEntryName((int) identifier));
    }

    private void showPage(Fragment page, long identifier) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, page).commit();
        // false selects the item without firing the drawer's click listener, which would otherwise
        // post this selection again through SelectDrawerItemRunnable.
        drawer.setSelection(identifier, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // The menu is inflated each time it is built, so the plus-one item is handed over again
        // for every new menu.
        plusOneManager.add(this, menu.findItem(R.id.action_plus_one));
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the pages' own results go back to them from here
        super.onActivityResult(requestCode, resultCode, data);
        // At most one manager handles a result: the plus-one manager sees it only when the
        // screenshot manager returns false.
        if (!screenshotManager.handleActivityResult(requestCode, resultCode, data)) {
            plusOneManager.handleActivityResult(requestCode, resultCode);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity handles back only when the drawer is
        // closed.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The drawer writes its state into outState before the activity saves its own state into
        // the same bundle.
        super.onSaveInstanceState(drawer.saveInstanceState(outState));
    }

    @Override
    protected void onDestroy() {
        // Releases the drawer's ads manager before the activity finishes tearing down.
        drawerPresenter.destroy();
        super.onDestroy();
    }
}
