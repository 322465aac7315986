package com.tools.screenshot.helpers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The "sort by" menu of the images and videos pages: keeps the chosen order (newest first by
 * default, or by name) and sorts a page's items by the file each stands for.
 */
public class SortMenuPresenter<T> {

    public enum Order { DATE, NAME }

    /**
     * The file an item stands for; null for items that have none (ads, headers), which go last.
     */
    public interface FileGetter<T> {
        @Nullable File getFile(T item);
    }

    private final Analytics analytics;
    private Order order = Order.DATE;

    public SortMenuPresenter(Analytics analytics) {
        this.analytics = analytics;
    }

    public Order getOrder() {
        return order;
    }

    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sort, menu);
        menu.findItem(order == Order.DATE ? R.id.sort_by_date : R.id.sort_by_name).setChecked(true);
    }

    /**
     * True when the item is one of the sort items: the order is then set and the page sorts its
     * items again.
     */
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.sort_by_date && id != R.id.sort_by_name) {
            return false;
        }
        order = id == R.id.sort_by_date ? Order.DATE : Order.NAME;
        item.setChecked(true);
        analytics.logSelectEvent("sort", order.name().toLowerCase(Locale.ENGLISH));
        return true;
    }

    /**
     * Sorts the list in place in the current order.
     */
    public void sort(@NonNull List<T> items, @NonNull FileGetter<? super T> getter) {
        final Order order = this.order;
        Collections.sort(items, new Comparator<T>() {
            @Override
            public int compare(T left, T right) {
                File a = getter.getFile(left);
                File b = getter.getFile(right);
                if (a == null || b == null) {
                    return a == b ? 0 : a == null ? 1 : -1;
                }
                if (order == Order.DATE && a.lastModified() != b.lastModified()) {
                    return a.lastModified() > b.lastModified() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
    }
}
