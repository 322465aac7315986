/*
 * Hosts the image-editing screen. It shows one editing fragment at a time in `R.id.fragment`,
 * starting with CropFragment, and passes bitmaps between fragments when the bottom navigation
 * switches them. Loading, saving, sharing and deleting go through the presenter, which calls the
 * EditView methods back later. Each callback first checks `ActivityUtils.isActive` so it does no
 * UI work after the activity has finished. The `bitmap` field holds the last result taken from a
 * replaced fragment, received through `consume`, or saved; it is recycled in `onDestroy`.
 */
package com.tools.screenshot.ui.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.DaggerUIComponent;
import com.tools.screenshot.ui.UIComponent;
import com.tools.screenshot.ui.common.ImageResult;
import com.tools.screenshot.ui.common.SafeProgressDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ToastUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class EditActivity extends BackNavigableActivity implements EditView {

    @Inject IntentFactory intentFactory;
    /**
     * Stays null until a fragment is switched away, `consume` is called or an image is saved;
     * `saveEditedImage` uses null to mean there is no result yet.
     */
    private Bitmap bitmap;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.bottom_navigation) BottomNavigationView bottomNavigationView;

    private SafeProgressDialog progressDialog = new SafeProgressDialog(this);
    private EditContract presenter;

    /**
     * Replaces the current fragment unless it is already of the given class,
     * keeping the current fragment's bitmap.
     */
    final <T extends Fragment & BitmapConsumer> void showFragment(Class<T> fragmentClass, T newFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.fragment);
        // The check is on the exact class, so choosing the tab that is already showing does
        // nothing. The fragment currently showing must implement BitmapSource, or the cast below
        // throws.
        if (!f.getClass().equals(fragmentClass)) {
            // The outgoing fragment's bitmap is read before the replace, so its edits outlive that
            // fragment.
            bitmap = ((BitmapSource) f).bitmap();
            fm.beginTransaction().replace(R.id.fragment, newFragment).commit();
        }
    }

    /**
     * Returns null until a fragment has been switched away, a bitmap has been consumed or an image
     * has been saved.
     */
    @Override @Nullable public Bitmap bitmap() {return bitmap;}

    @Override public void consume(@NonNull Bitmap bitmap) {this.bitmap = bitmap;}

    @Override public void exit() {
        // Presenter callbacks can arrive after the activity has finished; this guard, repeated in
        // each callback, skips UI work in that case.
        if (!ActivityUtils.isActive(this)) return;
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {  // request code used by share()
            Timber.d("existing after share");
            // Coming back from the share activity closes the editor, whatever result code it
            // returned.
            finish();
        } else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBitmapLoadFailed() {
        if (!ActivityUtils.isActive(this)) return;
        ToastUtils.showLongToast(this, R.string.failed_to_load_image);
        finish();
    }

    /**
     * The loaded bitmap goes straight to whichever fragment is showing, which must implement
     * BitmapConsumer; it is not stored in the `bitmap` field.
     */
    @Override public void onBitmapLoaded(@NonNull Bitmap bitmap) {
        if (!ActivityUtils.isActive(this)) return;
        ((BitmapConsumer) getSupportFragmentManager().findFragmentById(R.id.fragment)).consume(bitmap);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built for each activity instance, and the presenter injects its own
        // fields from the same component.
        UIComponent component = DaggerUIComponent.builder()
                                                 .applicationModule(new ApplicationModule(this))
                                                 .build();
        component.inject(this);
        presenter = new EditActivityPresenter(this, component);

        setContentView(R.layout.activity_edit);
        // Binding has to follow `setContentView` so the views exist; the listener on the next line
        // relies on `bottomNavigationView` being bound.
        ButterKnife.bind(this);
        bottomNavigationView.setOnNavigationItemSelectedListener(EditNavigationListener.create(this));
        // This runs on every creation, including after state restore, so the screen always starts
        // on a fresh CropFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new CropFragment()).commit();

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Loading starts only after the first fragment has been scheduled, and the result is
        // delivered through `onBitmapLoaded` or `onBitmapLoadFailed`.
        presenter.loadBitmap(getIntent(), metrics, Glide.with(this));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_edit, menu);
        // The save icon is tinted white and the delete icon black.
        Drawable save = DrawableUtils.getColoredDrawable(this, R.drawable.nnf_ic_save_black_24dp, Color.WHITE);
        menu.findItem(R.id.save).setIcon(save);
        Drawable delete = DrawableUtils.getColoredDrawable(this, R.drawable.ic_delete_white_24dp, Color.BLACK);
        menu.findItem(R.id.delete).setIcon(delete);
        return super.onCreateOptionsMenu(menu);
    }

    @Override protected void onDestroy() {
        // Recycling frees the pixel memory, so nothing may use this bitmap after the activity is
        // destroyed.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        progressDialog.dismiss();
        super.onDestroy();
    }

    @Override public void onImageSaved(@NonNull Bitmap bitmap, @NonNull ImageResult imageResult) {
        if (!ActivityUtils.isActive(this)) return;
        ToastUtils.showShortToast(this, R.string.saved_successfully);
        // The saved bitmap is kept so that a later save with no new changes saves it again rather
        // than failing.
        this.bitmap = bitmap;
        imageResult.setResult(this, Activity.RESULT_OK);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The menu items map to (delete, share) as follows: save_new (false, false),
            // save_and_delete (true, false), share (false, true).
            case R.id.save_new:
                saveEditedImage(false, false);
                break;
            case R.id.save_and_delete:
                saveEditedImage(true, false);
                break;
            case R.id.share:
                saveEditedImage(false, true);
                break;
            case R.id.delete:
                presenter.deleteImage();
                break;
            default:
                // Items not handled here go to the superclass; handled items return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override public void share(@NonNull Intent shareImage) {
        if (!ActivityUtils.isActive(this)) return;
        // Request code 1 is the value `onActivityResult` checks to finish after sharing.
        startActivityForResult(shareImage, 1);
    }

    @Override public void showFailedToSaveBitmapMessage() {
        if (!ActivityUtils.isActive(this)) return;
        ToastUtils.showLongToast(this, R.string.failed_to_save_image);
    }

    @Override public void showHideProgressDialog(boolean show) {
        if (!ActivityUtils.isActive(this)) return;
        progressDialog.showHideIndeterminate(show, R.string.working);
    }

    @Override public void showImageDeletedMessage(@NonNull ImageResult imageResult) {
        if (!ActivityUtils.isActive(this)) return;
        ToastUtils.showLongToast(this, R.string.deleted);
        imageResult.setResult(this, Activity.RESULT_OK);
    }

    /**
     * Chooses which bitmap to save. Unsaved changes in the current fragment always win. Otherwise
     * the stored `bitmap` is used. If there is no stored bitmap, a share request shares the
     * original image, and any other request shows "saved" and finishes without saving. For
     * example, if you open an image and tap share with no edits, `bitmap` is null and there are no
     * changes, so `shareOriginalImage` runs.
     */
    private void saveEditedImage(boolean delete, boolean share) {
        // The fragment showing must implement ChangeTrackingBitmapSource, or this cast throws.
        ChangeTrackingBitmapSource current = (ChangeTrackingBitmapSource) getSupportFragmentManager().findFragmentById(R.id.fragment);
        Bitmap bmp;
        if (bitmap == null) {
            if (current.hasUnsavedChanges()) bmp = current.bitmap();
            else if (share) {
                presenter.shareOriginalImage();
                bmp = null;
            } else {
                ToastUtils.showShortToast(this, R.string.saved_successfully);
                finish();
                bmp = null;
            }
        }
        else if (current.hasUnsavedChanges()) bmp = current.bitmap();
        else bmp = bitmap;
        // `bmp` is null only in the two branches that have already handled the request.
        if (bmp == null) {
            Timber.d("bitmap is null");
        } else presenter.save(bmp, delete, share);
    }
}
