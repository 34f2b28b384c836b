/*
 * Configures a WebView for the shop pages and routes every link the user follows through a
 * path-based classifier. initWebView applies the settings and installs MyWebViewClient, whose
 * shouldOverrideUrlLoading hands each URL to the static shouldOverrideUrlLoading. That method tags
 * the URL with a source parameter, then matches its path against UrlType. Goods-detail paths leave
 * the WebView and start an activity; every other path is reloaded in the same WebView with the tag
 * added.
 */
package com.mitano.shiboat.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ui.goods.GoodsActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebViewUtils {

    public static final String HOST = "shop.example";

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void enableRemoteDebugging() {
        try {
            WebView.setWebContentsDebuggingEnabled(true);
        } catch ( IllegalArgumentException e ) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    public static void initWebView(WebView mContentWeb, Context context) {
        mContentWeb.setInitialScale(0);
        mContentWeb.setVerticalScrollBarEnabled(false);

        WebSettings webSetting = mContentWeb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        try {
            // The method is looked up by reflection, so the code still runs where it does not
            // exist; any lookup or invoke failure below keeps the default settings.
            final Method m = WebSettings.class.getMethod("setNavDump", new Class[] { boolean.class });
            final String manufacturer = Build.MANUFACTURER;

            // Invoked only on HTC devices below API 11; elsewhere the method is looked up but
            // never called.
            if (Build.VERSION.SDK_INT < 11   &&  manufacturer.contains ("HTC"))
                m.invoke(webSetting, true);

        } catch (NoSuchMethodException nsme) {
            // Do nothing. Just leave default behavior
        } catch (IllegalArgumentException e) {
            // Do nothing. Just leave default behavior

        } catch (IllegalAccessException e) {
            // Do nothing. Just leave default behavior

        } catch (InvocationTargetException e) {
            // Do nothing. Just leave default behavior

        }
        webSetting.setSaveFormData(false);
        webSetting.setSavePassword(false);

        // Both file-URL access methods exist only from API 16, so older devices skip them.
        if (android.os.Build.VERSION.SDK_INT >= 16) { // Build.VERSION_CODES.JELLY_BEAN
            webSetting.setAllowUniversalAccessFromFileURLs( false );
            webSetting.setAllowFileAccessFromFileURLs( false );
        }

        if (Build.VERSION.SDK_INT>=17){ // Build.VERSION_CODES.JELLY_BEAN_MR1
            webSetting.setMediaPlaybackRequiresUserGesture( false );
        }

        // One private app directory, taken from the application context rather than the context
        // argument, serves as the database, geolocation and app cache path.
        final String databasePath =
                AppController.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setDatabaseEnabled(true);
        webSetting.setDatabasePath(databasePath);

        // Only enable remote debugging for debuggable builds.
        if ((AppController.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // setWebContentsDebuggingEnabled exists only from API 19, which matches the TargetApi
            // on enableRemoteDebugging.
            if (android.os.Build.VERSION.SDK_INT >= 19) {// Build.VERSION_CODES.KITKAT
                enableRemoteDebugging();
            }
        }
        webSetting.setGeolocationDatabasePath(databasePath);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // 5 × 1024 × 1024 bytes, the app cache limit.
        long cacheSize = 5242880L;
        webSetting.setAppCacheMaxSize(cacheSize);
        webSetting.setAppCachePath(databasePath);
        webSetting.setAppCacheEnabled(true);
        final String userAgent = webSetting.getUserAgentString();

        // The passed context is kept by the client and later used to start activities for goods
        // links.
        mContentWeb.setWebViewClient(new MyWebViewClient(context));
    }

    public static boolean shouldOverrideUrlLoading(WebView mWebView, String url, Context context) {
        Log.e("UrlLoading", "url = "+url);
        // The Uri is parsed before the source tag is added, so the type, item_id and any external
        // intent all use the untagged URL.
        Uri uri = Uri.parse(url);
        if (TextUtils.isEmpty(uri.getQuery())) {
            url += "?source=android";
        } else {
            url += "&source=android";
        }
        Log.e("UrlLoading", "url = "+url);
        if (!HOST.equals(uri.getHost())) {
        }

        // Example: path "/item.html" gives GOODS_WAP_DETAIL, item_id "7" is found, and
        // GoodsActivity.newInstance receives it instead of the WebView loading the page.
        UrlType type = UrlType.getUrlType(uri);
        boolean overridingByApp = false;
        switch (type) {
            case SPECIALTY_TODAY:
            case SPECIALTY_WAP_TODAY:
            case SPECIALTY_TOPIC:
            case SPECIALTY_WAP_TOPIC:
            case ACTIVITY:
            case WAP_ACTIVITY:
                overridingByApp = false;
                mWebView.loadUrl(url);
                break;
            case GOODS_WAP_DETAIL_SECOND:
            case GOODS_WAP_DETAIL_THIRD:
            case GOODS_WAP_DETAIL_FOURTH:
            case GOODS_WAP_DETAIL:
                String itemId = uri.getQueryParameter("item_id");
                if (itemId != null) {
                    overridingByApp = true;
                    GoodsActivity.newInstance(context, itemId);
                } else {
                    overridingByApp = true;
                    // Without an item_id the untagged link is offered to any app via ACTION_VIEW;
                    // NEW_TASK lets the context be a non-activity one.
                    Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    context.startActivity(intent);
                }
                break;
            default:
                overridingByApp = false;
                mWebView.loadUrl(url);
                break;
        }
        return overridingByApp;
    }

    /**
     * Returns true unconditionally, so the result of the static handler is not used here.
     */
    public static class MyWebViewClient extends WebViewClient {

        private Context context;

        public MyWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is either loaded again with its source parameter or handed on, so the
            // WebView's own load of the original URL is always cancelled.
            WebViewUtils.shouldOverrideUrlLoading(view, url, context);
            return true;
        }
    }

    /**
     * Each constant holds a path compared exactly to Uri.getPath(), ignoring host and query.
     */
    public static enum UrlType {

        SPECIALTY_TODAY("/activity/index.html"),
        SPECIALTY_WAP_TODAY("/activity/wap/index.html"),
        SPECIALTY_TOPIC("/index.php/wap/special.html"),// 专题-主题
        SPECIALTY_WAP_TOPIC("/index.php/wap/special.html"),// 专题-主题
        SPECIALTY_WAP_TOPIC_1("/wap/special.html"),// 专题-主题
        ACTIVITY("/activity/item_list.html"),//活动
        WAP_ACTIVITY("/activity/wap/item_list.html"),// wap版活动
        GOODS_WAP_DETAIL("/item.html"),
        GOODS_WAP_DETAIL_FOURTH("/wap/item.html"),
        GOODS_WAP_DETAIL_SECOND("/index.php/item.html"),
        GOODS_WAP_DETAIL_THIRD("/index.php/wap/item.html"),
        UNKNOWN("");

        private String uri;

        private UrlType(String uri) {
            this.uri = uri;
        }

        public static UrlType getUrlType(Uri uri) {
            final String path = uri.getPath();
            // Constants are tested in this order and the first equal path wins, so SPECIALTY_TOPIC
            // is returned for its path before SPECIALTY_WAP_TOPIC is reached; both share one
            // switch branch. A null path matches nothing and gives UNKNOWN.
            return SPECIALTY_TODAY.getUri().equals(path) ? SPECIALTY_TODAY
                    : SPECIALTY_WAP_TODAY.getUri().equals(path) ? SPECIALTY_WAP_TODAY
                    :SPECIALTY_TOPIC.getUri().equals(path) ? SPECIALTY_TOPIC
                    : SPECIALTY_WAP_TOPIC.getUri().equals(path) ? SPECIALTY_WAP_TOPIC
                    : SPECIALTY_WAP_TOPIC_1.getUri().equals(path) ? SPECIALTY_WAP_TOPIC_1
                    : ACTIVITY.getUri().equals(path) ? ACTIVITY
                    : WAP_ACTIVITY.getUri().equals(path) ? WAP_ACTIVITY
                    : GOODS_WAP_DETAIL.getUri().equals(path) ? GOODS_WAP_DETAIL
                    : GOODS_WAP_DETAIL_SECOND.getUri().equals(path) ? GOODS_WAP_DETAIL_SECOND
                    : GOODS_WAP_DETAIL_THIRD.getUri().equals(path) ? GOODS_WAP_DETAIL_THIRD
                    : GOODS_WAP_DETAIL_FOURTH.getUri().equals(path) ? GOODS_WAP_DETAIL_FOURTH
                    : UNKNOWN;
        }

        /**
         * Convenience overload that parses the string and applies the same path matching.
         */
        public static UrlType getUrlType(String url) {
            return getUrlType(Uri.parse(url));
        }

        public String getUri() {
            return uri;
        }
    }

}
