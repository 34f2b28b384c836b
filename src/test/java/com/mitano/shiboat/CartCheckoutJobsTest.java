/*
 * Drives the cart tab, checkout and payment end to end in Robolectric, comparing what the screens
 * show with the cart lines and orders the server holds. Cart contents are seeded on the server
 * with `add`, and the cart tab is reached through `openCart`, which stores its MainActivity in the
 * static `main` that `checkout` and later `next` calls read. Checks then read the server back
 * through `line`, `checked` and `trade`. Lists are laid out on a very tall window by `tall` so
 * every row has a view holder to click. Dialog fragments are looked up by their class's simple
 * name. Results from child screens are passed back by hand with `receiveResult`.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.mitano.shiboat.entity.item.OrdersEntity;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.profile.ManagerAddressActivity;
import com.mitano.shiboat.ui.alipay.AliPayActivity;
import com.mitano.shiboat.ui.cart.CartAdapter;
import com.mitano.shiboat.ui.cart.CartEntity;
import com.mitano.shiboat.ui.cart.CartFragment;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;
import com.mitano.shiboat.ui.cart.SelectPromotionFragment;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.goods.SelectGoodsClassFragment;
import com.mitano.shiboat.ui.settlement.ChooseInviteActivity;
import com.mitano.shiboat.ui.settlement.ConfirmOrderActivity;
import com.mitano.shiboat.ui.settlement.ConfirmOrdersAdapter;
import com.mitano.shiboat.ui.settlement.EmsTypeActivity;
import com.mitano.shiboat.ui.settlement.PayCompleteActivity;
import com.mitano.shiboat.ui.settlement.PriceDetailFragment;
import com.mitano.shiboat.ui.settlement.SelectCardAdapter;
import com.mitano.shiboat.ui.settlement.SelectCardFragment;
import com.mitano.shiboat.ui.settlement.SelectCouponFragment;
import com.mitano.shiboat.ui.settlement.SelectTicketFragment;
import com.mitano.shiboat.ui.shop.ShopActivity;
import com.mitano.shiboat.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab, its edits, checkout to an order on the stand-in server and payment.
 */
public class CartCheckoutJobsTest extends AppTest {

    private static void add(int userId, int itemId, int skuId, int count) {
        // Writes one cart operation for the item, sku and count straight to the server, so the
        // cart tab later loads these lines.
        call("user.shopping.operate", "user_id", String.valueOf(userId), "goods_id", String.valueOf(itemId),
                "sku_id", String.valueOf(skuId), "count", String.valueOf(count), "operation", "1");
    }

    /**
     * Set by each `openCart` call and read by `checkout`, `dialog` and `next`, so a checkout acts
     * on the MainActivity of the latest cart opened.
     */
    private static MainActivity main;

    /** The cart tab of a new MainActivity, once its data has been shown. */
    private static CartFragment openCart() {
        // Tab index 2 is the cart, the same page number the payment result screen later sends
        // MainActivity back to.
        main = main(2);
        CartFragment cart = (CartFragment) main.getSupportFragmentManager().findFragmentByTag("cart");
        // Either outcome means the cart has finished loading: some rows shown, or the empty-cart
        // layout made visible.
        waitFor(() -> recycler(cart).getAdapter().getItemCount() > 0
                || cart.getView().findViewById(R.id.cart_no_layout).getVisibility() == View.VISIBLE);
        settle();
        return cart;
    }

    private static RecyclerView recycler(CartFragment cart) {
        return (RecyclerView) cart.getView().findViewById(R.id.recyclerView);
    }

    /** The user's cart line of the item on the server, or null. */
    private static JsonObject line(int userId, int itemId) {
        // The response nests shops, then each shop's goods keyed by id; each goods entry carries
        // its `item_id`.
        JsonObject shops = api("shopping.car.bak", "user_id", String.valueOf(userId)).getAsJsonObject("shops");
        for (String shop : shops.keySet()) {
            JsonObject goods = shops.getAsJsonObject(shop).getAsJsonObject("goods");
            for (String id : goods.keySet()) {
                // Returns the first line whose item matches; null when the item is in no shop,
                // which tests use to check a deletion.
                if (goods.getAsJsonObject(id).get("item_id").getAsInt() == itemId) {
                    return goods.getAsJsonObject(id);
                }
            }
        }
        return null;
    }

