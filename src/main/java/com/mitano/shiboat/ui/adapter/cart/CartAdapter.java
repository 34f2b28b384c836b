/*
 * Shows a shopping cart as one flat list of rows whose type picks the layout: 0 shop header, 1
 * goods, 2 bottom, 3 hint. setEntities copies the rows in and counts the goods rows. Header and
 * goods holders report taps and checkbox changes to onItemClick, which keeps each header's check
 * mark in step with the goods below it. It then calls computePrice, which pushes the checked
 * totals to OnSumChange. Goods rows are treated as belonging to the nearest header above them.
 */
package com.mitano.shiboat.ui.adapter.cart;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CartEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.listener.OnSumChange;
import com.mitano.shiboat.ui.adapter.cart.vh.CartBodyViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartBottomViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartHintViewHolder;
import com.mitano.shiboat.ui.adapter.cart.vh.CartTopViewHolder;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.shop.ShopActivity;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CartEntity> entities;
    private Context context;
    private OnSumChange onSumChange;
    /**
     * Static, so it is shared by every CartAdapter instance; it is true only while a header or
     * goods holder is being bound.
     */
    public static boolean onBind  =  false;
    /**
     * Cleared when unchecking a goods row also unchecks its header, so that the header's own
     * uncheck callback only resets this flag instead of unchecking all of that shop's goods.
     */
    public boolean isOpenCheck = true;
    /**
     * Number of goods rows (type 1), recounted on each setEntities.
     */
    private int cartNum = 0;

    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onCheck(int position, boolean checked) {
            // A goods row changed: its own mark is stored first, then its header is brought in
            // line with its siblings.
            if(entities.get(position).getType()== 1){
                entities.get(position).setCheck(checked);
                if (checked) { //是否选中商品
                    boolean isChecked = true;
                    // Scans down from the tapped row while rows are goods, stopping at the first
                    // unchecked one.
                    for (int i = position; entities.get(i).getType() == 1; i++) { //向下最所有商品扫描
                        if (!entities.get(i).isCheck()) {
                            isChecked = false;
                            break;
                        }
                    }
                    int i = position;
                    // Scans up over the shop's goods; when it stops, i points at the first
                    // non-goods row above, which is taken as the shop header.
                    for (; entities.get(i).getType() == 1; i--) { //向上扫描所有商品
                        if (!entities.get(i).isCheck()) {
                            isChecked = false;
                        }
                    }
                    // Example: a shop with goods A and B, A already checked; checking B leaves
                    // isChecked true, so the header at i is checked too.
                    if (isChecked) { //全部选中时勾选店铺
                        entities.get(i).setCheck(checked);
                    }
                }else{
                    int i = position;
                    // Empty loop only moves i up to the shop header.
                    for (; entities.get(i).getType() == 1; i--) { //向上扫描所有商品
                    }
                    // Unchecking one goods row clears a checked header; isOpenCheck is dropped
                    // first so that, if the header's checkbox reports this change back through
                    // onCheck, the other goods keep their marks.
                    if(entities.get(i).isCheck()){
                        isOpenCheck = false;
                        entities.get(i).setCheck(checked);
                    }
                }
            }else{
                if(entities.get(position).getType()== 0){
                    // A header change that arrives while isOpenCheck is false is the echo of the
                    // case above: it is consumed here and the flag is reset.
                    if(isOpenCheck){
                        entities.get(position).setCheck(checked);
                        // Applies the header's state to every goods row directly below it,
                        // stopping at the first non-goods row or at the list end.
                        for(int i  = position+1;i<entities.size()&&entities.get(i).getType()==1;i++){
                            entities.get(i).setCheck(checked);
                        }
                    }else {
                        isOpenCheck = true;
                    }
                }
            }
            computePrice();
            // Check callbacks raised while binding only update the data; refreshing from inside
            // onBindViewHolder is skipped.
            if(!onBind) {
                notifyDataSetChanged();
            }
        }

        //item点击监听
        @Override
        public void onClick(int position) {
            Log.e(getClass().getSimpleName(),"执行onclick");
            // Header rows open the shop screen with the shop id; goods rows open the goods screen
            // with the goods id; other rows ignore clicks.
            if(entities.get(position).getType()==0){
                Log.e(getClass().getSimpleName(),"执行TopOnclick");
             Intent intent = new Intent(context, ShopActivity.class);
                intent.putExtra("id", entities.get(position).getShopId());
                context.startActivity(intent);
            }else if(entities.get(position).getType()==1){
                Log.e(getClass().getSimpleName(),"执行BodyOnclick");
                Intent intent = new Intent(context, GoodsActivity.class);
                intent.putExtra("id", entities.get(position).getGoodsId());
                context.startActivity(intent);
            }

        }
    };

    public CartAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();
    }

    /**
     * 全选
     */
    public void checkAll(boolean checked) {
        // Sets every row, headers included, so each shop's header matches its goods.
        for (CartEntity entity : entities) {
            entity.setCheck(checked);
        }
        computePrice();
        notifyDataSetChanged();
    }

    /**
     * 统计结算
     */
    public void computePrice() {
        // Does nothing until setOnSumChange has supplied a listener. Only checked goods rows
        // count: price 10, count 3 and tax rate 13 add 30 to price and 10*13*3/100 = 3.9 to VAT,
        // while freight adds the row's transport fee once, not per item.
        if (onSumChange != null) {
            int num = 0;
            float price = 0, vat_price = 0, freight_price = 0;
            for (CartEntity entity : entities) {
                if (entity.getType() == 1&&entity.isCheck()) {
                    num++;
                    price += entity.getPrice() * entity.getCount();
                    vat_price += (entity.getPrice() * entity.getTaxRate() * entity.getCount()/100);
                    freight_price += entity.getTransportFee();
                }
            }
            onSumChange.sumPrice(num, price, vat_price, freight_price);
        }
    }

    /**
     * @return 获取购物车商品总数
     */
    public int getCartNum() {
        return cartNum;
    }

    /**
     * 计算购物车总价
     */
    public float count() {

        // Total with tax over all goods rows, checked or not; e.g. price 10, count 2 and tax rate
        // 5 add 20 + 1 = 21.
        float sum = 0;
        for (CartEntity entity : this.getEntities()) {
            if (entity.getType() == 1) {
                float price = entity.getPrice() * entity.getCount();
                float tax = entity.getTaxRate();
                float tax_price = entity.getPrice() * tax * entity.getCount() / 100;
                sum += price + tax_price;
            }
        }
        return sum;
    }

    public void setOnSumChange(OnSumChange onSumChange) {
        this.onSumChange = onSumChange;
    }

    public List<CartEntity> getEntities() {
        // Returns the live internal list, so changes made by the caller act on the adapter's rows
        // directly.
        return entities;
    }

    public void setEntities(List<CartEntity> entities) {
        this.cartNum = 0;
        // Copies into the adapter's own list rather than keeping a reference to the caller's list.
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
        // The row type doubles as the view type, so row types must match the cases in
        // onCreateViewHolder.
        return entities.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return CartTopViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_top, parent, false),onItemClick);
        } else if (viewType == 1) {
            return CartBodyViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_body, parent, false),onItemClick);
        } else if (viewType == 2) {
            return CartBottomViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_bottom, parent, false));
        }else if (viewType == 3) {
            return CartHintViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_hint, parent, false));
        }
        // Only types 0 to 3 have a layout.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof CartTopViewHolder) {
            // Raised around bind so that check callbacks fired while setting up the holder skip
            // notifyDataSetChanged.
            onBind = true;
            ((CartTopViewHolder) holder).bind(entities.get(position));
            onBind = false;
        } else if (holder instanceof CartBodyViewHolder) {
            onBind = true;
            ((CartBodyViewHolder) holder).bind(entities.get(position));
            onBind = false;
        } else if (holder instanceof CartBottomViewHolder) {
            ((CartBottomViewHolder) holder).bind(entities.get(position));
        }else if (holder instanceof CartHintViewHolder) {
            // The hint row shows the total of all goods from count(), recomputed at each bind of
            // that row.
            float sum = count();
            Log.e(getClass().getSimpleName(),"商品总价"+sum);
            ((CartHintViewHolder) holder).bind(entities.get(position),sum);
        }
    }
}
