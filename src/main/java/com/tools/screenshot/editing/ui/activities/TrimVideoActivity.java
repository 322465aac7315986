/*
 * Loads a video from the intent's data uri in the background, lets the user pick whole-second
 * start and end points on two seek bars, and trims to them. The presenter is injected in onCreate
 * and handles loading, trimming, playback and the trimmer's ad. The activity keeps the loaded
 * video, which decides whether the trim menu item shows. After a trim yields a video, the video is
 * played, an interstitial is shown if one has loaded, and the screen closes.
 */
package com.tools.screenshot.editing.ui.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import bolts.Task;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.ads.AdsModule;
import com.tools.screenshot.application.ApplicationModule;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.editing.DaggerEditingComponent;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;
import com.tools.screenshot.utils.ActivityUtils;
import com.tools.screenshot.utils.ToastUtils;

/**
 * Trims the video of the intent's uri to the seconds chosen between start and end, and plays the
 * new video. The start stays before the end.
 */
public class TrimVideoActivity extends BackNavigableActivity implements SeekBar.OnSeekBarChangeListener {

    private final TrimVideoActivityPresenter presenter = new TrimVideoActivityPresenter();

    private SeekBar seekBarStart;

    private SeekBar seekBarEnd;

    @Nullable
    private Video video;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before any presenter use below, because adsManager and the loading
        // code come from it.
        DaggerEditingComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .adsModule(new AdsModule(this))
                .build()
                .inject(presenter);
        setContentView(R.layout.activity_trim_video);
        seekBarStart = findViewById(R.id.seek_bar_start);
        seekBarEnd = findViewById(R.id.seek_bar_end);
        seekBarStart.setOnSeekBarChangeListener(this);
        seekBarEnd.setOnSeekBarChangeListener(this);
        if (presenter.adsManager != null) {
            presenter.adsManager.loadAd();
        }

        // The continuation runs on the UI thread so that onVideoLoaded can touch views;
        // onVideoLoaded closes the screen on a null result.
        presenter.loadVideo(this, getIntent().getData()).continueWith(task -> {
            onVideoLoaded(task.getResult());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        // The manager may be absent, hence the check before releasing it ahead of the activity's
        // teardown.
        if (presenter.adsManager != null) {
            presenter.adsManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_trim_video, menu);
        // Trim stays hidden until onVideoLoaded stores a video and invalidates the menu.
        menu.findItem(R.id.trim).setVisible(video != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.trim) {
            // The trim work gets the seek bars' current whole-second positions. The callback
            // ignores any result that is not a Video, or one that arrives after the screen stopped
            // being active.
            TaskExecutorDialog.execute(this,
                    presenter.trim(this, video, seekBarStart.getProgress(), seekBarEnd.getProgress()),
                    result -> {
                        if (result instanceof Video && ActivityUtils.isActive(this)) {
                            presenter.videoActionHandler.play(this, (Video) result);
                            PlayerComponent.showInterstitialAd(presenter.adsManager);
                            finish();
                        }
                    });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onVideoLoaded(@Nullable Video loaded) {
        // The load finishes asynchronously, so the screen may already be finishing or gone by now.
        if (!ActivityUtils.isActive(this)) {
            return;
        }
        if (loaded == null) {
            ToastUtils.showShortToast(this, R.string.video_load_failed);
            finish();
            return;
        }
        video = loaded;
        setTitle(loaded.getFile().getName());
        Glide.with(this).load(loaded.getFile()).into((ImageView) findViewById(R.id.video_frame));
        // Example: a 4500 ms video gives 5 seconds, so both bars run from 0 to 5, with start at 0
        // and end at 5, which selects the whole video.
        final int secs = TrimVideoActivityPresenter.durationSecs(loaded);
        seekBarStart.setMax(secs);
        seekBarEnd.setMax(secs);
        seekBarEnd.setProgress(secs);
        showSecs();
        supportInvalidateOptionsMenu();
    }

    private void showSecs() {
        ((TextView) findViewById(R.id.text_start)).setText(getString(R.string.trim_start, seekBarStart.getProgress()));
        ((TextView) findViewById(R.id.text_end)).setText(getString(R.string.trim_end, seekBarEnd.getProgress()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // the setProgress calls come back here with the start before the end
        if (seekBar == seekBarStart && progress >= seekBarEnd.getProgress()) {
            // Example: with end at 5, dragging start to 5 sets it to 4, and dragging end onto a
            // start of 2 sets it to 3. The labels update on the call that re-enters here.
            seekBarStart.setProgress(seekBarEnd.getProgress() - 1);
        } else if (seekBar == seekBarEnd && progress <= seekBarStart.getProgress()) {
            seekBarEnd.setProgress(seekBarStart.getProgress() + 1);
        } else {
            showSecs();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
