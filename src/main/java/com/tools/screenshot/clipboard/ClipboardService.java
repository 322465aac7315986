package com.tools.screenshot.clipboard;

import android.content.ClipboardManager;
import android.content.Context;

import javax.inject.Inject;

/**
 * The system clipboard as the screens are given it. The slider's presenter holds one; nothing in
 * it copies yet.
 */
public class ClipboardService {
    private final ClipboardManager clipboardManager;

    @Inject
    public ClipboardService(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
