/*
 * Robolectric tests that drive the profile tab's screens through their views and check what those
 * screens show, such as toasts, dialogs, Snackbars and list rows. Where a screen's effect is
 * stored on the server, the test also reads it back directly with call. Most tests sign in, seed
 * data through call, open the profile tab with profileTab, then click a row to reach a screen.
 * Robolectric records started activities instead of launching them, so a screen started for a
 * result is built by the test from the captured intent, and returnResult hands its result back to
 * the caller.
 */
package com.mitano.shiboat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitano.shiboat.ui.about_us.AboutUsActivity;
import com.mitano.shiboat.ui.activity.CouponGoodsActivity;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SettingActivity;
import com.mitano.shiboat.ui.activity.profile.AddNewAddressActivity;
import com.mitano.shiboat.ui.activity.profile.ChatActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteGoodsFragment;
import com.mitano.shiboat.ui.activity.profile.FavoriteShopFragment;
import com.mitano.shiboat.ui.activity.profile.FeedbackActivity;
import com.mitano.shiboat.ui.activity.profile.ManagerAddressActivity;
import com.mitano.shiboat.ui.activity.profile.MyCardActivity;
import com.mitano.shiboat.ui.activity.profile.MyCouponActivity;
import com.mitano.shiboat.ui.activity.profile.MyMoneyActivity;
import com.mitano.shiboat.ui.activity.profile.ServicesActivity;
import com.mitano.shiboat.ui.cart.SimpleTicketPopWindow;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.update.DownloadService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile jobs (addresses, favourites, coupons, gift cards, balance,
 * points, settings, update, customer service, feedback, about us), each started from the profile tab
 * against the stand-in server, and the refusals these screens make. The coupon centre starts on
 * the home tab and is tested with it; inviting a friend has no action to test.
 */
public class ProfileJobsTest extends AppTest {

    // ------------------------------------------------------------------ helpers

    private static MainActivity profileTab() {
        // Tab index 3 gives the MainActivity whose fragment tagged profile the other helpers
        // search for rows.
        return main(3);
    }

