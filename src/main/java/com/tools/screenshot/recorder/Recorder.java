package com.tools.screenshot.recorder;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.tools.screenshot.settings.video.VideoSettingsModule;
import com.tools.screenshot.setup.Configuration;

import java.io.File;
import java.io.IOException;

/**
 * Records the screen to an MP4: the MediaProjection mirrors the display into a virtual display
 * whose surface is the MediaRecorder's input. One recording at a time; each start writes a new
 * file in the video folder.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Recorder {

    private final Context context;
    private final Configuration configuration;
    private final VideoSettingsModule.VideoInfo videoInfo;
    private MediaProjection projection;
    private VirtualDisplay virtualDisplay;
    MediaRecorder mediaRecorder;
    private boolean paused;

    Recorder(Context context, Configuration configuration, VideoSettingsModule.VideoInfo videoInfo) {
        this.context = context;
        this.configuration = configuration;
        this.videoInfo = videoInfo;
    }

    /**
     * Starts recording with the user's screen capture consent. The callback hears when the
     * projection ends, also when the system or the user ends it.
     *
     * @return the file being written
     */
    @NonNull
    public File start(int resultCode, @NonNull Intent resultData, @NonNull MediaProjection.Callback callback) throws IOException {
        final File outputFile = configuration.createOutputFile();
        // Without the microphone permission (refused on the consent screen) it records no sound.
        final boolean recordAudio = videoInfo.recordAudio && ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        try {
            mediaRecorder = new MediaRecorder();
            // Sources come before the output format, encoders and sizes after it.
            if (recordAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (recordAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            // The configuration's size already follows the orientation and size settings.
            mediaRecorder.setVideoSize(configuration.width, configuration.height);
            mediaRecorder.setVideoEncodingBitRate(videoInfo.bitRate);
            mediaRecorder.setVideoFrameRate(videoInfo.frameRate);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();

            final MediaProjectionManager projectionManager =
                    (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            projection = projectionManager.getMediaProjection(resultCode, resultData);
            if (projection == null) {
                throw new IllegalStateException("no media projection for result=" + resultCode);
            }
            projection.registerCallback(callback, null);
            virtualDisplay = projection.createVirtualDisplay(Recorder.class.getSimpleName(),
                    configuration.width, configuration.height, configuration.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
            mediaRecorder.start();
            paused = false;
            return outputFile;
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }
    }

    /**
     * Ends the file. Throws when the recorder got no frames, in which case the file is unusable;
     * everything is released either way.
     */
    public void stop() {
        try {
            mediaRecorder.stop();
        } finally {
            release();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Only from Nougat on. Some devices fail here with an IllegalStateException.
     */
    @TargetApi(Build.VERSION_CODES.N)
    public void pause() {
        mediaRecorder.pause();
        paused = true;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public void resume() {
        mediaRecorder.resume();
        paused = false;
    }

    private void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (projection != null) {
            projection.stop();
            projection = null;
        }
    }
}
