/*
 * Shows the web page named by the "Link" intent extra in a WebView and decides what each tapped
 * link inside it does. A URL ending in "closeAdView" closes the screen. Any other URL is first
 * parsed by imageUrlMake into imageUrlLink. shouldOverrideUrlLoading then reads that list to open
 * AdrImageLinkActivity, route to a native screen through gotoByType, or load the URL in place.
 * When a page finishes loading, the "adVersion" extra is saved through SPUtils, and a "time" extra
 * other than "0" closes the activity after that many milliseconds.
 */
package com.zentevo.go.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentevo.go.R;
import com.zentevo.go.utils.SPUtils;

import java.util.HashMap;
import java.util.LinkedList;

public class DialogActivity extends Activity {
    private static final String TAG = "DialogActivity";
    /**
     * Holds the query parameters of the most recently tapped URL. It is null until the first tap,
     * and imageUrlMake replaces it on every tap with either no entries or exactly one map.
     */
    private LinkedList<HashMap<String, String>> imageUrlLink;
    @Bind(R.id.wv_link)
    WebView wvLink;
    /**
     * Delay in milliseconds kept as a string; the value "0" means the page stays open until the
     * user leaves.
     */
    private String endTime = "0";
    private String version = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sy_adr_image_link);
        ButterKnife.bind(this);

        // A missing "time" extra falls back to "0" so onPageFinished schedules no close; version
        // gets no such fallback.
        if (getIntent() != null) {
            version = getIntent().getStringExtra("adVersion");
            endTime = getIntent().getStringExtra("time");
            if (endTime == null) {
                endTime = "0";
            }
        }
        // 1. 得到网页的配置信息
        WebSettings setting = wvLink.getSettings();
        //设置
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached responses.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 3.设置WebView的客户端
        // 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载,如果应用程序接管,
        // 则返回true,意味着主程序接管网页加载,如果返回false让webview自己处理.
        wvLink.setWebViewClient(new WebViewClient() {
            // 打开网页时不调用系统浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading URL=" + url);
                if (url.endsWith("closeAdView")) {
                    finish();
                } else {

                    // Must run before imageUrlLink is read below, because it builds a fresh list
                    // for this URL.
                    imageUrlMake(url);
                /*如果不需要其他对点击链接事件的处理返回true，否则返回false*/
                    if (imageUrlLink.size() == 0) {
                        Intent intent = new Intent(getApplicationContext(), AdrImageLinkActivity.class);
                        intent.putExtra("Link", url);
                        startActivity(intent);
                        return true;
                    } else {
                        // Only the first map is used. For "...?goto=1&module=rent&goodsId=5" the
                        // goto key is present, so gotoByType opens the rent detail screen.
                        HashMap<String, String> itemData = imageUrlLink.get(0);
                        String _goto = itemData.get("goto");
                        if (_goto != null) {
                            gotoByType(itemData);
                            return true;
                        } else {
                            // With a query but no goto key, the URL is loaded into this same
                            // WebView.
                            view.loadUrl(url);
                            return false;
                        }
                    }
                }
                // Reached only on the closeAdView branch, after finish() has been called.
                return true;
            }

            // 在开始加载网页时会回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 加载完成时回调
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs each time any page in this WebView finishes loading, so the version is
                // stored again on every load.
                SPUtils.getInstance(getApplicationContext()).putAdVersion(version);
                if (!"0".equals(endTime)) {
                    // For endTime "3000" the Runnable calls finish() three seconds after the page
                    // finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, Integer.parseInt(endTime));
                }
                super.onPageFinished(view, url);
            }
        });
        // 2. 加载一个网页
        String url = getIntent().getStringExtra("Link");
        // The URL comes straight from the "Link" extra.
        wvLink.loadUrl(url);
        //设置WebView的背景颜色
        int color = this.getResources().getColor(R.color.transparent);
        // Paints the WebView background with the transparent color resource.
        wvLink.setBackgroundColor(color);

    }

    /**
     * Splits on "?" and parses only the last piece. "a?b?x=1&y" yields {x="1", y=""}, and
     * split("=", 2) keeps later "=" signs, so "k=a=b" maps k to "a=b". When a key repeats, the
     * later value wins.
     */
    private void imageUrlMake(String url) {
        /*根据穿进来的首页广告图的链接的不同处理方式不同到首页和或者打开新的页面*/
        imageUrlLink = new LinkedList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        // A URL ending in "?" splits to one piece because trailing empty strings are dropped, so
        // no map is added.
        String[] questionSplit = url.split("\\?");
        if (questionSplit.length >= 2) {
            String[] andSplit = questionSplit[questionSplit.length - 1].split("&");
            for (int i = 0; i < andSplit.length; i++) {
                String[] equalSplit = andSplit[i].split("=", 2);
                // 没有值的参数按空字符串处理
                hashMap.put(equalSplit[0], equalSplit.length > 1 ? equalSplit[1] : "");
            }
            imageUrlLink.add(hashMap);
        }
    }

    /**
     * When webPage is present, the list screens are chosen, by module if it is given and otherwise
     * by the webPage value. When only module is present, the detail screens are chosen and need
     * goodsId. Values that match no case start nothing.
     */
    private void gotoByType(HashMap<String, String> itemData) {
        if (itemData.get("webPage") != null) {
            if (itemData.get("module") != null) {
                // For example, webPage=1&module=sale opens SalesActivity.
                switch (itemData.get("module")) {
                    case "rent":
                        Intent intentrent = new Intent(this, RentActivity.class);
                        startActivity(intentrent);
                        break;
                    case "sale":
                        Intent intentsell = new Intent(this, SalesActivity.class);
                        startActivity(intentsell);
                        break;
                    case "recycle":
                        Intent intentrecycle = new Intent(this, RecycleActivity.class);
                        startActivity(intentrecycle);
                        break;
                }
            } else {
                // With webPage alone, its value must name an index page, e.g. "recycleIndex" opens
                // RecycleActivity.
                switch (itemData.get("webPage")) {
                    case "rentIndex":
                        Intent intentrent = new Intent(this, RentActivity.class);
                        startActivity(intentrent);
                        break;
                    case "saleIndex":
                        Intent intentsell = new Intent(this, SalesActivity.class);
                        startActivity(intentsell);
                        break;
                    case "recycleIndex":
                        Intent intentrecycle = new Intent(this, RecycleActivity.class);
                        startActivity(intentrecycle);
                        break;
                }
            }

        } else if (itemData.get("module") != null) {

            // For example, module=recycle&goodsId=7&rpdName=X&brandId=3 opens
            // SelectRecyclePhoneTypeActivity with BaseUrl "7", title "X" and arg "3".
            switch (itemData.get("module")) {
                case "rent":

                    String rentGoodsId = itemData.get("goodsId");
                    if (rentGoodsId != null) {
                        Intent intentRent = new Intent(this, DetailActivity.class);
                        // The rent and sale detail screens both receive tag1 = 1, with the goods
                        // id passed under the "BaseUrl" key.
                        intentRent.putExtra("tag1", 1);
                        intentRent.putExtra("BaseUrl", rentGoodsId);
                        startActivity(intentRent);
                    }
                    break;
                case "sale":
                    String saleGoodsId = itemData.get("goodsId");
                    if (saleGoodsId != null) {
                        Intent intentSale = new Intent(this, SalesDetailActivity.class);
                        intentSale.putExtra("tag1", 1);
                        intentSale.putExtra("BaseUrl", saleGoodsId);
                        startActivity(intentSale);
                    }
                    break;
                case "recycle":
                    String recycleBaseUrl = itemData.get("goodsId");
                    String recycleTitle = itemData.get("rpdName");
                    String recycleArg = itemData.get("brandId");
                    // All three parameters are required; if any one is missing, nothing is opened.
                    if (recycleBaseUrl != null && recycleTitle != null && recycleArg != null) {
                        Intent intentRecycle = new Intent(this, SelectRecyclePhoneTypeActivity.class);
                        intentRecycle.putExtra("BaseUrl", recycleBaseUrl);
                        intentRecycle.putExtra("title", recycleTitle);
                        intentRecycle.putExtra("arg", recycleArg);
                        startActivity(intentRecycle);
                    }
                    break;
            }
        }

    }
}
