/*
 * Drives order confirmation from loading to payment. onCreate reads the cart or fast-buy extras,
 * requestData sends them to the transaction service, and setupData turns the response into the
 * adapter's row list while keeping it in result and address. requestCards then attaches gift cards
 * to the platform row. Dialogs and child activities write the user's choices back into those
 * OrdersEntity rows by row position, and updateTotal recomputes the breakdown from result plus the
 * checked coupons and cards on every row. checkout reads the same rows to build the order request,
 * and toPay hands the created trades to PayActivity.
 */
package com.mitano.shiboat.ui.settlement;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.bean.CartAddress;
import com.mitano.shiboat.bean.ConFirmOrderResult;
import com.mitano.shiboat.bean.Coupon;
import com.mitano.shiboat.bean.CouponAdd;
import com.mitano.shiboat.bean.GoodsInfoParameter;
import com.mitano.shiboat.bean.Order;
import com.mitano.shiboat.bean.ShoppingCarResult;
import com.mitano.shiboat.bean.Since;
import com.mitano.shiboat.common.JsonUtils;
import com.mitano.shiboat.databinding.ActivityConfirmOrderBinding;
import com.mitano.shiboat.entity.item.OrdersEntity;
import com.mitano.shiboat.listener.OrderListener;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CardService;
import com.mitano.shiboat.request.CouponService;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.request.TransactionService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.PayActivity;
import com.mitano.shiboat.ui.activity.profile.ManagerAddressActivity;
import com.mitano.shiboat.util.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order confirmation for the checked cart goods (newInstance with SelectedGoods) or for one "buy
 * now" line (extras isfast, goodId, goodNum, activityId = sku id). Loads the checkout data, lets the
 * user pick the address, delivery, coupons, gift cards and invoice, then creates the trades and
 * opens PayActivity.
 */
