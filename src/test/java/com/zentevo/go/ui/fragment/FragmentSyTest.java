/*
 * Robolectric tests of the home screen that MainActivity opens with, run against a StubServer on
 * this machine. setUp gets a server from TestServer.start, and tearDown stops whichever server the
 * field holds at that point, so a test that replaces it must store the new one there. Tests shape
 * the answers by editing server.data before launch() or refresh(), because StubServer reads that
 * object on each request. Helpers find views in the current activity, click them and take the next
 * started Intent from Robolectric's shadow. Pull-to-refresh and list scrolling are driven by
 * calling the private listeners of SwipeRefreshLayout and AbsListView through reflection.
 */
package com.zentevo.go.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zentevo.go.R;
import com.zentevo.go.TestServer;
import com.zentevo.go.ui.activity.AdrImageLinkActivity;
import com.zentevo.go.ui.activity.DetailActivity;
import com.zentevo.go.ui.activity.InfoDetailActivity;
import com.zentevo.go.ui.activity.MainActivity;
import com.zentevo.go.ui.activity.MainSearchActivity;
import com.zentevo.go.ui.activity.RecycleActivity;
import com.zentevo.go.ui.activity.RentActivity;
import com.zentevo.go.ui.activity.RepairActivity;
import com.zentevo.go.ui.activity.SalesActivity;
import com.zentevo.go.ui.activity.SalesDetailActivity;
import com.zentevo.go.ui.activity.SelectRecyclePhoneTypeActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentSyTest {
    private StubServer server;
    /**
     * Set by launch() or directly by a test; view, text, started and click all read it, so they
     * only work after one of those has run.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app and waits until every part of the home screen has its answer. */
    private void launch() {
        // setupActivity takes the activity through create, start and resume before returning. The
        // wait then needs 21 rows in the article list (ListView's getCount includes header views
        // too), as many children in the board's second child as there are ads (with BillBoardView
        // this is the dot row that show() builds), an adapter on the special-offer recycler, and
        // the special head and rent block shown.
        activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> articles().getCount() == 21
                && ((ViewGroup) board().getChildAt(1)).getChildCount() == ads().size()
                && recycler().getAdapter() != null
                && view(R.id.sy_specialHead).getVisibility() == View.VISIBLE
                && view(R.id.sy_rent_include).getVisibility() == View.VISIBLE);
    }

    private JsonArray ads() {
        // This is the live array for ad position "10011". The /ad endpoint looks it up by the
        // request's code each time it answers, so changes made here before launch() reach the app.
        return server.data.getAsJsonObject("ads").getAsJsonArray("10011");
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private ListView articles() {
        return (ListView) view(R.id.fragment_sy_listview_data);
    }

    private ViewGroup board() {
        return (ViewGroup) view(R.id.view_custom_header_billboard);
    }

    private RecyclerView recycler() {
        return (RecyclerView) view(R.id.view_custom_header_recycler);
    }

    private Intent started() {
        // getNextStartedActivity removes the intent it returns and gives null when none is queued,
        // so each call sees only the screens started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent click(int id) {
        view(id).performClick();
        return started();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // The intent must not be null: a click that started nothing fails here with a
        // NullPointerException rather than an assertion message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** A pull-down, as SwipeRefreshLayout reports it. */
    private void refresh() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) view(R.id.fragment_sy_swipeLayout);
        // Calls the listener that the layout keeps in its private mListener field, the one a real
        // pull-down triggers; this does not set the refreshing spinner state.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** Scrolls the articles to their end and lets the list come to rest. */
    private void scrollToEnd() {
        ListView list = articles();
        // setSelection moves to the last row but reports no scroll-state change. So after the
        // looper is idled for the layout pass, the list's stored scroll listener is called with
        // SCROLL_STATE_IDLE by hand.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
                .onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void carouselTapRoutesByItsLink() {
        // The second ad gets "&share" after its goods id, and the checks below still read BaseUrl
        // "21", so an extra query parameter after the id does not change the route.
        JsonObject sale = ads().get(1).getAsJsonObject();
        sale.addProperty("adUrl", sale.get("adUrl").getAsString() + "&share");
        // These two additions become the sixth and seventh ads, after the five in the data file
        // (failedRequestAndRefusedStateShowToasts counts five for the unedited data).
        ads().add(new JsonObject());
        JsonObject noModule = new JsonObject();
        noModule.addProperty("adUrl", "/page/goods?goto=1&goodsId=21");
        ads().add(noModule);
        launch();
        // Child 0 of BillBoardView is the image that takes taps for the current item, which is the
        // first ad right after show().
        board().getChildAt(0).performClick();
        assertOpens(RentActivity.class, started());

        // BillBoardView pages every 3000 ms, so three seconds of main-looper time moves the
        // carousel on by exactly one item, and each block below taps the next ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        board().getChildAt(0).performClick();
        Intent saleDetail = started();
        assertOpens(SalesDetailActivity.class, saleDetail);
        assertEquals(1, saleDetail.getIntExtra("tag1", 0));
        assertEquals("21", saleDetail.getStringExtra("BaseUrl"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        board().getChildAt(0).performClick();
        Intent recycle = started();
        assertOpens(SelectRecyclePhoneTypeActivity.class, recycle);
        assertEquals("31", recycle.getStringExtra("BaseUrl"));
        assertEquals("iPhone7", recycle.getStringExtra("title"));
        assertEquals("2", recycle.getStringExtra("arg"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        board().getChildAt(0).performClick();
        Intent link = started();
        assertOpens(AdrImageLinkActivity.class, link);
        // The check uses endsWith because StubServer turns links starting with "/" into absolute
        // ones on its own base address before encoding.
        assertTrue(link.getStringExtra("Link").endsWith("/page/news/4"));

        // an empty link, no link, and a goto link without a module do nothing
        for (int i = 5; i <= 7; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            board().getChildAt(0).performClick();
            assertNull(started());
        }
    }

    @Test
    public void specialIconOpensItsLink() {
        launch();
        Intent intent = click(R.id.view_custom_header_special_icon);
        assertOpens(AdrImageLinkActivity.class, intent);
        assertTrue(intent.getStringExtra("Link").endsWith("/page/special"));
    }

    @Test
    public void specialTitleSplitsIntoBlackAndRed() {
        launch();
        assertEquals("限时", text(R.id.tv_header__black_title));
        assertEquals("特惠", text(R.id.tv_header__red_title));

        // Worked example of the split: for "超值 好货 多多" the first word goes to the black view and
        // the second to the red one, and the third appears in neither. refresh() makes the screen
        // ask again, and the server reads the new property on that request.
        server.data.addProperty("specialTitle", "超值 好货 多多");
        refresh();
        // Only the black view is awaited and the red one is checked straight after, so the test
        // relies on both being set from the same answer.
        TestServer.await(() -> text(R.id.tv_header__black_title).equals("超值"));
        assertEquals("好货", text(R.id.tv_header__red_title));
    }

    @Test
    public void specialOffersRouteByModuleType() {
        launch();
        RecyclerView recycler = recycler();
        assertEquals(3, recycler.getAdapter().getItemCount());
        Intent[] intents = new Intent[3];
        for (int i = 0; i < 3; i++) {
            // RecyclerView binds holders only for laid-out positions. Each item is therefore
            // scrolled to and the looper idled before findViewHolderForAdapterPosition, which can
            // otherwise give null.
            recycler.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View item = recycler.findViewHolderForAdapterPosition(i).itemView;
            if (i == 0) {
                assertEquals("iPhone 7", ((TextView) item.findViewById(R.id.item_name)).getText().toString());
            }
            item.performClick();
            intents[i] = started();
        }
        assertOpens(SelectRecyclePhoneTypeActivity.class, intents[0]);
        assertEquals("31", intents[0].getStringExtra("BaseUrl"));
        // This special-offer route to goods 31 passes an empty arg, while the carousel route to
        // the same goods passed "2".
        assertEquals("", intents[0].getStringExtra("arg"));
        assertOpens(DetailActivity.class, intents[1]);
        assertEquals("11", intents[1].getStringExtra("BaseUrl"));
        assertOpens(SalesDetailActivity.class, intents[2]);
        assertEquals("21", intents[2].getStringExtra("BaseUrl"));
    }

    @Test
    public void goodsBlocksFillTheirSlotsAndOpenTheGoods() {
        launch();
        // Each module block has slots One to Three, each with a name, a price and, where there is
        // one, an old price in the matching *Clear view. The checks sample a few slots.
        assertEquals("iPhone 7回收", text(R.id.sy_recycle_headNameOne));
        assertEquals("回收价 1200.00 元", text(R.id.sy_recycle_headPriceOne));
        assertEquals("OPPO R9", text(R.id.sy_rentHeadNameTwo));
        assertEquals("¥4.00", text(R.id.sy_rentHeadPriceTwo));
        assertEquals("¥6.00", text(R.id.sy_rentHeadPriceTwoClear));
        Spanned old = (Spanned) ((TextView) view(R.id.sy_storeHeadPriceThreeClear)).getText();
        assertEquals("¥1499.00", old.toString());
        // The cast needs the text to be Spanned. Exactly one StrikethroughSpan across the whole
        // old price marks it as struck through.
        assertEquals(1, old.getSpans(0, old.length(), StrikethroughSpan.class).length);
        // vivo X7 is no activity goods
        assertEquals(View.GONE, view(R.id.sy_rentHeadPriceThreeClear).getVisibility());
        assertEquals("荣耀 8", text(R.id.sy_storeHeadNameThree));

        Intent recycle = click(R.id.sy_recycle_oneLayout);
        assertOpens(SelectRecyclePhoneTypeActivity.class, recycle);
        assertEquals("31", recycle.getStringExtra("BaseUrl"));
        Intent rent = click(R.id.sy_rent_twoLayout);
        assertOpens(DetailActivity.class, rent);
        assertEquals("12", rent.getStringExtra("BaseUrl"));
        Intent sale = click(R.id.sy_store_threelayout);
        assertOpens(SalesDetailActivity.class, sale);
        assertEquals("23", sale.getStringExtra("BaseUrl"));
        assertEquals("荣耀 8", sale.getStringExtra("title"));

        assertOpens(RecycleActivity.class, click(R.id.tv_recycle_more));
        assertOpens(RentActivity.class, click(R.id.tv_rent_more));
        assertOpens(SalesActivity.class, click(R.id.tv_sales_more));
    }

    @Test
    public void moduleWithoutGoodsHidesItsBlock() {
        JsonArray goods = server.data.getAsJsonArray("goods");
        // The loop walks backwards so that a removal does not shift the indexes still to be
        // visited; a forward loop would skip the element after each removal.
        for (int i = goods.size() - 1; i >= 0; i--) {
            if (goods.get(i).getAsJsonObject().get("goodsModule").getAsString().equals("sale")) {
                goods.remove(i);
            }
        }
        launch();
        // Goods of module "sale" feed the store block. That block is hidden once none are left,
        // while the recycle block still has goods and stays shown.
        assertEquals(View.GONE, view(R.id.sy_store_include).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.sy_recycle_include).getVisibility());
    }

    @Test
    public void articlesPageOnUntilAShortPageAndRefreshStartsAgain() {
        launch();
        // performItemClick fires the list's item listener directly, here for position 1, which
        // carries ArticleId 1.
        articles().performItemClick(null, 1, 0);
        Intent article = started();
        assertOpens(InfoDetailActivity.class, article);
        assertEquals(1, article.getIntExtra("ArticleId", 0));

        scrollToEnd();
        // StubServer cuts a page from index (pageNum - 1) * pageSize, up to pageSize items and
        // clipped at the end of the articles array. Here the second page adds five rows, going
        // from 21 to 26, which is fewer than the first page.
        TestServer.await(() -> articles().getCount() == 26);
        scrollToEnd();
        // This is asserted without waiting: after a short page, the toast must already be showing
        // when scrollToEnd returns.
        assertTrue(ShadowToast.showedToast("没有更多数据!"));

        refresh();
        // The count is back to 21 after refresh, then 26 at the next end, so refresh drops the
        // later pages and paging starts again from the first page.
        TestServer.await(() -> articles().getCount() == 21);
        scrollToEnd();
        TestServer.await(() -> articles().getCount() == 26);
    }

    @Test
    public void failedLoadIsAskedAgainForTheSamePage() throws IOException {
        launch();
        server.stop();
        scrollToEnd();
        TestServer.await(() -> ShadowToast.showedToast("加载失败,请检查你的网络!"));
        // The failure must also leave the latest dialog, the loading one, closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Stored in the field so tearDown stops this one. Reaching 26 at the next end shows that
        // the failed second page was asked for again rather than skipped.
        server = TestServer.start();
        scrollToEnd();
        TestServer.await(() -> articles().getCount() == 26);
    }

    @Test
    public void headerEntriesTabsAndSearchOpenTheirScreens() {
        launch();
        assertOpens(RecycleActivity.class, click(R.id.ll_recycle));
        assertOpens(RentActivity.class, click(R.id.ll_rent));
        assertOpens(SalesActivity.class, click(R.id.sy_store));
        assertOpens(RepairActivity.class, click(R.id.sy_nstrument));
        assertOpens(RecycleActivity.class, click(R.id.id_tab_recycle));
        assertOpens(RentActivity.class, click(R.id.id_tab_rent));
        Intent search = click(R.id.fragment_sy_search_edit);
        assertOpens(MainSearchActivity.class, search);
        // The default of -1 tells a missing WhatSearch extra apart from the expected 0.
        assertEquals(0, search.getIntExtra("WhatSearch", -1));

        assertNull(click(R.id.sy_onestore));
        assertEquals("大量优惠活动 ，敬请期待！", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.id_tab_beautify, R.id.id_tab_secondPhone, R.id.id_tab_part,
                R.id.id_tab_repair, R.id.id_tab_displace, R.id.id_tab_appStore}) {
            // Clearing the toast record first means the text read below comes from this click
            // alone.
            ShadowToast.reset();
            assertNull(click(id));
            assertEquals("程序正在开发中....敬请期待！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void failedRequestAndRefusedStateShowToasts() {
        // Drops the first listed app version. The versioned endpoints (special list, special
        // title, goods) then answer state 1 with "版本过低，请更新", and the test relies on the app's
        // version being that first entry.
        server.data.getAsJsonArray("versions").remove(0);
        // launch() is not used because its wait needs the versioned parts of the screen. This test
        // waits instead for the refusal toast and for five children in the board's row, one per ad
        // from the /ad answer, which is not versioned.
        activity = Robolectric.setupActivity(MainActivity.class);
        TestServer.await(() -> ShadowToast.showedToast("版本过低，请更新")
                && ((ViewGroup) board().getChildAt(1)).getChildCount() == 5);

        server.stop();
        refresh();
        TestServer.await(() -> ShadowToast.showedToast("加载失败,请检查你的网络!"));
        // the carousel keeps its items, and their links
        board().getChildAt(0).performClick();
        assertOpens(RentActivity.class, started());
    }

    @Test
    public void failedFirstLoadClosesTheLoadingDialog() {
        server.stop();
        Robolectric.setupActivity(MainActivity.class);
        // With no server from the start, the loading dialog shown on creation has to be closed
        // again once the first load fails.
        TestServer.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void answersAfterTheScreenIsGoneAreDropped() throws IOException {
        // a server that takes the requests and answers them only when the screen is gone
        server.stop();
        // The StubServer was stopped first to free the port named in R.string.base_url. A bare
        // ServerSocket that never accepts lets the app's connections be made but never answered,
        // until close() drops them.
        ServerSocket held = new ServerSocket(URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.main_tab_activity).performClick();
        // The screen goes through pause, stop and destroy while its requests are still open; only
        // after that does closing the socket make them fail.
        controller.pause().stop().destroy();
        held.close();
        // The end time is fixed outside the lambda, which can only capture an effectively final
        // value. There is no assertion: the two seconds of wall time give the failed requests room
        // to come back after destroy, so what the test checks is that handling them does not
        // throw.
        long end = System.currentTimeMillis() + 2000;
        TestServer.await(() -> System.currentTimeMillis() > end);
    }
}
