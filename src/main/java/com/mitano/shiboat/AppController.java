/*
 * Sets up process-wide state when the app starts and exposes it through static and instance
 * accessors. onCreate stores the instance and reads the base URL. It builds one OkHttpClient that
 * shares a persistent cookie jar, hands that client to the image loader and configures Bugly
 * upgrade checks. It then calls initData to create the main-thread handler, load country and city
 * data and start the home page fetch. getContext, postToMainThread, clearCookies and the home page
 * methods all depend on onCreate having run. Country lookups read the map from FileCacheManager on
 * every call, and a helper formats prices into three differently sized spans.
 */
package com.mitano.shiboat;

import okhttp3.OkHttpClient;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.a.a_2;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.cache.FileCacheManager;
import com.mitano.shiboat.cache.HomePageCacheManager;
import com.mitano.shiboat.common.AuthInterceptor;
import com.mitano.shiboat.common.ShareContentCustomizeDemo;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.home.HomeGrid;
import com.mitano.shiboat.util.AppUtils;
import com.mitano.shiboat.util.UserStatus;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.netlib.http.client.ImageLoaderHelper;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppController extends Application {
    public static final boolean ISTEST = true;
    public static String BASE_URL;
    /**
     * Static so that okHttpClient and clearCookies use the same jar; SharedPrefsCookiePersistor
     * keeps the cookies in SharedPreferences across restarts.
     */
    private static PersistentCookieJar cookieJar;
    private static AppController instance;
    public static OkHttpClient okHttpClient;
    private HomePageCacheManager homePageCacheManager;
    /**
     * Created in initData and null before then, so postToMainThread works only after onCreate has
     * reached initData.
     */
    private Handler uiHandler;
    private UserStatus userStatus;

    public static Context getContext() {
        return instance;
    }

    public static AppController getInstance() {
        return instance;
    }

    private Map<Integer, Country> getCountries() {
        return FileCacheManager.getCountryMap(getContext());
    }

    private void initData() {
        this.uiHandler = new Handler(Looper.getMainLooper());
        AppUtils.init(getContext());
        FileCacheManager.downloadCountryData(getContext());
        FileCacheManager.downLoadCityJson(getContext());
        this.homePageCacheManager = new HomePageCacheManager();
        // Starts the home page fetch at launch with the flag false; fetchHomePageData passes a
        // caller's flag to this same manager.
        this.homePageCacheManager.fetch(false);
    }

    /**
     * The first character is taken as the symbol, so an empty string throws; the rest is split on
     * dots. Example: "¥12.5" gives "¥", "12" and ".5". "¥12" gives "¥", "12" and ".00". "¥1.2.3"
     * splits into three parts, so it falls back to "0" and ".00".
     */
    public static void setupPriceTextView(String priceString, TextView textView) {
        int price_symbol = textView.getResources().getDimensionPixelSize(R.dimen.price_money_symbol);
        int price_integer = textView.getResources().getDimensionPixelSize(R.dimen.price_money_integer);
        int price_decimal = textView.getResources().getDimensionPixelSize(R.dimen.price_money_decimal);
        SpannableString rmbSS = new SpannableString(priceString.substring(0, 1));
        String[] money = priceString.split("\\.");
        SpannableString integerSS = null;
        SpannableString decimalSS = null;
        if (money.length == 2) {
            integerSS = new SpannableString(money[0].substring(1));
            decimalSS = new SpannableString("." + money[1]);
        } else if (money.length == 1) {
            integerSS = new SpannableString(money[0].substring(1));
            decimalSS = new SpannableString(".00");
        } else {
            integerSS = new SpannableString("0");
            decimalSS = new SpannableString(".00");
        }
        // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE; each part's size comes from its own
        // dimension resource.
        rmbSS.setSpan(new AbsoluteSizeSpan(price_symbol), 0, rmbSS.length(), 18);
        integerSS.setSpan(new AbsoluteSizeSpan(price_integer), 0, integerSS.length(), 18);
        decimalSS.setSpan(new AbsoluteSizeSpan(price_decimal), 0, decimalSS.length(), 18);
        textView.setText(TextUtils.concat(new SpannableString[]{rmbSS, integerSS, decimalSS}));
    }

    public void clearCookies() {
        cookieJar.clear();
    }

    public void fetchHomePageData(boolean updateHG) {
        this.homePageCacheManager.fetch(updateHG);
    }

    public List<HomeGrid> getHomeGrids() {
        return this.homePageCacheManager.getHomeGrids();
    }

    /**
     * Returns null both when the country map is unavailable and when id has no entry.
     */
    public String getNationalImage(int id) {
        Map<Integer, Country> countries = getCountries();
        if (countries == null || !countries.containsKey(Integer.valueOf(id))) {
            return null;
        }
        return countries.get(Integer.valueOf(id)).getIdImage();
    }

    /**
     * Unlike getNationalImage, an unavailable map gives an empty string while an unknown id gives
     * null, so callers must handle both.
     */
    public String getNationalName(int id) {
        Map<Integer, Country> countries = getCountries();
        if (countries == null) {
            return "";
        }
        if (countries.containsKey(Integer.valueOf(id))) {
            return countries.get(Integer.valueOf(id)).getName();
        }
        return null;
    }

    public UserStatus getUserStatus() {
        return this.userStatus;
    }

    public boolean isMyServiceRunning(Class<?> serviceClass) {
        // "activity" is the value of Context.ACTIVITY_SERVICE, and Integer.MAX_VALUE asks for
        // every running service. Matching is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getContext and getInstance work for everything initialised below.
        instance = this;
        BASE_URL = BuildConfig.BASE_URL;
        SessionManager.init(getApplicationContext());
        a_2.a().a(this);
        this.userStatus = new UserStatus();
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        // Every request through this client carries the AuthInterceptor and the shared cookie jar,
        // with 30-second connect, read and write timeouts.
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(getApplicationContext())).cookieJar(cookieJar).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
        // The image loader reuses this client, so image requests share its cookies and
        // interceptor.
        ImageLoaderHelper.init(okHttpClient);
        // Replaces the factory's default base URL with the build's value.
        ModelServiceFactory.init(BASE_URL);
        Beta.upgradeCheckPeriod = 60000L;
        Beta.autoDownloadOnWifi = true;
        Beta.enableHotfix = false;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Runs last because AppUtils and the cache managers are given the context stored above.
        initData();
    }

    public void postToMainThread(Runnable runnable) {
        this.uiHandler.post(runnable);
    }

    public void showShare(String title, String text, String imgUrl) {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // The launcher icon is copied once from assets into internal storage so the share callback
        // gets a file path; later calls find the file and skip the copy.
        File iconFile = new File(getFilesDir().getPath() + "/ic_launcher.png");
        byte[] buffer = new byte[4098];
        int readLen;
        if (!iconFile.exists()) {
            try {
                InputStream is = getAssets().openFd("ic_launcher.png").createInputStream();
                // Mode 0 is Context.MODE_PRIVATE; the loop copies until read returns -1.
                FileOutputStream fos = openFileOutput("ic_launcher.png", 0);
                while (true) {
                    readLen = is.read(buffer);
                    if (readLen == -1) {
                        break;
                    }
                    fos.write(buffer, 0, readLen);
                }
                is.close();
                fos.close();
            } catch (IOException e) {
                // A failed copy is only logged, and the share below still goes ahead with the same
                // path.
                e.printStackTrace();
            }
        }
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo(title, text, imgUrl, iconFile.getAbsolutePath()));
        oks.show(this);
    }
}
