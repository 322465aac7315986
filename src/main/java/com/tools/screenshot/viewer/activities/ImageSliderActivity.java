/*
 * Shows the images of one folder in a swipeable pager, with per-image actions in the toolbar and
 * ads around it. onCreate builds the Dagger component and lets the presenter inject itself. It
 * then picks a starting image from saved state, then the intent extras, then the intent's data
 * Uri, and starts a background load, going through ImageSliderPermissions on API 16 and up. The
 * presenter holds this activity only weakly and calls back into it through showImages,
 * addNewImage, remove and the rename and ad callbacks. Ad objects live in presenter.adsManager,
 * which this activity pauses, resumes and finally destroys and clears.
 */
package com.tools.screenshot.viewer.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.adapters.ImageSliderAdapter;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.ads.ui.fragments.NativeAdFragment;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.asynctasks.LoadSingleImageTask;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.AnimationUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.ImageUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.ViewPagerUtils;
import com.tools.screenshot.utils.ViewUtils;
import com.tools.screenshot.viewer.DaggerViewerComponent;
import com.tools.screenshot.viewer.ViewerComponent;
import com.tools.screenshot.viewer.views.EmptyListView;
import com.tools.screenshot.viewer.views.EmptyViewDetailsProvider;
import com.tools.screenshot.views.ImageSliderActivityView;

import java.io.File;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

import timber.log.Timber;

