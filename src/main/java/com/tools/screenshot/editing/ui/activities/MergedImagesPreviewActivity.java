package com.tools.screenshot.editing.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.ToastUtils;

/**
 * Shows the given images merged into one, one below another or side by side, and saves it. The
 * saved image's path goes back to the caller under the String extra "EXTRA_IMAGES_ADDED".
 */
public class MergedImagesPreviewActivity extends BackNavigableActivity {

    private static final String EXTRA_PATHS = "EXTRA_PATHS";
    private static final String EXTRA_HORIZONTALLY = "EXTRA_HORIZONTALLY";

    private final MergedImagesPreviewActivityPresenter presenter = new MergedImagesPreviewActivityPresenter();

    private ImageView imageView;

    public static Intent intentStart(Context context, String[] paths) {
        return new Intent(context, MergedImagesPreviewActivity.class).putExtra(EXTRA_PATHS, paths);
    }

    public static Intent intentStartHorizontally(Context context, String[] paths) {
        return intentStart(context, paths).putExtra(EXTRA_HORIZONTALLY, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);
        setContentView(R.layout.activity_merged_images_preview);
        imageView = findViewById(R.id.image_view);
        if (presenter.adsManager != null) {
            presenter.adsManager.loadAd();
        }

        final String[] paths = getIntent().getStringArrayExtra(EXTRA_PATHS);
        final boolean horizontally = getIntent().getBooleanExtra(EXTRA_HORIZONTALLY, false);
        Task.callInBackground(() -> MergedImagesPreviewActivityPresenter.merge(paths, horizontally))
                .continueWith(task -> {
                    onMerged(task.getResult());
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_merged_images_preview, menu);
        menu.findItem(R.id.save).setVisible(presenter.merged != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            final Bitmap merged = presenter.merged;
            TaskExecutorDialog.execute(this, () -> presenter.save(merged), this::onSaved);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onMerged(@Nullable Bitmap merged) {
        if (ActivityUtils.isActive(this)) {
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            if (merged == null) {
                ToastUtils.showShortToast(this, R.string.failed_to_load_image);
                finish();
            } else {
                presenter.merged = merged;
                imageView.setImageBitmap(merged);
                supportInvalidateOptionsMenu();
            }
        }
    }

    private void onSaved(@Nullable Object result) {
        if (result instanceof Image && ActivityUtils.isActive(this)) {
            setResult(Activity.RESULT_OK,
                    new Intent().putExtra("EXTRA_IMAGES_ADDED", ((Image) result).getAbsolutePath()));
            PlayerComponent.showInterstitialAd(presenter.adsManager);
            finish();
        }
    }
}
