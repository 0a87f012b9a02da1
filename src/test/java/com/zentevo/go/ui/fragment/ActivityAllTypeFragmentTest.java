/*
 * Opens the main screen on the stub server and tests the activity tab. It checks that the four
 * sections fill with the expected rows, that recreation restores the chosen tab and reloads the
 * content, that a failed request closes the loading dialog, and that banner taps open the banner's
 * link. setUp builds and resumes MainActivity, and openTab clicks the tab and polls until the
 * tab's layout is visible.
 */
package com.zentevo.go.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zentevo.go.R;
import com.zentevo.go.TestServer;
import com.zentevo.go.ui.activity.AdrImageLinkActivity;
import com.zentevo.go.ui.activity.MainActivity;
import com.zentevo.go.ui.fragment.minorframents.ActivityAllTypeFragment;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityAllTypeFragmentTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void openTab() {
        activity.findViewById(R.id.main_tab_activity).performClick();
        TestServer.await(() -> activity.findViewById(R.id.activity_all_type_linear).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabShowsEveryRowOfTheFourSections() {
        openTab();
        // By the time the tab shows, the loading dialog must already be dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int[] lists = {R.id.rent_noscrollList, R.id.beau_noscrollList, R.id.second_noscrollList, R.id.part_noscrollList};
        int[] rows = {2, 1, 3, 1};
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) activity.findViewById(lists[i]);
            assertEquals(rows[i], list.getAdapter().getCount());
            // Comparing the child count with the adapter count checks that every row is laid out,
            // not only held by the adapter.
            assertEquals(rows[i], list.getChildCount());
        }
        // The third row of the third section is read to check its name and a price shown with a
        // currency sign and two decimals.
        View row = ((ViewGroup) activity.findViewById(R.id.second_noscrollList)).getChildAt(2);
        assertEquals("红米 3", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("¥30.00", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    public void recreatedScreenAsksAgainForItsContent() {
        openTab();
        // recreate() replaces the activity with one built from saved state, so the activity
        // reference must be fetched again.
        controller.recreate();
        activity = controller.get();
        assertTrue(((RadioButton) activity.findViewById(R.id.main_tab_activity)).isChecked());
        // the restored screens are kept, and only the chosen tab's one shows
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment instanceof ActivityAllTypeFragment, fragment.isVisible());
        }
        // The restored tab asks the server again, so its lists are filled only after a fresh wait.
        TestServer.await(() -> activity.findViewById(R.id.activity_all_type_linear).getVisibility() == View.VISIBLE);
        assertEquals(2, ((ListView) activity.findViewById(R.id.rent_noscrollList)).getAdapter().getCount());
    }

    @Test
    public void failedRequestClosesTheLoadingDialog() {
        // every answer of the home screen, which closes the shared dialog too, is in
        ListView articles = (ListView) activity.findViewById(R.id.fragment_sy_listview_data);
        RecyclerView specials = (RecyclerView) activity.findViewById(R.id.view_custom_header_recycler);
        // Without this wait, a late home answer could close the shared dialog and hide whether the
        // failed tab request closes it.
        TestServer.await(() -> articles.getCount() == 21 && specials.getAdapter() != null
                && activity.findViewById(R.id.sy_specialHead).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.sy_rent_include).getVisibility() == View.VISIBLE);
        // With the server stopped, the tab's request cannot connect; the dialog shows at once on
        // the click and must close after the failure.
        server.stop();
        activity.findViewById(R.id.main_tab_activity).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerTapOpensItsLink() {
        openTab();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.fragment_activity_all_type_topBoard);
        banner.getChildAt(0).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdrImageLinkActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getStringExtra("Link").endsWith("/page/activity/1"));

        // The test expects the banner to have moved on after three seconds of looper time, so its
        // first child now opens the second link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("Link").endsWith("/page/activity/2"));
    }
}