@RuntimePermissions
@IntentBuilder
public class ImageSliderActivity extends BackNavigableActivity
        implements NativeAdFragment.NativeAdActivity, EmptyViewDetailsProvider, ImageSliderActivityView {

    /**
     * Filled from the "path" extra by ImageSliderActivityIntentBuilder.inject; it becomes null
     * when that extra is missing.
     */
    @Nullable
    @Extra
    String imagePath;
    /**
     * inject sets this to null when the extra is absent, so onCreate turns null back into false.
     */
    @Nullable
    @Extra
    public Boolean hideFolderMenuItem = false;
    /**
     * Created while the activity itself is being constructed, holding only a weak reference to it;
     * its injected fields stay null until presenter.init runs in onCreate.
     */
    private final ImageSliderActivityPresenter presenter = new ImageSliderActivityPresenter(this);
    @BindView(R.id.view_empty_list)
    EmptyListView emptyListView;
    @BindView(R.id.icon_native_ad)
    ImageView iconNativeAd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.root)
    ViewGroup viewGroupRoot;
    @BindView(R.id.banner_layout)
    ViewGroup viewGroupBanner;
    @BindView(R.id.icon_interstitial_ad)
    ImageView iconInterstitialAd;
    @BindView(R.id.view_loading)
    View loading;

    /**
     * Folder of the starting image, handed to the empty view through path(); null until an image
     * is set.
     */
    private String parentPath;
    private ImageSliderAdapter adapter;
    /**
     * The image the activity opened on, not the page now on screen; getCurrentImage reads the
     * pager for that.
     */
    private Image image;

    /**
     * Keeps image and parentPath in step and refreshes the empty view so it re-reads path();
     * emptyListView must already be bound.
     */
    private void setCurrentImage(Image image) {
        this.image = image;
        parentPath = image != null ? image.getParent() : null;
        emptyListView.update();
    }

    @Nullable
    private Image getCurrentImage() {
        // Maps the pager's current page index to the adapter's image at that position.
        return viewPager != null ? adapter.getImage(viewPager.getCurrentItem()) : null;
    }

    private void finishWithNoImages() {
        Toast.makeText(this, R.string.no_images_found, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean showEmptyListView() {
        // The empty view shows while no adapter exists yet or the adapter holds zero images.
        return adapter == null || adapter.getCount() == 0;
    }

    @Override
    public CharSequence message() {
        return getString(R.string.no_images_found);
    }

    @Override
    public int typeIcon() {
        return R.drawable.ic_image_black_24dp;
    }

    @Override
    @Nullable
    public CharSequence path() {
        return parentPath;
    }

    @Override
    @Nullable
    public NativeAd nativeAd() {
        // Null once onDestroy has cleared the ads manager, or when none was injected.
        return presenter.adsManager != null ? presenter.adsManager.getNativeAd() : null;
    }

    @Override
    public void onNativeAdFragmentDestroyed() {

    }

    @Override
    @Nullable
    public NativeExpressAdView nativeExpressAdView() {
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Ignores the requested title, so the toolbar always shows no title text.
        super.setTitle("");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    final void loadDirectoryImages() {
        // Needs this.image to be set, since the folder to load is its parent; runs after the
        // permission grant on API 16 and up, or directly on older versions.
        presenter.loadDirectoryImages(image.getParent());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    final void loadSingleImage(Uri path) {
        // The task gets the view from the presenter's weak reference, so results come back through
        // this activity's view callbacks.
        new LoadSingleImageTask(path, presenter.viewReference.get(), presenter.domainModel).execute();
    }

    @Override
    public void showImages(@Nullable String parent, @NonNull @Size(min = 1) List<Image> images) {
        // Skipped when the activity is no longer active, so late task results don't touch dead
        // views.
        if (ActivityUtils.isActive(this)) {
            if (images.isEmpty()) {
                finishWithNoImages();
            } else if (image == null) {
                setCurrentImage(images.get(0));
                presenter.loadDirectoryImages(image.getParent());
            } else {
                adapter.setImages(images);
                adapter.notifyDataSetChanged();

                emptyListView.update();

                // Selects the start image among the folder images. For example, with five images
                // opened on the third, index is 2; if the start image is not found, -1 falls back
                // to page 0.
                int index = adapter.getIndex(image);
                index = index == -1 ? 0 : index;
                viewPager.setCurrentItem(index);
            }
        }
    }

    @Override
    public void addNewImage(@NonNull Image image) {
        adapter.addAtHead(image);
        viewPager.setCurrentItem(0);

        // RESULT_OK tells the caller that the folder contents changed.
        setResult(RESULT_OK);
    }

    @Override
    public void showNoImagesView(@Nullable String parent) {
        if (ActivityUtils.isActive(this)) {
            emptyListView.update();
            // Detaching the adapter clears the pager, while showEmptyListView still reads the
            // adapter field for its count.
            viewPager.setAdapter(null);
        }
    }

    @Override
    public void showLoading() {
        if (ActivityUtils.isActive(this)) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (ActivityUtils.isActive(this)) {
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // setCurrentImage, which updates emptyListView.
        setContentView(R.layout.activity_image_slider);

        ViewerComponent viewerComponent = DaggerViewerComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build();
        presenter.init(viewerComponent);
        ButterKnife.bind(this);

        AnimationUtils.enableChangingTransition(viewGroupRoot);

        adapter = new ImageSliderAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, ViewPagerUtils.getZoomOutPageTransformer());

        setTitle("");

        emptyListView.setProvider(this);

        // "image_path" is written by onSaveInstanceState with the page being viewed, so a restore
        // returns to that page rather than the launch image.
        String imagePath;
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString("image_path");
        } else {
            imagePath = null;
        }

        Image image;
        if (StringUtils.isEmpty(imagePath)) {
            // inject reads getExtras() without a null check, so it only runs when extras exist.
            if (getIntent().getExtras() != null) {
                ImageSliderActivityIntentBuilder.inject(getIntent(), this);
            }
            if (hideFolderMenuItem == null) {
                hideFolderMenuItem = false;
            }
            image = StringUtils.isEmpty(this.imagePath) ? null : new Image(this.imagePath);
        } else {
            image = new Image(imagePath);
        }
        setCurrentImage(image);

        // No start image: fall back to the intent's data Uri, loaded on its own; with neither, the
        // activity logs and closes.
        if (this.image == null) {
            Intent intent = getIntent();
            Uri data = intent.getData();
            if (data != null) {
                // From API 16 the storage permissions go through ImageSliderPermissions'
                // runtime check. Older versions call directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ImageSliderPermissions.runUriWithStoragePermission(this, data);
                } else {
                    loadSingleImage(data);
                }
            } else {
                Timber.e("activity called with no image path");
                finishWithNoImages();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ImageSliderPermissions.runWithStoragePermission(this);
            } else {
                loadDirectoryImages();
            }
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Ad loading starts only after creation is finished; results arrive through onAdLoaded
        // because init made this activity the ads listener.
        presenter.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_image_slider, menu);

        // Delete and edit icons are tinted black and open-with white.
        int color = Color.BLACK;
        Drawable drawableDelete = DrawableUtils.getColoredDrawable(this, R.drawable.ic_delete_white_24dp, color);
        menu.findItem(R.id.action_delete).setIcon(drawableDelete);

        color = Color.WHITE;
        Drawable drawableOpenWith = DrawableUtils.getColoredDrawable(this, R.drawable.ic_open_black_24dp, color);
        menu.findItem(R.id.open_with).setIcon(drawableOpenWith);

        color = Color.BLACK;
        Drawable drawableEdit = DrawableUtils.getColoredDrawable(this, R.drawable.ic_edit_white_24dp, color);
        menu.findItem(R.id.edit).setIcon(drawableEdit);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 1, 2 and 3 come from the edit-with, merge and edit actions in
        // onOptionsItemSelected.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the page being viewed, if any, before the superclass writes its own state.
        Image image = getCurrentImage();
        if (image != null) {
            outState.putString("image_path", image.getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAdClicked(@NonNull Object ad) {
        if (ad instanceof NativeAd) {
            // Once a native ad has been clicked, its icon is hidden.
            iconNativeAd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdFailedToLoad(@Nullable Object ad) {

    }

    @Override
    public void onAdLoaded(@NonNull Object ad) {
        // Chooses by ad type: a native ad puts its icon into iconNativeAd, an interstitial only
        // reveals the icon that opens it, and a banner AdView is inserted at index 0 of the banner
        // layout.
        if (ActivityUtils.isActive(this)) {
            if (ad instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) ad;
                NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), iconNativeAd);
                iconNativeAd.setVisibility(View.VISIBLE);
            } else if (ad instanceof InterstitialAd) {
                iconInterstitialAd.setVisibility(View.VISIBLE);
            } else if (ad instanceof AdView) {
                ViewUtils.addView(viewGroupBanner, (AdView) ad, 0);
            }
        }
    }

    @OnClick(R.id.icon_interstitial_ad)
    public void showInterstitialAd() {
        // The listener captures the presenter, and on close it reaches this activity only through
        // the weak reference; removeInterstitialAdIcon also checks that the activity is active.
        final ImageSliderActivityPresenter presenter = this.presenter;
        if (presenter.adsManager != null) {
            InterstitialAd interstitialAd = presenter.adsManager.getInterstitialAd();
            if (interstitialAd != null) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        if (presenter.viewReference.get() != null) {
                            presenter.viewReference.get().removeInterstitialAdIcon();
                        }
                    }
                });
                interstitialAd.show();
            }
        }
    }

    @Override
    public void removeInterstitialAdIcon() {
        if (ActivityUtils.isActive(this)) {
            iconInterstitialAd.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.icon_native_ad)
    public void showNativeAd(View v) {
        NativeAdFragment.newDialog().show(getFragmentManager(), null);
        presenter.analytics.logContentView("native_ad", "image_slider");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        int id = item.getItemId();
        Image image = getCurrentImage();
        // With no current image, every item, including the known actions, goes to the superclass.
        if (image == null) {
            result = super.onOptionsItemSelected(item);
        } else {
            if (id == R.id.action_rename) {
                presenter.rename(this, image);
            } else if (id == R.id.action_set_as) {
                ImageUtils.setAs(this, image);
                presenter.analytics.logContentView("options", "set_image_as");
            } else if (id == R.id.action_share) {
                presenter.share(this, image);
            } else if (id == R.id.action_delete) {
                presenter.delete(image);
            } else if (id == R.id.action_print) {
                presenter.print(this, image);
            } else if (id == R.id.edit_with) {
                // Request code 1 brings back an edited image Uri, which the presenter loads and
                // adds at the head.
                ImageUtils.onEdit(this, image, 1);
                presenter.analytics.logContentView("options", "edit_image");
            } else if (id == R.id.open_with) {
                ImageUtils.open(this, image);
                presenter.analytics.logContentView("options", "open_image");
            } else if (id == R.id.action_info) {
                DetailsDialog dialog = new DetailsDialog();
                dialog.setImage(image);
                dialog.show(getFragmentManager(), null);
            } else if (id == R.id.merge) {
                // Request code 2 reaches only the single added/deleted path extras in
                // handleActivityResult.
                presenter.navigator.mergeImage(this, image, 2);
                presenter.analytics.logContentView("screen", "merge_images");
            } else if (id == R.id.edit) {
                // Request code 3 brings back the added and deleted image lists handled by the
                // presenter.
                startActivityForResult(presenter.intentFactory.edit(image), 3);
                presenter.analytics.logContentView("screen", "edit");
            } else {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    @Override
    public void onFileRenamed(@NonNull File oldFile, @NonNull File newFile, boolean success) {
        if (ActivityUtils.isActive(this)) {
            // A failed rename leaves the pager unchanged; on success the adapter swaps the entry
            // built from the old file for one built from the new file.
            if (success) {
                Image oldImage = new Image(oldFile);
                Image newImage = new Image(newFile);
                adapter.replace(oldImage, newImage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
            // Clearing the field makes nativeAd(), onResume, onPause and showInterstitialAd skip
            // the destroyed manager.
            presenter.adsManager = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (presenter.adsManager != null) {
            presenter.adsManager.resume();
        }
    }

    @Override
    protected void onPause() {
        // Ads pause before the superclass pause, and resume only after the superclass resume.
        if (presenter.adsManager != null) {
            presenter.adsManager.pause();
        }

        super.onPause();
    }

    @Override
    public void remove(@NonNull Image image) {
        if (ActivityUtils.isActive(this)) {
            adapter.remove(image);

            // When the last image is removed, the pager is cleared and the empty view takes over.
            if (adapter.getCount() == 0) {
                showNoImagesView(image.getParent());
            }

            setResult(RESULT_OK);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets ImageSliderPermissions run the waiting load once access is granted.
        ImageSliderPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
