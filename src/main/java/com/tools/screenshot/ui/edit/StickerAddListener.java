/*
 * Reacts to a dialog click by reading the text in the given EditText. Empty text shakes the field
 * and adds nothing. Any other text becomes a text sticker that uses the fragment's current color
 * and bold state, and an analytics event is logged. The stickerManager, colorState, bold and
 * analytics fields are read straight off the fragment, so they must be set before a click can
 * arrive.
 */
package com.tools.screenshot.ui.edit;

import android.content.DialogInterface;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.StringUtils;

final class StickerAddListener implements DialogInterface.OnClickListener {

    private final StickersFragment fragment;
    private final EditText editText;

    private StickerAddListener(StickersFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    static DialogInterface.OnClickListener create(StickersFragment fragment, EditText text) {
        return new StickerAddListener(fragment, text);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String text = editText.getText().toString();
        // The button in which is not checked, so any dialog button runs this logic.
        if (StringUtils.isEmpty(text)) {
            editText.startAnimation(AnimationUtils.loadAnimation(editText.getContext(), R.anim.shake));
        } else {
            fragment.stickerManager.addTextSticker(text, fragment.colorState.currentColor(), fragment.bold.isChecked());
            fragment.analytics.logEvent("sticker_added");
        }
    }
}
