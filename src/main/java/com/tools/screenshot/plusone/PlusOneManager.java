package com.tools.screenshot.plusone;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.plus.PlusOneButton;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Puts a +1 button either into a menu item or into a layout, and re-initializes it after a +1
 * request returns. The button and the activity are held weakly, so either may be gone by the time
 * they are used.
 */
public class PlusOneManager {

  private static final int PLUS_ONE_REQUEST_CODE = 1000;
  private static final String PREF_CAN_PLUS_ONE = "PREF_CAN_PLUS_ONE";

  private final PlusOneButton.OnPlusOneClickListener plusOneClickListener =
      new PlusOneButton.OnPlusOneClickListener() {
        @Override public void onPlusOneClick(Intent intent) {
          if (intent != null) {
            Activity act = activity != null ? activity.get() : null;
            // isDestroyed() exists only from API 17, so on older versions only isFinishing() is
            // checked.
            if (act != null && !act.isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                || !act.isDestroyed())) {
              try {
                activity.get().startActivityForResult(intent, PLUS_ONE_REQUEST_CODE);
              } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // No activity handles the +1 intent, so later availability checks report +1 as
                // unavailable for the rest of this manager's life.
                plusOneAllowed = false;
              }
            }
          }
        }
      };
  private final WeakReference<PlusOneButton> button;
  private final SharedPreferences preferences;
  /**
   * Cleared only when launching the +1 intent fails. Nothing sets it back to true.
   */
  private boolean plusOneAllowed = true;
  /**
   * Set only when the button goes into a menu item. handleActivityResult takes a non-null value to
   * mean the menu case.
   */
  private WeakReference<Activity> activity;

  PlusOneManager(@NonNull PlusOneButton button, @NonNull SharedPreferences preferences) {
    this.button = new WeakReference<>(button);
    this.preferences = preferences;
  }

  /**
   * We reinitialize the plus one button with the url to our app page.
   */
  private void initializeWithUrl() {
    PlusOneButton button = this.button.get();
    if (button != null) {
      // In this mode the button starts the +1 flow itself with PLUS_ONE_REQUEST_CODE, which
      // handleActivityResult matches.
      button.initialize(buildPlayStoreUrl(button.getContext()), PLUS_ONE_REQUEST_CODE);
    }
  }

  private boolean isPlusOneAvailable(Context context) {
    // plus one is switched off, so the checks below never run
    boolean plusOneAvailable = false;
    if (plusOneAvailable && plusOneAllowed) {
      plusOneAvailable = GoogleApiAvailability.getInstance()
          .isGooglePlayServicesAvailable(context)
          == ConnectionResult.SUCCESS;
      // Play services and the stored flag must both allow it. A missing flag counts as false.
      plusOneAvailable &= preferences.getBoolean(PREF_CAN_PLUS_ONE, false);
    }

    return plusOneAvailable;
  }

  @NonNull private static String buildPlayStoreUrl(Context context) {
    return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
  }

  /**
   * Initializes the plus one button with a {@code OnPlusOneClickListener} that starts the
   * +1 intent from the tracked activity.
   */
  private void initializeWithListener() {
    PlusOneButton button = this.button.get();
    if (button != null) {
      button.initialize(buildPlayStoreUrl(button.getContext()), plusOneClickListener);
    }
  }

  public void add(@NonNull Activity activity,
      @NonNull MenuItem item) {
    boolean canPlusOne = isPlusOneAvailable(activity);
    // Visibility is updated on every call, even when the action view is already the +1 button.
    item.setVisible(canPlusOne);
    if (item.getActionView() instanceof PlusOneButton) {
      Timber.d("we are already displaying plus one button, nothing to do");
    } else if (canPlusOne) {
      this.activity = new WeakReference<>(activity);
      item.setActionView(button.get());
      initializeWithListener();
    } else {
      Timber.d("user can't plus one");
    }
  }

  public boolean add(@NonNull ViewGroup layout, @Nullable ViewGroup.LayoutParams params) {
    boolean canAdd = isPlusOneAvailable(layout.getContext());
    if (canAdd) {
      if (params == null) {
        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
      }
      button.get().setLayoutParams(params);
      // Passing the current child count appends the button after all existing children.
      layout.addView(button.get(), layout.getChildCount());
      initializeWithUrl();
    }

    return canAdd;
  }

  /**
   * Handles the result of the +1 request. After a successful +1 the user is no longer offered
   * the button; in any case the button is reinitialized.
   *
   * @return true if the request code belongs to the plus one button.
   */
  public boolean handleActivityResult(int requestCode, int resultCode) {
    if (requestCode == PLUS_ONE_REQUEST_CODE) {
      if (resultCode == Activity.RESULT_OK) {
        // Storing false makes later availability checks hide the button after a successful +1.
        preferences.edit().putBoolean(PREF_CAN_PLUS_ONE, false).apply();
      }
      // if we have an activity and were already attached to an activity we can assume that we are
      // displaying the +1 button inside the menu
      if (activity != null) {
        initializeWithListener();
        return true;
      }
      // the button was added to a layout
      if (button.get().getLayoutParams() != null) {
        initializeWithUrl();
      }
      return true;
    }
    return false;
  }
}
