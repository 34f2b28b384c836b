/*
 * Robolectric tests that drive the shop screen and the screens around it the way a person would,
 * then check what they show against data fetched straight from the server with api and call. A
 * shop is always reached by building a goods screen, tapping its shop button and building
 * ShopActivity from the captured intent, then waiting until the shop info result exists. Helpers
 * find a tab's attached fragment, select a tab and wait for a full first page, and locate a shop
 * home row by testing its ShopHome item. Share checks read the params last handed to OnekeyShare.
 * The QR tests carry the scan activity's result back into MainActivity by hand.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.CaptureManager;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.QrScanActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.search.SearchResultActivity;
import com.mitano.shiboat.ui.shop.ShopActivity;
import com.mitano.shiboat.ui.shop.ShopCategoryActivity;
import com.mitano.shiboat.ui.shop.ShopCategoryGoodsActivity;
import com.mitano.shiboat.ui.shop.ShopGoodsAdapter;
import com.mitano.shiboat.ui.shop.ShopGoodsFragment;
import com.mitano.shiboat.ui.shop.ShopHome;
import com.mitano.shiboat.ui.shop.ShopHomeAdapter;
import com.mitano.shiboat.ui.shop.ShopHomeFragment;
import com.mitano.shiboat.ui.shop.ShopInfoActivity;
import com.mitano.shiboat.ui.shop.ShopNewGoodsFragment;
import com.mitano.shiboat.ui.shop.ShopRecommendFragment;
import com.mitano.shiboat.ui.category.BrandGoodsActivity;
import com.mitano.shiboat.ui.todaysell.CountryActivity;
import com.mitano.shiboat.ui.todaysell.TodaySellActivity;
import com.mitano.shiboat.ui.todaysell.TodaySellDetailActivity;
import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop jobs, share and the QR scan. Shops are reached from the goods
 * screen of a goods cell of the home tab, as a person would.
 */
public class ShopJobsTest extends AppTest {

    /**
     * Name expected on the shop header, the info screen and the share title for shop 1, the shop
     * that goods 1003 leads to.
     */
    private static final String SHOP = "樱花海外旗舰店";

    /** The shop of a goods item of the home tab, reached through the goods screen's shop button. */
    private static ShopActivity openShop(String itemId) {
        // Tests that later need pause, resume or other lifecycle steps call shopController
        // instead, so they keep the controller.
        return shopController(itemId).get();
    }