public class ConfirmOrderActivity extends DefaultActivity implements View.OnClickListener, OrderListener,
        SelectCouponFragment.SelectCouponListener, AddTicketFragment.AddTicketInputListener,
        SelectCardFragment.SelectCardListener, AddCardFragment.AddCardInputListener,
        SelectTicketFragment.SelectTicketCompleteListener, PriceDetailFragment.PriceDetailCompleteListener {

    /**
     * Extra key that newInstance writes and onCreate reads back.
     */
    public static final String SELECTED_GOODS = "selectedGoods";
    /**
     * Values for the mode parameter: requestData sends MODE_FAST in fast-buy and null otherwise,
     * while checkout always sends one of the two.
     */
    private static final String MODE_CART = "cart";
    private static final String MODE_FAST = "fastbuy";

    private ActivityConfirmOrderBinding binding;
    private ConfirmOrdersAdapter adapter;
    private SelectedGoods selectedGoods;
    private boolean isFast;
    /**
     * Fast-buy line read from the extras, defaulting to 0, 1 and 0, and used only while isFast is
     * true.
     */
    private int goodId, goodNum, skuId;

    /**
     * Last checkout response; it stays null until the first load succeeds, and checkout does
     * nothing while it is null.
     */
    private ConFirmOrderResult result;
    /**
     * Address from the last response; null blocks checkout and tells the price detail dialog that
     * no address is set.
     */
    private CartAddress address;
    /**
     * Set by the agreement checkbox or by confirming the price detail dialog, and copied into each
     * new platform row so it survives a reload.
     */
    private boolean agree;
    /**
     * Invoice title; empty means no invoice.
     */
    private String ticket = "";
    /**
     * Breakdown from the last updateTotal run: goods, postage, tax, all discounts, the capped
     * gift-card amount and the amount still due.
     */
    private float sum, transport, tax, simple, card, total;

    /**
     * Starts cart mode: no isfast extra is put, so onCreate reads it as false.
     */
    public static void newInstance(Context context, SelectedGoods selectedGoods) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra(SELECTED_GOODS, selectedGoods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        setSupportActionBar(binding.toolbar);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Intent intent = getIntent();
        isFast = intent.getBooleanExtra("isfast", false);
        goodId = intent.getIntExtra("goodId", 0);
        goodNum = intent.getIntExtra("goodNum", 1);
        skuId = intent.getIntExtra("activityId", 0);
        // Null in fast-buy mode; requestData reads it only in cart mode and sends empty lists when
        // it is null.
        selectedGoods = (SelectedGoods) intent.getSerializableExtra(SELECTED_GOODS);
        setupView();
        // Data loads only for a logged-in user; otherwise the rows stay empty.
        if (SessionManager.getInstance().checkLogin(this)) {
            requestData();
        }
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonCheckout.setOnClickListener(this);
        binding.buttonClickToDetail.setOnClickListener(this);
        adapter = new ConfirmOrdersAdapter(this);
        // The adapter reports taps through the OrderListener methods below, each with the row
        // position that a dialog or child activity later hands back.
        adapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Cart mode sends the checked cart lines as {cart_id:[..], cart_num:[..]}; fast buy sends the
     * one line as goods info with mode=fastbuy.
     */
    private void requestData() {
        int userId = SessionManager.getInstance().getUserId();
        String cartInfo;
        String mode = null;
        if (isFast) {
            List<GoodsInfoParameter> goods = new ArrayList<>();
            // One goods line: item id, sku id (taken from the activityId extra) and quantity.
            goods.add(new GoodsInfoParameter(goodId, skuId, goodNum));
            cartInfo = JsonUtils.bean2json(goods);
            mode = MODE_FAST;
        } else {
            List<Integer> ids = new ArrayList<>();
            List<Integer> nums = new ArrayList<>();
            if (selectedGoods != null) {
                // ids and nums stay index-aligned. For example, checked lines with cart ids 7 and
                // 9 and counts 2 and 1 give ids [7, 9] and nums [2, 1].
                for (SelectedGoods.ShopEntity shopEntity : selectedGoods.getShopEntities()) {
                    for (ShoppingCarResult.Goods goods : shopEntity.getGoodses()) {
                        ids.add(goods.getCartId());
                        nums.add(goods.getCount());
                    }
                }
            }
            TransactionService.CartInfo info = new TransactionService.CartInfo();
            info.setCartIds(ids);
            info.setCartNums(nums);
            cartInfo = JsonUtils.bean2json(info);
        }
        // onAfter dismisses the dialog whether the request succeeds or fails.
        showProgressDialog();
        ModelServiceFactory.get(this).getTransactionService().getComfirmData(userId, cartInfo, mode,
                new TransactionService.ConFirmOrderResultCallback() {
                    @Override
                    public void onAfter(int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(ConFirmOrderResult response, int id) {
                        // A null response leaves the previous rows and totals as they were.
                        if (response != null) {
                            setupData(response);
                        }
                    }
                });
    }

    /**
     * Rows: the address, then per shop its name, its goods and its totals row, then the platform row
     * (platform coupons, gift cards, invoice, agreement).
     */
    private void setupData(ConFirmOrderResult response) {
        // Every load replaces the whole row list. Coupon, card and pickup choices are rebuilt from
        // the response, and only agree and ticket carry over through fields.
        result = response;
        address = response.getAddress();
        List<OrdersEntity> entities = new ArrayList<>();
        OrdersEntity head = new OrdersEntity();
        head.setType(OrdersEntity.ORDER_ADDRESS_VIEW);
        head.setAddress(address);
        entities.add(head);
        // Without cart info, only the address row and the platform row are shown.
        if (response.getCartInfo() != null && response.getCartInfo().getCartShop() != null) {
            for (ConFirmOrderResult.CartShop shop : response.getCartInfo().getCartShop().values()) {
                OrdersEntity top = new OrdersEntity();
                top.setType(OrdersEntity.ORDER_TOP_VIEW);
                top.setShopNode(shop);
                entities.add(top);
                if (shop.getCartGoods() != null) {
                    for (ConFirmOrderResult.CartGoods goods : shop.getCartGoods().values()) {
                        OrdersEntity body = new OrdersEntity();
                        body.setType(OrdersEntity.ORDER_BODY_VIEW);
                        body.setShopNode(shop);
                        body.setGoodsNode(goods);
                        // Item, sku and quantity are copied onto the row because checkout builds
                        // the goods list from these fields.
                        body.setItemId(goods.getId());
                        body.setSkuId(goods.getSkuId());
                        body.setQuantity(goods.getQuantity());
                        body.setWeight(goods.getWeight());
                        entities.add(body);
                    }
                }
                OrdersEntity bottom = new OrdersEntity();
                bottom.setType(OrdersEntity.ORDER_BOTTOM_VIEW);
                bottom.setShopNode(shop);
                // A shop with no cart count gets a bottom row without totals.
                if (shop.getCartCount() != null) {
                    bottom.setSumPrice(shop.getCartCount().getTotalAmount());
                    bottom.setSumTax(shop.getCartCount().getTotalTax());
                    bottom.setSumTansportFee(shop.getCartCount().getPostFee());
                    bottom.setSimplePrice(shop.getCartCount().getTotalDiscount());
                }
                // Shop coupons and pickup points sit on the bottom row. updateTotal and checkout
                // scan every row, so checked shop coupons count the same as platform ones.
                bottom.setCoupons(shop.getCoupons());
                bottom.setSinces(shop.getSinces());
                entities.add(bottom);
            }
        }
        OrdersEntity end = new OrdersEntity();
        end.setType(OrdersEntity.ORDER_END_VIEW);
        // The platform row is appended last, which is where getEndEntity looks first.
        end.setCoupons(response.getPaltCoupon());
        end.setAgree(agree);
        if (!TextUtils.isEmpty(ticket)) {
            end.setTicket(ticket);
        }
        entities.add(end);
        adapter.setEntities(entities);
        // The total is computed once without gift cards and again when requestCards attaches them.
        updateTotal();
        requestCards();
    }

    /**
     * The usable gift cards ("al") of the user go into the platform row.
     */
    private void requestCards() {
        int userId = SessionManager.getInstance().getUserId();
        // No progress dialog is shown here, and a failure is only logged, so the row simply has no
        // cards.
        ModelServiceFactory.get(this).getCardService().getUserCard(userId, "al", new CardService.CardCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(getClass().getSimpleName(), "" + e.getMessage());
            }

            @Override
            public void onResponse(List<Card> response, int id) {
                // The reply may arrive after a reload has replaced the rows; the cards go to
                // whichever platform row is current at that moment.
                OrdersEntity end = getEndEntity();
                if (end != null) {
                    end.setCards(response);
                    updateTotal();
                }
            }
        });
    }

    private OrdersEntity getEndEntity() {
        List<OrdersEntity> entities = adapter.getEntities();
        // Scans from the end because the platform row is appended last. Returns null while the
        // adapter has no rows.
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).getType() == OrdersEntity.ORDER_END_VIEW) {
                return entities.get(i);
            }
        }
        return null;
    }

    /**
     * Goods + postage + tax − server discount − checked coupons gives the amount the gift cards may
     * cover; what is left after the checked cards is the total due.
     */
    private void updateTotal() {
        // Everything is reset first so repeated calls never add on top of earlier results.
        sum = 0;
        transport = 0;
        tax = 0;
        simple = 0;
        card = 0;
        if (result.getCartInfo() != null && result.getCartInfo().getTotalCart() != null) {
            sum = result.getCartInfo().getTotalCart().getTotalPrice();
        }
        if (result.getPostFee() != null) {
            transport = result.getPostFee().getAllPostfee();
            tax = result.getPostFee().getTotalTax();
            simple = result.getPostFee().getDisCountfee();
        }
        // Checked coupons and cards are summed from every row, shop rows and platform row alike.
        for (OrdersEntity entity : adapter.getEntities()) {
            if (entity.getCoupons() != null) {
                for (Coupon coupon : entity.getCoupons()) {
                    if (coupon.isCheck()) {
                        simple += coupon.getPrice();
                    }
                }
            }
            if (entity.getCards() != null) {
                for (Card item : entity.getCards()) {
                    if (item.isCheck()) {
                        card += item.getLastMoney();
                    }
                }
            }
        }
        // Example: goods 100 + postage 10 + tax 5 − (server discount 8 + checked coupon 20) gives
        // canFree 87. Checked cards worth 100 are capped to 87, so the total is 0.
        float canFree = sum + transport + tax - simple;
        // Discounts larger than the amount are floored at 0, so total never goes negative.
        if (canFree < 0) {
            canFree = 0;
        }
        if (card > canFree) {
            card = canFree;
        }
        // Rounds to cents: 30.456 becomes 3046 / 100 = 30.46, and with canFree 87 the total is
        // then 56.54.
        card = (float) (Math.round(card * 100)) / 100;
        total = canFree - card;
        // The adapter receives the amount that gift cards may cover.
        adapter.setCan_free(canFree);
        binding.textTotalFee.setText(getString(R.string.label_rmb, total));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonClickToDetail) {
            // Shows the last computed breakdown, agree, and whether an address exists; confirming
            // it calls onPriceDetailComplete.
            showDialogFragment(PriceDetailFragment.newInstance(sum, transport, tax, simple, card, total, agree, address != null));
        } else if (v == binding.buttonCheckout) {
            checkout();
        }
    }

    private void checkout() {
        if (result == null) {
            return;
        }
        if (address == null) {
            Toast.makeText(this, "请填写收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agree) {
            Toast.makeText(this, "请同意委托协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // One pass over the rows collects goods lines, checked coupon and card codes, and chosen
        // pickup points.
        List<String> coupons = new ArrayList<>();
        List<String> cards = new ArrayList<>();
        List<String> zitis = new ArrayList<>();
        String zitiReceInfo = "";
        List<GoodsInfoParameter> goodsInfo = new ArrayList<>();
        for (OrdersEntity entity : adapter.getEntities()) {
            if (entity.getType() == OrdersEntity.ORDER_BODY_VIEW) {
                goodsInfo.add(new GoodsInfoParameter(entity.getItemId(), entity.getSkuId(), entity.getQuantity()));
            }
            if (entity.getCoupons() != null) {
                for (Coupon coupon : entity.getCoupons()) {
                    if (coupon.isCheck()) {
                        coupons.add(coupon.getCouponCode());
                    }
                }
            }
            if (entity.getCards() != null) {
                for (Card item : entity.getCards()) {
                    if (item.isCheck()) {
                        cards.add(item.getGcard_code());
                    }
                }
            }
            // A pickup point is set on a shop row through EmsTypeActivity. zitiReceInfo keeps the
            // last one found, as name and phone joined by a comma.
            Since since = entity.getSince();
            if (since != null) {
                zitis.add(since.getId());
                zitiReceInfo = since.getRe_name() + "," + since.getRe_tel();
            }
        }
        // Any chosen pickup point switches the whole order to "ziti"; with none chosen it is
        // "express".
        String shipping = zitis.isEmpty() ? "express" : "ziti";
        int userId = SessionManager.getInstance().getUserId();
        showProgressDialog();
        // Codes are joined with commas, giving an empty string when none are checked. The invoice
        // flag is "1" when a title is set and "0" otherwise.
        ModelServiceFactory.get(this).getOrderService().addOrders(userId, TextUtils.join(",", coupons),
                TextUtils.join(",", cards), address.getId(), ticket, TextUtils.isEmpty(ticket) ? "0" : "1",
                shipping, TextUtils.join(",", zitis), zitiReceInfo, JsonUtils.bean2json(goodsInfo),
                isFast ? MODE_FAST : MODE_CART, new OrderService.OrderCallBack() {
                    @Override
                    public void onAfter(int id) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleHttpRequestError(e.getMessage());
                    }

                    @Override
                    public void onResponse(List<Order> response, int id) {
                        // An empty trade list is handled like a failed request.
                        if (response == null || response.size() == 0) {
                            handleHttpRequestError("下单失败");
                        } else {
                            toPay(response);
                        }
                    }
                });
    }

    /**
     * PayActivity gets the tids joined by ",", the summed payment and the summed gift-card amount.
     */
    private void toPay(List<Order> orders) {
        // Example: two trades paying 50 and 30, with gift-card fees 10 and 0, give number
        // "tidA,tidB", price 80 and card 10.
        List<String> tids = new ArrayList<>();
        float price = 0;
        float cardFee = 0;
        for (Order order : orders) {
            tids.add(order.getTid());
            price += order.getPayment();
            cardFee += order.getGiftcartFee();
        }
        // Sets the shared pay type to 0 before PayActivity starts.
        ConstantUtils.PAY_ACTIVITY_TYPE = 0;
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("number", TextUtils.join(",", tids));
        intent.putExtra("price", price);
        intent.putExtra("card", cardFee);
        startActivity(intent);
        // Closing here means going back from payment does not return to an already submitted
        // confirmation.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 reloads on success and closes the screen on any other result.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                requestData();
            } else {
                finish();
            }
        } else if (requestCode == ConstantUtils.ADD_ADDRESS || requestCode == ConstantUtils.GO_TO_ADDRESS) {
            // The checkout data carries the default address, so it is loaded again.
            if (resultCode == RESULT_OK) {
                requestData();
            }
        } else if (requestCode == ConstantUtils.CHOOSE_EMS && resultCode == RESULT_OK && data != null) {
            // position is the row index that sendClick passed on. The range check covers rows that
            // a reload replaced meanwhile.
            int position = data.getIntExtra("position", -1);
            if (position >= 0 && position < adapter.getItemCount()) {
                // Only this row is redrawn; the pickup point plays no part in updateTotal.
                adapter.getEntities().get(position).setSince((Since) data.getSerializableExtra("since"));
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void addressClick(int position) {
        Intent intent = new Intent(this, ManagerAddressActivity.class);
        // Both address requests are handled in onActivityResult by reloading the checkout.
        intent.putExtra("need", true);
        startActivityForResult(intent, ConstantUtils.ADD_ADDRESS);
    }

    @Override
    public void chooseClick(int position) {
        Intent intent = new Intent(this, ManagerAddressActivity.class);
        intent.putExtra("have", true);
        startActivityForResult(intent, ConstantUtils.GO_TO_ADDRESS);
    }

    @Override
    public void bodyClick(int position) {
    }

    @Override
    public void payClick(int position) {
    }

    @Override
    public void ticketClick(int position) {
        // The chosen invoice title comes back through onSelectTicketComplete.
        showDialogFragment(SelectTicketFragment.newInstance());
    }

    @Override
    public void smipleClick(int position, boolean check) {
        // Shop and platform coupon rows open the same dialog; isPublic tells it which kind the row
        // is.
        showCoupons(position, false);
    }

    @Override
    public void publicSimpleClick(int position, boolean check) {
        showCoupons(position, true);
    }

    private void showCoupons(int position, boolean isPublic) {
        // The dialog gets a new list, though the Coupon objects are shared. The row's list is
        // replaced only when onComplete stores the one the dialog returns.
        List<Coupon> coupons = adapter.getEntities().get(position).getCoupons();
        showDialogFragment(SelectCouponFragment.newInstance(
                coupons == null ? new ArrayList<Coupon>() : new ArrayList<>(coupons), position, isPublic));
    }

    @Override
    public void cardClick(int position, boolean check) {
        List<Card> cards = adapter.getEntities().get(position).getCards();
        // Cards follow the same rule as coupons, and the dialog also learns whether this is a
        // fast-buy order.
        showDialogFragment(SelectCardFragment.newInstance(
                cards == null ? new ArrayList<Card>() : new ArrayList<>(cards), position, isFast));
    }

    @Override
    public void sendClick(int position) {
        OrdersEntity entity = adapter.getEntities().get(position);
        Intent intent = new Intent(this, EmsTypeActivity.class);
        intent.putExtra("position", position);
        // Sends the current pickup point and the shop's options; the choice returns in
        // onActivityResult under CHOOSE_EMS.
        intent.putExtra("since", entity.getSince());
        intent.putExtra("sinces", new ArrayList<>(entity.getSinces()));
        startActivityForResult(intent, ConstantUtils.CHOOSE_EMS);
    }

    @Override
    public void agreeClick(boolean check) {
        // The field feeds checkout and the price detail dialog, and the row copy keeps the
        // platform row in step.
        agree = check;
        OrdersEntity end = getEndEntity();
        if (end != null) {
            end.setAgree(check);
        }
    }

    @Override
    public void onComplete(boolean isusable, float price, Coupon coupon, int position, ArrayList<Coupon> coupons, boolean ispublic) {
        // The row takes the dialog's list as it is; the other arguments are not used.
        adapter.getEntities().get(position).setCoupons(coupons);
        updateTotal();
    }

    @Override
    public void onAdd(int position) {
        showDialogFragment(AddTicketFragment.newInstance(position));
    }

    /**
     * The redemption code is exchanged for a coupon, then the checkout data is loaded again so the
     * new coupon is listed.
     */
    @Override
    public void onAddTicketInputComplete(boolean isComplete, String ticketCode, int position) {
        // A blank code does nothing.
        if (TextUtils.isEmpty(ticketCode)) {
            return;
        }
        int userId = SessionManager.getInstance().getUserId();
        showProgressDialog();
        ModelServiceFactory.get(this).getCouponService().addCoupon(userId, ticketCode, new CouponService.AddCouponCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                // The same toast is shown for any failure, whatever its cause.
                Toast.makeText(ConfirmOrderActivity.this, "兑换码不正确", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(CouponAdd response, int id) {
                dismissProgressDialog();
                // The full reload rebuilds the rows, so earlier coupon, card and pickup choices
                // are dropped.
                requestData();
            }
        });
    }

    @Override
    public void onCompleteCard(boolean isusable, float price, List<Card> cards, int position, ArrayList<Card> lists) {
        // Stores the dialog's list on the row, then recomputes the total.
        adapter.getEntities().get(position).setCards(lists);
        updateTotal();
    }

    @Override
    public void onAddCard(int position) {
        showDialogFragment(AddCardFragment.newInstance(position));
    }

    @Override
    public void onAddCardInputComplete(boolean isComplete, String cardNum, String cardPassword, int position) {
        int userId = SessionManager.getInstance().getUserId();
        showProgressDialog();
        // Card number and password are trimmed before binding.
        ModelServiceFactory.get(this).getCardService().bindCard(userId, cardNum.trim(), cardPassword.trim(),
                new CardService.BindCardCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        String message = e.getMessage();
                        Toast.makeText(ConfirmOrderActivity.this, TextUtils.isEmpty(message) ? "绑定失败" : message,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Card response, int id) {
                        dismissProgressDialog();
                        Toast.makeText(ConfirmOrderActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        // Only the card list is reloaded, so coupon and pickup choices stay as
                        // they are.
                        requestCards();
                    }
                });
    }

    @Override
    public void onNoInput() {
    }

    @Override
    public void onSelectTicketComplete(boolean isSelected, String title) {
        // An empty ticket means no invoice, which checkout sends as flag "0".
        ticket = isSelected ? title : "";
        // The platform row shows the chosen title, or a fixed no-invoice label otherwise.
        adapter.setAgree(-1, isSelected ? title : "不需要发票");
    }

    @Override
    public void onPriceDetailComplete(boolean can) {
        // Confirming the price detail dialog counts as agreeing, which unblocks checkout.
        agree = true;
        adapter.setAgree(1, null);
    }
}
