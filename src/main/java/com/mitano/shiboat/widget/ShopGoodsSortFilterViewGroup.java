/*
 * Drives a row of sort buttons (composite, time, price, sold) and a grid/list toggle built from
 * views the caller passes in. A sort click resets the other buttons' enabled state and icons,
 * marks the clicked one, stores orderType and orderBy, and reports them with the current viewType
 * through OnClickFilter.onClickListener. The toggle flips viewType and reports it through
 * onChangeViewType. Repeated price clicks alternate ascending and descending, tracked in
 * priceOrderButtonState. Composite, time and sold always send orderBy 1. Nothing is reported until
 * a button is clicked or a public click method is called.
 */
package com.mitano.shiboat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;

public class ShopGoodsSortFilterViewGroup implements View.OnClickListener {
    /**
     * Values for orderBy; the handlers assign the matching literals 0 and 1 rather than these
     * names.
     */
    public static final int ASC = 0;
    public static final int DESC = 1;

    /**
     * orderType codes passed to the listener; each sort handler stores exactly one of them.
     */
    public static final int COMPOSITE = 1;
    public static final int SOLD = 2;
    public static final int TIME = 3;
    public static final int PRICE = 4;
    /**
     * States of priceOrderButtonState; only the price handler moves between one and two, and
     * initPriceOrderButton returns it to zero whenever another sort button is clicked.
     */
    private final int BUTTON_ORDER_STATE_ZERO = 0;
    private final int BUTTON_ORDER_STATE_ONE = 1;
    private final int BUTTON_ORDER_STATE_TWO = 2;

    /**
     * 排序方式类型,默认为综合排序
     */
    private int orderType = 1;
    /**
     * 排序规则
     */
    private int orderBy = 3;

    private int priceOrderButtonState =  0;//0是没有被选中，1是升序，2是降序

    private OnClickFilter listener;
    /**
     * Starts as GRID to match the list icon set in the constructor; the icon shows the layout a
     * click would switch to.
     */
    private GoodsGridType viewType = GoodsGridType.GRID;
    private RelativeLayout buttonOrderComposite;
    private TextView labelOrderComposite;
    private ImageView labelOrderCompositeIcon;
    private RelativeLayout buttonOrderTime;
    private TextView labelOrderTime;
    private ImageView labelOrderTimeIcon;
    private RelativeLayout buttonOrderPrice;
    private TextView labelOrderPrice;
    private ImageView labelOrderPriceIcon;
    private RelativeLayout buttonOrderSold;
    private TextView labelOrderSold;
    private ImageView labelOrderSoldIcon;
    private ImageView buttonChangeView;

    /**
     * Every view argument is dereferenced here, so none may be null; the listener is only stored
     * and is not called during construction.
     */
    public ShopGoodsSortFilterViewGroup(OnClickFilter listener,
                                        RelativeLayout buttonOrderComposite, TextView labelOrderComposite, ImageView labelOrderCompositeIcon,
                                        RelativeLayout buttonOrderTime, TextView labelOrderTime, ImageView labelOrderTimeIcon,
                                        RelativeLayout buttonOrderPrice, TextView labelOrderPrice, ImageView labelOrderPriceIcon,
                                        RelativeLayout buttonOrderSold, TextView labelOrderSold, ImageView labelOrderSoldIcon,
                                        ImageView buttonChangeView) {
        this.listener = listener;
        this.buttonOrderComposite = buttonOrderComposite;
        this.labelOrderComposite = labelOrderComposite;
        this.labelOrderCompositeIcon = labelOrderCompositeIcon;
        this.buttonOrderTime = buttonOrderTime;
        this.labelOrderTime = labelOrderTime;
        this.labelOrderTimeIcon = labelOrderTimeIcon;
        this.buttonOrderPrice = buttonOrderPrice;
        this.labelOrderPrice = labelOrderPrice;
        this.labelOrderPriceIcon = labelOrderPriceIcon;
        this.buttonOrderSold = buttonOrderSold;
        this.labelOrderSold = labelOrderSold;
        this.labelOrderSoldIcon = labelOrderSoldIcon;
        this.buttonChangeView = buttonChangeView;

        this.buttonOrderComposite.setOnClickListener(this);
        this.buttonOrderTime.setOnClickListener(this);
        this.buttonOrderPrice.setOnClickListener(this);
        this.buttonOrderSold.setOnClickListener(this);
        this.buttonChangeView.setOnClickListener(this);

        // Only these three icons are rotated; the price icon keeps its own orientation because it
        // uses separate up/down/both images.
        this.labelOrderCompositeIcon.setRotation(180);
        this.labelOrderTimeIcon.setRotation(180);
        this.labelOrderSoldIcon.setRotation(180);

        // Nothing in this class makes these three icons visible again.
        labelOrderCompositeIcon.setVisibility(View.INVISIBLE);
        labelOrderTimeIcon.setVisibility(View.INVISIBLE);
        labelOrderSoldIcon.setVisibility(View.INVISIBLE);
        buttonChangeView.setImageResource(R.mipmap.ic_list_black);
    }

    @Override
    public void onClick(View v) {
        // Matches by reference against the stored views; a click from any other view is ignored.
        if (v == buttonChangeView) {
            onClickChangeViewType();
        } else if (v == buttonOrderPrice) {
            onClickPriceOrderButton();
        } else if (v == buttonOrderSold) {
            onClickSoldOrderButton();
        } else if (v == buttonOrderTime) {
            onClickTimeOrderButton();
        } else if (v == buttonOrderComposite) {
            onClickCompositeOrderButton();
        }
    }

