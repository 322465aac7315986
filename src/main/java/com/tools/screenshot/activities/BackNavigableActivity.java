/*
 * Any subclass that sets its layout by resource id gets the saved theme first, then its layout's
 * toolbar as the action bar with an Up arrow. Pressing Up is handled the same way as the Back key.
 */
package com.tools.screenshot.activities;

import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.ui.preferences.ThemeSetting;

/**
 * A screen whose toolbar (R.id.toolbar in its layout) is the action bar, with Up leaving the
 * screen.
 */
public abstract class BackNavigableActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        // The theme has to be set before super.setContentView inflates the layout, or the views
        // would be built with the manifest's theme.
        setTheme(ThemeSetting.getThemeRes(PreferenceManager.getDefaultSharedPreferences(this)));
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout with no toolbar keeps the theme's own action bar, if it has one, and still gets
        // the Up arrow.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
