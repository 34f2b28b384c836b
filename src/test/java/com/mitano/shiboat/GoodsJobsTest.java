/*
 * Drives the goods detail screen end to end: each test opens a goods page by id, taps its buttons,
 * then checks the dialogs, toasts, started activities and the server's own records. Private
 * helpers find a showing DialogFragment by tag, read a TextView's text, find a spec tag by its
 * label in a spec row, and fetch an item's details as seen by a given user. Tests that change
 * server state sign in first and confirm the change with a direct server call rather than trusting
 * the screen alone.
 */
package com.mitano.shiboat;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.activity.SignInActivity;
import com.mitano.shiboat.ui.activity.profile.FavoriteActivity;
import com.mitano.shiboat.ui.activity.profile.ShowImageActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.goods.InvalidGoodsActivity;
import com.mitano.shiboat.ui.home.HomeAdapter;
import com.mitano.shiboat.ui.search.SearchActivity;
import com.mitano.shiboat.ui.settlement.ConfirmOrderActivity;
import com.mitano.shiboat.ui.shop.ShopActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods jobs: every job starts from a goods cell of the home tab.
 */
public class GoodsJobsTest extends AppTest {

    /**
     * Fails unless a DialogFragment with that tag is both added and showing its dialog, then
     * returns its content view so callers can reach its buttons.
     */
    private static View dialog(GoodsActivity goods, String tag) {
        DialogFragment fragment = (DialogFragment) goods.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " not shown", fragment != null && fragment.getDialog().isShowing());
        return fragment.getView();
    }

    private static String text(View root, int id) {
        // The found view is cast to TextView, so the id must name a TextView or subclass; an id
        // absent under the root gives a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The spec tag with that text in a SkuSpecView row. */
    private static TextView specTag(View dialog, int row, String text) {
        ViewGroup tags = dialog.findViewById(row);
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each child of the row is a tag cell whose label is its text_spec view; contentEquals
            // is used because getText returns a CharSequence that need not be a String.
            TextView tag = tags.getChildAt(i).findViewById(R.id.text_spec);
            if (text.contentEquals(tag.getText())) {
                return tag;
            }
        }
        // The message lists every label in the row, so a renamed or absent spec shows what was
        // there instead.
        throw new AssertionError("no spec tag " + text + " in " + texts(tags));
    }

    private static String itemOnServer(int userId, String itemId) {
        // Returns the raw response text; callers search it for flags such as isFavorite, is_get or
        // is_fav for that user.
        return call("acerp.item.getItemDetails", "item_id", itemId, "user_id", String.valueOf(userId));
    }

    // ------------------------------------------------------------------ view goods detail

    @Test
    public void viewGoodsDetail() {
        // Goods 1003 is the item most tests use: the assertions below show it has a running
        // activity price, several sizes and recommendations.
        GoodsActivity goods = openGoods("1003");
        String shown = screen(goods);
        // title, brand, nation, the running activity's price, market price, labels, shop and default spec
        for (String s : new String[]{"花王 妙而舒纸尿裤", "日本", "¥89.00", "¥139.00", "距结束还剩:", "正品保证", "日本直邮",
                "樱花海外旗舰店", "签收后7天内可申请退货", "尺寸：NB "}) {
            // Each expected text is matched against everything the screen shows, and the failure
            // prints the whole screen text.
            assertTrue(s + " not in " + shown, shown.contains(s));
        }
        // a recommendation opens its goods
        String recommended = String.valueOf(goods.getItemDetails().getRecommends().get(0).getItemId());
        ViewPager recommends = goods.findViewById(R.id.view_pager_recommend);
        // The first page of the recommendation pager holds the first recommendation in its first
        // button slot.
        click(recommends.getChildAt(0).findViewById(R.id.button_recommend_1));
        // The new goods page receives the recommended id as a String extra named id.
        assertEquals(recommended, next(goods, GoodsActivity.class).getIntent().getStringExtra("id"));
        click(goods.findViewById(R.id.tab_detail));
        WebView web = goods.findViewById(R.id.webView);
        // The detail tab fills the WebView through loadDataWithBaseURL, so the shadow's last such
        // call carries the description markup.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("三种尺码可选"));
    }

    // ------------------------------------------------------------------ reviews, comment picture

    @Test
    public void readReviewsAndOpenPicture() {
        // Goods 1001 has three reviews, two of them with pictures, as the tab labels below assert.
        GoodsActivity goods = openGoods("1001");
        click(goods.findViewById(R.id.button_to_rate));
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        // Reviews load asynchronously, so the adapter count is polled before the tab labels are
        // read.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        String shown = screen(goods);
        assertTrue(shown, shown.contains("全部(3)") && shown.contains("有图(2)"));
        // Filtering to reviews with pictures reloads the list down to the two such entries.
        click(goods.findViewById(R.id.button_pick_has_pic));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Lets layout finish so the view holder at position 0 exists before its image is tapped.
        settle();
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image2));
        ShowImageActivity gallery = next(goods, ShowImageActivity.class);
        java.util.List<String> pictures = gallery.getIntent().getStringArrayListExtra("imglistjson");
        // The picture list travels as a String ArrayList extra; it must be non-empty and its first
        // URL must point at a comment image.
        assertTrue(pictures.toString(), !pictures.isEmpty() && pictures.get(0).contains("/images/comment-"));
        assertEquals(pictures.size(), ((ViewPager) gallery.findViewById(R.id.vp)).getAdapter().getCount());
        // Tapping image2 opens the gallery on index 1, the second picture of that review, with one
        // pager page per picture.
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.vp)).getCurrentItem());
    }

    // ------------------------------------------------------------------ spec and add to cart

    @Test
    public void chooseSpecAndAddToCart() {
        int user = signIn();
        GoodsActivity goods = openGoods("1003");
        // The cart count is read before the add so the badge can be checked relative to whatever
        // the session already held.
        int before = SessionManager.getInstance().getCartCount();
        click(goods.findViewById(R.id.button_add_cart));
        View dialog = dialog(goods, "SelectGoodsClassFragment");
        // NB is preselected when the dialog opens; M is not.
        assertTrue(specTag(dialog, R.id.views_size, "NB").isSelected());
        assertFalse(specTag(dialog, R.id.views_size, "M").isSelected());
        // Choosing S replaces the stock line with that spec's stock.
        click(specTag(dialog, R.id.views_size, "S"));
        assertEquals("库存20件", text(dialog, R.id.text_view_store));
        ViewGroup count = dialog.findViewById(R.id.view_count);
        // Child 2 of view_count is the plus control: from the starting count of 1 one tap gives 2,
        // hence before + 2 on the badge below.
        click(count.getChildAt(2));
        click(dialog.findViewById(R.id.button_add_cart));
        waitFor(() -> "成功加入购物车".equals(toast()));
        assertEquals(String.valueOf(before + 2), text(goods.findViewById(android.R.id.content), R.id.label_cart_count));
        String cart = call("shopping.car.bak", "user_id", String.valueOf(user));
        // The server's cart record must now hold 10032, so the add reached the server and did not
        // only change the badge.
        assertTrue(cart, cart.contains("10032"));
    }

    // ------------------------------------------------------------------ buy now

    @Test
    public void buyNowOpensCheckout() {
        signIn();
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_purchase));
        View dialog = dialog(goods, "SelectGoodsClassFragment");
        // Buy now is pressed with the preselected spec and the untouched count.
        click(dialog.findViewById(R.id.button_buy_now));
        // getNextStartedActivity returns the intent without running the checkout, so its extras
        // are inspected directly.
        Intent intent = shadowOf(goods).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        // Quick checkout is flagged by isfast; the goods id, count 1 and the running activity id
        // travel as int extras.
        assertTrue(intent.getBooleanExtra("isfast", false));
        assertEquals(1003, intent.getIntExtra("goodId", 0));
        assertEquals(1, intent.getIntExtra("goodNum", 0));
        assertEquals(10031, intent.getIntExtra("activityId", 0));
    }

    // ------------------------------------------------------------------ favourite star

    @Test
    public void favouriteAndUnfavouriteGoods() {
        int user = signIn();
        GoodsActivity goods = openGoods("1004");
        // The favourite request must succeed with its toast, and the server must then report
        // isFavorite true for this user.
        click(goods.findViewById(R.id.button_favorite_goods));
        waitFor(() -> "收藏商品成功".equals(toast()));
        assertTrue(itemOnServer(user, "1004").contains("\"isFavorite\":true"));
        // The second tap waits until the button is enabled again after the first request.
        waitFor(() -> goods.findViewById(R.id.button_favorite_goods).isEnabled());
        // The same button toggles, so the second tap removes the favourite, confirmed by
        // isFavorite false.
        click(goods.findViewById(R.id.button_favorite_goods));
        waitFor(() -> "取消成功".equals(toast()));
        assertTrue(itemOnServer(user, "1004").contains("\"isFavorite\":false"));
    }

    // ------------------------------------------------------------------ claim a coupon

    @Test
    public void claimShopCoupon() {
        int user = signIn();
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_coupon));
        View dialog = dialog(goods, "ReceiveCouponFragment");
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // The coupon list fills after the dialog opens; its first row exists only once data has
        // arrived.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(texts(row).contains("樱花店 满99减10"));
        click(row.findViewById(R.id.button_receive));
        // The holder is looked up afresh on each poll because the row may be rebound when its
        // state changes to claimed.
        waitFor(() -> "已领取".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.label_button_receive)));
        assertTrue(itemOnServer(user, "1003").contains("\"is_get\":true"));
    }

    // ------------------------------------------------------------------ promotions

    @Test
    public void choosePromotion() {
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_promotion));
        View dialog = dialog(goods, "SelectPromotionFragment");
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Position 2 is the third promotion, the one whose description is checked and chosen.
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("纸尿裤2件9折", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.textView));
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.button_check));
        // Confirming carries the choice back to the goods page, whose promotion tag and
        // description must then match the chosen row.
        click(dialog.findViewById(R.id.button_confirm));
        View info = goods.findViewById(android.R.id.content);
        assertEquals("折扣", text(info, R.id.text_promotion_tag));
        assertEquals("纸尿裤2件9折", text(info, R.id.text_promotion_desc));
    }

    // ------------------------------------------------------------------ go to the shop

    @Test
    public void goToShop() {
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_to_shop_2));
        // getNextStartedActivity consumes the intent, so this first shop button's shopId String
        // extra is checked before the second button is tried.
        assertEquals("1", shadowOf(goods).getNextStartedActivity().getStringExtra("shopId"));
        click(goods.findViewById(R.id.button_go_shop));
        ShopActivity shop = next(goods, ShopActivity.class);
        // The shop page loads its data asynchronously, so the test waits until the shop name
        // appears.
        waitFor(() -> screen(shop).contains("樱花海外旗舰店"));
    }

    @Test
    public void favouriteShopFromGoods() {
        int user = signIn();
        // Goods 2004 is opened so that its shop, once favourited, is reported with is_fav true for
        // this user.
        GoodsActivity goods = openGoods("2004");
        click(goods.findViewById(R.id.button_favorite_shop));
        waitFor(() -> "收藏店铺成功".equals(toast()));
        assertTrue(itemOnServer(user, "2004").contains("\"is_fav\":true"));
    }

    // ------------------------------------------------------------------ share, popup menu, failed load

    @Test
    public void shareGoods() {
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_share));
        // lastShared returns the parameters of the latest share: title, item link, fixed text
        // opening and an image path.
        Platform.ShareParams shared = OnekeyShare.lastShared();
        assertEquals("花王 妙而舒纸尿裤", shared.getTitle());
        assertEquals("http://mall.example/wap/item.html?item_id=1003", shared.getUrl());
        assertTrue(shared.getText().startsWith("刚刚在示例商城看到了一个不错的东东"));
        // The share image must already be written to a file with some content.
        assertTrue(new java.io.File(shared.getImagePath()).length() > 0);
    }

    @Test
    public void popupMenuGoesEverywhere() {
        GoodsActivity goods = openGoods("1003");
        // The three arrays run in parallel: button i must start targets[i] with page extra
        // pages[i]. A -1 means no page extra, since getIntExtra falls back to -1; home, cart and
        // profile all reach MainActivity and differ only by page 0, 2 or 3.
        int[] buttons = {R.id.button_go_home, R.id.button_go_search, R.id.button_go_collect, R.id.button_go_cart, R.id.button_go_profile};
        String[] targets = {MainActivity.class.getName(), SearchActivity.class.getName(), FavoriteActivity.class.getName(),
                MainActivity.class.getName(), MainActivity.class.getName()};
        int[] pages = {0, -1, -1, 2, 3};
        for (int i = 0; i < buttons.length; i++) {
            click(goods.findViewById(R.id.button_menu));
            // The menu is reopened each round, and the latest popup the application created is the
            // one checked.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            click(popup.getContentView().findViewById(buttons[i]));
            Intent intent = shadowOf(goods).getNextStartedActivity();
            assertEquals(targets[i], intent.getComponent().getClassName());
            assertEquals(pages[i], intent.getIntExtra("page", -1));
            // Dismissed so each round starts with the menu closed.
            popup.dismiss();
        }
    }

    @Test
    public void failedLoadOpensInvalidGoods() {
        RecyclerView list = homeList();
        int position = cellOf(list, "1002");
        // the listing outlived its goods: the server no longer knows the id
        ((HomeAdapter) list.getAdapter()).getItem(position).getMerchandise().setItem_id("9999");
        GoodsActivity goods = clickCell(list, position, GoodsActivity.class);
        // After the failed load the goods page finishes itself, shows the not-found toast and
        // starts InvalidGoodsActivity.
        waitFor(goods::isFinishing);
        assertEquals("商品不存在或已下架", toast());
        InvalidGoodsActivity invalid = next(goods, InvalidGoodsActivity.class);
        click(invalid.findViewById(R.id.button_back));
        // Its back button finishes the invalid-goods page.
        assertTrue(invalid.isFinishing());
    }

    // ------------------------------------------------------------------ refusals and rules

    @Test
    public void specChoiceRefusesOutOfStockAndNoSpec() {
        int user = signIn();
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_add_cart));
        View dialog = dialog(goods, "SelectGoodsClassFragment");
        // no size chosen: the preselected NB tapped again
        click(specTag(dialog, R.id.views_size, "NB"));
        // With no spec selected, add to cart and buy now both refuse with the same prompt.
        click(dialog.findViewById(R.id.button_add_cart));
        assertEquals("请选择商品属性", toast());
        click(dialog.findViewById(R.id.button_buy_now));
        assertEquals("请选择商品属性", toast());
        // M has no stock
        click(specTag(dialog, R.id.views_size, "M"));
        // M can be chosen but shows zero stock; both actions then refuse with the stock message.
        assertEquals("库存0件", text(dialog, R.id.text_view_store));
        click(dialog.findViewById(R.id.button_add_cart));
        assertEquals("库存不足", toast());
        click(dialog.findViewById(R.id.button_buy_now));
        assertEquals("库存不足", toast());
        // Neither refusal started the checkout.
        assertNull(shadowOf(goods).getNextStartedActivity());
        // Lets queued work finish before the server's cart is checked to hold nothing of goods
        // 1003.
        settle();
        assertFalse(call("shopping.car.bak", "user_id", String.valueOf(user)).contains("1003"));
    }

    @Test
    public void specChoiceMinimumCountAndPrice() {
        // Goods 1006 sells from 2 pieces: the count starts at 2 and its minus control, child 0, is
        // disabled.
        GoodsActivity chocolate = openGoods("1006");
        click(chocolate.findViewById(R.id.button_add_cart));
        View dialog = dialog(chocolate, "SelectGoodsClassFragment");
        assertEquals("2件起售", text(dialog, R.id.text_min_limit_count));
        ViewGroup count = dialog.findViewById(R.id.view_count);
        assertEquals("2", ((TextView) count.getChildAt(1)).getText().toString());
        assertFalse(count.getChildAt(0).isEnabled());
        assertEquals("¥29.00", text(dialog, R.id.text_view_price));

        // Goods 1004 is priced per spec: the default shows 109.00 and choosing L changes it to
        // 119.00.
        GoodsActivity pants = openGoods("1004");
        click(pants.findViewById(R.id.button_add_cart));
        dialog = dialog(pants, "SelectGoodsClassFragment");
        assertEquals("¥109.00", text(dialog, R.id.text_view_price));
        click(specTag(dialog, R.id.views_size, "L"));
        assertEquals("¥119.00", text(dialog, R.id.text_view_price));
    }

    @Test
    public void loggedOutJobsAskToSignIn() {
        // Logs out only when a session exists, because every step below needs the logged-out
        // state.
        if (SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().logoutUser();
        }
        GoodsActivity goods = openGoods("1003");
        click(goods.findViewById(R.id.button_favorite_goods));
        // Each guarded action starts SignInActivity for a result instead of acting; the coupon
        // claim and the add to cart are reached through their dialogs first.
        assertEquals(SignInActivity.class.getName(), shadowOf(goods).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(goods.findViewById(R.id.button_coupon));
        click(dialog(goods, "ReceiveCouponFragment").findViewById(R.id.button_receive));
        assertEquals(SignInActivity.class.getName(), shadowOf(goods).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(goods.findViewById(R.id.button_add_cart));
        click(dialog(goods, "SelectGoodsClassFragment").findViewById(R.id.button_add_cart));
        assertEquals(SignInActivity.class.getName(), shadowOf(goods).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
