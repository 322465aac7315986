/*
 * Hosts a WebView whose current page can be captured, saved and shared, with
 * BrowserActivityPresenter doing the work and this class serving as its BrowserView. onCreate
 * builds the Dagger component and injects the presenter's fields. It then wires the layout, the
 * web clients and the address bar to the presenter. Callbacks can reach the view while the
 * activity is finishing, so most view methods check ActivityUtils.isActive before touching the UI.
 * An ads manager, when provided, preloads an interstitial that onBackPressed shows before leaving.
 */
package com.tools.screenshot.browser;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.google.android.gms.ads.InterstitialAd;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.ui.common.SafeProgressDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.ToastUtils;

/**
 * A plain browser whose visible page can be captured as a screenshot and shared.
 */
public class BrowserActivity extends BackNavigableActivity implements BrowserView {
    /**
     * Created together with the activity and handed this view; its fields stay null until the
     * injection in onCreate.
     */
    final BrowserActivityPresenter presenter = new BrowserActivityPresenter(this);
    private final SafeProgressDialog progressDialog = new SafeProgressDialog(this);
    WebView webView;
    private EditText urlView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the lines below, which read urlPreference and adsManager from the
        // injected presenter.
        DaggerBrowserComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);

        setContentView(R.layout.activity_browser);
        webView = (WebView) findViewById(R.id.web_view);
        urlView = (EditText) findViewById(R.id.url);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // the clients hold the view weakly, as the presenter does
        webView.setWebViewClient(new BrowserActivityPresenter.BrowserWebViewClient(presenter.viewRef));
        webView.setWebChromeClient(new BrowserActivityPresenter.BrowserChromeClient(presenter.viewRef));

        // Restores the last saved address and places the cursor at its end.
        urlView.setText(presenter.urlPreference.get());
        urlView.setSelection(urlView.length());
        // the keyboard's go action loads the address as typed
        urlView.setOnEditorActionListener((v, actionId, event) -> {
            // Hands the typed text and the WebView to the presenter. Returning true marks the
            // action as handled, so the framework does nothing more with it.
            presenter.loadUrlAndSave(v.getText().toString(), webView);
            return true;
        });
        findViewById(R.id.capture).setOnClickListener(CaptureClickListener.create(this));

        // loaded now so that it can be shown when the user leaves
        if (presenter.adsManager != null) {
            presenter.adsManager.loadAd();
        }
    }

    /**
     * Shows the exit interstitial when one is loaded; its closing leaves the screen.
     */
    @Override
    public void onBackPressed() {
        // adsManager may be null. In that case, or when the ad is missing or not yet loaded, the
        // method falls through to a plain back press.
        InterstitialAd interstitialAd = presenter.adsManager != null ? presenter.adsManager.getInterstitialAd() : null;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdClosedListener(presenter));
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not stay attached to the closing window; the ad
        // manager is released before the superclass tears the activity down.
        progressDialog.dismiss();
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void exit() {
        if (ActivityUtils.isActive(this)) {
            finish();
        }
    }

    @Override
    public void showHideProgressDialog(boolean show) {
        progressDialog.showHideIndeterminate(show, R.string.saving);
    }

    @Override
    public void showCaptureFailedMessage() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showShortToast(this, R.string.capture_failed);
        }
    }

    @Override
    public void showProgressBar() {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProgress(int newProgress) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onImageSaved(@NonNull Image image, @NonNull Intent shareIntent) {
        if (ActivityUtils.isActive(this)) {
            // The share intent is wrapped in a chooser so the user picks the target app each time;
            // IntentUtils.start launches it.
            IntentUtils.start(this, Intent.createChooser(shareIntent, getString(R.string.share)));
        }
    }
}