    private static int checked(int userId, int itemId) {
        // `is_checked` is 1 for a ticked line and 0 otherwise; this throws if the item is not in
        // the cart.
        return line(userId, itemId).get("is_checked").getAsInt();
    }

    /** The shown row of the goods item (itemId > 0) or of the shop (-shopId). */
    private static View row(CartFragment cart, int id) {
        // Lays the window out tall first so every row has a view holder; otherwise
        // `findViewHolderForAdapterPosition` can return null for rows below the screen.
        tall(cart.getActivity());
        RecyclerView list = recycler(cart);
        CartAdapter adapter = (CartAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            CartEntity e = adapter.getCartEntity(i);
            // `&&` binds tighter than `||`: non-shop entries match on goods id, and shop entries
            // (type 1) match when the shop id equals `-id`; for example `row(cart, -2)` finds shop
            // 2's header.
            if (e.getType() != 1 && e.getGoodsNode() != null && e.getGoodsNode().getGoods().getId() == id
                    || e.getType() == 1 && e.getShopNode().getShop().getId() == -id) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test when no shown entry matches.
        throw new AssertionError("no row " + id);
    }

    private static void address(int userId, String name, String mobile) {
        // The area value packs the province, city and district names with their ids after the
        // colon.
        call("user.address.add", "user_id", String.valueOf(userId), "area", "上海市/上海市/浦东新区:10/11/12",
                "addr", "世纪大道1号", "name", name, "mobile", mobile);
    }

    /** The checkout screen opened from the cart's "结算" button, once its data is shown. */
    private static ConfirmOrderActivity checkout(CartFragment cart) {
        click(cart.getView().findViewById(R.id.button_checkout));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        // More than two rows means the order rows have loaded along with the fixed rows.
        waitFor(() -> ((RecyclerView) confirm.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 2);
        settle();
        tall(confirm);
        return confirm;
    }

    private static String shown(Activity activity) {
        // Joins every text in the laid-out window, so assertions can search the whole screen,
        // including rows that only show on a tall layout.
        return String.join(" | ", texts(tall(activity)));
    }

    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> cls) {
        settle();
        // Dialog fragments are added under their class's simple name; a fragment with no view has
        // not been shown.
        T fragment = cls.cast(activity.getSupportFragmentManager().findFragmentByTag(cls.getSimpleName()));
        assertTrue(cls.getSimpleName() + " not shown", fragment != null && fragment.getView() != null);
        return fragment;
    }

    /** The goods page of the item with its spec dialog open (through the given button). */
    private static View specDialog(GoodsActivity goods, int button) {
        // The spec buttons need the item's details, so the test waits for them before opening the
        // dialog.
        waitFor(() -> goods.getItemDetails() != null);
        click(goods.findViewById(button));
        return dialog(goods, SelectGoodsClassFragment.class).getView();
    }

    private static GoodsActivity goods(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class);
        intent.putExtra("id", id);
        // The item id is passed as a string extra, the form the goods screen reads.
        return start(GoodsActivity.class, intent);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String trade(int userId, String tid) {
        return call("trade.get", "user_id", String.valueOf(userId), "tid", tid);
    }

    private static String shown(CartFragment cart) {
        return shown(cart.getActivity());
    }

    /** Lays the window out on a tall screen, so that lists show all their rows; returns the window's root. */
    private static View tall(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // 1080 by 12000 pixels, measured exactly, so lists lay out rows far beyond a phone's
        // height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 12000);
        return root;
    }

    @Test
    public void viewCartShowsShopsGoodsTotalsWithTaxHintAndBadge() {
        // signed out: the cart tab asks for sign-in, and cancelling it goes back to the previous tab
        SessionManager.getInstance().logoutUser();
        // Signed out first, so the cart tab triggers the login gate instead of loading.
        MainActivity home = start(MainActivity.class);
        FragmentTabHost tabs = home.findViewById(R.id.tabHost);
        click(tabs.getTabWidget().getChildTabViewAt(2));
        Intent signIn = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // A cancelled sign-in sends the tab host back to tab 0.
        shadowOf(home).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(0, tabs.getCurrentTab());

        int user = signIn();
        add(user, 2001, 20011, 6);
        add(user, 1005, 10051, 1);
        CartFragment cart = openCart();
        String screen = shown(cart);
        assertTrue(screen, screen.contains("雪花秀 滋盈肌本面霜 60ml") && screen.contains("花王 蒸汽眼罩面膜 12片"));
        // 6 x 399 + 59 = 2453, tax 11.9% of 2394 only (the mask is duty free)
        assertTrue(screen, screen.contains("¥2737.89") && screen.contains("含税费 ¥284.89") && screen.contains("结算(2)"));
        // The goods total is above ¥2000, so the split-order hint is shown.
        assertTrue(screen, screen.contains("温馨提示：订单已超过限额¥2000，订单将被拆单结算，拆单后仍超额将按一般贸易结算税费"));
        // The badge counts pieces, not lines: 6 + 1 = 7.
        assertEquals(7, SessionManager.getInstance().getCartCount());
        assertEquals("7", ((TextView) main.findViewById(R.id.label_cart_count)).getText().toString());

        // A second `signIn()` switches to an account whose cart the test expects to be empty, so
        // the empty layout shows and the badge is hidden.
        signIn();
        cart = openCart();
        assertEquals(View.VISIBLE, cart.getView().findViewById(R.id.cart_no_layout).getVisibility());
        assertEquals(0, SessionManager.getInstance().getCartCount());
        assertEquals(View.GONE, main.findViewById(R.id.label_cart_count).getVisibility());
    }

    @Test
    public void editCartSendsChecksCountDeltasPromotionAndDelete() {
        int user = signIn();
        add(user, 1003, 10031, 1);
        add(user, 1005, 10051, 1);
        add(user, 2001, 20011, 1);
        CartFragment cart = openCart();
        CompoundButton checkAll = cart.getView().findViewById(R.id.check_all);
        // Newly added lines start ticked, so check-all starts checked and one click unticks all
        // three on the server.
        assertTrue(checkAll.isChecked());
        click(checkAll);
        waitFor(() -> checked(user, 1003) + checked(user, 1005) + checked(user, 2001) == 0);
        assertTrue(shown(cart), shown(cart).contains("结算(0)"));
        // Ticking shop 2's header ticks its item 2001; with 1005 that gives 2 lines: 399 + 59 +
        // tax 47.48 (11.9% of 399) = 505.48.
        click(row(cart, -2).findViewById(R.id.button_check));
        click(row(cart, 1005).findViewById(R.id.button_check));
        waitFor(() -> checked(user, 2001) == 1 && checked(user, 1005) == 1 && checked(user, 1003) == 0);
        assertTrue(shown(cart), shown(cart).contains("结算(2)") && shown(cart).contains("¥505.48"));

        // quantity: the change (+1) goes to the server, and the badge follows
        ViewGroup count = (ViewGroup) row(cart, 2001).findViewById(R.id.count_view);
        // Child 2 of the count view is the plus control; the server count becomes 2 and the badge
        // 1 + 1 + 2 = 4.
        click(count.getChildAt(2));
        waitFor(() -> line(user, 2001).get("count").getAsInt() == 2 && SessionManager.getInstance().getCartCount() == 4);

        // promotion: pick the other one for the nappies
        click(row(cart, 1003).findViewById(R.id.button_select_promotion));
        SelectPromotionFragment promotions = dialog(main, SelectPromotionFragment.class);
        RecyclerView choices = (RecyclerView) promotions.getView().findViewById(R.id.recyclerView);
        // Position 2 of the three choices is the promotion whose id the server then stores as 3.
        assertEquals(3, choices.getAdapter().getItemCount());
        click(choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button_check));
        click(promotions.getView().findViewById(R.id.button_confirm));
        waitFor(() -> line(user, 1003).getAsJsonObject("promotion").get("default_promotion").toString().contains("\"promotion_id\":3,"));
        assertTrue(shown(cart), shown(cart).contains("纸尿裤2件9折"));

        // delete in edit mode
        click(cart.getView().findViewById(R.id.cart_button_edit));
        // Edit mode relabels the bar to "完成" and the checkout button to delete, still counting the
        // 2 ticked lines.
        assertTrue(shown(cart), shown(cart).contains("完成") && shown(cart).contains("删除(2)"));
        click(row(cart, 1005).findViewById(R.id.tv_delete));
        ConfirmDialogFragment confirm = dialog(main, ConfirmDialogFragment.class);
        click(confirm.getView().findViewById(R.id.button_confirm));
        // Deleting 1005 removes its server line and drops the badge from 4 to 3.
        waitFor(() -> line(user, 1005) == null && SessionManager.getInstance().getCartCount() == 3);
        assertTrue(shown(cart), !shown(cart).contains("花王 蒸汽眼罩面膜 12片"));

        // the goods and the shop open their pages
        click(row(cart, 2001).findViewById(R.id.click_view));
        // Opening a goods row passes its item id as the "id" extra, the same extra `goods` uses.
        assertEquals("2001", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        click(row(cart, -2).findViewById(R.id.button_to_shop));
        assertEquals(ShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the system recreates the screen with the promotion picker open: the picker, whose items and
        // listener are gone, closes
        click(row(cart, 1003).findViewById(R.id.button_select_promotion));
        Bundle state = new Bundle();
        // Saves the state with the picker still open, then rebuilds MainActivity from it, as the
        // system does after process death.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        settle();
        // The picker cannot be rebuilt without its items and listener, so none is left under its
        // tag after the restore.
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("SelectPromotionFragment"));
    }

    @Test
    public void checkoutWithAddressInvoiceCouponCardAndAgreementCreatesOrderAndOpensPay() {
        int user = signIn();
        String uid = String.valueOf(user);
        address(user, "张三", "13800000001");
        address(user, "李四", "13800000002");
        // Gives the account a platform coupon and binds a gift card, so both can be picked at
        // checkout.
        call("user.coupon.getCoupon", "user_id", uid, "coupon_id", "1", "coupon_type", "0");
        call("user.giftcart.bind", "user_id", uid, "gcart_code", "GC10004", "gcart_key", "444444");
        add(user, 1001, 10011, 2);
        ConfirmOrderActivity confirm = checkout(openCart());
        assertTrue(shown(confirm), shown(confirm).contains("张三") && shown(confirm).contains("明治 婴儿配方奶粉一段 800g"));
        // 2 x 168 + tax 39.98 - promotion 10
        assertTrue(shown(confirm), shown(confirm).contains("¥365.98"));

        // address: another one made default in ManagerAddressActivity
        click(confirm.findViewById(R.id.button_default_address));
        // Peeks so the intent stays available for `receiveResult`; `next` then takes the started
        // activity.
        Intent pick = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        ManagerAddressActivity addresses = next(confirm, ManagerAddressActivity.class);
        RecyclerView list = (RecyclerView) addresses.findViewById(R.id.rv_addresses);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        tall(addresses);
        for (int i = 0; i < 2; i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (texts(item).contains("李四")) {
                // Making Li Si's address the default closes the manager screen with a result
                // naming it.
                click(item.findViewById(R.id.cb_default));
            }
        }
        waitFor(addresses::isFinishing);
        // The result is passed back by hand, which makes checkout switch to the new default
        // address.
        shadowOf(confirm).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitFor(() -> shown(confirm).contains("李四"));

        // invoice
        click(confirm.findViewById(R.id.confirm_order_end_ticket_layout));
        SelectTicketFragment ticket = dialog(confirm, SelectTicketFragment.class);
        // The title field is filled only after the "need invoice" box is ticked; the title is then
        // shown on checkout.
        click(ticket.getView().findViewById(R.id.select_ticket_need_cb));
        ((EditText) ticket.getView().findViewById(R.id.select_ticket_title_et)).setText("上海某某公司");
        click(ticket.getView().findViewById(R.id.select_ticket_submit));
        assertTrue(shown(confirm), shown(confirm).contains("上海某某公司"));

        // platform coupon
        click(confirm.findViewById(R.id.confirm_order_end_public_simple_layout));
        SelectCouponFragment coupons = dialog(confirm, SelectCouponFragment.class);
        RecyclerView couponList = (RecyclerView) coupons.getView().findViewById(R.id.select_coupon_rl);
        tall(coupons.getActivity());
        click(couponList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_coupon_cb));
        click(coupons.getView().findViewById(R.id.select_coupon_submit));
        // The coupon takes 20 off: 365.98 − 20 = 345.98.
        assertTrue(shown(confirm), shown(confirm).contains("平台券 满199减20") && shown(confirm).contains("¥345.98"));

        // gift card, checked by the server
        click(confirm.findViewById(R.id.confirm_order_end_card));
        SelectCardFragment cards = dialog(confirm, SelectCardFragment.class);
        RecyclerView cardList = (RecyclerView) cards.getView().findViewById(R.id.select_card_rl);
        click(cardList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_select_card_cb));
        // The server validates the card before the adapter marks it checked, so submitting earlier
        // would apply nothing.
        waitFor(() -> ((SelectCardAdapter) cardList.getAdapter()).getEntities().get(0).isCheck());
        click(cards.getView().findViewById(R.id.select_card_submit));
        // The card takes 100 off: 345.98 − 100 = 245.98.
        assertTrue(shown(confirm), shown(confirm).contains("已减免100.0") && shown(confirm).contains("¥245.98"));

