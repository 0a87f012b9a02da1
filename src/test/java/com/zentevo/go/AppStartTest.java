/*
 * Robolectric test that starts the main screen against the stub server and checks the home data
 * and tab switching. It first waits for 21 article rows and a visible store header with its first
 * name filled in. It then clicks the activity, order and home tabs in turn, asserting that each
 * tab's layout shows and the previous one is hidden. The server is stopped in a finally block, so
 * a failed assertion still stops it before the next test starts one.
 */
package com.zentevo.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevo.go.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsHomeWithItsDataAndEachTabItsScreen() throws Exception {
        StubServer server = TestServer.start();
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ListView articles = (ListView) activity.findViewById(R.id.fragment_sy_listview_data);
            TestServer.await(() -> articles.getCount() == 21);
            TestServer.await(() -> activity.findViewById(R.id.sy_store_include).getVisibility() == View.VISIBLE);
            assertEquals("小米 5", ((TextView) activity.findViewById(R.id.sy_store_headNameOne)).getText().toString());

            activity.findViewById(R.id.main_tab_activity).performClick();
            TestServer.await(() -> activity.findViewById(R.id.activity_all_type_linear).getVisibility() == View.VISIBLE);

            assertFalse(articles.isShown());

            activity.findViewById(R.id.main_tab_order).performClick();
            // For this tab, one pass of the main looper rather than a polling wait is taken to be
            // enough for the switch to apply.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.findViewById(R.id.ll_repair).isShown());
            assertFalse(activity.findViewById(R.id.activity_all_type_linear).isShown());

            activity.findViewById(R.id.main_tab_sy).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(articles.isShown());
            assertFalse(activity.findViewById(R.id.ll_repair).isShown());
        } finally {
            server.stop();
        }
    }
}
