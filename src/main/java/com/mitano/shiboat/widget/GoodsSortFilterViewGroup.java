/*
 * Controls a bar of three sort buttons (time, sold, price) and a grid/list toggle on a goods list
 * page. The constructor points every button's click at this object and sets the starting icons,
 * and onClick hands each click to one handler per button. Sort handlers update the shared
 * orderType, orderBy and enabled states, then onRequest reports all three current values through
 * OnClickFilter. The toggle only flips viewType and reports it through onChangeViewType. Price
 * cycles between ascending and descending on repeated presses, while time and sold send DESC on
 * each press.
 */
package com.mitano.shiboat.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.todaysell.GoodsGrid.GoodsGridType;

/**
 * 此类用于对在商品列表页面中，底端显示的可以对商品进行排序的操作按钮组合的控制。
 */
public class GoodsSortFilterViewGroup implements View.OnClickListener {
    /**
     * ASC and DESC go in the orderBy slot; TIME, SOLD and PRICE go in the orderType slot. TIME and
     * DESC are both 1, so only the argument position tells them apart.
     */
    public static final int ASC = 0;
    public static final int DESC = 1;
    public static final int TIME = 1;
    public static final int SOLD = 2;
    public static final int PRICE = 3;
    /**
     * Price button states: ZERO is unselected with the neutral icon, ONE is ascending and TWO is
     * descending.
     */
    private final int BUTTON_ORDER_STATE_ZERO = 0;
    private final int BUTTON_ORDER_STATE_ONE = 1;
    private final int BUTTON_ORDER_STATE_TWO = 2;
    private OnClickFilter listener;
    /**
     * Every sort handler overwrites orderType and orderBy before onRequest reads them.
     */
    private int orderType = TIME;
    private int orderBy = DESC;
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
     * Moves 0 to 1 on the first press, then alternates 1 and 2. initPriceOrderButton puts it back
     * to 0 when time or sold is pressed.
     */
    private int priceOrderButtonState = BUTTON_ORDER_STATE_ZERO;
    /**
     * Starts as GRID, matching the list icon set in the constructor: the icon shows the view a tap
     * switches to.
     */
    private GoodsGridType viewType = GoodsGridType.GRID;

    /**
     * 构造函数
     *
     * @param listener           监听的接口
     * @param buttonOrderTime    按时间排序的按钮
     * @param labelOrderTime     按时间排序按钮的标签
     * @param labelOrderTimeIcon 按时间排序按钮的图标
     */
    public GoodsSortFilterViewGroup(OnClickFilter listener, RelativeLayout buttonOrderTime, TextView labelOrderTime,
                                    ImageView labelOrderTimeIcon, RelativeLayout buttonOrderPrice, TextView labelOrderPrice, ImageView labelOrderPriceIcon,
                                    RelativeLayout buttonOrderSold, TextView labelOrderSold, ImageView labelOrderSoldIcon,
                                    ImageView buttonChangeView) {
        this.listener = listener;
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
        this.buttonChangeView.setImageResource(R.mipmap.ic_list_black);
        this.buttonChangeView = buttonChangeView;
        //添加单击事件
        this.buttonOrderTime.setOnClickListener(this);
        this.buttonOrderPrice.setOnClickListener(this);
        this.buttonOrderSold.setOnClickListener(this);
        this.buttonChangeView.setOnClickListener(this);
        // 让两个按钮文字上的图标变成下降
        this.labelOrderTimeIcon.setRotation(180);
        this.labelOrderSoldIcon.setRotation(180);
        this.labelOrderTimeIcon.setVisibility(View.INVISIBLE);
        this.labelOrderSoldIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化排序按钮。
     */
    private void initOrderButton() {
        // Re-enables all three buttons and resets their icons. It also puts the price state back
        // to ZERO, so the next price press starts at ascending.
        initTimeOrderButton();
        initPriceOrderButton();
        initSoldOrderButton();
    }

    /**
     * 初始化用于排序价格的按钮。
     */
    private void initPriceOrderButton() {
        priceOrderButtonState = BUTTON_ORDER_STATE_ZERO;
        buttonOrderPrice.setEnabled(true);
        labelOrderPrice.setEnabled(true);
        labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both);
    }

