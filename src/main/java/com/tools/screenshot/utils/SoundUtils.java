package com.tools.screenshot.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * Utility Class for Sound.
 */
public final class SoundUtils {

    private SoundUtils() { }

    /**
     * sound is a raw resource id. It plays once on the music stream.
     */
    public static void playSound(@NonNull Context context, int sound) {
        MediaPlayer mediaPlayer = MediaPlayer.create(context, sound);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setLooping(false);
        // The player is released once the sound has played, or at once when it can't start.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            // A failed start is logged with the context and not rethrown.
            Timber.e(new RuntimeException(String.format("context=%s", context), e));
            mediaPlayer.release();
        }
    }
}
