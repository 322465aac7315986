/*
 * Screen for adding an audio track to a video: it shows a frame of the video, lets the user pick
 * an audio file or another video, plays either, and on save passes the video path and the audio
 * path to the video action handler inside a TaskExecutorDialog. onCreate builds a Dagger
 * EditingComponent and injects the presenter; this must happen before any picker or handler is
 * used. Picker results arrive in onActivityResult, go to the pick listeners, and come back to this
 * activity through the presenter's weak reference to its SaveFrameContinuation view. The current
 * Video is stored as the tag of the video container view, and the selected audio path is held by
 * the AddAudioButton.
 */
package com.tools.screenshot.editing.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.editing.EditingComponent;
import com.tools.screenshot.editing.ui.views.AddAudioButton;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.StringUtils;
import com.tools.screenshot.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

public class AddAudioActivity extends BackNavigableActivity implements SaveFrameContinuation,
        AddAudioButton.Listener {

    @BindView(R.id.video_frame)
    ImageView imageVideo;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.add_audio)
    AddAudioButton addAudioButton;

    @BindView(R.id.loop)
    SwitchCompat switchLoopAudio;

    @BindView(R.id.replace_original)
    SwitchCompat switchReplaceOriginal;

    @BindView(R.id.container_video_image)
    View viewContainerVideoImage;

    /**
     * The presenter gets this activity as its view when it is built, but its injected fields stay
     * null until onCreate calls component.inject. The weak reference lets async continuations skip
     * their work once the activity is gone.
     */
    private final AddAudioActivityPresenter presenter = new AddAudioActivityPresenter(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        // The audio picker is asked first, and because `||` short-circuits, the video picker only
        // sees results the audio picker did not claim.
        boolean picked = presenter.audioPicker.handleActivityResult(requestCode, resultCode,
                returnedIntent);
        picked = picked || presenter.videoPicker.handleActivityResult(requestCode, resultCode,
                returnedIntent);
        if (!picked) {
            Timber.e("onActivityResult failed for req=%d result=%d data=%s",
                    requestCode, resultCode, returnedIntent);
        }
        if (!picked) {
            // Results that neither picker claims go to the superclass.
            super.onActivityResult(requestCode, resultCode, returnedIntent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditingComponent component = DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build();
        // Injection has to come before the setPickListener calls below, because both picker fields
        // are null until this line runs.
        component.inject(presenter);
        // The listeners reach the activity through the weak view instead of capturing it. A null
        // uri or a collected view makes the pick a no-op.
        presenter.videoPicker.setPickListener(uri -> {
            final SaveFrameContinuation view = presenter.view.get();
            if (uri != null && view != null) {
                view.onVideoPicked(uri);
            }
        });
        presenter.audioPicker.setPickListener(uri -> {
            final SaveFrameContinuation view = presenter.view.get();
            if (uri != null && view != null) {
                view.onAacAudioPicked(uri);
            }
        });
        setContentView(R.layout.activity_add_audio);
        // The views are bound before the listener is wired and before any async callback can touch
        // them.
        ButterKnife.bind(this);
        addAudioButton.setListener(this);

        // The video to edit comes from the launch intent. A null task is only logged, which leaves
        // the frame empty and the video tag unset.
        final Task<Video> getVideo = presenter.extrasGetter.getVideoForAddingMusic(this, getIntent());

        if (getVideo != null) {
            // The continuation runs on the UI thread. A null result goes to onVideoLoadingFailed,
            // which shows a toast and closes the screen.
            getVideo.continueWith(task -> {
                final SaveFrameContinuation view = presenter.view.get();
                if (view != null) {
                    final Video video = task.getResult();
                    if (video != null) {
                        view.setup(video);
                    } else {
                        view.onVideoLoadingFailed();
                    }
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);
        } else {
            Timber.e("task is null");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_add_audio, menu);

        final Drawable saveIcon = DrawableUtils.getColoredDrawable(this,
                R.drawable.nnf_ic_save_black_24dp, Color.WHITE);

        final MenuItem save = menu.findItem(R.id.save);
        save.setIcon(saveIcon);
        // Save only appears once an audio file is selected; onSelectedAudioFileLoadedSuccessfully
        // invalidates the menu so this runs again after a pick.
        save.setVisible(!StringUtils.isEmpty(addAudioButton.getSelectedAudioFile()));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.save_new) {
            // The tag holds the Video last passed to setup. Its file path and the button's audio
            // path are read here on the UI thread.
            final Video originalVideo = (Video) viewContainerVideoImage.getTag();
            final String selectedAudioFile = addAudioButton.getSelectedAudioFile();
            // The application context is passed on instead of the activity, so the replaceAudio
            // call does not hold this activity.
            final Context context = getApplicationContext();
            // The lambda captures only the application context and the two paths. The handler's
            // replaceAudio work starts only when TaskExecutorDialog invokes the lambda.
            TaskExecutorDialog.execute(this,
                    () -> presenter.videoActionHandler.replaceAudio(context,
                            originalVideo.getFile().getAbsolutePath(), selectedAudioFile).call());
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onAacAudioPicked(@NonNull Uri aacAudioUri) {
        // The picked audio becomes a file off the UI thread; the button gets it through the weak
        // view.
        final Context context = getApplicationContext();
        // Turning the uri into a file may copy a whole content stream, so it runs on the Bolts
        // background executor and the result comes back on the UI thread. An IOException leaves
        // the task result null, so it ends in the same failure toast as a null path.
        Task.callInBackground(() -> AddAudioActivityPresenter.getAudioFile(context, aacAudioUri))
                .continueWith(task -> {
                    final SaveFrameContinuation view = presenter.view.get();
                    if (view != null) {
                        final String audioFile = task.getResult();
                        if (audioFile != null) {
                            view.onSelectedAudioFileLoadedSuccessfully(audioFile);
                        } else {
                            view.onSelectedAudioFileLoadingFailed();
                        }
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onSelectedAudioFileLoadedSuccessfully(@NonNull String audioFile) {
        // Every UI callback here first checks ActivityUtils.isActive, because it can arrive from
        // an async continuation after the screen has closed.
        if (ActivityUtils.isActive(this)) {
            addAudioButton.onAudioFileAdded(audioFile);
            // This recreates the options menu, so onCreateOptionsMenu now shows save because the
            // button holds a file.
            supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void onSelectedAudioFileLoadingFailed() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showLongToast(this, R.string.failed_to_load_file);
        }
    }

    @Override
    public void onVideoLoadingFailed() {
        if (ActivityUtils.isActive(this)) {
            ToastUtils.showShortToast(this, R.string.video_load_failed);
            // Without a video there is nothing to add audio to, so the screen closes.
            finish();
        }
    }

    @Override
    public void onVideoPicked(@NonNull Uri videoUri) {
        // The progress bar is shown before loading starts, and the continuation hides it whether
        // or not the load succeeds.
        presenter.view.get().showHideProgressBar(true);
        final Continuation<Video, Object> continuation = task -> {
            final SaveFrameContinuation view = presenter.view.get();
            if (view != null) {
                view.showHideProgressBar(false);
                final Video video = task.getResult();
                if (video != null) {
                    view.setup(video);
                } else {
                    view.onVideoLoadingFailed();
                }
            }
            return null;
        };
        presenter.videoActionHandler.getVideo(this, videoUri).continueWith(continuation,
                Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void pickAacAudio() {
        presenter.audioPicker.pick(this);
    }

    @Override
    public void pickVideo() {
        presenter.videoPicker.pick(this);
    }

    @Override
    public void play(@NonNull final String audioOrVideoPath) {
        // mp4 files are played as videos, everything else is opened as aac audio
        switch (FilenameUtils.getExtension(audioOrVideoPath).toLowerCase(Locale.ENGLISH)) {
            case "mp4":
                presenter.playVideo(this, new Video(new File(audioOrVideoPath)));
                break;
            default:
                presenter.navigator.openAacFile(this, audioOrVideoPath);
                break;
        }
    }

    @Override
    public void setup(@NonNull final Video video) {
        if (ActivityUtils.isActive(this)) {
            // Clearing first cancels any earlier Glide load into this view, so a slow old request
            // cannot overwrite the new frame.
            Glide.clear(imageVideo);
            Glide.with(this).load(video.getFile()).into(imageVideo);
            // The tag is set last and is what save and frame clicks read back.
            viewContainerVideoImage.setTag(video);
        }
    }

    @Override
    public void showHideProgressBar(boolean showHide) {
        if (ActivityUtils.isActive(this)) {
            progressBar.setVisibility(showHide ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.video_frame)
    void onVideoFrameClick() {
        // The tag stays null until setup has run once.
        final Video video = (Video) viewContainerVideoImage.getTag();
        presenter.playVideo(this, video);
    }

}
