/*
 * Looks up TranslateActivity's views in a source view by id, assigns them to the activity's
 * fields, and wires the translate and report-issues buttons to the activity's click methods
 * through debouncing listeners. The two button views are also kept here so unbind() can detach
 * their listeners. unbind() may run once; after it, the target and every view reference held here
 * are null.
 */
package com.tools.screenshot.localize;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.tools.screenshot.R;

/**
 * Binds the credits screen's views and its translate and report-issues buttons to
 * TranslateActivity.
 */
public class TranslateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); the null check there uses this to reject a second call.
     */
    private TranslateActivity target;

    /**
     * The translate button, kept only so unbind() can remove its click listener.
     */
    private View translateView;

    private View reportIssuesView;

    @UiThread
    public TranslateActivity_ViewBinding(final TranslateActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the id is missing or the view has another type; the
        // quoted string names the field in that message.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.labelVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'labelVersion'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.floatingActionsMenu = Utils.findRequiredViewAsType(source, R.id.multiple_actions_left, "field 'floatingActionsMenu'", FloatingActionsMenu.class);
        // One lookup serves both the field and the click handler, so its message names both of
        // them.
        view = Utils.findRequiredView(source, R.id.translate, "field 'buttonTranslate' and method 'translate'");
        target.buttonTranslate = Utils.castView(view, R.id.translate, "field 'buttonTranslate'", FloatingActionButton.class);
        translateView = view;
        // The debouncing listener ignores clicks that arrive right after one it has handled, so a
        // quick double tap calls translate only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed through unchanged.
                target.translate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_issues, "field 'buttonReportIssues' and method 'reportIssues'");
        target.buttonReportIssues = Utils.castView(view, R.id.report_issues, "field 'buttonReportIssues'", FloatingActionButton.class);
        reportIssuesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reportIssues(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TranslateActivity target = this.target;
        // A second unbind() throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so that any later call trips the check above.
        this.target = null;

        target.collapsingToolbarLayout = null;
        target.labelVersion = null;
        target.recyclerView = null;
        target.floatingActionsMenu = null;
        target.buttonTranslate = null;
        target.buttonReportIssues = null;

        // The anonymous listeners capture the activity as target, so removing them drops that
        // reference from the views.
        translateView.setOnClickListener(null);
        translateView = null;
        reportIssuesView.setOnClickListener(null);
        reportIssuesView = null;
    }
}
