/*
 * A FastAdapter item that stores a language and a contributor name, inflates item_credit, wraps
 * the inflated view in its ViewHolder, and on bind writes only the contributor's name into it.
 */
package com.tools.screenshot.localize;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;

import java.util.List;

/**
 * One credits row: who translated the app into a language. The row shows the contributor; the
 * language is the row's sticky header (LanguageHeaderAdapter).
 */
public class CreditItem extends AbstractItem<CreditItem, CreditItem.ViewHolder> {
    /**
     * Not shown in the row itself; LanguageHeaderAdapter reads it to compute the header id and to
     * set the header text.
     */
    final String language;
    final String contributor;

    public CreditItem(String language, String contributor) {
        this.language = language;
        this.contributor = contributor;
    }

    @Override
    public int getType() {
        return R.id.credit_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_credit;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        holder.contributor.setText(contributor);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView contributor;

        ViewHolder(View view) {
            super(view);
            // The layout's root view must itself be a TextView, or this cast throws
            // ClassCastException.
            contributor = (TextView) view;
        }
    }
}