    /**
     * 初始化用于排序销量的按钮。
     */
    private void initSoldOrderButton() {
        buttonOrderSold.setEnabled(true);
        labelOrderSold.setEnabled(true);
        labelOrderSoldIcon.setImageResource(R.mipmap.ic_order_upper);
    }

    /**
     * 初始化排序时间的按钮。
     */
    private void initTimeOrderButton() {
        buttonOrderTime.setEnabled(true);
        labelOrderTime.setEnabled(true);
        labelOrderTimeIcon.setImageResource(R.mipmap.ic_order_upper);
    }

    /**
     * 改变视图类型。
     */
    private void onClickChangeViewType() {
        if (viewType == GoodsGridType.GRID) {
            // 变换为 list
            viewType = GoodsGridType.LIST;
            buttonChangeView.setImageResource(R.mipmap.ic_grid_black);
        } else {
            // 变换为 grid
            viewType = GoodsGridType.GRID;
            buttonChangeView.setImageResource(R.mipmap.ic_list_black);
        }
        listener.onChangeViewType(viewType);
    }

    /**
     * 单击排序价格的按钮事件。
     */
    private void onClickPriceOrderButton() {
        orderType = PRICE;
        // Only the label is disabled. The price button stays enabled so repeated clicks keep
        // reaching this method and flip the direction.
        labelOrderPrice.setEnabled(false);
        if (priceOrderButtonState == BUTTON_ORDER_STATE_ONE) {
            // 如果按钮已经是升序排列的红色了，那么单击此按钮变为降序象征的灰色、向下的三角
            orderBy = DESC;
            priceOrderButtonState = BUTTON_ORDER_STATE_TWO;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_lower);
        } else if (priceOrderButtonState == BUTTON_ORDER_STATE_TWO) {
            // 如果按钮已经是降序排列了，那么单击此按钮变为升序象征的红色、向上的三角
            orderBy = ASC;
            priceOrderButtonState = BUTTON_ORDER_STATE_ONE;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_upper);
        } else if (priceOrderButtonState == BUTTON_ORDER_STATE_ZERO) {
            orderBy = ASC;
            initTimeOrderButton();
            initSoldOrderButton();
            priceOrderButtonState = BUTTON_ORDER_STATE_ONE;
            labelOrderPriceIcon.setImageResource(R.mipmap.ic_order_both_upper);
        }
        onRequest();
    }

    /**
     * 单击销量的按钮事件。
     */
    private void onClickSoldOrderButton() {
        // Reset first so the price state and the other buttons return to their defaults. Disabling
        // this button afterwards stops further clicks reaching it until another sort button
        // re-enables it.
        initOrderButton();
        buttonOrderSold.setEnabled(false);
        labelOrderSold.setEnabled(false);
        labelOrderSoldIcon.setImageResource(R.mipmap.ic_order_upper_red);
        orderType = SOLD;
        orderBy = DESC;
        onRequest();
    }

    private void onRequest() {
        // The current viewType goes along with the sort, so the listener can reload with the right
        // layout.
        listener.onClickListener(orderType, orderBy, viewType);
    }

    @Override
    public void onClick(View v) {
        if (v == buttonChangeView) {
            onClickChangeViewType();
        } else if (v == buttonOrderPrice) {
            onClickPriceOrderButton();
        } else if (v == buttonOrderSold) {
            onClickSoldOrderButton();
        } else if (v == buttonOrderTime) {
            onClickTimeOrderButton();
        }
    }

    /**
     * 时间的按钮事件。
     */
    public void onClickTimeOrderButton() {
        // Public, so the owner can apply the time-descending sort from code and trigger a request,
        // as a click would.
        initOrderButton();
        buttonOrderTime.setEnabled(false);
        labelOrderTime.setEnabled(false);
        labelOrderTimeIcon.setImageResource(R.mipmap.ic_order_upper_red);
        orderType = TIME;
        orderBy = DESC;
        onRequest();
    }

    /**
     * Callbacks to the page that owns the bar. Sort clicks arrive through onClickListener and the
     * toggle through onChangeViewType.
     */
    public interface OnClickFilter {
        /**
         * 项目被切换之后触发的方法。
         */
        void onClickListener(int orderType, int orderBy, GoodsGridType gridType);

        /**
         * 按钮被切换之后触发的方法。
         */
        void onChangeViewType(GoodsGridType gridType);
    }
}
