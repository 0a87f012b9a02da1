package com.zentevo.go.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevo.go.R;
import com.zentevo.go.TestServer;
import com.zentevo.go.ui.activity.AdrImageLinkActivity;
import com.zentevo.go.ui.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityAllTypeFragmentTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.main_tab_activity).performClick();
        TestServer.await(() -> activity.findViewById(R.id.activity_all_type_linear).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabShowsEveryRowOfTheFourSections() {
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        int[] lists = {R.id.rent_noscrollList, R.id.beau_noscrollList, R.id.second_noscrollList, R.id.part_noscrollList};
        int[] rows = {2, 1, 3, 1};
        for (int i = 0; i < lists.length; i++) {
            ListView list = (ListView) activity.findViewById(lists[i]);
            assertEquals(rows[i], list.getAdapter().getCount());
            assertEquals(rows[i], list.getChildCount());
        }
        View row = ((ViewGroup) activity.findViewById(R.id.second_noscrollList)).getChildAt(2);
        assertEquals("红米 3", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        assertEquals("¥30.00", ((TextView) row.findViewById(R.id.item_price)).getText().toString());
    }

    @Test
    public void bannerTapOpensItsLink() {
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.fragment_activity_all_type_topBoard);
        banner.getChildAt(0).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdrImageLinkActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(first.getStringExtra("Link").endsWith("/page/activity/1"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.getChildAt(0).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("Link").endsWith("/page/activity/2"));
    }
}
