/*
 * Builds a vertical layout in code from a button and a hidden label. The button asks the listener
 * to pick an AAC audio file. Once onAudioFileAdded stores a path, the label shows that file's name
 * and, when clicked, asks the listener to play the full path.
 */
package com.tools.screenshot.editing.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tools.screenshot.R;

import java.io.File;

/**
 * A button that asks for an audio file, and below it the chosen file's name, which plays it when
 * clicked.
 */
public class AddAudioButton extends LinearLayout {

    public interface Listener {
        void pickAacAudio();

        void play(@NonNull String audioOrVideoPath);
    }

    private final Button button;

    private final TextView selected;

    @Nullable
    private Listener listener;

    @Nullable
    private String selectedAudioFile;

    public AddAudioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        button = new Button(context);
        button.setText(R.string.add_audio);
        selected = new TextView(context);
        selected.setVisibility(GONE);
        addView(button);
        addView(selected);
        // Both clicks do nothing while no listener is set, and the label's click also needs a
        // stored path.
        button.setOnClickListener(view -> {
            if (listener != null) {
                listener.pickAacAudio();
            }
        });
        selected.setOnClickListener(view -> {
            if (listener != null && selectedAudioFile != null) {
                listener.play(selectedAudioFile);
            }
        });
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Nullable
    public String getSelectedAudioFile() {
        return selectedAudioFile;
    }

    public void onAudioFileAdded(@NonNull String audioFile) {
        selectedAudioFile = audioFile;
        // Only the file name is shown, while getSelectedAudioFile and play use the full path; the
        // button then reads as a change rather than an add.
        selected.setText(new File(audioFile).getName());
        selected.setVisibility(VISIBLE);
        button.setText(R.string.change_audio);
    }
}
