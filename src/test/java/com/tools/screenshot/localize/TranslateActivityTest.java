/*
 * Opens TranslateActivity from the intent HomeActivity starts for the drawer's translate item. The
 * test checks that the list shows one contributor row per language, each with its language header,
 * skipping the first two entries of both resource arrays. It then checks that the translate button
 * starts a mailto intent.
 */
package com.tools.screenshot.localize;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.home.ui.activities.HomeActivity;
import com.tools.screenshot.home.ui.activities.HomeActivityIntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void listsOneCreditPerLanguageUnderItsHeaderAndTranslateSendsEmail() {
        // Opened as the home drawer's translate item opens it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new HomeActivityIntentBuilder()
                .openWith(R.id.drawer_item_type_translate).build(app)).setup().get();
        // The first activity the home screen starts is the translate screen; its intent is reused
        // to build TranslateActivity.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TranslateActivity.class.getName(), opened.getComponent().getClassName());
        // the capture consent the home screen asks for next
        shadowOf(home).clearNextStartedActivities();
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, opened).setup().get();
        String[] languages = app.getResources().getStringArray(R.array.languages);
        String[] contributors = app.getResources().getStringArray(R.array.contributors);

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        LanguageHeaderAdapter adapter = (LanguageHeaderAdapter) list.getAdapter();
        // Rows start at index 2 of both arrays. With five languages, for example, the list has
        // three rows: contributors[2] to contributors[4].
        assertEquals(languages.length - 2, adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // every row must fit on the screen.
            TextView row = (TextView) list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(contributors[i + 2], row.getText().toString());
            // Headers are not child views of the list, so each one is created and bound directly
            // for its position.
            RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(list);
            adapter.onBindHeaderViewHolder(header, i);
            assertEquals(languages[i + 2], ((TextView) header.itemView).getText().toString());
        }

        activity.findViewById(R.id.translate).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The email intent is a SENDTO with a bare mailto: address and the i_want_to_translate
        // text as its body.
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertEquals(app.getString(R.string.i_want_to_translate), email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