    /** Clicks a row of the profile tab and follows to the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int id, Class<T> cls) {
        // The rows live in the fragment tagged profile rather than the activity's own layout, so
        // the id is looked up under that fragment's view. A fragment not yet created has no view,
        // and the lookup then fails with a NullPointerException.
        click(main.getSupportFragmentManager().findFragmentByTag("profile").getView().findViewById(id));
        // The screen the click started is taken from main and returned typed as cls, so the test
        // can drive it directly.
        return next(main, cls);
    }

    /**
     * setText puts the whole string in at once without key events, so any TextWatcher fires once.
     * An id that is not an EditText throws ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * getLatestDialog returns the most recently created dialog even after it is dismissed. Callers
     * that need a new dialog compare it with an earlier one or check isShowing.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void clickItem(Dialog dialog, int position) {
        // The app uses both the support and the framework AlertDialog, and this cast picks the
        // matching getListView. Any other dialog class throws ClassCastException.
        ListView list = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        // A null view with the position used as id still fires the list's OnItemClickListener as
        // if that row were tapped, so the row view never has to exist.
        list.performItemClick(null, position, position);
        // settle runs the work the listener posted, so callers can check its effect right after.
        settle();
    }

    private static void clickButton(Dialog dialog, int which) {
        // which is a Dialog.BUTTON_ constant such as BUTTON_POSITIVE. The same two-class cast as
        // clickItem applies.
        View button = dialog instanceof android.support.v7.app.AlertDialog
                ? ((android.support.v7.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        click(button);
    }

    /** The list (the given one, or the first with the id under it) laid out tall, so all its rows exist. */
    private static RecyclerView list(View root, int id) {
        // When root is already a RecyclerView the id is ignored, which is why row passes 0.
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : (RecyclerView) root.findViewById(id);
        // Without a real frame in Robolectric the list may bind no rows. Measuring at an exact
        // 1080 by 4000 and laying out binds every row that fits in 4000 pixels, so only longer
        // lists would still lack their later rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row (of any list under the view, laid out tall) that shows the text. */
    private static View row(View root, String text) {
        // This is a depth-first search. Inside a RecyclerView only the direct children, which are
        // the rows, are tested against texts, and lists nested in a row are not searched as lists.
        // It returns null when nothing matches, so callers waitFor a non-null row before using it.
        if (root instanceof RecyclerView) {
            RecyclerView list = list(root, 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View row = row(((android.view.ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Starting at the decor view reaches rows in any fragment of the activity, such as the pages
     * of the favourites pager.
     */
    private static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static String uid(int userId) {
        // call takes every parameter as a string, so user ids are passed in text form.
        return String.valueOf(userId);
    }

    /** Clicks a button that starts a screen for a result; returns that request. */
    private static IntentForResult forResult(Activity from, View button) {
        click(button);
        // This takes the recorded request off the queue, so a second call gives the next one, or
        // null if the click started nothing for a result.
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Picks the first province, city and county in the area picker (over the downloaded region file). */
    private static void pickArea(AddNewAddressActivity form) {
        // The earlier dialog is kept because getLatestDialog would keep returning it until the
        // picker's own dialog is created.
        Dialog before = dialog();
        click(form.findViewById(R.id.button_select_area));
        // The picker opens only after its region data has loaded, hence the wait for a new dialog
        // that is showing.
        waitFor(() -> dialog() != before && dialog() != null && dialog().isShowing());
        // The positive button accepts the picker's first entries untouched. This is why
        // addAddressWithIdPhotos expects the first province, city and county.
        clickButton(dialog(), Dialog.BUTTON_POSITIVE);
    }

    /** Picks an ID-card side from the gallery: the chooser's second item, then the picture the gallery returns. */
    private static void pickPhoto(AddNewAddressActivity form, int button, String name) throws Exception {
        click(form.findViewById(button));
        // Item 1 of the chooser goes to the gallery, which the next line checks is an
        // ACTION_GET_CONTENT request.
        clickItem(dialog(), 1);
        IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        // The registered stream is what the form reads when it opens the uri. Its bytes are the
        // text jpeg plus the name, so the two ID sides upload different content.
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("jpeg " + name).getBytes("UTF-8")));
        // This delivers RESULT_OK with the uri as data, as a gallery would, to the form's
        // onActivityResult.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Hands the finished form's result back to the list that asked for it. */
    private static void returnResult(Activity caller, IntentForResult request, Activity finished) {
        // The form sets its result code and intent before finishing. Reading them before
        // isFinishing turns true would hand back the defaults.
        waitFor(finished::isFinishing);
        // Passing the original request intent lets Robolectric match the request code the list
        // used when it asked for the form.
        shadowOf(caller).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    private static String addAddress(int userId, String name, String detail) {
        // Seeding goes straight to the server and bypasses the form. An empty person_id and a
        // def_addr of 0 give an address with no ID that is not the default. editAddress expects
        // the names before the colon to show joined without slashes.
        return call("user.address.add", "user_id", uid(userId), "area", "上海市/上海市/浦东新区:10/11/12", "addr", detail,
                "name", name, "mobile", "13800138000", "person_id", "", "def_addr", "0");
    }

    private static String addresses(int userId) {
        return call("user.get.address", "user_id", uid(userId));
    }

    private static ManagerAddressActivity addressList() {
        ManagerAddressActivity manager = open(profileTab(), R.id.button_my_address, ManagerAddressActivity.class);
        // This waits for at least one row, so it is only useful after an address has been seeded.
        waitFor(() -> ((RecyclerView) manager.findViewById(R.id.rv_addresses)).getAdapter().getItemCount() > 0);
        return manager;
    }

    // ------------------------------------------------------------------ addresses

    @Test
    public void addAddressWithIdPhotos() throws Exception {
        // The full add flow: ask the list for the form, fill every field and both ID photos, save,
        // and hand the result back.
        int user = signIn();
        ManagerAddressActivity manager = open(profileTab(), R.id.button_my_address, ManagerAddressActivity.class);
        IntentForResult request = forResult(manager, manager.findViewById(R.id.button_add_address));
        // The form is started by the test from the intent the list requested, because Robolectric
        // did not launch it.
        AddNewAddressActivity form = start(AddNewAddressActivity.class, request.intent);
        pickArea(form);
        assertEquals("北京市北京市东城区", text(form, R.id.tv_area));
        type(form, R.id.et_detail_address, "长安街1号");
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_phone, "13912345678");
        type(form, R.id.et_id_card, "110101199001011234");
        pickPhoto(form, R.id.button_pick_frontage, "front.jpg");
        pickPhoto(form, R.id.button_pick_back, "back.jpg");
        // The back image view becomes visible once its picture has been received.
        assertEquals(View.VISIBLE, form.findViewById(R.id.image_back_id_card).getVisibility());
        click(form.findViewById(R.id.button_save));
        returnResult(manager, request, form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        String saved = addresses(user);
        // On the server, the area names are stored slash-separated with the detail appended after
        // the part following the colon. Having both photos makes identification true.
        assertTrue(saved, saved.contains("北京市/北京市/东城区:1/2/3长安街1号") && saved.contains("\"identification\":true"));
        // The uploaded photos are stored as paths containing /uploads/.
        assertTrue(saved, saved.contains("/uploads/"));
        // The list reloads after the form's result reaches it, so the new row appears only after
        // the wait.
        waitFor(() -> row(manager, "北京市北京市东城区长安街1号") != null);
        assertTrue(texts(row(manager, "张三")).contains("13912345678"));
    }

    @Test
    public void editAddress() {
        int user = signIn();
        addAddress(user, "李四", "世纪大道8号");
        ManagerAddressActivity manager = addressList();
        // The edit control inside the row opens the form for a result. The form arrives prefilled
        // with that address, as the next asserts show.
        IntentForResult request = forResult(manager, row(manager, "李四").findViewById(R.id.rl_edit_button));
        AddNewAddressActivity form = start(AddNewAddressActivity.class, request.intent);
        assertEquals("世纪大道8号", text(form, R.id.et_detail_address));
        assertEquals("上海市上海市浦东新区", text(form, R.id.tv_area));
        type(form, R.id.et_name, "李四四");
        click(form.findViewById(R.id.button_save));
        returnResult(manager, request, form);
        // Only the name is changed; the saved address must carry the new name on the server and in
        // the reloaded list.
        assertTrue(addresses(user).contains("李四四"));
        waitFor(() -> row(manager, "李四四") != null);
    }

    @Test
    public void setDefaultAddress() {
        int user = signIn();
        addAddress(user, "王五", "一号路");
        addAddress(user, "赵六", "二号路");
        ManagerAddressActivity manager = addressList();
        // Both seeded rows must be bound before the second one's checkbox can be clicked.
        waitFor(() -> row(manager, "赵六") != null);
        click(row(manager, "赵六").findViewById(R.id.cb_default));
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = addresses(user);
        // (?s) lets . cross newlines, and [^}]* keeps the match inside one JSON object. So
        // def_addr 1 must belong to that name's object, assuming def_addr follows name in it.
        assertTrue(saved, saved.matches("(?s).*\"name\":\"赵六\"[^}]*\"def_addr\":1.*"));
    }

    @Test
    public void deleteAddress() {
        int user = signIn();
        addAddress(user, "孙七", "三号路");
        ManagerAddressActivity manager = addressList();
        click(row(manager, "孙七").findViewById(R.id.rl_delete_button));
        // The confirm dialog is a custom layout with its own button_confirm rather than an
        // AlertDialog button.
        Dialog confirm = dialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定要删除地址？"));
        click(confirm.findViewById(R.id.button_confirm));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(addresses(user).contains("孙七"));
        // The adapter must reach zero items, so the deleted row leaves the list and not just the
        // server.
        waitFor(() -> ((RecyclerView) manager.findViewById(R.id.rv_addresses)).getAdapter().getItemCount() == 0);
    }

    /** Save shows the message (a Snackbar) and sends nothing. */
    private static void refusedWith(AddNewAddressActivity form, String message) {
        click(form.findViewById(R.id.button_save));
        // The Snackbar is part of the view hierarchy, so its message appears in the screen text.
        assertTrue(message + " in " + screen(form), screen(form).contains(message));
    }

    @Test
    public void addressFormRefusals() {
        // Each refusal shows only after the field before it is filled. The order of these steps
        // therefore pins the form's order of checks: area, detail, name, phone presence, then
        // phone format.
        int user = signIn();
        ManagerAddressActivity manager = open(profileTab(), R.id.button_my_address, ManagerAddressActivity.class);
        AddNewAddressActivity form = start(AddNewAddressActivity.class,
                forResult(manager, manager.findViewById(R.id.button_add_address)).intent);
        refusedWith(form, "请选择所在地址");
        pickArea(form);
        refusedWith(form, "请输入详细地址");
        type(form, R.id.et_detail_address, "长安街1号");
        refusedWith(form, "请输入收货人姓名");
        type(form, R.id.et_name, "张三");
        refusedWith(form, "请输入手机号码");
        type(form, R.id.et_phone, "12345");
        refusedWith(form, form.getString(R.string.incorrectly_formatted_phone_number));
        // After the last refusal the form is still open and the server holds no address with that
        // name.
        assertFalse(form.isFinishing());
        assertFalse(addresses(user).contains("张三"));
    }

    // ------------------------------------------------------------------ favourites

    /** The empty view of the favourites page shown by the fragment of that class. */
    private static View emptyView(FavoriteActivity favourites, Class<?> page) {
        // This returns the first fragment of the requested page class. It fails with an
        // AssertionError if the pager has not created that page.
        for (android.support.v4.app.Fragment fragment : favourites.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.view_empty);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    @Test
    public void favouriteGoods() {
        int user = signIn();
        call("user.itemcollect.add", "user_id", uid(user), "item_id", "1001");
        // The lazy .*? captures the first title value in the list JSON. If there is no title,
        // replaceAll returns the whole reply unchanged, and the row wait below would time out.
        String title = call("user.new.itemcollect.list", "user_id", uid(user)).replaceAll("(?s).*?\"title\":\"([^\"]*)\".*", "$1");
        FavoriteActivity favourites = open(profileTab(), R.id.button_favorite_goods, FavoriteActivity.class);
        // Opening from the goods row selects pager page 0; the shop row selects page 1.
        assertEquals(0, ((android.support.v4.view.ViewPager) favourites.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> row(favourites, title) != null);
        click(row(favourites, title).findViewById(R.id.click_view));
        // Clicking the row's body starts a goods screen, which is read from the recorded intents.
        Intent goods = shadowOf(favourites).getNextStartedActivity();
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        click(row(favourites, title).findViewById(R.id.tv_delete));
        waitFor(() -> "成功取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // The server count must drop to 0 after the delete control cancels the favourite.
        assertTrue(call("user.new.itemcollect.list", "user_id", uid(user)).contains("\"count\":0"));
        // the reloaded, now empty list shows the empty view again
        waitFor(() -> emptyView(favourites, FavoriteGoodsFragment.class).getVisibility() == View.VISIBLE);
    }

    @Test
    public void favouriteShops() {
        int user = signIn();
        // Shop 1 is favourited on the server before the screen opens, so its row shows on the
        // first load.
        call("user.shopcollect.add", "user_id", uid(user), "shop_id", "1");
        FavoriteActivity favourites = open(profileTab(), R.id.button_favorite_shop, FavoriteActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) favourites.findViewById(R.id.viewPager)).getCurrentItem());
        waitFor(() -> row(favourites, "樱花海外旗舰店") != null);
        click(row(favourites, "樱花海外旗舰店").findViewById(R.id.click_view));
        Intent shop = shadowOf(favourites).getNextStartedActivity();
        assertEquals(com.mitano.shiboat.ui.shop.ShopActivity.class.getName(), shop.getComponent().getClassName());
        click(row(favourites, "樱花海外旗舰店").findViewById(R.id.tv_delete));
        waitFor(() -> "成功取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(call("user.shopcollect.list", "user_id", uid(user)).contains("\"shopcount\":0"));
        waitFor(() -> emptyView(favourites, FavoriteShopFragment.class).getVisibility() == View.VISIBLE);
    }

    // ------------------------------------------------------------------ coupons, cards, balance, points

    @Test
    public void myCouponsAndTheirGoods() {
        int user = signIn();
        // The coupon is claimed on the server first, so it is listed when the screen opens.
        call("user.coupon.getCoupon", "user_id", uid(user), "coupon_id", "4");
        MyCouponActivity coupons = open(profileTab(), R.id.button_coupon, MyCouponActivity.class);
        waitFor(() -> row(coupons, "母婴品类券 满150减15") != null);
        View coupon = row(coupons, "母婴品类券 满150减15");
        // The threshold and discount are shown with one decimal place each.
        assertTrue(texts(coupon).toString(), texts(coupon).contains("满￥150.0减15.0"));
        assertEquals("仅限部分分类适用", ((TextView) coupon.findViewById(R.id.textView_platform_restrict)).getText().toString());
        click(coupon.findViewById(R.id.item_coupon_look));
        // The look control opens the goods that the coupon covers, and that screen repeats the
        // coupon's rule as its heading.
        CouponGoodsActivity goods = next(coupons, CouponGoodsActivity.class);
        waitFor(() -> ((RecyclerView) goods.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0);
        assertEquals("满￥150.0减15.0", ((TextView) goods.findViewById(R.id.coupon_good_name)).getText().toString());
    }

    @Test
    public void redeemCouponCode() {
        signIn();
        MyCouponActivity coupons = open(profileTab(), R.id.button_coupon, MyCouponActivity.class);
        click(coupons.findViewById(R.id.button_submit));
        // The redeem form is a DialogFragment found by its tag. Its fields sit in its dialog, not
        // in the activity.
        android.support.v4.app.DialogFragment add = (android.support.v4.app.DialogFragment)
                coupons.getSupportFragmentManager().findFragmentByTag("AddCouponFragment");
        ((EditText) add.getDialog().findViewById(R.id.coupon_add_et)).setText("EXCH2024B");
        click(add.getDialog().findViewById(R.id.sure_button));
        // A valid code adds the redeemed coupon to the list, so the wait is on its row appearing.
        waitFor(() -> row(coupons, "樱花店 兑换券 满50减5") != null);
    }

    @Test
    public void couponCodeRefusals() {
        signIn();
        MyCouponActivity coupons = open(profileTab(), R.id.button_coupon, MyCouponActivity.class);
        click(coupons.findViewById(R.id.button_submit));
        android.support.v4.app.DialogFragment add = (android.support.v4.app.DialogFragment)
                coupons.getSupportFragmentManager().findFragmentByTag("AddCouponFragment");
        // An empty code is refused on the spot without a server call. The toast is read at once,
        // and the dialog stays open for another try.
        click(add.getDialog().findViewById(R.id.sure_button));
        assertEquals("请填写兑换码", ShadowToast.getTextOfLatestToast());
        assertTrue(add.getDialog().isShowing());
        ((EditText) add.getDialog().findViewById(R.id.coupon_add_et)).setText("NOSUCHCODE");
        click(add.getDialog().findViewById(R.id.sure_button));
        // An unknown code is refused by the server, so the toast arrives later and is waited for.
        waitFor(() -> "兑换码不正确".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bindGiftCard() {
        int user = signIn();
        MyCardActivity cards = open(profileTab(), R.id.button_card, MyCardActivity.class);
        // button_submit opens the binding form whose fields are filled next.
        click(cards.findViewById(R.id.button_submit));
        type(cards, R.id.card_number, "GC10002");
        type(cards, R.id.card_password, "654321");
        click(cards.findViewById(R.id.card_submit));
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful bind the card number field is cleared.
        assertEquals("", text(cards, R.id.card_number));
        assertTrue(call("user.giftcart.list", "user_id", uid(user), "type", "al").contains("GC10002"));
        // The bound card appears in the list as a row showing its value.
        waitFor(() -> row(cards, "50.00") != null);
    }

    @Test
    public void giftCardRefusals() {
        signIn();
        MyCardActivity cards = open(profileTab(), R.id.button_card, MyCardActivity.class);
        click(cards.findViewById(R.id.button_submit));
        // Number and password are checked locally in that order, so their toasts are read without
        // waiting. Only a wrong pair reaches the server.
        click(cards.findViewById(R.id.card_submit));
        assertEquals("请输入礼品卡卡号", ShadowToast.getTextOfLatestToast());
        type(cards, R.id.card_number, "GC10001");
        click(cards.findViewById(R.id.card_submit));
        assertEquals("请输入礼品卡密码", ShadowToast.getTextOfLatestToast());
        type(cards, R.id.card_password, "000000");
        click(cards.findViewById(R.id.card_submit));
        waitFor(() -> "卡号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses, the password field is cleared while the number stays.
        assertEquals("", text(cards, R.id.card_password));
    }

    @Test
    public void balance() {
        signIn();
        MyMoneyActivity money = open(profileTab(), R.id.button_money, MyMoneyActivity.class);
        // A newly signed-in user's balance is read from the server and shown as 0.0.
        waitFor(() -> "0.0".equals(text(money, R.id.my_money_sum)));
    }

    @Test
    public void points() {
        // No signIn here: this screen shows its three rows without a user.
        MainActivity main = profileTab();
        // SimpleTicketPopWindow is an Activity, so open can follow to it like any screen.
        SimpleTicketPopWindow points = open(main, R.id.button_score, SimpleTicketPopWindow.class);
        RecyclerView rows = list(points.getWindow().getDecorView(), R.id.select_coupon_rl);
        assertEquals(3, rows.getChildCount());
        assertTrue(screen(points), screen(points).contains("订单满200减19"));
        // Checking the second row and submitting finishes the screen with that row's 19 as the
        // float extra price.
        click(rows.getChildAt(1).findViewById(R.id.item_select_coupon_cb));
        click(points.findViewById(R.id.select_coupon_submit));
        assertTrue(points.isFinishing());
        assertEquals(19f, shadowOf(points).getResultIntent().getFloatExtra("price", 0), 0.001);
    }

    // ------------------------------------------------------------------ H utility jobs

    @Test
    public void settingsCleanCache() throws Exception {
        MainActivity main = profileTab();
        // Writing 200 * 1024 = 204800 bytes into the cache directory gives the settings screen a
        // known size to report.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[200 * 1024]);
        }
        SettingActivity settings = open(main, R.id.button_setting, SettingActivity.class);
        String before = text(settings, R.id.textView_cache_size);
        // The pattern accepts any reading from 200 to 299 KB with two decimals and either a dot or
        // a comma as separator, so other cache files or the locale do not break it.
        assertTrue(before, before.matches("2\\d\\d[.,]\\d\\dKB"));
        click(settings.findViewById(R.id.button_clear_cache));
        // Clearing asks for confirmation first. The positive button deletes the file and resets
        // the size to 0B.
        clickButton(dialog(), Dialog.BUTTON_POSITIVE);
        assertFalse(junk.exists());
        assertTrue(screen(settings), screen(settings).contains(settings.getString(R.string.label_clear_success)));
        assertEquals("0B", text(settings, R.id.textView_cache_size));
    }

    @Test
    public void checkForUpdate() {
        AboutUsActivity about = open(profileTab(), R.id.button_about_us, AboutUsActivity.class);
        click(about.findViewById(R.id.button_check_update));
        // The check runs in the background; the wait ends when the support AlertDialog offering
        // the new version is showing.
        waitFor(() -> dialog() instanceof android.support.v7.app.AlertDialog && dialog().isShowing()
                && texts(dialog().getWindow().getDecorView()).contains("发现新版本 1.28"));
        clickButton(dialog(), Dialog.BUTTON_POSITIVE);
        // Accepting the offer starts DownloadService, which is recorded on the application rather
        // than run.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The test runs the IntentService itself: create, then startCommand with flags 0 and
        // startId 1. This makes it download and then start the installer.
        org.robolectric.Robolectric.buildIntentService(DownloadService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The installer is started with the APK MIME type, and the downloaded file at its data
        // path is not empty.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    @Test
    public void turnedDownUpdateIsNotOfferedAgainSoon() {
        AboutUsActivity about = open(profileTab(), R.id.button_about_us, AboutUsActivity.class);
        click(about.findViewById(R.id.button_check_update));
        waitFor(() -> dialog() instanceof android.support.v7.app.AlertDialog && dialog().isShowing());
        Dialog offer = dialog();
        // Turning the offer down dismisses it. A second check right after creates no new dialog,
        // so the latest dialog is still this dismissed one.
        clickButton(offer, Dialog.BUTTON_NEGATIVE);
        click(about.findViewById(R.id.button_check_update));
        assertTrue(offer == dialog() && !offer.isShowing());
    }

    @Test
    public void contactCustomerService() {
        MainActivity main = profileTab();
        // This row opens a dialog rather than a screen, so it is clicked directly instead of
        // through open.
        click(main.getSupportFragmentManager().findFragmentByTag("profile").getView().findViewById(R.id.button_contact_customer_service));
        clickButton(dialog(), Dialog.BUTTON_POSITIVE);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming starts ACTION_DIAL with the support number from the string resources as a tel
        // uri.
        assertEquals("tel:" + main.getString(R.string.label_400_phone_num), dial.getDataString());
    }

    @Test
    public void chatWithCustomerService() {
        AboutUsActivity about = open(profileTab(), R.id.button_about_us, AboutUsActivity.class);
        click(about.findViewById(R.id.button_services));
        ServicesActivity services = next(about, ServicesActivity.class);
        click(services.findViewById(R.id.button_after_sale));
        ChatActivity chat = next(services, ChatActivity.class);
        // The send button is hidden while the input is empty and shows once text is typed.
        assertFalse(chat.findViewById(R.id.button_send).isShown());
        type(chat, R.id.input_msg, "怎么退货");
        click(chat.findViewById(R.id.button_send));
        // The wait is for three items in the adapter. The transcript must then hold both the typed
        // question and the reply text checked below.
        waitFor(() -> ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        // The list is laid out tall first, so every message is bound before its text is read.
        String talk = texts(list(chat.getWindow().getDecorView(), R.id.recyclerView)).toString();
        assertTrue(talk, talk.contains("怎么退货") && talk.contains("申请售后"));
    }

    @Test
    public void feedback() {
        FeedbackActivity feedback = open(profileTab(), R.id.button_feedback, FeedbackActivity.class);
        click(feedback.findViewById(R.id.button_choose_issue));
        // Item 1 of the issue dialog must show as the chosen issue, read from the same string
        // array at index 1.
        clickItem(dialog(), 1);
        assertEquals(feedback.getResources().getStringArray(R.array.list_issue)[1], text(feedback, R.id.textView_issue));
    }

    @Test
    public void aboutUs() {
        AboutUsActivity about = open(profileTab(), R.id.button_about_us, AboutUsActivity.class);
        // The about screen shows the build's version name prefixed with V.
        assertTrue(screen(about), screen(about).contains("V" + BuildConfig.VERSION_NAME));
    }
}
