/*
 * Shows a screen that credits translators. On creation it binds views with ButterKnife and fills a
 * sticky-header list with one credit row per language, taken from two parallel string-array
 * resources. It also tints two floating buttons that open prefilled emails, one for volunteering
 * to translate and one for reporting translation issues. The floating menu opens at start and
 * closes two seconds later through a posted runnable that holds the menu only weakly. The options
 * menu adds an invite action, shown only when the Google API helper reports that it is available.
 */
package com.tools.screenshot.localize;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.HeaderAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.tools.screenshot.R;
import com.tools.screenshot.activities.BackNavigableActivity;
import com.tools.screenshot.utils.DrawableUtils;
import com.tools.screenshot.utils.GoogleApiUtils;
import com.tools.screenshot.utils.IntentUtils;
import com.tools.screenshot.utils.PackageUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class TranslateActivity extends BackNavigableActivity {

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.version)
    TextView labelVersion;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.multiple_actions_left)
    FloatingActionsMenu floatingActionsMenu;

    @BindView(R.id.translate)
    FloatingActionButton buttonTranslate;

    @BindView(R.id.report_issues)
    FloatingActionButton buttonReportIssues;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        ButterKnife.bind(this);

        // A transparent expanded title hides the toolbar title while the header is expanded, so it
        // shows only once the toolbar collapses.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        labelVersion.setText(PackageUtils.getVersion(this));

        // setup recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        LanguageHeaderAdapter languageAdapter = new LanguageHeaderAdapter();

        // use the sticky header decoration
        StickyRecyclerHeadersDecoration languageHeaderDecoration = new StickyRecyclerHeadersDecoration(languageAdapter);

        HeaderAdapter headerAdapter = new HeaderAdapter();
        ItemAdapter itemAdapter = new ItemAdapter();
        FastAdapter fastAdapter = new FastAdapter();
        // Stable ids let RecyclerView track the same rows across data changes, and item state is
        // kept by adapter position.
        fastAdapter.withPositionBasedStateManagement(true).setHasStableIds(true);

        // apply the decorations
        recyclerView.addItemDecoration(languageHeaderDecoration);

        // The adapters nest innermost-first: the FastAdapter core is wrapped by the item adapter,
        // then the header adapter, then the language header adapter. Only the outermost wrapper is
        // attached, and it is the same adapter the sticky decoration was built from.
        recyclerView.setAdapter(languageAdapter.wrap(headerAdapter.wrap(itemAdapter.wrap(fastAdapter))));

        String[] languages = getResources().getStringArray(R.array.languages);
        String[] contributors = getResources().getStringArray(R.array.contributors);
        // Entries before index 2 of both arrays are skipped; with a five-entry languages array,
        // rows are added only for indices 2, 3 and 4.
        int languageIndex = 2;

        // The same index reads both arrays, so contributors must have at least as many entries as
        // languages, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = languageIndex; i < languages.length; i++) {
            String language = languages[i];
            String contributor = contributors[i];
            itemAdapter.add(new CreditItem(language, contributor));
        }

        // Cached sticky headers are cleared whenever the language adapter reports a full change,
        // so the headers are worked out again for the new data.
        languageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                languageHeaderDecoration.invalidateHeaders();
            }
        });

        //------------------------------------- ACTION BUTTONS --------------------------------------

        Drawable drawableTranslate = DrawableUtils.getColoredDrawable(this, R.drawable.ic_translate_black_24dp, Color.WHITE);
        buttonTranslate.setIconDrawable(drawableTranslate);

        Drawable drawableReport = DrawableUtils.getColoredDrawable(this, R.drawable.ic_report_black_24dp, Color.WHITE);
        buttonReportIssues.setIconDrawable(drawableReport);

        floatingActionsMenu.expand();

        long autoCollapseDelay = 2L;
        // postDelayed takes milliseconds, so the two-second delay becomes 2000.
        autoCollapseDelay = TimeUnit.MILLISECONDS.convert(autoCollapseDelay, TimeUnit.SECONDS);
        Runnable runnable = new CollapseMenuRunnable(floatingActionsMenu);

        // Posting on the menu view runs the collapse on the UI thread once the delay has passed.
        floatingActionsMenu.postDelayed(runnable, autoCollapseDelay);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_translate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        if (item.getItemId() == R.id.invite) {
            // The message is the invite text, a colon and a newline, then the app name, a dash and
            // a fixed URL.
            String message = String.format("%s:\n%s - %s", getString(R.string.invite_translator), getString(R.string.app_name),
                    "https://link.example/app");
            int requestCode = 1;
            GoogleApiUtils.sendAppInvite(this, message, requestCode);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem invite = menu.findItem(R.id.invite);
        boolean available = GoogleApiUtils.isAvailable(this);
        // The invite item is hidden unless the helper reports availability, and its icon is tinted
        // white only when the item is visible.
        invite.setVisible(available);

        if (invite.isVisible()) {
            Drawable drawable = DrawableUtils.getColoredDrawable(this, R.drawable.ic_group_add_black_24dp, Color.WHITE);
            invite.setIcon(drawable);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @OnClick(R.id.report_issues)
    void reportIssues(View view) {
        Context context = view.getContext();
        String subject = context.getString(R.string.app_name);
        String details = context.getString(R.string.report_translation_issues);
        Intent intent = IntentUtils.getEmailIntent(context, subject, details);

        // When the email helper returns null, nothing is started and the tap has no effect.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    @OnClick(R.id.translate)
    void translate(View view) {
        Context context = view.getContext();
        String subject = context.getString(R.string.app_name);
        String details = context.getString(R.string.i_want_to_translate);
        Intent intent = IntentUtils.getEmailIntent(context, subject, details);

        // Same null guard as reportIssues; only the body text differs.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Holds the menu through a weak reference, so the delayed post does not keep the menu alive
     * after nothing else refers to it.
     */
    private static final class CollapseMenuRunnable implements Runnable {
        private final WeakReference<FloatingActionsMenu> menuReference;

        CollapseMenuRunnable(FloatingActionsMenu menu) {
            menuReference = new WeakReference<>(menu);
        }

        @Override
        public void run() {
            FloatingActionsMenu menu = menuReference.get();

            // Does nothing if the menu has already been collected or is no longer expanded, for
            // example because the user closed it first.
            if (menu != null && menu.isExpanded()) {
                menu.collapse();
            }
        }
    }
}
