/*
 * Drives the home tab and the screens it opens, comparing what is shown with the server's own
 * answers fetched through api. Private helpers wait for the home list to fill, find a laid-out row
 * by position or by a text it shows, read goods names and prices in on-screen order, and check a
 * countdown against a timestamp. The tall screen qualifier lets the RecyclerView lay out every
 * row, so lookups over its children see every section; one test overrides it with a short screen
 * so the list can scroll. Countdowns may differ from the expected remaining time by 30 seconds,
 * since the clock moves during a test.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.GetCouponCenterActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.HomeItemFragment;
import com.mitano.shiboat.ui.todaysell.CountryActivity;
import com.mitano.shiboat.ui.todaysell.TodaySellActivity;
import com.mitano.shiboat.ui.todaysell.TodaySellDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and what it leads to (today's sales, goods by country, web links,
 * the coupon centre). A tall screen keeps every row of the home page laid out.
 */
@Config(qualifiers = "w400dp-h5000dp")
public class HomeJobsTest extends AppTest {

    private static List<String> strings(JsonArray rows, String key) {
        List<String> out = new ArrayList<>();
        // Collects one field from every object in array order; an object without the key throws,
        // because Gson's get returns null.
        for (JsonElement e : rows) {
            out.add(e.getAsJsonObject().get(key).getAsString());
        }
        return out;
    }

