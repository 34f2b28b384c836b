/*
 * Edit-mode cart list on the same flat row model (0 shop header, 1 goods, 2 bottom, 3 hint), where
 * goods rows carry quantity buttons and a sliding delete button. Header and goods holders are
 * inner classes; their checkbox changes go through onItemClick, which keeps each header's mark in
 * step with its goods and then reports the number of checked goods to OnEditChange. removeData and
 * removeDatas delete goods and, once a shop has no goods left, also drop its header and the row
 * after its goods. The adapter is the listener of each goods row's SlidingButtonView and keeps the
 * one open menu it was told about in mMenu, closing it when another row is touched.
 */
package com.mitano.shiboat.ui.adapter.cart;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CartEntity;
import com.mitano.shiboat.entity.item.OrderEntity;
import com.mitano.shiboat.listener.OnEditChange;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.ui.adapter.cart.vh.CartBottomViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartHintViewHolder;
import com.mitano.shiboat.util.Utils;
import com.mitano.shiboat.widget.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

public class CartDemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * True only while a header or goods holder is binding; unlike the other cart adapter, this
     * flag belongs to the instance.
     */
    private boolean onBind;
    /**
     * Cleared when unchecking a goods row also clears its header, so the header checkbox's echoing
     * callback is swallowed once instead of unchecking the shop's other goods.
     */
    public boolean isOpenCheck = true;
    private Context context;
    private List<CartEntity> entities;
    /**
     * The sliding row whose menu was last reported open, or null once closed.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Receives item taps and delete taps from goods rows; it must be set with setListener before
     * goods rows can be tapped.
     */
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    private OnEditChange onEditChange;
    /**
     * Number of goods rows counted at setEntities and lowered by the remove methods.
     */
    private int cartNum = 0;
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean checked) {
            if(entities.get(position).getType()== 1){//数据为购物车body数据时
                entities.get(position).setCheck(checked);//当前选中状态为点击事件
                if (checked) { //是否选中商品
                    boolean isChecked = true;
                    // Downward scan stops at the first unchecked goods row or at the first
                    // non-goods row.
                    for (int i = position; entities.get(i).getType() == 1; i++) { //向下最所有商品扫描
                        if (!entities.get(i).isCheck()) {
                           Log.e("向下","有没选中");
                            isChecked = false;
                            break;
                        }
                    }
                    int i = position;
                    // Upward scan leaves i at the row just above the shop's first goods, which is
                    // the header.
                    for (; entities.get(i).getType() == 1; i--) { //向上扫描所有商品
                        if (!entities.get(i).isCheck()) {
                            Log.e("向上","有没选中");
                            isChecked = false;
                        }
                    }
                    // Example: header, goods A (checked), goods B; checking B finds no unchecked
                    // goods in either direction, so the header is checked.
                    if (isChecked) {
                        Log.e("判断完毕","全部选中");
                        entities.get(i).setCheck(checked);
                    }
                }else{
                    int i = position;
                    // Empty body: only walks i up to the header.
                    for (; entities.get(i).getType() == 1; i--) { //向上扫描所有商品
                    }
                    // Example: all goods and the header checked; unchecking A clears the header,
                    // and when CartTopHolder.bind calls setChecked(false) on rebind, the header's
                    // listener calls onCheck with type 0, which meets isOpenCheck false and only
                    // resets it.
                    if(entities.get(i).isCheck()){//当前选中状态
                        isOpenCheck = false;//关闭自动选中功能
                        entities.get(i).setCheck(checked);
                    }
                }
            }else{
                if(entities.get(position).getType()== 0){//数据为topBar时
                    if(isOpenCheck){//自动选中功能是否开启
                        entities.get(position).setCheck(checked);
                        // Bounded by the list size as well as by row type, so a header with
                        // nothing below stops at once.
                        for(int i  = position+1;i<entities.size()&&entities.get(i).getType()==1;i++){
                            entities.get(i).setCheck(checked);
                        }
                    }else {
                        isOpenCheck = true;//自动选中功能开启
                    }
                }
            }
            computePrice();
            // bind calls setChecked on the checkbox, which fires onCheckedChanged; while onBind is
            // set, this path updates data only and skips the refresh.
            if(!onBind) {
                notifyDataSetChanged();
            }
        }

        // Both holders' click handlers lead here, and it does nothing; taps on goods content are
        // reported separately through IonSlidingViewClickListener.
        @Override
        public void onClick(int position) {
        }
    };

    public CartDemoAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    /**
     * 全选
     */
    public void checkAll(boolean checked) {
        // Marks every row, headers included, then refreshes the count and all rows.
        for (CartEntity entity : entities) {
            entity.setCheck(checked);
        }
        computePrice();
        notifyDataSetChanged();
    }

    public int getCartNum() {
        return cartNum;
    }

    /**
     * 统计选择商品
     */
    private void computePrice() {
        // Skipped without a listener; it reports only how many goods rows are checked, e.g. two of
        // three checked gives editSum(2).
        if (onEditChange != null) {
            int num = 0;
            for (CartEntity entity : entities) {
                if (entity.getType() == 1&&entity.isCheck()) {
                    num++;
                }
            }
            onEditChange.editSum(num);
        }
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<CartEntity> getEntities() {
        return entities;
    }

    /**
     * Clears and refills the adapter's own list, then recounts goods rows.
     */
    public void setEntities(List<CartEntity> entities) {
        this.cartNum = 0;
        this.entities.clear();
        this.entities.addAll(entities);
        for (CartEntity entity : entities) {
            if (entity.getType() == 1) {
                cartNum++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Top and goods rows use this adapter's own holders with the editable goods layout; bottom
        // and hint rows reuse the shared holders; any other type leaves this null.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cart_top, parent, false);
            viewHolder = new CartTopHolder(view, onItemClick);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_cart_body_edit, parent, false);
            viewHolder = new CartBodyHolder(view, onItemClick);
        } else if (viewType == 2) {
            return CartBottomViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_bottom, parent, false));
        }else if (viewType == 3) {
            return CartHintViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_hint, parent, false));
        }
        return viewHolder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定top
        if (holder instanceof CartTopHolder) {
            // Raised while binding so that setChecked inside bind does not trigger
            // notifyDataSetChanged through onCheck.
            onBind = true;
            ((CartTopHolder) holder).bind(entities.get(position));
            onBind = false;
        } else if (holder instanceof CartBodyHolder) {
            //body绑定数据
            onBind = true;
            ((CartBodyHolder) holder).bind(entities.get(position));
            onBind = false;
        } else if (holder instanceof CartBottomViewHolder) {
            //绑定bottom
            ((CartBottomViewHolder) holder).bind(entities.get(position));
        }else if (holder instanceof CartHintViewHolder) {
            //绑定hint
            ((CartHintViewHolder) holder).bind(entities.get(position),0);
        }
    }

    public void setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // When a touch starts on a different row while a menu is open, the open one is closed
        // first; touching the open row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        if (mMenu != null) {
            // Closes the tracked menu and forgets it, so menuIsOpen turns false.
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called once a row's menu opens; the cast expects the view to be a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 删除菜单打开信息接收
     */
    public interface IonSlidingViewClickListener {
        /**
         * Positions passed here are layout positions taken from the goods holder.
         */
        void onDeleteBtnCilck(View view, int position);

        void onItemClick(View view, int position);
    }

    public void setListener(IonSlidingViewClickListener listener) {
        this.mIDeleteBtnClickListener = listener;
    }

    /**
     * 判断菜单是否打开
     */
    public Boolean menuIsOpen() {
        // Open means only that a menu was reported open and has not been closed through closeMenu
        // since.
        if (mMenu != null) {
            return true;
        }else {
        Log.i("asd","mMenu为null");
            return false;
        }
    }

    /**
     * 删除单个
     */
    public void removeData(int position) {
        // If a goods row sits directly above or below, the shop keeps other goods and only this
        // row is removed.
        if(entities.get(position - 1).getType() == 1||entities.get(position + 1).getType() == 1){
            entities.remove(position);
            cartNum--;
            // A single-row removal can be announced with notifyItemRemoved.
            notifyItemRemoved(position);
            computePrice();
        }else{
            // Last goods of its shop: with the header at position-1, goods at position and the
            // following row at position+1, removing position and then position-1 twice drops all
            // three, since the following row shifts down to position-1 once the header is gone.
            entities.remove(position);
            cartNum--;
            entities.remove(position-1);
            cartNum--;
            entities.remove(position-1);
            cartNum--;
            closeMenu();
            // Several rows were removed, so the whole list is refreshed.
            notifyDataSetChanged();
            computePrice();
        }
    }

    /**
     * 删除选中
     */
    public void removeDatas() {
        // Walks from the end so that removals never shift rows not yet visited.
        for (int i = entities.size()-1; i  >= 0; i--) {
            if(entities.get(i).getType() == 1){
                if (entities.get(i).isCheck()) {
                    // Example: a shop with checked goods A and B. B is met first; A is a goods
                    // neighbour, so only B is removed. When A is reached, its neighbours are now
                    // the header and the following row, so all three are removed.
                    if(entities.get(i - 1).getType() == 1||entities.get(i + 1).getType() == 1){
                        entities.remove(i);
                        cartNum--;
                    }else{
                        entities.remove(i);
                        cartNum--;
                        entities.remove(i-1);
                        cartNum--;
                        entities.remove(i-1);
                        cartNum--;
                        // Together with the loop's own decrement, this moves the index three
                        // places down, past the removed header.
                        i -= 2;
                    }
                }
            }
        }
        // Rows were removed beneath any open menu, so it is closed before the refresh.
        closeMenu();
        notifyDataSetChanged();
        computePrice();
    }

    /**
     * Holder for an editable goods row; the item view itself is a SlidingButtonView whose touches
     * and menu openings are reported to this adapter.
     */
    public class CartBodyHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private AppCompatCheckBox buttonCheck;
        private ImageView imageViewGoods;
        private TextView goodsName, goodsPrice, num,delete;
        private ImageView left, right;
        private LinearLayout layout_content;

        private OnItemClick onItemClick;

        public CartBodyHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            buttonCheck = (AppCompatCheckBox) itemView.findViewById(R.id.button_check);
            imageViewGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
            goodsName = (TextView) itemView.findViewById(R.id.textView_goods_name);
            goodsPrice = (TextView) itemView.findViewById(R.id.textView_goods_price);
            delete = (TextView) itemView.findViewById(R.id.tv_delete);
            layout_content = (LinearLayout) itemView.findViewById(R.id.layout_content);
            // The content part is sized to exactly one screen width.
            layout_content.getLayoutParams().width = Utils.getScreenWidth(context);
            // Any checkbox change, including setChecked in bind, goes to onCheckedChanged below.
            buttonCheck.setOnCheckedChangeListener(this);

            // Taps on click_view go to onClick below, separately from the content-area tap that
            // bind sets up.
            itemView.findViewById(R.id.click_view).setOnClickListener(this);
            ((SlidingButtonView) itemView).setSlidingButtonListener(CartDemoAdapter.this);
        }

        /**
         * Loads the image, name, price and check state, and wires the quantity, content and delete
         * listeners to this row's entity each time the holder is bound.
         */
        public void bind(final CartEntity entity) {
            // Glide shows the placeholder while loading and the error image if the load fails.
            Glide.with(AppController.getInstance()).load(entity.getResId()).placeholder(R.mipmap.cart_item_default1)
                    .error(R.mipmap.cart_item_error).into(imageViewGoods);
            goodsName.setText(entity.getGoodsName());
            goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb,entity.getPrice()));
            buttonCheck.setChecked(entity.isCheck());
            //当数量为零
            if(entity.getCount()<=0){
                // A stored count of zero or less is written back to the entity as 1.
                num.setText("1");
                entity.setCount(1);
            }
            //初始化数量
            num.setText("" + entity.getCount());
            //设置减按钮点击事件
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At count 1 or less, minus leaves the count unchanged and shows the unit
                    // price.
                    if(entity.getCount()<=1){
                        num.setText("" + entity.getCount());
                        //当商品数量为1后再进行减少，将商品总价改为单价商品数量。
                        goodsPrice.setText(""+entity.getPrice());
                        //设置减法不产生负值
                        return;
                    }
                    //当数量不小于1时，数量相应减少1，
                    entity.setCount(entity.getCount()-1);
                    //设置TextView为改编后的数值
                    num.setText("" + entity.getCount());
                    // Example: price 5 and count 3; minus gives count 2 and shows 10.0.
                    goodsPrice.setText(""+entity.getPrice()*entity.getCount());
                }
            });

            //设置加法按钮
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //商品数量不大于99就进行加1操作
                    if(entity.getCount()>=99){
                        // At 99 or more, plus leaves the count unchanged and shows the price for
                        // 99 items.
                        num.setText("99");
                        //数量达到上限时，总价按99件计算
                        goodsPrice.setText(""+entity.getPrice()*99);
                        //数量不超过99
                        return;
                    }
                    //相应增加1
                    entity.setCount(entity.getCount()+1);
                    //控件值改变
                    num.setText("" + entity.getCount());
                    // The price line now shows the row total as a plain number, not the formatted
                    // label that bind sets.
                    goodsPrice.setText(""+entity.getPrice()*entity.getCount());
                }
            });

            //当子布局被点击时，判断菜单是否打开
            layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row's menu is open, the first tap only closes it and is not passed
                    // on as an item tap.
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else {
                        // The layout position is passed to the listener as the tapped row.
                        int n = getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
                    }
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete tap is passed on with this row's layout position; the listener
                    // decides whether to call removeData.
                    int n = getLayoutPosition();
                    mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is skipped, as when the row was removed but is still on screen.
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick.onClick(getAdapterPosition());
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards the new check state with the row's adapter position, so onCheck can scan
            // the neighbouring rows.
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick.onCheck(getAdapterPosition(), isChecked);
            }
        }
    }

    /**
     * Holder for a shop header row; its checkbox drives the header case of onItemClick.onCheck.
     */
    class CartTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private AppCompatCheckBox buttonCheck;
        private TextView shopName;
        private TextView activityName;
        private TextView activitySummary;
        private TextView activityLink;
        private LinearLayout buttonToShop;
        private LinearLayout viewActivity;

        private OnItemClick onItemClick;

        private CartTopHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            this.onItemClick = onItemClick;
            buttonCheck = (AppCompatCheckBox) itemView.findViewById(R.id.button_check);
            shopName = (TextView) itemView.findViewById(R.id.textView_shop_name);
            activityName = (TextView) itemView.findViewById(R.id.textView_activity_name);
            activitySummary = (TextView) itemView.findViewById(R.id.textView_activity_summary);
            activityLink = (TextView) itemView.findViewById(R.id.textView_activity_link);
            buttonToShop = (LinearLayout) itemView.findViewById(R.id.button_to_shop);
            viewActivity = (LinearLayout) itemView.findViewById(R.id.view_activity);

            // Because this listener is set here, the setChecked call in bind also reaches onCheck,
            // where onBind keeps it from refreshing the list.
            buttonCheck.setOnCheckedChangeListener(this);
            // The shop button leads to onClick, which reaches the empty onItemClick.onClick.
            buttonToShop.setOnClickListener(this);
        }

        public void bind(CartEntity entity) {
            buttonCheck.setChecked(entity.isCheck());
            shopName.setText(entity.getName());
            // The activity strip is shown only when both the activity text and the action name are
            // non-empty; otherwise it is hidden, which also hides it on a reused holder.
            if (TextUtils.isEmpty(entity.getActivity())||TextUtils.isEmpty(entity.getActionName())) {
                viewActivity.setVisibility(View.GONE);
            }else{
                viewActivity.setVisibility(View.VISIBLE);
                activityName.setText(entity.getActivity());
                activitySummary.setText(entity.getSummary());
                activityLink.setText(entity.getActionName());
            }
        }

        /**
         * Order variant: hides the checkbox and the activity strip and shows only the shop name.
         */
        public void bind(OrderEntity entity) {
            buttonCheck.setVisibility(View.GONE);
            shopName.setText(entity.getShopName());
            viewActivity.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick.onClick(getAdapterPosition());
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClick.onCheck(getAdapterPosition(), isChecked);
            }
        }
    }
}
