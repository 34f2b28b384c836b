/*
 * Gives the app tests a shared base under Robolectric: one ShopServer for the whole JVM, whose URL
 * goes into the "shop.server" system property, plus helpers to start activities, follow the
 * intents they fire, type, click and read screens. Background replies are awaited by polling.
 * waitFor and settle advance the main looper in 10 ms steps and sleep in real time, so HTTP and
 * AsyncTask threads can post their results. After each test, resetProcess drains AsyncTask's
 * serial queue and clears the app's static state. Nothing here resets the server's data, which is
 * why newPhone never hands out the same number twice in a run.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitano.shiboat.cache.FileCacheManager;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.HomeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one stand-in shop server for the whole run, the app pointed at it through the
 * shop.server setting, and helpers that drive the app as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Shared by every test class in the JVM; null until the first startServer.
     */
    protected static ShopServer server;
    /**
     * Seeded from nanoTime modulo 10,000,000, so separate runs begin at different numbers. Being
     * atomic, no two callers get the same value.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @BeforeClass
    public static void startServer() {
        // @BeforeClass runs again for each subclass; the null check keeps it to one server and one
        // property value per run.
        if (server == null) {
            server = ShopServer.start();
            System.setProperty("shop.server", server.url());
        }
    }

    /**
     * A real process starts each run afresh; here one class loader serves every test, so the app's
     * process-wide singletons are dropped after each test (the next Application.onCreate makes them anew).
     */
    @After
    public void resetProcess() throws Exception {
        // Lets the app's queued background tasks end while this test's files are still there: a task
        // left waiting for a file of a finished test would hold AsyncTask's serial queue for good.
        java.util.concurrent.FutureTask<Void> queued = new java.util.concurrent.FutureTask<>(() -> null);
        // The empty task waits behind everything the app has already queued on the serial
        // executor, so once it is done, all of those tasks have run.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(queued);
        try {
            // If the queue fails to drain within 15 s, this throws, and the finally below still
            // clears the static state for the next test.
            waitFor(queued::isDone);
        } finally {
            ReflectionHelpers.setStaticField(SessionManager.class, "instance", null);
            // A download of the finished test may not have reached onPostExecute, which clears these; left set,
            // the next test would start no download of its own and its area picker would wait for good.
            ReflectionHelpers.setStaticField(FileCacheManager.class, "cityJsonDownloading", false);
            ReflectionHelpers.setStaticField(FileCacheManager.class, "countryJsonDownloading", false);
            // The cached country map is dropped along with the download flags, so the next test
            // loads its own.
            ReflectionHelpers.setStaticField(FileCacheManager.class, "countryMap", null);
            // With the default instance cleared, EventBus.getDefault builds a new bus, so
            // subscribers left registered by this test's activities receive nothing in the next
            // test.
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        }
    }

    /** Runs the main looper and waits for background work until the condition holds (15 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        // The 15 s limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs the main-thread tasks due within the next 10 ms of looper time, then checks
                // the condition.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                // A null from the condition counts as false.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // A real sleep, so network and background threads can post their results to the
                // main looper.
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Any exception from the condition ends the wait at once rather than being retried. A
            // view lookup that returns null too early fails the test this way.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests answer: runs the main looper for a while. */
    protected static void settle() {
        // Thirty rounds of 10 ms looper time and a 10 ms sleep, about 300 ms of each. It checks
        // nothing, so a slower reply needs waitFor.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the settling early.
                return;
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible; the settle lets its
        // first requests answer.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** MainActivity on a tab: 0 home, 1 category, 2 cart, 3 profile. */
    protected static MainActivity main(int page) {
        return start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra("page", page));
    }

    /** The goods id of the goods page the activity started last. */
    protected static String goodsId(Activity from) {
        // getNextStartedActivity also removes the intent it returns, so a second call reads the
        // next one started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("id");
    }

    /** The home tab with its goods cells. */
    protected static RecyclerView homeList() {
        MainActivity main = main(0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    protected static int cellOf(RecyclerView list, String itemId) {
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Cells without merchandise are skipped, and the first cell whose item id matches
            // wins.
            if (adapter.getItem(i).getMerchandise() != null && itemId.equals(adapter.getItem(i).getMerchandise().getItem_id())) {
                return i;
            }
        }
        throw new AssertionError("no home cell for " + itemId);
    }

    /** Clicks the home cell at the position and follows to the screen it opens. */
    protected static <T extends Activity> T clickCell(RecyclerView list, int position, Class<T> expected) {
        list.scrollToPosition(position);
        // After scrolling, the holder exists only once a layout pass has bound it, so the position
        // is polled.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.click_view));
        // The list's context is the activity hosting it, which is the one that fired the intent.
        return next((Activity) list.getContext(), expected);
    }

    /** Opens the goods of a home cell and waits for its details. */
    protected static GoodsActivity openGoods(String itemId) {
        RecyclerView list = homeList();
        GoodsActivity goods = clickCell(list, cellOf(list, itemId), GoodsActivity.class);
        // The details load after the page opens, so the test waits for them and then settles.
        waitFor(() -> goods.getItemDetails() != null);
        settle();
        return goods;
    }

    /** The result object of a plain call to the server. */
    protected static JsonObject api(String method, String... params) {
        // Throws if the body is not a JSON object. If the body has no result member, it returns
        // null.
        return new JsonParser().parse(call(method, params)).getAsJsonObject().getAsJsonObject("result");
    }

    /** How many times the screen's log tag reported the server's end-of-list message. */
    protected static int endMarkers(String tag, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only ERROR entries carrying a throwable with exactly this message count. The same
            // text logged without a throwable does not.
            if (item.type == Log.ERROR && item.throwable != null && message.equals(item.throwable.getMessage())) {
                n++;
            }
        }
        return n;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // Failing here names the component that was actually started.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return start(expected, intent);
    }

    /** The texts of all visible TextViews (buttons and edits included) under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // INVISIBLE and GONE views are skipped with their whole subtree, so text hidden inside a
        // hidden layout is never gathered.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews, so their text is gathered too. Empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String screen(Activity activity) {
        // Starting at the decor view also takes in what the window shows around the content.
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    /** A phone number no other test has used. */
    protected static String newPhone() {
        // The counter modulo 100,000,000, padded to eight digits after "139". A counter value of
        // 1234567 gives "13901234567", always 11 digits.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Calls the stand-in server as a plain HTTP client; returns the body. */
    protected static String call(String method, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            // Walks the arguments as key and value pairs. An odd trailing key is dropped. Only
            // values are URL-encoded, so keys must already be safe to send as they are.
            for (int i = 0; i + 1 < params.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/index.php/api?method=" + method).openConnection();
            // With output enabled and a body written, HttpURLConnection sends a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for an error status, which surfaces below as an
            // AssertionError.
            try (InputStream in = c.getInputStream()) {
                java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buffer.write(b, 0, n);
                }
                // The body is decoded as UTF-8 only after every byte is read, so no multi-byte
                // character is split.
                return buffer.toString("UTF-8");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account on the server and signs the app in with it; returns the user id. */
    protected static int signIn(String phone, String password) {
        // Repeats the server side of registered(), then logs in to learn the user id from
        // result.user_id.
        call("set.phone.very", "phone", phone, "type", "0");
        call("user.get.userRegister", "phone", phone, "password", password, "verifyCode", server.lastSmsCode(phone));
        String body = call("user.login", "user_name", phone, "password", password);
        int userId = new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("result").get("user_id").getAsInt();
        // Hands the id and phone to the app's session directly, so no sign-in screen is opened.
        SessionManager.getInstance().loginSuccess(userId, phone, true);
        return userId;
    }

    protected static int signIn() {
        // This password must equal AccountJobsTest's PASSWORD for tests that sign in with signIn()
        // and later type that constant.
        return signIn(newPhone(), "abc12345");
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(View view) {
        // Checks only the view's own visibility flag, not its parents'.
        assertTrue("view not shown", view.getVisibility() == View.VISIBLE);
        view.performClick();
        // The settle lets any request started by the click answer before the caller reads the
        // screen.
        settle();
    }
}