    private static MainActivity home() {
        MainActivity main = main(0);
        // Waits until the list has children and more than 20 adapter items, then settles so rows
        // are measured before tests read them.
        waitFor(() -> list(main).getChildCount() > 0 && list(main).getAdapter().getItemCount() > 20);
        settle();
        return main;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The home row (laid out, as the screen is tall) that shows this text. */
    private static View row(Activity activity, String text) {
        RecyclerView list = list(activity);
        // Only laid-out children are searched, so a row off screen is not found; the tall screen
        // keeps every row laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View row(Activity activity, int position) {
        // Throws NullPointerException when that position has no laid-out holder.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The pages of the first image pager under the view. */
    private static ViewGroup pager(View view) {
        // findViewById searches the subtree from the view itself, so the first pager under it is
        // returned.
        return view.findViewById(R.id.top_news_view_pager);
    }

    /** Seconds a countdown text (hh:mm:ss) shows. */
    private static long seconds(String countdown) {
        String[] p = countdown.split(":");
        // Expects exactly three colon-separated numbers; for example 01:02:03 gives 1 * 3600 + 2 *
        // 60 + 3 = 3723 seconds.
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    private static void assertCountsDownTo(long endSeconds, View countdown) {
        // endSeconds is a Unix time in seconds, so current milliseconds are divided by 1000 before
        // subtracting.
        long left = endSeconds - System.currentTimeMillis() / 1000;
        long shown = seconds(((TextView) countdown).getText().toString());
        // Passes when the displayed and computed remainders differ by at most 30 seconds.
        assertTrue(shown + " shown, " + left + " left", Math.abs(shown - left) <= 30);
    }

    /** The goods names a goods list shows, in order. */
    private static List<String> goodsNames(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.textViewGoods);
            // Rows without a goods name view, such as section titles, are skipped, so only goods
            // cells count.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static List<Float> goodsPrices(Activity activity) {
        List<Float> prices = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView price = list.getChildAt(i).findViewById(R.id.textViewPrice);
            if (price != null) {
                // substring(1) drops the leading currency sign, so ¥29.00 parses to 29.0.
                prices.add(Float.parseFloat(price.getText().toString().substring(1)));
            }
        }
        return prices;
    }

    private static void waitForGoods(Activity activity) {
        // A goods list is complete once its footer shows the end text; settle then lays out the
        // final rows.
        waitFor(() -> screen(activity).contains("No more"));
        settle();
    }

    // ------------------------------------------------------------------ home page

    @Test
    public void homeTabShowsEverySectionOfTheServersHomePage() {
        // The homepage data is fetched directly, so expectations follow the server's data rather
        // than fixed strings.
        JsonObject data = api("acapp.homepage.new");
        MainActivity main = home();
        List<String> shown = texts(list(main));
        // Row 0 is the banner pager with two pages and row 1 holds the coupon banner.
        assertEquals(2, pager(row(main, 0)).getChildCount());
        assertNotNull(row(main, 1).findViewById(R.id.image_coupon));
        // Each named section carries a title that must appear somewhere on the home list.
        for (String section : new String[]{"todayNew", "todaySale", "national", "recommendBrands", "select"}) {
            assertTrue(section, shown.contains(data.getAsJsonObject(section).get("title").getAsString()));
        }
        assertTrue(shown.containsAll(strings(data.getAsJsonObject("national").getAsJsonArray("data"), "name")));
        assertTrue(shown.containsAll(strings(data.getAsJsonObject("recommendBrands").getAsJsonArray("data"), "brand_name")));
        assertTrue(shown.containsAll(strings(data.getAsJsonArray("floor"), "name")));
        List<String> picks = strings(data.getAsJsonObject("select").getAsJsonArray("data"), "title");
        // Every goods name on the home list must equal the select titles in order, so no other
        // section may show textViewGoods rows.
        assertEquals(picks, goodsNames(main));
        JsonObject firstSale = data.getAsJsonObject("todaySale").getAsJsonArray("data").get(0).getAsJsonObject();
        // The first today's-sale event's end_time drives the countdown shown in the today's-sale
        // title row.
        assertCountsDownTo(firstSale.get("end_time").getAsLong(), row(main, "今日特卖").findViewById(R.id.countdownView));
        View title = row(main, "今日特卖");
        // The sale strip is the row just after the title row, found by adapter position plus one.
        View strip = row(main, list(main).getChildAdapterPosition(title) + 1);
        assertTrue(texts(strip).contains("¥" + firstSale.get("activity_price").getAsString()));

        // Tapping the first pick must open goods with the first select entry's item_id.
        click(row(main, picks.get(0)).findViewById(R.id.click_view));
        assertEquals(data.getAsJsonObject("select").getAsJsonArray("data").get(0).getAsJsonObject().get("item_id").getAsString(),
                goodsId(main));
    }

    @Test
    public void homeListTogglesGridAndListAndRefreshes() {
        MainActivity main = home();
        View picks = row(main, "精选");
        String first = goodsNames(main).get(0);
        int width = list(main).getWidth();
        // Grid mode puts two cells side by side, so a cell is at most half the width; with a width
        // of 400 a cell must be under 201, the +1 absorbing integer division.
        assertTrue(row(main, first).getWidth() < width / 2 + 1);

        click(picks.findViewById(R.id.button_view_type));
        settle();
        // List mode makes the same cell span the full list width.
        assertEquals(width, row(main, first).getWidth());
        // The title row is looked up again because the toggle may rebind rows.
        click(row(main, "精选").findViewById(R.id.button_view_type));
        settle();
        assertTrue(row(main, first).getWidth() < width / 2 + 1);

        HomeItemFragment fragment = (HomeItemFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // The home grid reference before refreshing; a different reference afterwards shows the
        // data was replaced.
        Object before = AppController.getInstance().getHomeGrids();
        swipe.setRefreshing(true);
        // The refresh is driven by calling onRefresh with the spinner already on, and it is done
        // once the spinner is cleared.
        fragment.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(before != AppController.getInstance().getHomeGrids());
        assertTrue(texts(list(main)).contains("精选"));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void goTopButtonScrollsTheHomeListBackToItsTop() {
        MainActivity main = home();
        View goTop = main.findViewById(R.id.button_go_top);
        list(main).scrollBy(0, 2000);
        settle();
        // After scrolling 2000 pixels the first visible child is no longer adapter position 0.
        assertTrue(list(main).getChildAdapterPosition(list(main).getChildAt(0)) > 0);
        click(goTop);
        // Runs 5 seconds of the main looper so the scroll back and the hiding of the button
        // complete.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The go-top button is hidden again once the list is back at its top.
        assertFalse(goTop.isShown());
        assertEquals(0, list(main).getChildAdapterPosition(list(main).getChildAt(0)));
    }

    // ------------------------------------------------------------------ today's sales

    @Test
    public void todaysSalesOpenFromHomeThenAnEventThenItsGoods() {
        JsonObject events = api("promotion.activity.list.app");
        // The first running event from the events endpoint must head the underway list.
        JsonObject event = events.getAsJsonArray("activity_list_start").get(0).getAsJsonObject();
        MainActivity main = home();
        click(row(main, "今日特卖").findViewById(R.id.button_more));
        TodaySellActivity sales = next(main, TodaySellActivity.class);
        RecyclerView underway = sales.findViewById(R.id.recyclerView_underway);
        // Waits for at least two rows before reading the first one.
        waitFor(() -> underway.getChildCount() > 1);
        settle();
        assertEquals(event.get("activity_name").getAsString(),
                ((TextView) underway.getChildAt(0).findViewById(R.id.text_activity_name)).getText().toString());

        // Each event row has its own image pager; its first page opens that event's detail.
        click(pager(underway.getChildAt(0)).getChildAt(0).findViewById(R.id.image_activity));
        TodaySellDetailActivity detail = next(sales, TodaySellDetailActivity.class);
        waitForGoods(detail);
        // Queried with the parameters written here; the detail screen must show the same titles in
        // the same order.
        JsonArray goods = api("promotion.activity.item.list", "activity_id", event.get("activity_id").getAsString(),
                "page_no", "1", "page_size", "10", "order_type", "1", "order_by", "1").getAsJsonArray("list");
        assertEquals(strings(goods, "title"), goodsNames(detail));
        // Prices are compared as floats within 0.001, since the screen value is parsed back from
        // formatted text.
        assertEquals(Float.parseFloat(goods.get(0).getAsJsonObject().get("activity_price").getAsString()), goodsPrices(detail).get(0), 0.001);

        click(list(detail).getChildAt(0).findViewById(R.id.click_view));
        assertEquals(goods.get(0).getAsJsonObject().get("item_id").getAsString(), goodsId(detail));
    }

    @Test
    public void saleCountdownsRunToTheEndOfRunningEventsAndToTheStartOfComingOnes() {
        JsonObject events = api("promotion.activity.list.app");
        JsonObject running = events.getAsJsonArray("activity_list_start").get(0).getAsJsonObject();
        JsonObject coming = events.getAsJsonArray("activity_list_nostart").get(0).getAsJsonObject();
        TodaySellActivity sales = start(TodaySellActivity.class);
        RecyclerView underway = sales.findViewById(R.id.recyclerView_underway);
        waitFor(() -> underway.getChildCount() > 1);
        settle();
        View first = underway.getChildAt(0);
        // A running event's row counts down to its end_time.
        assertEquals("距离活动结束:", ((TextView) first.findViewById(R.id.text_countdown_label)).getText().toString());
        assertCountsDownTo(running.get("end_time").getAsLong(), first.findViewById(R.id.countdownView));

        TabHost tabs = sales.findViewById(R.id.tabhost);
        // Tab 1 holds the events not yet started, and its list must become visible.
        click(tabs.getTabWidget().getChildTabViewAt(1));
        RecyclerView next = sales.findViewById(R.id.recyclerView_next);
        assertTrue(next.isShown());
        View soon = next.getChildAt(0);
        assertEquals(coming.get("activity_name").getAsString(), ((TextView) soon.findViewById(R.id.text_activity_name)).getText().toString());
        assertEquals("距离活动开始:", ((TextView) soon.findViewById(R.id.text_countdown_label)).getText().toString());
        assertCountsDownTo(coming.get("start_time").getAsLong(), soon.findViewById(R.id.countdownView));
        click(pager(soon).getChildAt(0).findViewById(R.id.image_activity));
        TodaySellDetailActivity later = next(sales, TodaySellDetailActivity.class);
        // The detail screen's label ends in a full-width colon, unlike the list rows, so the exact
        // strings differ.
        assertEquals("距离活动开始：", text(later, R.id.text_label));
        assertCountsDownTo(coming.get("start_time").getAsLong(), later.findViewById(R.id.countdownView));

        // The running event's detail counts down to end_time instead.
        click(pager(first).getChildAt(0).findViewById(R.id.image_activity));
        TodaySellDetailActivity detail = next(sales, TodaySellDetailActivity.class);
        assertEquals("距离活动结束：", ((TextView) detail.findViewById(R.id.text_label)).getText().toString());
        assertCountsDownTo(running.get("end_time").getAsLong(), detail.findViewById(R.id.countdownView));
    }

    // ------------------------------------------------------------------ goods by country

    @Test
    public void countryCellOpensThatCountrysGoods() {
        // The first national entry's name and country_id drive both the tap and the expectations.
        JsonObject nation = api("acapp.homepage.new").getAsJsonObject("national").getAsJsonArray("data").get(0).getAsJsonObject();
        MainActivity main = home();
        click(row(main, nation.get("name").getAsString()).findViewById(R.id.click_view));
        CountryActivity country = next(main, CountryActivity.class);
        waitForGoods(country);
        // The country screen's title is the country name plus a fixed suffix.
        assertEquals(nation.get("name").getAsString() + "馆", ((TextView) country.findViewById(R.id.title)).getText().toString());
        ViewGroup banner = country.findViewById(R.id.top_news_view_pager);
        assertTrue(banner.isShown());
        // The country banner is shown and holds exactly one page.
        assertEquals(1, banner.getChildCount());
        // The expected goods come from the same endpoint, queried with type 2 and that country's
        // id.
        JsonArray goods = api("promotion.today.activity", "type", "2", "country_id", nation.get("country_id").getAsString(),
                "page_no", "1", "page_size", "10", "order_type", "1", "order_by", "1").getAsJsonArray("goods");
        assertEquals(strings(goods, "title"), goodsNames(country));
        // Each goods cell also shows its country's name.
        assertEquals(nation.get("name").getAsString(),
                ((TextView) list(country).getChildAt(0).findViewById(R.id.textViewNation)).getText().toString());

        // Tapping the second cell opens the second goods in the server's list.
        click(list(country).getChildAt(1).findViewById(R.id.click_view));
        assertEquals(goods.get(1).getAsJsonObject().get("item_id").getAsString(), goodsId(country));
    }

    @Test
    public void goodsListsSortByPriceBothWaysAndStopPagingAtTheEndMarker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class)
                .putExtra("country_id", 1).putExtra("country_name", "日本");
        // Clears the log so endMarkers counts only this run's end-of-data entries.
        ShadowLog.clear();
        CountryActivity country = start(CountryActivity.class, intent);
        waitForGoods(country);
        // The short first page is followed by a request for page 2, which the server answers with the end marker.
        waitFor(() -> endMarkers("TodayHotActivity", "没有数据") == 1);
        // Scrolling to the bottom after the end marker must not page again: the count stays 1 and
        // no toast appears.
        list(country).scrollBy(0, 2000);
        settle();
        assertEquals(1, endMarkers("TodayHotActivity", "没有数据"));
        assertTrue(screen(country).contains("No more"));
        assertNull(ShadowToast.getTextOfLatestToast());

        List<Float> prices = goodsPrices(country);
        // The first tap sorts by price ascending; the same number of goods must come back, each no
        // dearer than the next.
        click(country.findViewById(R.id.button_order_price));
        waitForGoods(country);
        List<Float> up = goodsPrices(country);
        assertEquals(prices.size(), up.size());
        for (int i = 1; i < up.size(); i++) {
            assertTrue(up.toString(), up.get(i - 1) <= up.get(i));
        }
        // A second tap sorts descending, so that list reversed must equal the ascending one.
        click(country.findViewById(R.id.button_order_price));
        waitForGoods(country);
        List<Float> down = goodsPrices(country);
        java.util.Collections.reverse(down);
        assertEquals(up, down);

        int width = list(country).getWidth();
        // Switching view mode makes the first cell span the full list width.
        click(country.findViewById(R.id.button_change_view));
        settle();
        assertEquals(width, list(country).getChildAt(0).getWidth());
    }

    // ------------------------------------------------------------------ web pages

    @Test
    public void bannerWithAnItemLinkOpensTheGoodsPage() {
        MainActivity main = home();
        // The second banner page carries an item link: WebActivity opens goods 2001 and finishes
        // itself at once.
        click(pager(row(main, 0)).getChildAt(1).findViewById(R.id.topImageButton));
        WebActivity web = next(main, WebActivity.class);
        assertTrue(web.isFinishing());
        assertEquals("2001", goodsId(web));
    }

    @Test
    public void webLinksLoadInTheAppOpenOutsideOrAreRefused() {
        MainActivity main = home();
        // The first banner page is a plain web page, so WebActivity stays open.
        click(pager(row(main, 0)).getChildAt(0).findViewById(R.id.topImageButton));
        WebActivity web = next(main, WebActivity.class);
        assertFalse(web.isFinishing());
        // The WebView is read as the first child of the container.
        android.webkit.WebView view = (android.webkit.WebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        // The loaded URL gains a source=android query parameter.
        assertEquals(server.url() + "/wap/activity-index.html?source=android", shadowOf(view).getLastLoadedUrl());
        // a link followed inside the page is loaded once, with its source parameter
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server.url() + "/wap/help.html"));
        assertEquals(server.url() + "/wap/help.html?source=android", shadowOf(view).getLastLoadedUrl());

        String itemWithoutId = server.url() + "/wap/item.html?sku=1";
        // An item link without an item_id is not opened as a goods page; WebActivity hands it to
        // the system with ACTION_VIEW and finishes.
        WebActivity outside = start(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", itemWithoutId));
        Intent view2 = shadowOf(outside).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view2.getAction());
        assertEquals(itemWithoutId, view2.getDataString());
        assertTrue(outside.isFinishing());

        // A URL of only spaces starts nothing.
        WebActivity.newInstance(main, "  ");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ coupon centre

    private static GetCouponCenterActivity couponCentre(MainActivity main) {
        // Row 1 of the home list holds the coupon banner.
        click(row(main, 1).findViewById(R.id.image_coupon));
        GetCouponCenterActivity centre = next(main, GetCouponCenterActivity.class);
        // Waits for the coupon rows, then settles so they are laid out before lookup.
        waitFor(() -> ((RecyclerView) centre.findViewById(R.id.center_rv)).getChildCount() > 0);
        settle();
        return centre;
    }

    private static View coupon(GetCouponCenterActivity centre, String name) {
        // Only laid-out rows of the centre list are searched.
        RecyclerView list = centre.findViewById(R.id.center_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon " + name);
    }

    @Test
    public void couponBannerOpensTheCouponCentreWhereACouponIsClaimed() {
        int user = signIn();
        // Every coupon the server offers this user with is_cansend 1 must appear in the centre.
        JsonArray offered = api("acpromotion.coupon.list", "user_id", String.valueOf(user), "is_cansend", "1").getAsJsonArray("coupons");
        GetCouponCenterActivity centre = couponCentre(home());
        List<String> shown = texts(centre.findViewById(R.id.center_rv));
        assertTrue(shown.containsAll(strings(offered, "coupon_name")));

        String name = "樱花店 满99减10";
        click(coupon(centre, name).findViewById(R.id.item_get_coupon_get_layout));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray mine = api("user.coupon.list", "user_id", String.valueOf(user), "is_valid", "1").getAsJsonArray("coupons");
        // After one claim the user holds exactly one valid coupon, the one just claimed.
        assertEquals(1, mine.size());
        assertEquals(name, mine.get(0).getAsJsonObject().get("coupon_name").getAsString());
    }

    @Test
    public void claimingAsksForSignInWhenLoggedOutAndReportsTheServersRefusal() {
        // The test depends on starting logged out, so the first claim must start SignInActivity
        // for a result.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        MainActivity main = home();
        GetCouponCenterActivity centre = couponCentre(main);
        String name = "平台券 满199减20";
        click(coupon(centre, name).findViewById(R.id.item_get_coupon_get_layout));
        Intent signIn = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        int user = signIn();
        // The centre is reopened after signing in so its rows reflect the signed-in user.
        centre = couponCentre(main);
        // The same coupon is taken elsewhere meanwhile, up to the limit of one per user.
        call("acpromotion.user.coupon.getCode", "user_id", String.valueOf(user), "coupon_id", "1");
        click(coupon(centre, name).findViewById(R.id.item_get_coupon_get_layout));
        // The refusal toast joins a failure prefix and the server's reason.
        waitFor(() -> "领取失败:已达到领取上限".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh centre shows the held coupon, whose claim area is no longer clickable.
        GetCouponCenterActivity fresh = couponCentre(main);
        View row = coupon(fresh, name);
        assertFalse(row.findViewById(R.id.item_get_coupon_get_layout).isClickable());
        // The coupon is held and platform-wide: "use" goes back to the shop.
        click(row.findViewById(R.id.item_get_coupon_go_layout));
        // Tapping use finishes the centre.
        assertTrue(fresh.isFinishing());
    }
}
