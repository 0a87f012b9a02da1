/*
 * Opens DialogActivity with a link, an ad version and a display time in its intent, then drives
 * the WebViewClient it installs by calling shouldOverrideUrlLoading and onPageFinished directly.
 * The tests check that goto=1 links start the screen their module, webPage and goodsId parameters
 * name. They also check that other links load in place, open the link viewer or close the screen,
 * and that a finished page stores the ad version and closes after the given time unless that time
 * is 0.
 */
package com.zentevo.go.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentevo.go.R;
import com.zentevo.go.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    private static final String PAGE = "http://localhost/page";
    private DialogActivity activity;
    private WebView webView;

    private void open(String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class)
                .putExtra("Link", PAGE).putExtra("adVersion", "3").putExtra("time", time);
        // setup() runs create, start and resume, so the web view has loaded its link and has its
        // client before a test reads them.
        activity = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        webView = (WebView) activity.findViewById(R.id.wv_link);
    }

    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    /** The screen that the link opens, or null. */
    private Intent follow(String query) {
        // Every link passed here must be taken over by the client, whether or not it starts a
        // screen; the started intent, or null, is returned.
        assertTrue(client().shouldOverrideUrlLoading(webView, PAGE + query));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void loadsItsLinkOnATransparentBackground() {
        open("0");
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(Color.TRANSPARENT, shadowOf(webView).getBackgroundColor());
    }

    @Test
    public void linkWithGotoOpensTheScreenItNames() {
        open("0");
        // A webPage of 1 defers to module, while rentIndex, saleIndex and recycleIndex name the
        // screen on their own.
        assertOpens(RentActivity.class, follow("?goto=1&webPage=1&module=rent"));
        assertOpens(SalesActivity.class, follow("?goto=1&webPage=1&module=sale"));
        assertOpens(RecycleActivity.class, follow("?goto=1&webPage=1&module=recycle"));
        assertOpens(RentActivity.class, follow("?goto=1&webPage=rentIndex"));
        assertOpens(SalesActivity.class, follow("?goto=1&webPage=saleIndex"));
        assertOpens(RecycleActivity.class, follow("?goto=1&webPage=recycleIndex"));
        // With a goodsId, the module picks a detail screen, and the id travels in the BaseUrl
        // extra.
        Intent rent = follow("?goto=1&module=rent&goodsId=5");
        assertOpens(DetailActivity.class, rent);
        assertEquals("5", rent.getStringExtra("BaseUrl"));
        assertEquals(1, rent.getIntExtra("tag1", 0));
        Intent sale = follow("?goto=1&module=sale&goodsId=6");
        assertOpens(SalesDetailActivity.class, sale);
        assertEquals("6", sale.getStringExtra("BaseUrl"));
        Intent recycle = follow("?goto=1&module=recycle&goodsId=7&rpdName=iPhone7&brandId=2");
        assertOpens(SelectRecyclePhoneTypeActivity.class, recycle);
        assertEquals("iPhone7", recycle.getStringExtra("title"));
        assertEquals("2", recycle.getStringExtra("arg"));
        // A recycle link without rpdName and brandId, or a goods link without a module, opens
        // nothing but is still consumed and leaves the screen open.
        assertNull(follow("?goto=1&module=recycle&goodsId=7"));
        assertNull(follow("?goto=1&goodsId=7"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkWithoutGotoLoadsInPlaceOrOpensTheViewer() {
        open("0");
        // A plain query link is not overridden; the client loads it into the same web view and
        // starts no screen.
        assertFalse(client().shouldOverrideUrlLoading(webView, PAGE + "?a=1"));
        assertEquals(PAGE + "?a=1", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A path link without goto opens AdrImageLinkActivity, while the /closeAdView path
        // finishes the dialog instead.
        Intent viewer = follow("/news");
        assertOpens(AdrImageLinkActivity.class, viewer);
        assertEquals(PAGE + "/news", viewer.getStringExtra("Link"));

        follow("/closeAdView");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedPageStoresTheAdVersionAndClosesAfterItsTime() {
        open("3000");
        client().onPageFinished(webView, PAGE);
        assertEquals("3", activity.getSharedPreferences(SPUtils.NAME, 0).getString("adVersion", null));
        // With a time of 3000 ms, the screen is still open at 2900 ms and is finished once the
        // clock reaches 3000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isFinishing());

        // A time of 0 means no auto-close: a minute of idle time leaves the new screen open.
        open("0");
        client().onPageFinished(webView, PAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linkViewerShowsItsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdrImageLinkActivity.class).putExtra("Link", PAGE);
        AdrImageLinkActivity viewer = Robolectric.buildActivity(AdrImageLinkActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf((WebView) viewer.findViewById(R.id.wv_link)).getLastLoadedUrl());
    }
}
