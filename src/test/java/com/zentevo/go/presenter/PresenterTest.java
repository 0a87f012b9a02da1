/*
 * Calls each presenter directly with a recording BaseView and checks the answers the stub server
 * gives. ask() hands a fresh Answer to the request and runs the main looper until setData or
 * showError has stored something. json() then requires that no error arrived and Base64-decodes
 * the data into a JSON object. Each test starts its own server and stops it in finally, and the
 * last test first runs with no server at all.
 */
package com.zentevo.go.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentevo.go.TestServer;
import com.zentevo.go.presenter.impl.AccountPresenterImpl;
import com.zentevo.go.presenter.impl.Content2PresenterImpl;
import com.zentevo.go.presenter.impl.ContentPresenterImpl;
import com.zentevo.go.view.BaseView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PresenterTest {

    /** What a BaseView was handed. */
    private static class Answer implements BaseView {
        /**
         * Stays null until setData is called, so a non-null value marks success for the wait in
         * ask().
         */
        String data;
        String error;

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void setData(String data) {
            this.data = data;
        }

        @Override
        public void showError(String info) {
            // A null message is stored as an empty string, so ask(), which waits on a non-null
            // field, still sees that an error arrived.
            error = info == null ? "" : info;
        }
    }

    private static Answer ask(Consumer<BaseView> request) {
        Answer answer = new Answer();
        request.accept(answer);
        TestServer.await(() -> answer.data != null || answer.error != null);
        return answer;
    }

    private static JsonObject decode(String base64) {
        // The data is Base64 text of UTF-8 JSON whose top level must be an object, otherwise
        // getAsJsonObject throws.
        return new JsonParser().parse(new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject json(Consumer<BaseView> request) {
        Answer answer = ask(request);
        assertNull(answer.error);
        return decode(answer.data);
    }

    @Test
    public void contentPresenterReachesEveryHomeEndpoint() throws Exception {
        StubServer server = TestServer.start();
        try {
            assertEquals(5, json(v -> new ContentPresenterImpl(v).getRecycleAdrData(10011)).getAsJsonArray("result").size());
            assertEquals(1, json(v -> new ContentPresenterImpl(v).getRecycleAdrData(10012)).getAsJsonArray("result").size());
            // Page 2 with a page size of 20 is expected to start at id 21, the first item after
            // the 20 of page 1, and to hold 5 items.
            JsonObject page2 = json(v -> new ContentPresenterImpl(v).getArticleList(10001, 2, 20));
            assertEquals(5, page2.getAsJsonArray("result").size());
            assertEquals(21, page2.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsInt());
            assertEquals(3, json(v -> new ContentPresenterImpl(v).getRecycleSpecialInfo(11011, "1.0")).getAsJsonArray("result").size());
            assertEquals("限时 特惠", json(v -> new ContentPresenterImpl(v).getRecycleSpecialTitle(11011, "1.0")).get("result").getAsString());
            assertEquals(9, json(v -> new ContentPresenterImpl(v).getFragmentSyInfo(11011, "1.0")).getAsJsonArray("result").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void content2PresenterGetsTheFiveActivityParts() throws Exception {
        StubServer server = TestServer.start();
        try {
            // The answer is several Base64 parts joined by commas; the split works because Base64
            // output contains no comma.
            String[] parts = ask(v -> new Content2PresenterImpl(v).getAllActivity("all")).data.split(",");
            assertEquals(5, parts.length);
            assertEquals(2, decode(parts[0]).getAsJsonArray("items").size());
            assertEquals(3, decode(parts[3]).getAsJsonArray("items").size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void accountPresenterChangesPasswordAndExchangesCoupon() throws Exception {
        StubServer server = TestServer.start();
        try {
            String old = "e10adc3949ba59abbe56e057f20f883e";
            // A state of 0 in the reply is what this test takes as success.
            assertEquals(0, json(v -> new AccountPresenterImpl(v).upDatePsw(11011, 2, "13800000000", old, "new", "0")).get("state").getAsInt());
            JsonObject coupon = json(v -> new AccountPresenterImpl(v).exchangeCouponCode(11051, "GO2026", "7"));
            assertEquals("ok", coupon.getAsJsonArray("result").get(0).getAsJsonObject().get("exchangeStatus").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noServerOrAnErrorStatusShowsError() throws Exception {
        // No server is running yet, so the request cannot connect and must end in showError, with
        // data left null.
        Answer answer = ask(v -> new ContentPresenterImpl(v).getRecycleAdrData(10011));
        assertNull(answer.data);
        assertNotNull(answer.error);

        // the server answers 404 for content it does not know
        StubServer server = TestServer.start();
        try {
            // An error status must reach showError rather than setData.
            answer = ask(v -> new Content2PresenterImpl(v).getAllActivity("none"));
            assertNull(answer.data);
            assertNotNull(answer.error);
        } finally {
            server.stop();
        }
    }
}
