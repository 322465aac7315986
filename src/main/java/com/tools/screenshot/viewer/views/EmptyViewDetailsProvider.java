package com.tools.screenshot.viewer.views;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * What an EmptyListView shows, asked again on each update: whether the list is empty, a message,
 * an icon of the kind of item, and the folder looked in.
 */
public interface EmptyViewDetailsProvider {

    boolean showEmptyListView();

    CharSequence message();

    @DrawableRes int typeIcon();

    @Nullable CharSequence path();
}
