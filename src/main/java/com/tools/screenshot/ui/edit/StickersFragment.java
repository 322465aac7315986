/*
 * Editing tool that lays text stickers over the loaded bitmap and exports the combined image. The
 * bitmap arrives through consume and is shown under a StickerView. StickerManager tracks added
 * stickers in order, and the newest one receives color and boldness changes. StickerColorHolder
 * keeps the chosen color in shared preferences and relays picks from the color dialog. onCreate
 * must run before onCreateView, which reads that color state, and bitmap() renders the sticker
 * view and crops it back, centred, to the image size.
 */
package com.tools.screenshot.ui.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pavelsikun.vintagechroma.ChromaDialog;
import com.pavelsikun.vintagechroma.IndicatorMode;
import com.pavelsikun.vintagechroma.OnColorSelectedListener;
import com.pavelsikun.vintagechroma.colormode.ColorMode;
import com.tools.screenshot.R;
import com.tools.screenshot.preferences.IntPreference;
import com.tools.screenshot.utils.TypefaceUtils;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import timber.log.Timber;

public class StickersFragment extends AutoScaleBitmapFragment implements OnColorSelectedListener {
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.bitmap)
    ImageView imageView;
    @BindView(R.id.bold)
    CheckBox bold;
    @BindView(R.id.color)
    ImageView color;

    /**
     * Created in onCreate; it holds the stored sticker color and the dialog relay.
     */
    StickerColorHolder colorState;
    /**
     * Rebuilt in onCreateView for each new view, so the sticker list starts empty with every view.
     */
    StickerManager stickerManager;

    /**
     * Tints the color button with the stored preference value, not with any argument passed to a
     * caller.
     */
    private void updateColorFilter() {
        color.setColorFilter(colorState.currentColor());
    }

    @NonNull
    @Override
    final View getTargetView() {
        // Hands the sticker view to the base class as the view it works on.
        return stickerView;
    }

    @Nullable
    @Override
    public Bitmap bitmap() {
        // Renders the sticker view to a bitmap, then cuts out the drawable-sized region centred in
        // it, so the export matches the image rather than the whole view. Example: a 1080×1920
        // render over a 1080×1440 image gives x = 0, y = 240 and a 1080×1440 crop.
        Bitmap bmp = stickerView.createBitmap();

        if (bmp != null) {
            final int bmpW = bmp.getWidth();
            final int bmpH = bmp.getHeight();

            // imageView is null after unbinding, and then no crop is made.
            final Drawable drawable = imageView != null ? imageView.getDrawable() : null;

            if (drawable != null) {
                final int w = drawable.getIntrinsicWidth();
                final int h = drawable.getIntrinsicHeight();
                // On an axis where the render is not larger than the image, the offset is 0.
                final int x = bmpW > w ? (bmpW - w) / 2 : 0;
                final int y = bmpH > h ? (bmpH - h) / 2 : 0;

                Bitmap crop = null;
                // If the image is larger than the render, the region falls outside it and
                // createBitmap throws. The error is logged and the uncropped render is returned.
                try {
                    crop = Bitmap.createBitmap(bmp, x, y, w, h);
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (crop != null) {
                    // createBitmap can return its source when the region covers all of it, so the
                    // render is recycled only when a separate copy was made.
                    if (bmp != crop) {
                        bmp.recycle();
                    }
                    bmp = crop;
                }
            }
        }
        return bmp;
    }

    @OnClick(R.id.color)
    void chooseColor() {
        // Opens an RGB color dialog seeded with the stored color. Picks go to colorState's relay,
        // which saves each one and forwards it to the listener installed here; this replaces any
        // listener from an earlier opening.
        final OnColorSelectedListener listener = new StickerColorListener(this);

        final FragmentManager fm = getActivity().getSupportFragmentManager();
        colorState.externalColorListener = listener;
        new ChromaDialog.Builder()
                .initialColor(colorState.colorPreference.get())
                .colorMode(ColorMode.RGB)
                .indicatorMode(IndicatorMode.DECIMAL)
                .onColorSelected(colorState.colorSelectionListener)
                .create()
                .show(fm, null);

        analytics.logContentView("dialog", "choose_sticker_color");
    }

    @Override
    public void consume(@NonNull Bitmap bitmap) {
        super.consume(bitmap);
        imageView.setImageBitmap(bitmap);
    }

    @OnClick(R.id.add)
    void enterText() {
        //show custom dialog with edit text
        final View root = View.inflate(getActivity(), R.layout.dialog_edit_text, null);

        final EditText editText = (EditText) root.findViewById(R.id.edit_text);
        editText.setHint(R.string.text_to_draw);

        final DialogInterface.OnClickListener listener = StickerAddListener.create(this, editText);
        new AlertDialog
                .Builder(getActivity())
                .setView(root)
                .setPositiveButton(android.R.string.ok, listener)
                .create()
                .show();

        analytics.logContentView("dialog", "enter_sticker_text");
    }

    @Override
    public boolean hasUnsavedChanges() {
        return !stickerManager.stickers.isEmpty();
    }

    @Override
    public void onColorSelected(@ColorInt final int color) {
        stickerManager.color = color;

        if (!stickerManager.stickers.isEmpty()) {
            //the last sticker is taken as the one in focus
            final Sticker last = stickerManager.stickers.getLast();

            if (last instanceof TextSticker) {
                final TextSticker sticker = (TextSticker) last;
                sticker.setTextColor(color);

                // The view is invalidated so the new color is drawn; if the reference is cleared,
                // the redraw is skipped.
                final StickerView stickerView = stickerManager.viewRef.get();
                if (stickerView != null) {
                    stickerView.invalidate();
                }
            }
        }
        // The swatch reads the preference, which colorSelectionListener updates before it forwards
        // the pick.
        updateColorFilter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color holder is built here because onCreateView's updateColorFilter needs it.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        colorState = new StickerColorHolder(prefs);
    }

    @Override
    @Nullable
    public View onCreateView(
            final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        final View root = inflater.inflate(R.layout.fragment_stickers, container, false);
        // Binding comes first, because StickerManager and updateColorFilter use the bound views.
        ButterKnife.bind(this, root);

        // The manager registers itself as the view's operation listener, so deletions reach its
        // list.
        stickerManager = new StickerManager(stickerView);
        updateColorFilter();

        return root;
    }

    @OnClick(R.id.bold_container)
    void toggleBoldness() {
        // Flips the bold checkbox. If the newest sticker is text, its typeface switches between
        // Roboto bold and regular to match. The new state is logged either way.
        bold.setChecked(!bold.isChecked());

        if (!stickerManager.stickers.isEmpty()) {
            //the last sticker is taken as the one in focus
            final Sticker last = stickerManager.stickers.getLast();

            if (last instanceof TextSticker) {
                final TextSticker sticker = (TextSticker) last;
                final Context context = getActivity();

                if (bold.isChecked()) {
                    sticker.setTypeface(TypefaceUtils.getRobotoBold(context));
                } else {
                    sticker.setTypeface(TypefaceUtils.getRobotoRegular(context));
                }

                final StickerView stickerView = stickerManager.viewRef.get();
                if (stickerView != null) {
                    stickerView.invalidate();
                }
            }
        }

        analytics.logSettingChanged("sticker_boldness", String.valueOf(bold.isChecked()));
    }

    /**
     * Stores the sticker color under its own preference key, black by default. It relays dialog
     * picks to an optional external listener after saving them.
     */
    static final class StickerColorHolder {
        /**
         * Set by chooseColor. While it is null, picks are only saved.
         */
        @Nullable
        OnColorSelectedListener externalColorListener;

        final OnColorSelectedListener colorSelectionListener = new OnColorSelectedListener() {
            @Override
            public final void onColorSelected(@ColorInt int color) {
                // Saving comes first, so currentColor already returns the pick when the external
                // listener runs.
                colorPreference.set(color);
                if (externalColorListener != null) {
                    externalColorListener.onColorSelected(color);
                }
            }
        };

        final IntPreference colorPreference;

        private StickerColorHolder(final SharedPreferences prefs) {
            colorPreference = new IntPreference(prefs, "PREF_KEY_STICKER_COLOR", Color.BLACK);
        }

        final int currentColor() {
            return colorPreference.get();
        }
    }

    /**
     * Keeps the stickers added through it in insertion order and drops them when the view reports
     * a deletion. It holds the view weakly so it does not keep the view alive.
     */
    static final class StickerManager implements StickerView.OnStickerOperationListener {
        final LinkedList<Sticker> stickers = new LinkedList<>();
        final WeakReference<StickerView> viewRef;
        /**
         * Last color set through onColorSelected; it starts as black.
         */
        int color = Color.BLACK;

        StickerManager(final StickerView stickerView) {
            viewRef = new WeakReference<>(stickerView);
            stickerView.setOnStickerOperationListener(this);
        }

        /**
         * Builds a text sticker with the given color and typeface and sizes its text. It adds the
         * sticker to both the view and the list only while the view is still reachable, keeping
         * the two in step.
         */
        void addTextSticker(final String text, @ColorInt final int textColor, final boolean isBold) {
            final StickerView stickerView = viewRef.get();
            if (stickerView != null) {
                final TextSticker sticker = new TextSticker(stickerView.getContext());
                sticker.setText(text);
                sticker.setTextColor(textColor);
                if (isBold) {
                    sticker.setTypeface(TypefaceUtils.getRobotoBold(stickerView.getContext()));
                } else {
                    sticker.setTypeface(TypefaceUtils.getRobotoRegular(stickerView.getContext()));
                }
                sticker.resizeText();

                final StickerView view = viewRef.get();
                if (view != null) {
                    view.addSticker(sticker);
                    // Appending after the view accepts the sticker keeps getLast() on the newest
                    // on-screen sticker.
                    stickers.add(sticker);
                }
            }
        }

        /**
         * Clicks, drags, flips, double taps and zooms need no tracking, because only deletion
         * changes the list.
         */
        @Override
        public final void onStickerClicked(@NonNull final Sticker sticker) {

        }

        @Override
        public final void onStickerDeleted(@NonNull final Sticker sticker) {
            // Removal keeps hasUnsavedChanges and the newest-sticker focus accurate after the user
            // deletes a sticker.
            stickers.remove(sticker);
        }

        @Override
        public final void onStickerDragFinished(@NonNull final Sticker sticker) {

        }

        @Override
        public final void onStickerFlipped(@NonNull final Sticker sticker) {

        }

        @Override
        public final void onStickerDoubleTapped(@NonNull final Sticker sticker) {

        }

        @Override
        public final void onStickerZoomFinished(@NonNull final Sticker sticker) {

        }
    }
}
