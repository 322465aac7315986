/*
 * Captures the visible WebView page as an image, saves it off the UI thread, and supplies the
 * WebView clients that mirror page loading into the view. capture renders the view into a bitmap
 * and hands it to SaveBitmapCallable on a background task; SaveResultContinuation then reports the
 * outcome on the UI thread. The weakly held view is shared with those helpers and with
 * AdClosedListener. The @Inject fields stay null until BrowserComponent.inject runs.
 */
package com.tools.screenshot.browser;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.ads.AdsManager;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.utils.StringUtils;

import hugo.weaving.DebugLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

final class BrowserActivityPresenter {
  /**
   * Weak, so holding the presenter does not keep the view from being collected; get() returns null
   * once it is.
   */
  final WeakReference<BrowserView> viewRef;
  @Inject Analytics analytics;
  @Inject DomainModel domainModel;
  @Inject @Named("MANAGER_BROWSER") @Nullable AdsManager adsManager;
  @Inject @Named("pref_url") StringPreference urlPreference;
  @Inject ImageActionHandler imageActionHandler;
  @Inject IntentFactory intentFactory;
  /**
   * SaveBitmapCallable writes this on its background thread: true when the last save returned an
   * image. It stays false until a save finishes.
   */
  boolean imageSaved = false;

  BrowserActivityPresenter(@NonNull BrowserView view) {
    viewRef = new WeakReference<>(view);
  }

  @Nullable
  private Bitmap createBitmapSafely(int width, int height, Bitmap.Config config) {
    @Nullable Bitmap bitmap = null;
    try {
      bitmap = Bitmap.createBitmap(width, height, config);
    } catch (Exception e) {
      Timber.e(e);
    } catch (OutOfMemoryError e) {
      Timber.e(e);
      // retry with a smaller pixel format
      if (config == Bitmap.Config.ARGB_8888) {
        bitmap = createBitmapSafely(width, height, Bitmap.Config.RGB_565);
      }
    }
    return bitmap;
  }

  @DebugLog
  final void capture(@NonNull WebView webView) {
    int width = webView.getWidth();
    int height = webView.getHeight();
    if (width > 0 && height > 0) {
      Bitmap bitmap = createBitmapSafely(width, height, Bitmap.Config.ARGB_8888);
      if (bitmap != null) {
        Canvas canvas = new Canvas(bitmap);
        // Lays the view out at the origin with its current size, so draw() paints it into the
        // canvas from (0,0).
        webView.layout(0, 0, width, height);
        webView.draw(canvas);
        viewRef.get().showHideProgressDialog(true);
        Callable<Image> taskToSave = SaveBitmapCallable.create(this, bitmap);
        Continuation<Image, Object> continuation = SaveResultContinuation.create(this);
        // The save runs on a background thread, and the continuation runs on the UI thread because
        // it touches the view. From here on the callable owns the bitmap and recycles it.
        Task.callInBackground(taskToSave).continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        analytics.logSaveImageEvent("browser_screen", "save_new");
      } else {
        Timber.e("bitmap could not be created");
        viewRef.get().showCaptureFailedMessage();
      }
    } else {
      Timber.d("width=%d and height=%d must be greater than zero", width, height);
      viewRef.get().showCaptureFailedMessage();
    }
    analytics.logCaptureEvent("web_page", "browser_menu_item");
  }

  /**
   * A URL that StringUtils deems empty is ignored. Otherwise the exact string passed in is both
   * loaded and stored.
   */
  final void loadUrlAndSave(@NonNull String unformattedUrl, @NonNull WebView webView) {
    if (!StringUtils.isEmpty(unformattedUrl)) {
      webView.loadUrl(unformattedUrl);
      urlPreference.set(unformattedUrl);
    }
  }

  /**
   * Keeps navigation inside this WebView and shows or hides the view's progress bar at page start
   * and finish. Callbacks do nothing once the view is collected.
   */
  static final class BrowserWebViewClient extends WebViewClient {
    private final WeakReference<BrowserView> viewRef;

    BrowserWebViewClient(@NonNull WeakReference<BrowserView> viewRef) {
      this.viewRef = viewRef;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      BrowserView activity = viewRef.get();
      if (activity != null) {
        activity.hideProgressBar();
      }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      BrowserView activity = viewRef.get();
      if (activity != null) {
        activity.showProgressBar();
      }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      boolean override = false;
      // On Lollipop and later every link loads in this same WebView, and returning true tells
      // WebView the request is handled. Earlier versions return false and keep the default
      // behaviour.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        view.loadUrl(request.getUrl().toString());
        override = true;
      }
      return override;
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }
  }

  /**
   * Forwards load progress, 0 to 100, to the view while it is still alive.
   */
  static final class BrowserChromeClient extends WebChromeClient {
    private final WeakReference<BrowserView> viewRef;

    BrowserChromeClient(@NonNull WeakReference<BrowserView> viewRef) {
      this.viewRef = viewRef;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      BrowserView activity = viewRef.get();
      if (activity != null) {
        activity.updateProgress(newProgress);
      }
    }
  }
}
