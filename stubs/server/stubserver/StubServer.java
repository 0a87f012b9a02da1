/*
 * Stand-in for the app's server, which is gone: a small HTTP server on this machine answering
 * every endpoint of com.zentevo.go.api.ApiService from data.json beside it. Every answer is Base64
 * of UTF-8 JSON, as the app expects. It is a test-time tool and is not packed into the app.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    public static final String DATA_FILE = "stubs/server/data.json";
    private static final String[] ACTIVITY_PARTS = {"banner", "rent", "beauty", "second", "parts"};

    /** The data answered from, loaded anew for each server; tests may change it. */
    public final JsonObject data;
    private final HttpServer server;
    private final String base;

    private interface Endpoint {
        String answer(Map<String, String> form);
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(DATA_FILE), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        base = "http://localhost:" + port;
        route("/ad", form -> {
            JsonElement ads = data.getAsJsonObject("ads").get(form.get("code"));
            return ads == null ? answer(1, "广告位不存在", null) : answer(0, "", ads);
        });
        route("/article/list", form -> {
            JsonArray articles = data.getAsJsonArray("articles");
            int pageSize = Integer.parseInt(form.get("pageSize"));
            int from = (Integer.parseInt(form.get("pageNum")) - 1) * pageSize;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + pageSize, articles.size()); i++) {
                page.add(articles.get(i));
            }
            return answer(0, "", page);
        });
        route("/special/list", form -> versioned(form, data.get("specials")));
        route("/special/title", form -> versioned(form, data.get("specialTitle")));
        route("/goods/home", form -> versioned(form, data.get("goods")));
        route("/activity/all", form -> {
            JsonObject page = data.getAsJsonObject("activities").getAsJsonObject(form.get("content"));
            if (page == null) {
                return null;
            }
            StringBuilder parts = new StringBuilder();
            for (String part : ACTIVITY_PARTS) {
                parts.append(parts.length() == 0 ? "" : ",").append(encode(page.get(part).toString()));
            }
            return parts.toString();
        });
        route("/user/password", form -> {
            for (JsonElement element : data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (user.get("phone").getAsString().equals(form.get("phone"))) {
                    if (!user.get("password").getAsString().equals(form.get("oldPwd"))) {
                        return answer(1, "原密码错误", null);
                    }
                    user.addProperty("password", form.get("newPwd"));
                    return answer(0, "修改成功", null);
                }
            }
            return answer(2, "用户不存在", null);
        });
        route("/coupon/exchange", form -> {
            boolean unused = false;
            for (JsonElement element : data.getAsJsonArray("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (coupon.get("code").getAsString().equals(form.get("couponCode")) && !coupon.get("used").getAsBoolean()) {
                    coupon.addProperty("used", true);
                    unused = true;
                }
            }
            JsonObject status = new JsonObject();
            status.addProperty("exchangeStatus", unused ? "ok" : "fail");
            JsonArray result = new JsonArray();
            result.add(status);
            return answer(0, "", result);
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The 11011 calls answer only an app version that the data lists. */
    private String versioned(Map<String, String> form, JsonElement result) {
        for (JsonElement version : data.getAsJsonArray("versions")) {
            if (version.getAsString().equals(form.get("version"))) {
                return answer(0, "", result);
            }
        }
        return answer(1, "版本过低，请更新", null);
    }

    private String answer(int state, String message, JsonElement result) {
        JsonObject json = new JsonObject();
        json.addProperty("state", state);
        json.addProperty("message", message);
        json.add("result", result);
        return encode(json.toString());
    }

    /** Server-relative links and images ("/page/..", "/img/..") go out absolute; neither is served. */
    private String encode(String json) {
        json = json.replace("\"/", "\"" + base + "/");
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** A null answer is a 404. */
    private void route(String path, final Endpoint endpoint) {
        server.createContext(path, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String answer;
                synchronized (data) {
                    answer = endpoint.answer(readForm(exchange.getRequestBody()));
                }
                byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
            }
        }
        return form;
    }
}