    /**
     * 点击综合按钮
     */
    public void onClickCompositeOrderButton() {
        // Resetting first clears whichever button was active, including the price state, so only
        // this button ends up marked; disabling it also stops repeat clicks from resending the
        // same request.
        initOrderButton();
        buttonOrderComposite.setEnabled(false);
        labelOrderComposite.setEnabled(false);
        labelOrderCompositeIcon.setImageResource(R.mipmap.ic_order_upper_red);
        orderType = COMPOSITE;
        orderBy = 1;
        onRequest();
    }

    /**
     * 点击时间排序按钮
     */
    public void onClickTimeOrderButton() {
        initOrderButton();
        buttonOrderTime.setEnabled(false);
        labelOrderTime.setEnabled(false);
        labelOrderTimeIcon.setImageResource(R.mipmap.ic_order_upper_red);
        orderType = TIME;
        orderBy = 1;
        onRequest();
    }

    /**
     * 初始化综合排序按钮
     */
    private void initCompositeOrderButton() {
        // Re-enabling the button and label and restoring the plain icon is what un-highlights it.
        buttonOrderComposite.setEnabled(true);
        labelOrderComposite.setEnabled(true);
        labelOrderCompositeIcon.setImageResource(R.mipmap.ic_order_upper);
    }

    /**
     * 初始化全部排序按钮
     */
    private void initOrderButton() {
        // Also resets priceOrderButtonState to zero, so the next price click starts again at
        // ascending.
        initTimeOrderButton();
        initPriceOrderButton();
        initSoldOrderButton();
        initCompositeOrderButton();
    }

    /**
     * 初始化价格排序按钮
     */
    private void initPriceOrderButton() {
        priceOrderButtonState = BUTTON_ORDER_STATE_ZERO;
        buttonOrderPrice.setEnabled(true);
        labelOrderPrice.setEnabled(true);
        labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both);
    }

    /**
     * 初始化销量排序按钮
     */
    private void initSoldOrderButton() {
        buttonOrderSold.setEnabled(true);
        labelOrderSold.setEnabled(true);
        labelOrderSoldIcon.setImageResource(R.mipmap.ic_order_upper);
    }

    /**
     * 初始化时间排序按钮
     */
    private void initTimeOrderButton() {
        buttonOrderTime.setEnabled(true);
        labelOrderTime.setEnabled(true);
        labelOrderTimeIcon.setImageResource(R.mipmap.ic_order_upper);
    }

    /**
     * 点击了切换试图的按钮
     */
    private void onClickChangeViewType() {
        // Toggles between GRID and LIST; each branch sets the icon for the opposite layout.
        if (viewType == GoodsGridType.GRID) {
            viewType = GoodsGridType.LIST;
            buttonChangeView.setImageResource(R.mipmap.ic_grid_black);
        } else {
            viewType = GoodsGridType.GRID;
            buttonChangeView.setImageResource(R.mipmap.ic_list_black);
        }
        // No sort request is sent here; the new viewType reaches onClickListener only with the
        // next sort click.
        listener.onChangeViewType(viewType);
    }
    /**
     * 点击了价格排序按钮
     */
    private void onClickPriceOrderButton() {
        // Only the price label is disabled, not the button, so repeat clicks still land here and
        // flip direction; for example, from state zero the first click sends orderBy 0 (state
        // one), the second sends 1 (state two), and the third sends 0 again.
        orderType = PRICE;
        labelOrderPrice.setEnabled(false);
        if (priceOrderButtonState == BUTTON_ORDER_STATE_ONE) {
            //降序
            orderBy = 1;
            priceOrderButtonState = BUTTON_ORDER_STATE_TWO;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_lower);
        } else if (priceOrderButtonState == BUTTON_ORDER_STATE_TWO) {
            //升序
            orderBy = 0;
            priceOrderButtonState = BUTTON_ORDER_STATE_ONE;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_upper);
        } else if (priceOrderButtonState == BUTTON_ORDER_STATE_ZERO) {
            // From the inactive state, the other three buttons are cleared so price becomes the
            // only highlighted sort, and the cycle begins at ascending.
            orderBy = 0;
            initTimeOrderButton();
            initSoldOrderButton();
            initCompositeOrderButton();
            priceOrderButtonState = BUTTON_ORDER_STATE_ONE;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_upper);
        }
        onRequest();
    }

    /**
     * 点击销量排序按钮
     */
    private void onClickSoldOrderButton() {
        initOrderButton();
        buttonOrderSold.setEnabled(false);
        labelOrderSold.setEnabled(false);
        labelOrderSoldIcon.setImageResource(R.mipmap.ic_order_upper_red);
        orderType = SOLD;
        orderBy = 1;
        onRequest();
    }

    /**
     * Sends the stored state as it is, so viewType always travels with the sort parameters.
     */
    private void onRequest() {
        listener.onClickListener(orderType, orderBy, viewType);
    }

    /**
     * Implemented by the owner of the views: onClickListener receives every sort change, and
     * onChangeViewType receives only toggle changes.
     */
    public interface OnClickFilter {
        void onClickListener(int orderType, int orderBy, GoodsGridType gridType);
        void onChangeViewType(GoodsGridType gridType);
    }

}
