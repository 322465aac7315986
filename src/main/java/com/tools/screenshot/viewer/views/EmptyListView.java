package com.tools.screenshot.viewer.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in for an empty list: the kind of item's icon, a message and the folder looked in, all
 * from its provider. Hidden while the list has items.
 */
public class EmptyListView extends LinearLayout {

    private final ImageView icon;
    private final TextView message;
    private final TextView path;
    @Nullable
    private EmptyViewDetailsProvider provider;

    public EmptyListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        message = new TextView(context);
        path = new TextView(context);
        addView(icon);
        addView(message);
        addView(path);
        setVisibility(GONE);
    }

    public void setProvider(@Nullable EmptyViewDetailsProvider provider) {
        this.provider = provider;
        update();
    }

    /**
     * Shows or hides the view as the provider says; without a provider it stays hidden.
     */
    public void update() {
        if (provider == null || !provider.showEmptyListView()) {
            setVisibility(GONE);
            return;
        }
        icon.setImageResource(provider.typeIcon());
        message.setText(provider.message());
        CharSequence folder = provider.path();
        path.setText(folder);
        path.setVisibility(folder == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
