/*
 * Robolectric tests that drive the order and after-sales screens end to end. Each test signs in
 * and builds its orders through API calls: an address, cart lines, then a trade create. It moves
 * those orders forward with server hooks such as markPaid, ship and the progress setters. It then
 * opens screens from the profile tab, clicks through them, and checks both the text shown and the
 * state the server reports. The helpers share the static user id, so every test must call signIn
 * before any helper that makes or reads orders.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.activity.profile.AssessListActivity;
import com.mitano.shiboat.ui.activity.profile.OrderActivity;
import com.mitano.shiboat.ui.activity.profile.OrderAssessActivity;
import com.mitano.shiboat.ui.activity.profile.OrderDetailsActivity;
import com.mitano.shiboat.ui.activity.profile.OrderProgressActivity;
import com.mitano.shiboat.ui.order.EditLogActivity;
import com.mitano.shiboat.ui.order.GoodsReturnProgressActivity;
import com.mitano.shiboat.ui.order.OrderQuitActivity;
import com.mitano.shiboat.ui.order.quit.QuitActivity;
import com.mitano.shiboat.ui.order.quit.QuitDetailsActivity;
import com.mitano.shiboat.ui.order.quit.QuitProgressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order and after-sales jobs, each started from the profile tab, with orders made on the
 * stand-in server (cart lines, then acapp.trade.create) and moved on by its hooks.
 */
