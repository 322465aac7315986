package com.tools.screenshot.localize;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.AbstractWrapAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.tools.screenshot.R;

import java.util.ArrayList;

/**
 * Wraps the credits adapter without adding rows of its own, and gives StickyRecyclerHeadersDecoration
 * a header per language: consecutive rows of one language share it.
 */
public class LanguageHeaderAdapter extends AbstractWrapAdapter<CreditItem>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public LanguageHeaderAdapter() {
        super(new ArrayList<CreditItem>());
    }

    @Override
    public boolean shouldInsertItemAtPosition(int position) {
        return false;
    }

    @Override
    public int itemInsertedBeforeCount(int position) {
        return 0;
    }

    /**
     * The credit at the position, from the wrapped FastAdapter chain; null for any other item.
     */
    private CreditItem creditAt(int position) {
        IItem item = ((AbstractAdapter) getAdapter()).getItem(position);
        return item instanceof CreditItem ? (CreditItem) item : null;
    }

    @Override
    public long getHeaderId(int position) {
        CreditItem credit = creditAt(position);
        // The decoration takes a negative id for "no header", so the hash is kept non-negative.
        return credit == null ? -1 : credit.language.hashCode() & Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_language, parent, false)) { };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(creditAt(position).language);
    }
}
