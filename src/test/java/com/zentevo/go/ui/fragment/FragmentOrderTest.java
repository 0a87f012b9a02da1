/*
 * Tests the orders tab and the message buttons of the main screen. setUp clears the static push
 * flag and the four static new-order flags before building MainActivity, since static fields would
 * otherwise keep values set by an earlier test. The tests check that order rows open OrderActivity
 * with their type, and that a new-order flag shows its dot only after a pause and resume. They
 * also check that a push broadcast turns both message buttons red and saves its text, and that the
 * home message button opens login or the message center.
 */
package com.zentevo.go.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.zentevo.go.MessageNewOne.MessageNewCenterActivity;
import com.zentevo.go.R;
import com.zentevo.go.TestServer;
import com.zentevo.go.receicer.JPushMyReceiver;
import com.zentevo.go.ui.activity.LoginActivity;
import com.zentevo.go.ui.activity.MainActivity;
import com.zentevo.go.ui.activity.OrderActivity;
import com.zentevo.go.utils.SPUtils;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentOrderTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        JPushMyReceiver.image_Message = false;
        Fragment_Order.setIsNewRecycleOrder(false);
        Fragment_Order.setIsNewRentOrder(false);
        Fragment_Order.setIsNewSalesOrder(false);
        Fragment_Order.setIsNewRepairOrder(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work that the tab click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The orders tab's view once chosen, else the whole screen: ll_recycle and ll_rent are ids in the home header too. */
    private View orders() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Fragment_Order) {
                return fragment.getView();
            }
        }
        return activity.findViewById(android.R.id.content);
    }

    private Intent click(int id) {
        orders().findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns the drawable resource id that the ImageView's current image was created from, so
     * icons can be compared by resource.
     */
    private int image(int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void assertOpensMessageCenter(Intent intent) {
        assertEquals(MessageNewCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("flag", false));
    }

    @Test
    public void rowsOpenTheOrderListOfTheirType() {
        tab(R.id.main_tab_order);
        int[] rows = {R.id.ll_recycle, R.id.ll_rent, R.id.ll_sales, R.id.ll_repair};
        for (int i = 0; i < rows.length; i++) {
            Intent intent = click(rows[i]);
            assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
            // The rows are recycle, rent, sales and repair, and are expected to pass OrderType 1
            // to 4 in that order.
            assertEquals(i + 1, intent.getIntExtra("OrderType", 0));
        }
        assertOpensMessageCenter(click(R.id.fragment_order_toMessage));

        // After the pause, the log under the tag read below should hold a start and an end entry
        // for both the home page and the orders page.
        controller.pause();
        String logs = ShadowLog.getLogsForTag("TCAgent").toString();
        assertTrue(logs, logs.contains("onPageStart 二手go首页") && logs.contains("onPageEnd 二手go首页"));
        assertTrue(logs, logs.contains("onPageStart 订单管理") && logs.contains("onPageEnd 订单管理"));
    }

    @Test
    public void newOrderDotShowsAtTheNextResume() {
        tab(R.id.main_tab_order);
        // Setting the flag alone changes nothing on screen; the dot only updates at the pause and
        // resume below.
        Fragment_Order.setIsNewRentOrder(true);
        assertEquals(View.INVISIBLE, orders().findViewById(R.id.iv_rent_new).getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, orders().findViewById(R.id.iv_rent_new).getVisibility());
        assertEquals(View.INVISIBLE, orders().findViewById(R.id.iv_recycle_new).getVisibility());

        // Clearing the flag hides the dot again at the next resume.
        Fragment_Order.setIsNewRentOrder(false);
        controller.pause().resume();
        assertEquals(View.INVISIBLE, orders().findViewById(R.id.iv_rent_new).getVisibility());
    }

    @Test
    public void pushTurnsBothMessageButtonsRedAndKeepsItsMessage() {
        tab(R.id.main_tab_order);
        assertEquals(R.drawable.message_white, image(R.id.fragment_order_toMessage));
        // The broadcast carries the push receive action and the message extra, and is limited to
        // this app's package so only its receivers get it.
        activity.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(activity.getPackageName()).putExtra("cn.jpush.android.MESSAGE", "您有新订单"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.message_red, image(R.id.fragment_order_toMessage));
        assertEquals(R.drawable.message_red, image(R.id.fragment_sy_view_custom_btn));
        // The pushed text is also kept in the preferences, and both buttons must stay red through
        // a pause and resume.
        assertEquals("您有新订单", SPUtils.getInstance(activity).getJPushMessage());
        controller.pause().resume();
        assertEquals(R.drawable.message_red, image(R.id.fragment_order_toMessage));
        assertEquals(R.drawable.message_red, image(R.id.fragment_sy_view_custom_btn));
    }

    @Test
    public void homeMessageButtonOpensMessagesOrLogin() {
        // With no stored push message and no login flag, the home button is expected to open
        // login.
        assertEquals(LoginActivity.class.getName(), click(R.id.fragment_sy_view_custom_btn).getComponent().getClassName());

        SPUtils.getInstance(activity).putJPushMessage("您有新订单");
        // A stored message opens the message center even while logged out.
        assertOpensMessageCenter(click(R.id.fragment_sy_view_custom_btn));

        SPUtils.getInstance(activity).putJPushMessage("");
        // With the message cleared, the login flag alone must also lead to the message center.
        activity.getSharedPreferences(SPUtils.NAME, 0).edit().putBoolean(SPUtils.KEY_IS_LOGIN, true).commit();
        assertOpensMessageCenter(click(R.id.fragment_sy_view_custom_btn));
    }
}