    private static ActivityController<ShopActivity> shopController(String itemId) {
        GoodsActivity goods = openGoods(itemId);
        click(goods.findViewById(R.id.button_go_shop));
        // Robolectric records started intents rather than launching them, and this call consumes
        // the record, so later checks on this goods screen see only new starts.
        Intent intent = shadowOf(goods).getNextStartedActivity();
        // Confirms the shop button targeted ShopActivity before its intent, with whatever extras
        // the goods screen put in, is reused to build the real activity.
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the whole lifecycle up to a visible, resumed activity, and resume is where
        // the shop info request is made.
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class, intent).setup();
        // The header, coupons and tabs depend on the loaded info, so callers get a shop only after
        // the result is set and posted work has been allowed to settle.
        waitFor(() -> shop.get().getShopInfoResult() != null);
        settle();
        return shop;
    }

    /** The list of the shop tab whose fragment is of the class (the tabs are made anew on every resume). */
    private static View tabView(ShopActivity shop, Class<? extends Fragment> cls) {
        // Tabs are rebuilt on each resume, so older fragments of the same class can linger without
        // a view; only one with a view is taken, the first one found in the manager's list.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        // Fails as an assertion, not a NullPointerException, when the wanted tab is not attached.
        throw new AssertionError("no tab " + cls.getSimpleName());
    }

    private static RecyclerView tab(ShopActivity shop, Class<? extends Fragment> cls) {
        // Every tab layout is expected to hold its list under the id recyclerView.
        return tabView(shop, cls).findViewById(R.id.recyclerView);
    }

    /** Taps the shop tab at the index and waits for its first page of goods (7 and the footer). */
    private static RecyclerView showTab(ShopActivity shop, int index, Class<? extends Fragment> cls) {
        ((TabLayout) shop.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        // The list is looked up once after the tab is selected and settled, and the wait below
        // polls that same adapter.
        RecyclerView list = tab(shop, cls);
        // If a tab never fills to eight rows, this wait is where the test fails.
        waitFor(() -> list.getAdapter().getItemCount() == 8);
        settle();
        return list;
    }

    /** The view of the first shop home row that matches, scrolled into sight. */
    private static View homeRow(ShopActivity shop, Predicate<ShopHome> which) {
        RecyclerView list = tab(shop, ShopHomeFragment.class);
        ShopHomeAdapter adapter = (ShopHomeAdapter) list.getAdapter();
        // Scans upward from row 0 and stops at the first match, so when several rows satisfy the
        // predicate the adapter order decides which one is returned.
        int row = 0;
        while (!which.test(adapter.getItem(row))) {
            row++;
        }
        // row changes inside the loop, so an effectively final copy is needed for the lambda
        // below.
        int position = row;
        // RecyclerView only has view holders for laid-out positions, so the row is scrolled into
        // sight and the holder is waited for before its itemView is read.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity activity) {
        return text(activity, R.id.title);
    }

    private static String userCoupons(int userId) {
        // Asks the server for page 1 of up to 50 of the user's coupons of type 0 and returns the
        // raw response text, which tests search for a coupon title.
        return call("user.coupon.list", "user_id", String.valueOf(userId), "page_no", "1", "page_size", "50", "type", "0");
    }

    /** The goods id of the goods screen the activity started last. */
    private static RecyclerView goodsList(Activity activity, int count) {
        // Despite its doc, returns the list itself once it holds count goods plus one footer row;
        // for example goodsList(makeup, 1) waits for two items.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count + 1);
        settle();
        return list;
    }

    // ------------------------------------------------------------------ view a shop

    @Test
    public void viewShopAndItsTabs() {
        // The favourite count is read from the server first, so the expected header text uses
        // whatever number the data holds rather than a fixed one.
        String favourites = api("shop.getShopInfor", "shop_id", "1").get("shopCollectNum").getAsString();
        ShopActivity shop = openShop("1003");
        // The whole screen text is the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(screen(shop), screen(shop).contains(SHOP + " | " + favourites + "人收藏 | 收藏"));
        assertTrue(screen(shop).contains("满99.00元可用"));

        // the home tab: banner, image slider, goods, a group's "more", the footer
        click(homeRow(shop, h -> h.getFocusEntities() != null).findViewById(R.id.topImageButton));
        Intent banner = shadowOf(shop).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), banner.getComponent().getClassName());
        // The banner target travels in the intent's extras, so their string form is searched for
        // the item URL.
        assertTrue(banner.getExtras().toString().contains("/wap/item.html?item_id=1001"));
        // The row with a sub slider is tapped as a whole and must also open WebActivity.
        click(homeRow(shop, h -> h.getSubSlider() != null));
        assertEquals(WebActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        click(homeRow(shop, h -> h.getGoods() != null).findViewById(R.id.click_view));
        assertEquals("1001", goodsId(shop));
        // getMunu is the group name getter; the 美妆个护 group's more button opens a category goods
        // screen titled after the group.
        click(homeRow(shop, h -> h.getMenu() != null && "美妆个护".equals(h.getMenu().getMunu())).findViewById(R.id.button_more));
        ShopCategoryGoodsActivity makeup = next(shop, ShopCategoryGoodsActivity.class);
        assertEquals("美妆个护", title(makeup));
        // One goods item plus the footer is expected for this group.
        goodsList(makeup, 1);
        assertTrue(screen(makeup).contains("花王 蒸汽眼罩面膜 12片"));
        // The footer's show-all button opens the same category goods screen with the 全部商品 title
        // and all seven goods.
        click(homeRow(shop, h -> h.getFooter() != null).findViewById(R.id.button_show_all));
        ShopCategoryGoodsActivity all = next(shop, ShopCategoryGoodsActivity.class);
        assertEquals("全部商品", title(all));
        goodsList(all, 7);

        // the goods, new and promotion tabs
        List<Class<? extends Fragment>> tabs = Arrays.asList(ShopGoodsFragment.class, ShopNewGoodsFragment.class, ShopRecommendFragment.class);
        // Tab index 0 is the home tab, so the list entry at i belongs to tab i + 1.
        for (int i = 0; i < tabs.size(); i++) {
            RecyclerView list = showTab(shop, i + 1, tabs.get(i));
            // Selecting a tab must also move the view pager to the same page.
            assertEquals(i + 1, ((ViewPager) shop.findViewById(R.id.viewPager)).getCurrentItem());
            click(list.getChildAt(0).findViewById(R.id.click_view));
            // The first row of each tab must open one of the seven shop goods, ids 1001 through
            // 1007.
            assertTrue(goodsId(shop).matches("100[1-7]"));
        }
    }

    // ------------------------------------------------------------------ favourite a shop

    @Test
    public void favouriteAndUnfavouriteShop() {
        // signIn returns the user id used below to query the server directly.
        int user = signIn();
        // The controller is kept so the shop can be paused and resumed at the end.
        ActivityController<ShopActivity> controller = shopController("1003");
        ShopActivity shop = controller.get();
        click(shop.findViewById(R.id.button_favorite));
        waitFor(() -> "收藏店铺成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", text(shop, R.id.text_label_favorite));
        // The favourite is checked on the server as well as on the label.
        assertTrue(call("user.shopcollect.list", "user_id", String.valueOf(user)).contains("\"shopcount\":1"));

        click(shop.findViewById(R.id.button_shop_info));
        ShopInfoActivity info = next(shop, ShopInfoActivity.class);
        waitFor(() -> SHOP.equals(text(info, R.id.text_shop_name)));
        click(info.findViewById(R.id.button_favorite_shop));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(call("user.shopcollect.list", "user_id", String.valueOf(user)).contains("\"shopcount\":0"));
        // back on the shop, which reloads its info on resume
        controller.pause().resume();
        waitFor(() -> "收藏".equals(text(shop, R.id.text_label_favorite)));
    }

    // ------------------------------------------------------------------ shop info

    @Test
    public void shopInfoShowsRatings() {
        // Ratings are read from the server so expected texts are derived, not fixed.
        JsonObject details = api("shop.get.getDetails", "shop_id", "1");
        ShopActivity shop = openShop("1003");
        click(shop.findViewById(R.id.button_shop_info));
        ShopInfoActivity info = next(shop, ShopInfoActivity.class);
        waitFor(() -> SHOP.equals(text(info, R.id.text_shop_name)));
        assertEquals("专营日本母婴、美妆与零食。", text(info, R.id.text_shop_info));
        assertEquals("日本 东京", text(info, R.id.text_shop_address));
        String[] keys = {"DescripScore", "sellerScore", "logisticsScore"};
        // Each pair holds the score view and the degree view for the key at the same index in
        // keys.
        int[][] views = {{R.id.text_reality_score, R.id.text_reality_degree}, {R.id.text_attitude_score, R.id.text_attitude_degree},
                {R.id.text_logistics_score, R.id.text_logistics_degree}};
        for (int i = 0; i < keys.length; i++) {
            JsonObject score = details.getAsJsonObject(keys[i]);
            // The score is shown with one decimal, so a score of 5 is expected as "5.0".
            assertEquals(String.format("%.1f", score.get("score").getAsFloat()), text(info, views[i][0]));
            // The degree is shown with a percent sign appended, so a degree of 98.5 is expected as
            // "98.5%".
            assertEquals(score.get("degree").getAsString() + "%", text(info, views[i][1]));
        }
        // signed out, a favourite tap asks for sign-in and leaves the button usable
        click(info.findViewById(R.id.button_favorite_shop));
        // While signed out, the favourite tap must start SignInActivity instead of calling the
        // server.
        assertEquals(SignInActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The button must stay enabled after the refused tap.
        assertTrue(info.findViewById(R.id.button_favorite_shop).isEnabled());
    }

    // ------------------------------------------------------------------ shop categories

    @Test
    public void shopCategoriesLeadToTheirGoods() {
        ShopActivity shop = openShop("1003");
        click(shop.findViewById(R.id.button_category));
        ShopCategoryActivity categories = next(shop, ShopCategoryActivity.class);
        settle();
        String screen = screen(categories);
        // The screen text is the failure message so a missing category name can be seen.
        assertTrue(screen, screen.contains("母婴用品") && screen.contains("纸尿裤") && screen.contains("零食"));
        RecyclerView list = categories.findViewById(R.id.recyclerView);
        View diapers = null;
        // Only children that are currently laid out are searched, and if the name occurs more than
        // once the last match is kept.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.button_category);
            if (name != null && "纸尿裤".equals(name.getText().toString())) {
                diapers = name;
            }
        }
        click(diapers);
        ShopCategoryGoodsActivity goods = next(categories, ShopCategoryGoodsActivity.class);
        assertEquals("纸尿裤", title(goods));
        // Two goods plus the footer are expected in the diapers category.
        RecyclerView rows = goodsList(goods, 2);
        assertTrue(screen(goods).contains("花王 拉拉裤 L码 44片"));
        click(rows.getChildAt(0).findViewById(R.id.click_view));
        // Either of the two diapers goods may be the first row.
        assertTrue(goodsId(goods).matches("100[34]"));
    }

    // ------------------------------------------------------------------ claim a shop coupon

    @Test
    public void claimShopCoupon() {
        int user = signIn();
        ShopActivity shop = openShop("1003");
        // The coupon row's get-now button claims the shop coupon for the signed-in user.
        click(homeRow(shop, h -> h.getCoupons() != null).findViewById(R.id.button_get_now));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The row is looked up again after settling because the rebind after a claim can give it a
        // new view holder; the claimed button must now be disabled.
        assertFalse(homeRow(shop, h -> h.getCoupons() != null).findViewById(R.id.button_get_now).isEnabled());
        // The server's coupon list for the user must hold the claimed coupon's title; the response
        // also serves as the failure message.
        assertTrue(userCoupons(user), userCoupons(user).contains("樱花店 满99减10"));
    }

    // ------------------------------------------------------------------ search in a shop

    @Test
    public void searchInsideShop() {
        ShopActivity shop = openShop("1003");
        click(shop.findViewById(R.id.button_search));
        // With an empty search box the tap starts nothing and shows a hint instead.
        assertNull(shadowOf(shop).getNextStartedActivity());
        assertTrue(screen(shop).contains("请输入搜索内容"));
        ((EditText) shop.findViewById(R.id.search_edit_text)).setText("奶粉");
        click(shop.findViewById(R.id.button_search));
        SearchResultActivity result = next(shop, SearchResultActivity.class);
        // Two items, one result and the footer, are expected for the 奶粉 search.
        goodsList(result, 2);
        String screen = screen(result);
        // The search must be limited to matching goods, so another brand's milk must not appear.
        assertTrue(screen, screen.contains("明治 婴儿配方奶粉一段 800g") && !screen.contains("惠氏"));
    }

    // ------------------------------------------------------------------ share

    @Test
    public void shareFromEveryScreenThatOffersIt() {
        ShopActivity shop = openShop("1003");
        click(shop.findViewById(R.id.button_share));
        // Each share is checked for title, link and text; the shop shares its own page.
        assertShared(SHOP, "http://shop.example/wap/shopcenter.html?shop_id=1", "给你推荐一个好店，看看有没有你喜欢的东西，快去看看吧~");

        click(homeRow(shop, h -> h.getFooter() != null).findViewById(R.id.button_show_all));
        ShopCategoryGoodsActivity all = next(shop, ShopCategoryGoodsActivity.class);
        click(all.findViewById(R.id.button_share));
        assertShared("全部商品", "http://mall.example/wap/search.html?shop_id=1&shop_cat_id=-1", "给你推荐一个好店，看看有没有你喜欢的东西，快去看看吧~");

        // The brand screen is started directly with brand 4 in the brand extra.
        BrandGoodsActivity brand = start(BrandGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandGoodsActivity.class).putExtra("brand", 4));
        // The share is tapped only once the brand's goods have loaded.
        waitFor(() -> goodsCount(brand) > 0);
        click(brand.findViewById(R.id.button_share));
        assertShared("明治－好物商城", "http://store.example/wap/list.html?brand_id=4", "好物商城明治品牌馆，100%海外正品，品质改变生活");

        CountryActivity country = start(CountryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CountryActivity.class)
                .putExtra("country_id", 1).putExtra("country_name", "日本"));
        click(country.findViewById(R.id.button_share));
        assertShared("优选商城日本馆", "http://mall.store.example/wap/list.html?country_id=1", "优选商城日本馆");

        TodaySellActivity sales = start(TodaySellActivity.class);
        click(sales.findViewById(R.id.button_share));
        assertShared("今日特卖－好物商城", "http://shop.example/wap/activity-index.html", "多场特卖专场正在抢购中，时间有限，赶快来抢~");
        RecyclerView underway = sales.findViewById(R.id.recyclerView_underway);
        // More than one underway row must be laid out before the first row is read.
        waitFor(() -> underway.getChildCount() > 1);
        settle();
        // The event name is read before the tap, so the detail screen's share can be checked
        // against it.
        String event = ((TextView) underway.getChildAt(0).findViewById(R.id.text_activity_name)).getText().toString();
        // The first page of the first row's pager holds the image that opens the event detail.
        click(((android.view.ViewGroup) underway.getChildAt(0).findViewById(R.id.top_news_view_pager)).getChildAt(0).findViewById(R.id.image_activity));
        TodaySellDetailActivity detail = next(sales, TodaySellDetailActivity.class);
        click(detail.findViewById(R.id.button_share));
        // The event id in the link is not known ahead, so only the link's prefix is checked and
        // the actual URL is then passed as the expected one.
        assertTrue(OnekeyShare.lastShared().getUrl().startsWith("http://shop.example/wap/activity-itemlist.html?id="));
        assertShared(event, OnekeyShare.lastShared().getUrl(), event + "限时特卖专场正在抢购中，时间有限，赶快来抢~");
    }

    /**
     * Reports 0 while no adapter is set, so the wait above can poll before the list is attached.
     */
    private static int goodsCount(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void assertShared(String title, String url, String text) {
        Platform.ShareParams shared = OnekeyShare.lastShared();
        assertEquals(title, shared.getTitle());
        assertEquals(url, shared.getUrl());
        assertEquals(text, shared.getText());
        // The shared image must be the launcher icon, written to a file that is not empty.
        assertTrue(shared.getImagePath().endsWith("ic_launcher.png") && new File(shared.getImagePath()).length() > 0);
    }

    // ------------------------------------------------------------------ scan a QR code

    @Test
    public void scannedQrCodeOpensItsPage() throws Exception {
        MainActivity main = start(MainActivity.class);
        QrScanActivity scan = startScan(main);
        assertTrue(screen(scan).contains("扫一扫"));

        // ZXing encodes the item URL into a 200 by 200 module matrix.
        BitMatrix code = new QRCodeWriter().encode("http://mall.example/wap/item.html?item_id=1003", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules become opaque black and the rest opaque white, giving a plain
                // picture of the code.
                picture.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        // The bitmap is fed to the capture manager, which must report a decode for the test to go
        // on.
        assertTrue(CaptureManager.feedPictureForTest(picture));
        assertTrue(scan.isFinishing());
        // Robolectric does not deliver results by itself, so the scan's result code and intent are
        // passed to MainActivity as the answer to the request that started the scan.
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        // A decoded link opens FinestWebViewActivity with the scanned URL in the url extra.
        assertEquals("http://mall.example/wap/item.html?item_id=1003", page.getStringExtra("url"));
    }

    /** The scan screen, opened by the home toolbar's 扫一扫 control for a result that MainActivity takes. */
    private static QrScanActivity startScan(MainActivity main) {
        View button = main.findViewById(R.id.button_edit);
        // On the home screen this control must be visible and labelled 扫一扫 before it is tapped.
        assertTrue(button.isShown() && text(main, R.id.button_edit).equals("扫一扫"));
        click(button);
        // Peeking leaves the start recorded so next can still consume it; the request code must be
        // ZXing's IntentIntegrator.REQUEST_CODE.
        assertEquals(IntentIntegrator.REQUEST_CODE, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        return next(main, QrScanActivity.class);
    }

    @Test
    public void cancelledScanOpensNoPage() {
        MainActivity main = start(MainActivity.class);
        QrScanActivity scan = startScan(main);
        // Backing out of the scan must finish it without a scanned result.
        scan.onBackPressed();
        assertTrue(scan.isFinishing());
        shadowOf(main).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // A cancelled scan must start no page.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void loggedOutClaimAndFavouriteOpenSignIn() {
        ShopActivity shop = openShop("1003");
        // Precondition: no user is signed in when these taps are made.
        assertFalse(SessionManager.getInstance().isLoggedIn());
        click(homeRow(shop, h -> h.getCoupons() != null).findViewById(R.id.button_get_now));
        org.robolectric.shadows.ShadowActivity.IntentForResult signIn = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // The coupon claim asks for sign-in with request code 1001.
        assertEquals(1001, signIn.requestCode);
        click(shop.findViewById(R.id.button_favorite));
        signIn = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), signIn.intent.getComponent().getClassName());
        // A refused favourite must leave the label unchanged.
        assertEquals("收藏", text(shop, R.id.text_label_favorite));
    }

    @Test
    public void shareBeforeTheShopHasLoadedIsRefused() {
        // made but not yet resumed: the shop info is asked for on resume
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra(ShopActivity.ARGS_SHOP_ID, "1");
        // Only create and start are run, so no resume has happened and the shop info has not been
        // requested.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, intent).create().start();
        ShopActivity shop = controller.get();
        shop.findViewById(R.id.button_share).performClick();
        // Sharing before the info exists must be refused with a toast.
        assertEquals("无法分享", ShadowToast.getTextOfLatestToast());
        controller.resume();
        // After resume the info loads, and the same share button must now share under the shop's
        // name.
        waitFor(() -> shop.getShopInfoResult() != null);
        shop.findViewById(R.id.button_share).performClick();
        assertEquals(SHOP, OnekeyShare.lastShared().getTitle());
    }

    @Test
    public void pagingStopsAtTheEndMarker() {
        // Logs are cleared so the marker count covers only this test.
        ShadowLog.clear();
        ShopActivity shop = openShop("1003");
        RecyclerView goodsTab = showTab(shop, 1, ShopGoodsFragment.class);
        // The short first page is followed by a request for page 2, which the server answers with the end marker.
        waitFor(() -> endMarkers("SearchResultActivity", "没有此信息") >= 1);
        settle();
        int markers = endMarkers("SearchResultActivity", "没有此信息");
        // Scrolling far down must not lead to another page request answered with the end marker.
        goodsTab.scrollBy(0, 3000);
        settle();
        assertEquals(markers, endMarkers("SearchResultActivity", "没有此信息"));
        // The list must show the No more footer, and the end of paging must not show any toast.
        assertTrue(texts(goodsTab).contains("No more"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopGoodsSortByPriceBothWays() {
        ShopActivity shop = openShop("1003");
        RecyclerView goodsTab = showTab(shop, 1, ShopGoodsFragment.class);
        // The first tap on the price button sorts the goods tab by price, and the list is read
        // once a full page is back.
        click(tabView(shop, ShopGoodsFragment.class).findViewById(R.id.button_order_price));
        waitFor(() -> goodsTab.getAdapter().getItemCount() == 8);
        List<Float> up = prices(goodsTab);
        for (int i = 1; i < up.size(); i++) {
            // Each price must be at least the one before it, so the order is ascending.
            assertTrue(up.toString(), up.get(i - 1) <= up.get(i));
        }
        // A second tap on the same button reverses the price order.
        click(tabView(shop, ShopGoodsFragment.class).findViewById(R.id.button_order_price));
        waitFor(() -> goodsTab.getAdapter().getItemCount() == 8);
        List<Float> down = prices(goodsTab);
        // Reversing the descending list must give exactly the ascending list, so both sorts must
        // return the same goods.
        Collections.reverse(down);
        assertEquals(up, down);
        // The composite order button must stay enabled after price sorting.
        assertTrue(tabView(shop, ShopGoodsFragment.class).findViewById(R.id.button_order_composite).isEnabled());
    }

    private static List<Float> prices(RecyclerView list) {
        List<Float> prices = new ArrayList<>();
        ShopGoodsAdapter adapter = (ShopGoodsAdapter) list.getAdapter();
        // Items are read until getItem returns null, so the loop ends only at a position whose
        // item is null.
        for (int i = 0; adapter.getItem(i) != null; i++) {
            prices.add(adapter.getItem(i).getGoods().getPrice());
        }
        return prices;
    }
}