public class OrderJobsTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    private static int user;

    /** One unpaid order of the signed-in user with the given goods (item, sku, count ...); returns its tid. */
    private static String order(boolean ziti, int... lines) {
        // Reads the static user set by signIn in the current test. Calling this before signIn
        // would act for whatever id is left from an earlier test.
        String uid = String.valueOf(user);
        // Each call adds another default address. Its id is only sent for delivery orders; pickup
        // orders ignore it.
        String addr = result(call("user.address.add", "user_id", uid, "area", "上海市/上海市/浦东新区:10/11/12",
                "addr", "世纪大道1号", "name", "张三", "mobile", "13800138000", "def_addr", "1")).get("addr_id").getAsString();
        // Lines are read in triples of goods id, sku id and count, so (1005, 10051, 2) adds two
        // units of sku 10051. The i + 2 bound silently drops a trailing one or two values that do
        // not form a full triple.
        for (int i = 0; i + 2 < lines.length; i += 3) {
            call("user.shopping.operate", "user_id", uid, "goods_id", String.valueOf(lines[i]), "sku_id", String.valueOf(lines[i + 1]),
                    "count", String.valueOf(lines[i + 2]), "operation", "1");
        }
        // Both branches use mode cart, so the trade is built from the cart lines just added.
        // Pickup sends the ziti shipping type in place of an address id.
        JsonObject made = ziti
                ? result(call("acapp.trade.create", "user_id", uid, "shipping_type", "ziti", "ziti", "1", "mode", "cart"))
                : result(call("acapp.trade.create", "user_id", uid, "addr_id", addr, "mode", "cart"));
        // Only the first entry of tradeList is returned. If the server answers with several
        // trades, the others go unreferenced.
        return made.getAsJsonArray("tradeList").get(0).getAsJsonObject().get("tid").getAsString();
    }

    /**
     * Fails the test with the whole response body as the message unless it holds a result object.
     * A server error therefore shows up in the test output rather than as a null later on.
     */
    private static JsonObject result(String body) {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        assertTrue(body, o.has("result") && o.get("result").isJsonObject());
        return o.getAsJsonObject("result");
    }

    private static JsonObject trade(String tid) {
        // Asks for all fields, since the tests read status, cancel_reason and the itemInfo lines
        // from the same call.
        return result(call("trade.get", "user_id", String.valueOf(user), "tid", tid, "fields", "*"));
    }

    /** Clicks a row of the profile tab and follows to the screen it opens. */
    private static <T extends Activity> T fromProfile(int id, Class<T> cls) {
        MainActivity main = main(3);
        // The profile fragment is found by its tag, so its view must already exist when the row is
        // clicked.
        click(main.getSupportFragmentManager().findFragmentByTag("profile").getView().findViewById(id));
        // Follows the intent the click started and returns the activity of the expected class.
        return next(main, cls);
    }

    /** The list of the tab the pager shows, once loaded (rows or the empty view), laid out tall. */
    private static RecyclerView shownList(FragmentActivity activity) {
        // The current page index of this pager is what decides which fragment counts as shown.
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPager);
        // A one-slot array lets the polling lambda store the match, since a lambda cannot assign a
        // local.
        Fragment[] shown = new Fragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Bundle args = f.getArguments();
                // A fragment matches only if it has a view and exactly one argument whose value
                // equals the current page index. For example, on page 1 it must have a single
                // argument holding Integer 1. A non-Integer value never matches.
                if (f.getView() != null && args != null && args.keySet().size() == 1
                        && Integer.valueOf(pager.getCurrentItem()).equals(args.get(args.keySet().iterator().next()))) {
                    // If several fragments match, the last one in the manager's list wins.
                    shown[0] = f;
                }
            }
            // A page counts as loaded once it has rows or once its empty view is visible. On an
            // empty list the wait therefore still ends.
            return shown[0] != null && (((RecyclerView) shown[0].getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                    || shown[0].getView().findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        });
        // Laying the list out is what creates the row views that the tests reach through
        // getChildAt.
        return laidOut((RecyclerView) shown[0].getView().findViewById(R.id.recyclerView));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An exact 1080 by 6000 pixel size is tall enough for every row of these short lists to be
        // bound as a child. The getChildAt indices in the tests rely on that; rows past 6000
        // pixels would not exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static String shown(View view) {
        // Joins every text in the view with separators, so a failed contains check prints the
        // whole list.
        return String.join(" | ", texts(view));
    }

    /** The screen that a click on a view of the given activity opens. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        // Clicks first and then follows the intent that the click started.
        click(view);
        return next(from, cls);
    }

    /** Picks the reason at the index in the shown option picker and confirms it. */
    private static void pick(int index) {
        // Takes the most recent popup the application has shown, so it must be called right after
        // the click that opens the picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup content holds a button bar as its first child and the NumberPicker as its
        // second. The bar's last child is treated as the confirm button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
        ((NumberPicker) ((ViewGroup) popup.getContentView()).getChildAt(1)).setValue(index);
        // The picker value is set before confirming, so the confirmed reason is the one at the
        // index passed in.
        click(bar.getChildAt(bar.getChildCount() - 1));
    }

    /** The after-sale of the first goods line of the order, applied for on the server; returns its number. */
    private static String aftersale(String tid) {
        // Uses the oid of the first goods line only and applies for one unit of it. The reason and
        // description set here are the ones the refund detail test later looks for on screen.
        String oid = trade(tid).getAsJsonArray("itemInfo").get(0).getAsJsonObject().get("oid").getAsString();
        return result(call("aftersales.apply.forapp", "user_id", String.valueOf(user), "tid", tid, "oid", oid, "num", "1",
                "reason", "不想买了", "description", "包装破损")).get("aftersales_bn").getAsString();
    }

    private static String shipped(boolean ziti, int... lines) {
        String tid = order(ziti, lines);
        // Payment is marked before shipping, which is the order an order's status moves in.
        server.markPaid(tid);
        server.ship(tid);
        return tid;
    }

    // ------------------------------------------------------------------ order list and badges

    @Test
    public void listOrdersShowsRowsAndFooterButtonsByStatus() {
        // Each test signs in again and resets the shared user id before making orders.
        user = signIn();
        String unpaid = order(false, 1005, 10051, 2);
        shipped(false, 1007, 10071, 1);
        OrderActivity orders = fromProfile(R.id.button_view_all_order, OrderActivity.class);
        RecyclerView list = shownList(orders);
        // Each order shows three rows: header, goods line and footer. Two one-line orders
        // therefore give 6 rows.
        assertEquals(6, list.getAdapter().getItemCount());
        String rows = shown(list);
        assertTrue(rows, rows.contains("待收货") && rows.contains("明治 饼干礼盒") && rows.contains("待付款")
                && rows.contains("花王 蒸汽眼罩面膜 12片"));
        // Child 2 is the footer of the first order shown, which is the shipped one. Child 5 is the
        // footer of the unpaid order.
        View shippedFooter = list.getChildAt(2), unpaidFooter = list.getChildAt(5);
        assertEquals(View.VISIBLE, shippedFooter.findViewById(R.id.button_sure_order).getVisibility());
        assertEquals(View.VISIBLE, shippedFooter.findViewById(R.id.button_look_log).getVisibility());
        assertEquals(View.GONE, shippedFooter.findViewById(R.id.button_pay_now).getVisibility());
        assertEquals(View.VISIBLE, unpaidFooter.findViewById(R.id.button_pay_now).getVisibility());
        assertEquals(View.VISIBLE, unpaidFooter.findViewById(R.id.button_cancel_order).getVisibility());
        click(unpaidFooter.findViewById(R.id.button_pay_now));
        // The pay screen may be started after a request returns, so the test waits for the intent
        // before following it.
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        PayActivity pay = next(orders, PayActivity.class);
        assertEquals(unpaid, text(pay, R.id.pay_number));
        // The total is for the two units ordered above.
        assertEquals("¥108.00", text(pay, R.id.pay_price));
    }

    @Test
    public void profileBadgesCountOrdersByStatus() {
        user = signIn();
        order(false, 1005, 10051, 1);
        order(false, 1005, 10051, 1);
        // The third order is paid but not shipped, so it counts toward the wait-to-deliver badge.
        server.markPaid(order(false, 1005, 10051, 1));
        // The shipped order with an after-sale fills both the wait-to-receive badge and the refund
        // badge, each with a count of 1.
        aftersale(shipped(false, 1007, 10071, 1));
        MainActivity main = main(3);
        View profile = main.getSupportFragmentManager().findFragmentByTag("profile").getView();
        // The badges are filled only after the counts load, so the test waits for one of them to
        // show.
        waitFor(() -> profile.findViewById(R.id.tv_wait4pay).getVisibility() == View.VISIBLE);
        assertEquals("2", ((TextView) profile.findViewById(R.id.tv_wait4pay)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tv_wait4deliver)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tv_wait4receiver)).getText().toString());
        assertEquals("1", ((TextView) profile.findViewById(R.id.tv_wait4refund)).getText().toString());
        // With no order waiting for a review, that badge is hidden rather than showing 0.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_wait4comment).getVisibility());
    }

    // ------------------------------------------------------------------ order detail and logistics

    @Test
    public void orderDetailShowsGoodsAddressTotalsAndPayCountdown() {
        user = signIn();
        String tid = order(false, 1005, 10051, 2);
        OrderActivity orders = fromProfile(R.id.button_wait4pay, OrderActivity.class);
        RecyclerView list = shownList(orders);
        // Child 1 is the goods row of the only unpaid order, and clicking it opens the detail
        // screen.
        OrderDetailsActivity detail = open(orders, list.getChildAt(1).findViewById(R.id.order_goods_root), OrderDetailsActivity.class);
        // The detail loads asynchronously, so the test waits until the order number holding the
        // tid is shown.
        waitFor(() -> text(detail, R.id.order_num).contains(tid));
        laidOut((RecyclerView) detail.findViewById(R.id.order_details_rv));
        String screen = screen(detail);
        assertTrue(screen, screen.contains("花王 蒸汽眼罩面膜 12片") && screen.contains("张三") && screen.contains("世纪大道1号"));
        assertTrue(screen, screen.contains("¥118.00") && screen.contains("下单时间："));
        String left = text(detail, R.id.countdownView);
        // The pay countdown starts from two hours. It reads 02:00:00 if it is rendered within the
        // first second, and 01:59:xx after that.
        assertTrue(left, left.startsWith("01:59:") || left.equals("02:00:00"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.details_pay).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.details_cencel).getVisibility());
        // An unpaid order offers pay and cancel but no confirm-receipt button.
        assertEquals(View.GONE, detail.findViewById(R.id.details_sure).getVisibility());
    }

    @Test
    public void trackLogisticsFromTheList() {
        user = signIn();
        String tid = shipped(false, 1005, 10051, 1);
        OrderActivity orders = fromProfile(R.id.button_wait4receiver, OrderActivity.class);
        RecyclerView list = shownList(orders);
        // Child 2 is the footer of the only shipped order, which holds the logistics button.
        click(list.getChildAt(2).findViewById(R.id.button_look_log));
        waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        OrderProgressActivity progress = next(orders, OrderProgressActivity.class);
        laidOut((RecyclerView) progress.findViewById(R.id.progress_rl));
        String screen = screen(progress);
        // The logistics number shown is built from the tid, so the check ties the screen to this
        // order.
        assertTrue(screen, screen.contains("物流编号：SF" + tid) && screen.contains("物流公司：顺丰速运") && screen.contains("订单编号：" + tid));
        // Checks the order in which the two logistics steps are listed on screen.
        assertTrue(screen, screen.indexOf("已揽收") < screen.indexOf("卖家已发货"));
    }

    // ------------------------------------------------------------------ cancel and confirm receipt

    @Test
    public void cancelAnUnpaidOrderWithAReason() {
        user = signIn();
        String tid = order(false, 1005, 10051, 1);
        OrderActivity orders = fromProfile(R.id.button_wait4pay, OrderActivity.class);
        // The cancel button in the footer opens the reason picker rather than cancelling at once.
        click(shownList(orders).getChildAt(2).findViewById(R.id.button_cancel_order));
        // Index 1 is the reason the server is then expected to store as cancel_reason.
        pick(1);
        waitFor(() -> "取消成功".equals(toast()));
        // A cancelled unpaid order is closed by the system rather than deleted.
        assertEquals("TRADE_CLOSED_BY_SYSTEM", trade(tid).get("status").getAsString());
        assertEquals("重复下单", trade(tid).get("cancel_reason").getAsString());
    }

    @Test
    public void confirmReceiptOfAShippedOrder() {
        user = signIn();
        String tid = shipped(false, 1005, 10051, 1);
        OrderActivity orders = fromProfile(R.id.button_wait4receiver, OrderActivity.class);
        // Child 2 is again the footer of the single order, holding the confirm-receipt button.
        click(shownList(orders).getChildAt(2).findViewById(R.id.button_sure_order));
        waitFor(() -> "确认订单完成".equals(toast()));
        // Confirming receipt finishes the trade on the server.
        assertEquals("TRADE_FINISHED", trade(tid).get("status").getAsString());
    }

    // ------------------------------------------------------------------ rate goods

    @Test
    public void rateOneOfTwoGoodsWithAPhoto() throws Exception {
        user = signIn();
        // Two goods lines in one trade, so the order's rows are header, two goods rows and footer.
        String tid = shipped(false, 1005, 10051, 1, 1007, 10071, 1);
        // Confirming through the API moves the order into the list of orders waiting for a review.
        call("acapp.trade.confirm", "tid", tid);
        OrderActivity orders = fromProfile(R.id.button_wait4comment, OrderActivity.class);
        // Child 3 is the footer that follows the header and the two goods rows.
        AssessListActivity choose = open(orders, shownList(orders).getChildAt(3).findViewById(R.id.button_assess_order),
                AssessListActivity.class);
        RecyclerView goods = laidOut((RecyclerView) choose.findViewById(R.id.assess_list));
        assertEquals(2, goods.getAdapter().getItemCount());
        // The title is kept to tell later which of the two goods was rated.
        String title = ((TextView) goods.getChildAt(0).findViewById(R.id.assess_title)).getText().toString();
        OrderAssessActivity assess = open(choose, goods.getChildAt(0).findViewById(R.id.assess_submit), OrderAssessActivity.class);

        RecyclerView photos = laidOut((RecyclerView) assess.findViewById(R.id.order_assess_rl));
        // The first cell of the photo grid is the add button.
        click(photos.getChildAt(0).findViewById(R.id.item_add_record_root_view));
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Option 1 of the dialog leads to a gallery pick, as the ACTION_GET_CONTENT check below
        // shows.
        items.performItemClick(null, 1, 1);
        settle();
        IntentForResult gallery = shadowOf(assess).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/77");
        // Registers bytes for the uri so the screen can read the chosen photo through the content
        // resolver.
        shadowOf(assess.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("jpeg photo".getBytes("UTF-8")));
        shadowOf(assess).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // One picked photo plus the add cell gives two items.
        assertEquals(2, laidOut(photos).getAdapter().getItemCount());

        ((EditText) assess.findViewById(R.id.assess_et)).setText("很好用，包装完好");
        click(assess.findViewById(R.id.submit));
        // Submitting is asynchronous, so the test waits for the screen to finish before reading
        // the toast.
        waitFor(assess::isFinishing);
        assertEquals("评论成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(assess).getResultCode());
        // the list waits for the review and hands its OK on to the orders
        assertFalse(choose.isFinishing());
        shadowOf(choose).receiveResult(assess.getIntent(), Activity.RESULT_OK, null);
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The saved title decides which of the two goods ids holds the new review.
        int item = title.contains("饼干") ? 1007 : 1005;
        String comments = call("get.goods.comment", "item_id", String.valueOf(item), "page_no", "1", "page_size", "50");
        // The uploads path in the comment data shows the photo was sent with the review text.
        assertTrue(comments, comments.contains("很好用，包装完好") && comments.contains("/uploads/"));

        // the other goods, in the detail that the rated goods' row opens
        RecyclerView rows = shownList(orders);
        // Finds the goods row whose title matches the rated goods, which is either row 1 or row 2.
        int rated = ((TextView) rows.getChildAt(1).findViewById(R.id.textViewTitle)).getText().equals(title) ? 1 : 2;
        OrderDetailsActivity detail = open(orders, rows.getChildAt(rated).findViewById(R.id.order_goods_root),
                OrderDetailsActivity.class);
        waitFor(() -> text(detail, R.id.order_num).contains(tid));
        // The detail lists both goods. Taking position 1 when the rated row was first, and
        // position 0 otherwise, selects the goods not yet rated.
        View second = laidOut((RecyclerView) detail.findViewById(R.id.order_details_rv)).getChildAt(rated == 1 ? 1 : 0);
        String other = ((TextView) second.findViewById(R.id.details_name)).getText().toString();
        assertFalse(other.equals(title));
        click(second.findViewById(R.id.details_assess));
        // The review screen is started for result, so it is started directly from that captured
        // intent.
        OrderAssessActivity again = start(OrderAssessActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        assertEquals(other, text(again, R.id.assess_good_name));
        ((EditText) again.findViewById(R.id.assess_et)).setText("一般");
        click(again.findViewById(R.id.submit));
        waitFor(again::isFinishing);
        assertEquals("评论成功", toast());
        // After both goods are reviewed, the order no longer appears in the type 4 list. The
        // refusal test checks that it stays there when a review is refused.
        assertFalse(call("trade.order.my.order", "user_id", String.valueOf(user), "type", "4").contains(tid));
    }

    // ------------------------------------------------------------------ refund

    @Test
    public void applyForARefundFromTheOrderDetail() {
        user = signIn();
        // Three units are ordered so the refund total can be checked as a multiple of the unit
        // price.
        String tid = shipped(false, 1005, 10051, 3);
        OrderActivity orders = fromProfile(R.id.button_wait4receiver, OrderActivity.class);
        OrderDetailsActivity detail = open(orders, shownList(orders).getChildAt(1).findViewById(R.id.order_goods_root),
                OrderDetailsActivity.class);
        waitFor(() -> text(detail, R.id.order_num).contains(tid));
        RecyclerView goods = laidOut((RecyclerView) detail.findViewById(R.id.order_details_rv));
        click(goods.getChildAt(0).findViewById(R.id.details_quit));
        IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        // The refund form is started from the intent the detail requested, which carries the price
        // extra.
        OrderQuitActivity quit = start(OrderQuitActivity.class, request.intent);
        // the refund total starts at the whole count: 3 x the unit price
        assertEquals(quit.getString(R.string.label_rmb, request.intent.getFloatExtra("price", 0) * 3), text(quit, R.id.text_total_return));
        click(quit.findViewById(R.id.button_select_reason));
        // Index 2 selects the reason whose text is checked on the next line.
        pick(2);
        assertEquals("订单商品选中有误", text(quit, R.id.text_reason));
        ((EditText) quit.findViewById(R.id.edit_description)).setText("买错了颜色");
        click(quit.findViewById(R.id.button_submit));
        waitFor(quit::isFinishing);
        assertEquals("提交成功", toast());
        // The refund form's result code is handed to the detail, which finishes when it receives
        // it.
        shadowOf(detail).receiveResult(request.intent, shadowOf(quit).getResultCode(), null);
        assertTrue(detail.isFinishing());
        JsonObject line = trade(tid).getAsJsonArray("itemInfo").get(0).getAsJsonObject();
        // A non-empty aftersales number together with residual_num 0 shows that all three units
        // went into the refund.
        assertTrue(line.toString(), !line.get("aftersales_bn").getAsString().isEmpty() && line.get("residual_num").getAsInt() == 0);
    }

    // ------------------------------------------------------------------ after-sales list, progress and return shipment

    private static QuitActivity refunds() {
        // The refund badge row opens the after-sales list.
        return fromProfile(R.id.button_wait4refund, QuitActivity.class);
    }

    @Test
    public void listRefundsAndCancellationsInTheirTabs() {
        user = signIn();
        // A shipped order with an after-sale appears under the first tab.
        aftersale(shipped(false, 1005, 10051, 1));
        String paid = order(false, 1007, 10071, 1);
        server.markPaid(paid);
        // A paid order that is then cancelled appears under the second tab.
        call("trade.cancel.create", "user_id", String.valueOf(user), "tid", paid, "cancel_reason", "不想买了");
        QuitActivity quit = refunds();
        RecyclerView returns = shownList(quit);
        String rows = shown(returns);
        assertTrue(rows, rows.contains("等待商家处理") && rows.contains("花王 蒸汽眼罩面膜 12片"));
        ((TabLayout) quit.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Settling lets the pager swap pages, so shownList finds the fragment of the new tab.
        settle();
        rows = shown(shownList(quit));
        assertTrue(rows, rows.contains("提交退款申请") && rows.contains("明治 饼干礼盒"));
    }

    @Test
    public void refundDetailLeadsToItsProgress() {
        user = signIn();
        String tid = shipped(false, 1005, 10051, 1);
        String bn = aftersale(tid);
        QuitActivity quit = refunds();
        // Child 1 is the goods row of the only after-sale.
        QuitDetailsActivity detail = open(quit, shownList(quit).getChildAt(1).findViewById(R.id.order_goods_root),
                QuitDetailsActivity.class);
        // The detail loads asynchronously, so the test waits for the state text to be filled.
        waitFor(() -> text(detail, R.id.quit_details_state).length() > 0);
        String screen = screen(detail);
        assertTrue(screen, screen.contains("申请待处理") && screen.contains("退款编号：" + bn) && screen.contains("退款原因：不想买了")
                && screen.contains("详情描述：包装破损"));
        // While the application is pending, the submit button opens the return progress.
        GoodsReturnProgressActivity progress = open(detail, detail.findViewById(R.id.quit_details_submit), GoodsReturnProgressActivity.class);
        RecyclerView logs = (RecyclerView) progress.findViewById(R.id.recyclerView);
        waitFor(() -> logs.getAdapter().getItemCount() > 0);
        String steps = shown(laidOut(logs));
        assertTrue(steps, steps.contains("提交申请") && steps.contains("等待处理"));

        // Progress 3 puts the after-sale into the failed state. The detail is then started again
        // from the same intent so it reloads.
        server.setAftersaleProgress(bn, 3);
        QuitDetailsActivity failed = start(QuitDetailsActivity.class, detail.getIntent());
        // In the failed state the same button changes its label and opens the edit form.
        waitFor(() -> "修改退款申请".equals(text(failed, R.id.quit_details_submit)));
        assertEquals("退款失败", text(failed, R.id.quit_details_state));
        OrderQuitActivity modify = open(failed, failed.findViewById(R.id.quit_details_submit), OrderQuitActivity.class);
        // The edit form is filled with the goods title of the after-sale.
        assertEquals("花王 蒸汽眼罩面膜 12片", text(modify, R.id.quit_title));
        click(modify.findViewById(R.id.button_select_reason));
        pick(0);
        click(modify.findViewById(R.id.button_submit));
        waitFor(modify::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void cancelProgressOfAPaidOrder() {
        user = signIn();
        String tid = order(false, 1007, 10071, 1);
        server.markPaid(tid);
        call("trade.cancel.create", "user_id", String.valueOf(user), "tid", tid, "cancel_reason", "不想买了");
        // Cancel process 2 gives the two log steps the test waits for.
        server.setCancelProcess(tid, 2);
        QuitActivity quit = refunds();
        ((TabLayout) quit.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        // Child 2 is the footer of the cancellation row, holding the button that opens its
        // progress.
        QuitProgressActivity progress = open(quit, shownList(quit).getChildAt(2).findViewById(R.id.button_look_order),
                QuitProgressActivity.class);
        RecyclerView logs = (RecyclerView) progress.findViewById(R.id.progress_rv);
        // Waits for exactly the two steps that process 2 produces.
        waitFor(() -> logs.getAdapter().getItemCount() == 2);
        String steps = shown(laidOut(logs));
        assertTrue(steps, steps.contains("提交退款申请") && steps.contains("退款处理中"));
    }

    @Test
    public void sendTheReturnShipmentBack() {
        user = signIn();
        String tid = shipped(false, 1005, 10051, 1);
        String bn = aftersale(tid);
        // Progress 1 is the state in which the footer offers the button to enter the return
        // shipment.
        server.setAftersaleProgress(bn, 1);
        QuitActivity quit = refunds();
        // Child 2 is the footer of the only after-sale.
        View footer = shownList(quit).getChildAt(2);
        EditLogActivity edit = open(quit, footer.findViewById(R.id.button_edit_log), EditLogActivity.class);
        // The form already holds a return address taken from the after-sale.
        assertTrue(text(edit, R.id.edit_log_address).length() > 0);
        click(edit.findViewById(R.id.edit_log_company));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView corps = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 1 of the carrier dialog is the company then checked in the field.
        corps.performItemClick(null, 1, 1);
        settle();
        assertEquals("圆通速递", text(edit, R.id.edit_log_company));
        ((EditText) edit.findViewById(R.id.edit_log_et)).setText("YT123456789");
        click(edit.findViewById(R.id.edit_log_submit));
        waitFor(edit::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject info = result(call("aftersales.get.forapp", "user_id", String.valueOf(user), "tid", tid, "aftersales_bn", bn))
                .getAsJsonObject("info");
        // Submitting the shipment moves the after-sale's progress from 1 to 2.
        assertEquals(2, info.get("progress").getAsInt());
    }

    // ------------------------------------------------------------------ refusals

    @Test
    public void formsRefuseWhatIsMissing() {
        user = signIn();
        String tid = shipped(false, 1005, 10051, 1);
        // The first goods line supplies the oid for the forms, which are started directly with
        // their extras.
        JsonObject line = trade(tid).getAsJsonArray("itemInfo").get(0).getAsJsonObject();
        // refund without a reason
        OrderQuitActivity quit = start(OrderQuitActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderQuitActivity.class)
                .putExtra("tid", tid).putExtra("oid", line.get("oid").getAsString()).putExtra("count", 1));
        click(quit.findViewById(R.id.button_submit));
        // Submitting with no reason picked only shows a toast.
        assertEquals("请选择退款原因", toast());
        // The line's aftersales number stays empty, so no request reached the server.
        assertEquals("", trade(tid).getAsJsonArray("itemInfo").get(0).getAsJsonObject().get("aftersales_bn").getAsString());
        // review without text
        call("acapp.trade.confirm", "tid", tid);
        // The review screen takes a list of order entities in its orders extra. One entity with
        // the tid and oid is enough here.
        MyOrderEntity goods = new MyOrderEntity();
        goods.setTid(tid);
        goods.setOid(line.get("oid").getAsString());
        ArrayList<MyOrderEntity> orders = new ArrayList<>();
        orders.add(goods);
        OrderAssessActivity assess = start(OrderAssessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAssessActivity.class).putExtra("orders", orders));
        click(assess.findViewById(R.id.submit));
        assertEquals("请对商品进行评价", toast());
        // The screen stays open after refusing an empty review.
        assertFalse(assess.isFinishing());
        // The order is still listed as waiting for a review.
        assertTrue(call("trade.order.my.order", "user_id", String.valueOf(user), "type", "4").contains(tid));
        // return shipment without a company
        EditLogActivity edit = start(EditLogActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditLogActivity.class)
                .putExtra("bn", aftersale(tid)).putExtra("addr", "东京"));
        ((EditText) edit.findViewById(R.id.edit_log_et)).setText("YT1");
        click(edit.findViewById(R.id.edit_log_submit));
        // A tracking number with no company picked is refused with a toast.
        assertEquals("请选择物流公司", toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void selfPickupOrdersHaveNoLogistics() {
        user = signIn();
        // A pickup order goes through paid and shipped like a delivery order.
        String tid = shipped(true, 1005, 10051, 1);
        OrderActivity orders = fromProfile(R.id.button_wait4receiver, OrderActivity.class);
        // Child 2 is the footer of the only order. For pickup the logistics button shows a toast
        // and starts nothing.
        click(shownList(orders).getChildAt(2).findViewById(R.id.button_look_log));
        assertEquals("自提商品没有物流信息", toast());
        assertNull(shadowOf(orders).getNextStartedActivity());
        // The detail is started directly with the tid and status extras, rather than through the
        // list.
        OrderDetailsActivity detail = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("tid", tid).putExtra("status", "待收货"));
        waitFor(() -> text(detail, R.id.order_num).contains(tid));
        // The logistics button on the detail refuses pickup orders in the same way as the list.
        click(detail.findViewById(R.id.details_look));
        assertEquals("自提商品没有物流信息", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