        // price detail and its agreement
        click(confirm.findViewById(R.id.button_click_to_detail));
        PriceDetailFragment detail = dialog(confirm, PriceDetailFragment.class);
        // Goods 336.00, tax +39.98, discounts −30.00 (promotion 10 + coupon 20), gift card
        // −100.00, total 245.98.
        assertTrue(texts(detail.getView()).containsAll(Arrays.asList("¥336.00", "+¥39.98", "-¥30.00", "-¥100.00", "¥245.98")));
        // Ticking the agreement here lets checkout go ahead; without it checkout refuses.
        click(detail.getView().findViewById(R.id.price_detail_agree_cb));
        click(detail.getView().findViewById(R.id.price_detail_submit));

        click(confirm.findViewById(R.id.button_checkout));
        // The order is created on the server first, so the pay screen starts only after that
        // request answers.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = next(confirm, PayActivity.class);
        assertTrue(shown(pay), shown(pay).contains("¥245.98") && shown(pay).contains("¥100.00"));
        // The pay screen shows the order's tid, which is read back from the server to check the
        // stored fields.
        String tid = ((TextView) pay.findViewById(R.id.pay_number)).getText().toString();
        String order = trade(user, tid);
        assertTrue(order, order.contains("\"receiver_name\":\"李四\"") && order.contains("\"invoice_title\":\"上海某某公司\"")
                && order.contains("\"discount_fee\":30.0") && order.contains("\"giftcart_fee\":100.0"));
    }

    /** Opens the pickup points from the delivery screen and comes back with the shop's point. */
    private static void choosePoint(EmsTypeActivity ems) {
        click(ems.findViewById(R.id.send_address_layout));
        // Peeked for the same reason as in checkout: the intent is needed later to deliver the
        // pickup point back.
        Intent point = shadowOf(ems).peekNextStartedActivityForResult().intent;
        ChooseInviteActivity points = next(ems, ChooseInviteActivity.class);
        assertTrue(screen(points), screen(points).contains("东城自提点"));
        // Backing out of the list returns the shop's pickup point as the result, which is
        // delivered to the delivery screen.
        click(points.findViewById(R.id.button_back));
        shadowOf(ems).receiveResult(point, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
    }

    @Test
    public void buyNowWithPickupCreatesFastOrderAndLeavesCart() {
        int user = signIn();
        address(user, "王五", "13800000003");
        add(user, 2001, 20011, 1);
        GoodsActivity goods = goods("1007");
        View spec = specDialog(goods, R.id.button_purchase);
        // Child 2 of the count view raises the amount from 1 to 2 before buying.
        click(((ViewGroup) spec.findViewById(R.id.view_count)).getChildAt(2));
        click(spec.findViewById(R.id.button_buy_now));
        ConfirmOrderActivity confirm = next(goods, ConfirmOrderActivity.class);
        waitFor(() -> shown(confirm).contains("明治 饼干礼盒"));
        // Buy-now orders only this item; the 2001 line already in the cart is not included.
        assertTrue(shown(confirm), shown(confirm).contains("x2") && !shown(confirm).contains("雪花秀"));

        // delivery: pickup at the shop's point, with the receiver typed in
        click(confirm.findViewById(R.id.confirm_order_bottom_send_type));
        Intent choose = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        EmsTypeActivity ems = next(confirm, EmsTypeActivity.class);
        click(ems.findViewById(R.id.send_type_zip));
        choosePoint(ems);
        click(ems.findViewById(R.id.send_submit_btn));
        // With a pickup point chosen, submit is refused until the receiver's name is filled in,
        // then until the phone is.
        assertEquals("请填写收货人姓名", toast());
        type(ems.getWindow().getDecorView(), R.id.send_name_et, "王五");
        click(ems.findViewById(R.id.send_submit_btn));
        assertEquals("请填写收货人手机", toast());
        type(ems.getWindow().getDecorView(), R.id.send_phone_et, "13800000003");
        click(ems.findViewById(R.id.send_submit_btn));
        // The delivery choice reaches checkout only through this result, and then shows as "上门自取".
        shadowOf(confirm).receiveResult(choose, shadowOf(ems).getResultCode(), shadowOf(ems).getResultIntent());
        assertTrue(shown(confirm), shown(confirm).contains("上门自取"));

        click(confirm.findViewById(R.id.confirm_order_end_cb));
        click(confirm.findViewById(R.id.button_checkout));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = next(confirm, PayActivity.class);
        String order = trade(user, ((TextView) pay.findViewById(R.id.pay_number)).getText().toString());
        assertTrue(order, order.contains("\"ziti\":true") && order.contains("东城自提点") && order.contains("\"num\":2"));
        // A buy-now order leaves the cart as it was; the 2001 line keeps its count of 1.
        assertEquals(1, line(user, 2001).get("count").getAsInt());
    }

    @Test
    public void checkoutWithPickupForOneShopAndDeliveryForTheOtherCreatesBothOrders() {
        int user = signIn();
        address(user, "赵六", "13800000004");
        add(user, 1007, 10071, 1);
        add(user, 2001, 20011, 1);
        ConfirmOrderActivity confirm = checkout(openCart());
        RecyclerView rows = (RecyclerView) confirm.findViewById(R.id.recyclerView);
        List<OrdersEntity> entities = ((ConfirmOrdersAdapter) rows.getAdapter()).getEntities();
        for (int i = 0; i < entities.size(); i++) {
            // Only the shop whose order row has pickup points gets its delivery type changed; the
            // other shop keeps delivery to the address.
            if (entities.get(i).getSinces() != null && !entities.get(i).getSinces().isEmpty()) {
                click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.confirm_order_bottom_send_type));
            }
        }
        // The last send-type click started the delivery screen, and its intent carries the result
        // back to that shop's row.
        Intent choose = shadowOf(confirm).peekNextStartedActivityForResult().intent;
        EmsTypeActivity ems = next(confirm, EmsTypeActivity.class);
        click(ems.findViewById(R.id.send_type_zip));
        choosePoint(ems);
        type(ems.getWindow().getDecorView(), R.id.send_name_et, "赵六");
        type(ems.getWindow().getDecorView(), R.id.send_phone_et, "13800000004");
        click(ems.findViewById(R.id.send_submit_btn));
        shadowOf(confirm).receiveResult(choose, shadowOf(ems).getResultCode(), shadowOf(ems).getResultIntent());

        click(tall(confirm).findViewById(R.id.confirm_order_end_cb));
        click(confirm.findViewById(R.id.button_checkout));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = next(confirm, PayActivity.class);
        // One order is created per shop, and the pay screen lists their tids separated by commas.
        String[] tids = ((TextView) pay.findViewById(R.id.pay_number)).getText().toString().split(",");
        assertEquals(2, tids.length);
        String orders = trade(user, tids[0]) + trade(user, tids[1]);
        assertTrue(orders, orders.contains("\"ziti\":true") && orders.contains("东城自提点")
                && orders.contains("\"ziti\":false") && orders.contains("\"receiver_name\":\"赵六\""));
    }

    @Test
    public void addToCartCheckOutAndPayReachesPayResult() {
        int user = signIn();
        address(user, "赵六", "13800000004");
        GoodsActivity goods = goods("1005");
        View spec = specDialog(goods, R.id.button_add_cart);
        click(spec.findViewById(R.id.button_add_cart));
        waitFor(() -> "成功加入购物车".equals(toast()));
        // Adding from the goods page writes one line with count 1 to the server.
        assertEquals(1, line(user, 1005).get("count").getAsInt());

        ConfirmOrderActivity confirm = checkout(openCart());
        click(confirm.findViewById(R.id.confirm_order_end_cb));
        click(confirm.findViewById(R.id.button_checkout));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        PayActivity pay = next(confirm, PayActivity.class);
        String tid = ((TextView) pay.findViewById(R.id.pay_number)).getText().toString();
        assertTrue(trade(user, tid), trade(user, tid).contains("WAIT_BUYER_PAY"));
        // A created order removes its goods from the cart on the server.
        assertEquals(null, line(user, 1005));

        click(pay.findViewById(R.id.pay_submit));
        // Submitting with no payment method chosen is refused, and UnionPay is refused as
        // unsupported.
        assertEquals("请选择支付方式", toast());
        click(pay.findViewById(R.id.yin_layout));
        click(pay.findViewById(R.id.pay_submit));
        assertEquals("暂不支持银联支付", toast());

        // WeChat: the billing stand-in answers unpaid
        click(pay.findViewById(R.id.wx_layout));
        click(pay.findViewById(R.id.pay_submit));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WXPayEntryActivity entry = next(pay, WXPayEntryActivity.class);
        PayCompleteActivity result = next(entry, PayCompleteActivity.class);
        assertTrue(screen(result), screen(result).contains("支付失败") && screen(result).contains(tid));

        // paid when the test says so
        WXAPIFactory.setPaidForTest(true);
        try {
            click(pay.findViewById(R.id.wx_layout));
            click(pay.findViewById(R.id.pay_submit));
            waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
            result = next(next(pay, WXPayEntryActivity.class), PayCompleteActivity.class);
        } finally {
            WXAPIFactory.setPaidForTest(false);
        }
        assertTrue(screen(result), screen(result).contains("支付成功") && screen(result).contains("微信支付")
                && screen(result).contains(tid) && screen(result).contains("¥69.00"));
        click(result.findViewById(R.id.complete));
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Finishing from the result screen sends MainActivity to page 2, the cart tab.
        assertEquals(2, home.getIntExtra("page", -1));

        // Alipay: the stand-in answers unpaid
        click(pay.findViewById(R.id.alipay_layout));
        click(pay.findViewById(R.id.pay_submit));
        result = next(next(pay, AliPayActivity.class), PayCompleteActivity.class);
        assertTrue(screen(result), screen(result).contains("支付失败") && screen(result).contains("支付宝"));

        // leaving asks first
        click(pay.findViewById(R.id.button_back));
        // Leaving the pay screen opens a confirm dialog before it finishes.
        ConfirmDialogFragment leave = dialog(pay, ConfirmDialogFragment.class);
        assertTrue(texts(leave.getView()).contains("确定要放弃支付吗"));
        click(leave.getView().findViewById(R.id.button_confirm));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void checkoutRefusesNothingCheckedNoAddressUntickedAgreementAndEmptyInvoiceTitle() {
        int user = signIn();
        add(user, 1006, 10061, 2);
        CartFragment cart = openCart();
        View checkAll = cart.getView().findViewById(R.id.check_all);
        // Unticking all lines makes checkout refuse with "没有勾选商品", and no screen is started.
        click(checkAll);
        click(cart.getView().findViewById(R.id.button_checkout));
        assertTrue(shown(cart), shown(cart).contains("没有勾选商品"));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        click(checkAll);
        // Waits for the server to record the tick again before opening checkout, which loads the
        // ticked lines.
        waitFor(() -> checked(user, 1006) == 1);
        ConfirmOrderActivity confirm = checkout(cart);
        // With no address, checkout shows the add-address button and refuses to submit.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.button_add_new_address).getVisibility());
        click(confirm.findViewById(R.id.button_checkout));
        assertEquals("请填写收货地址", toast());

        address(user, "孙七", "13800000005");
        // Checkout is reopened so the new address is loaded.
        confirm = checkout(cart);
        click(confirm.findViewById(R.id.button_checkout));
        assertEquals("请同意委托协议", toast());
        click(confirm.findViewById(R.id.button_click_to_detail));
        PriceDetailFragment detail = dialog(confirm, PriceDetailFragment.class);
        // The price detail's submit refuses the unticked agreement the same way the bottom bar
        // does.
        click(detail.getView().findViewById(R.id.price_detail_submit));
        assertEquals("请同意委托协议", toast());
        detail.dismiss();

        click(confirm.findViewById(R.id.confirm_order_end_ticket_layout));
        SelectTicketFragment ticket = dialog(confirm, SelectTicketFragment.class);
        click(ticket.getView().findViewById(R.id.select_ticket_need_cb));
        click(ticket.getView().findViewById(R.id.select_ticket_submit));
        // Asking for an invoice without typing a title is refused, and no screen is started.
        assertEquals("请填写发票信息", toast());
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }
}
