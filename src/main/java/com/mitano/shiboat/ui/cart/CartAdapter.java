/*
 * Feeds a flat list of CartEntity rows to a RecyclerView, picking one holder class per row type
 * and passing itself to the holders as their click listener. A row click is resolved to the entity
 * at that position. It is then either forwarded to the OnAdapterViewChangeListener given at
 * construction (count, check, delete and promotion changes) or used to open a shop, goods or web
 * page. The adapter also remembers the one sliding row whose menu is open, so it can close that
 * menu when a row is touched.
 */
package com.mitano.shiboat.ui.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.shop.ShopActivity;
import com.mitano.shiboat.widget.SlidingButtonView;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnBodyViewClickListener, OnTopViewClickListener, SlidingButtonView.IonSlidingButtonListener {


    /**
     * Implemented by the screen that owns the adapter. The adapter only reports changes through it
     * and does not alter the cart nodes itself.
     */
    public interface OnAdapterViewChangeListener {

        void onGoodsCountUpdate(int position, Cart.GoodsNode goodsNode, int count);

        void onGoodsCheckStateUpdate(int position, Cart.GoodsNode goodsNode, boolean checked);

        void onShopCheckStateUpdate(int position, Cart.ShopNode shopNode, boolean checked);

        void onRefreshData();

        void onGoodsNodeDelete(List<Cart.GoodsNode> goodsNodes);

        void onSelectGoodsPromotion(Cart.GoodsNode goodsNode);

    }

    private Context context;
    private int userId;
    /**
     * Owned by the adapter: setEntities copies into this list, so later changes to the caller's
     * list are not seen.
     */
    private List<CartEntity> entities;
    private OnAdapterViewChangeListener onAdapterViewChangeListener;

    public CartAdapter(Context context, OnAdapterViewChangeListener onAdapterViewChangeListener) {
        this.context = context;
        this.userId = SessionManager.getInstance().getUserId();
        this.onAdapterViewChangeListener = onAdapterViewChangeListener;
        entities = new ArrayList<>();
    }

    /**
     * The sliding row whose menu is currently open, or null when none is.
     */
    private SlidingButtonView mMenu = null;

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        closeMenu();
    }

    public void closeMenu() {
        if (mMenu != null) {
            mMenu.closeMenu();
            mMenu = null;
        }
    }

    /**
     * Returns null instead of throwing for positions outside the list.
     */
    public CartEntity getCartEntity(int position) {
        if (position >= 0 && position < this.entities.size())
            return this.entities.get(position);
        else
            return null;
    }

    /**
     * Returns the live list, so a caller that changes it has to notify the adapter itself.
     */
    public List<CartEntity> getEntities() {
        return entities;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type from Cart.getCartEntities doubles as the view type, so onCreateViewHolder
        // has to handle every type that can appear.
        return this.entities.get(position).getType();
    }

    /**
     * True while onMenuIsOpen has recorded a row that closeMenu has not yet cleared; logs a
     * message when no menu is open.
     */
    public Boolean menuIsOpen() {

        if (mMenu != null) {

            return true;
        }
        Log.i("asd","mMenu为null");
        return false;

    }

    @Override
    public void onActivityClick(int position) {

        // Only type-1 rows built by Cart.getCartEntities carry a shop node, so the position has to
        // point at a shop's top row.
        CartEntity cartEntity = entities.get(position);
        WebActivity.newInstance(context, cartEntity.getShopNode().getShop().getActivityUrl());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the class that onCreateViewHolder created for the
        // row type.
        if (holder instanceof CartTopViewHolder) {
            CartTopViewHolder cartTopViewHolder = (CartTopViewHolder) holder;
            cartTopViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof CartBodyViewHolder) {
            CartBodyViewHolder cartBodyViewHolder = (CartBodyViewHolder) holder;
            cartBodyViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof CartBodyEditViewHolder) {
            CartBodyEditViewHolder cartBodyEditViewHolder = (CartBodyEditViewHolder) holder;
            cartBodyEditViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof CartBottomViewHolder) {
            CartBottomViewHolder cartBottomViewHolder = (CartBottomViewHolder) holder;
            cartBottomViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof CartHintViewHolder) {
            CartHintViewHolder cartHintViewHolder = (CartHintViewHolder) holder;
            cartHintViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof InvalidCartBodyViewHolder) {
            InvalidCartBodyViewHolder invalidCartBodyViewHolder = (InvalidCartBodyViewHolder) holder;
            invalidCartBodyViewHolder.bind(this.entities.get(position));
        } else if (holder instanceof InvalidCartBodyEditViewHolder) {
            InvalidCartBodyEditViewHolder invalidCartBodyEditViewHolder = (InvalidCartBodyEditViewHolder) holder;
            invalidCartBodyEditViewHolder.bind(this.entities.get(position));
        }
    }

    @Override
    public void onContentClick(int position) {
        // Opens the shop page using the shop id as a string; as with onActivityClick, the row has
        // to be a top row.
        CartEntity cartEntity = entities.get(position);
        ShopActivity.newInstance(context, String.valueOf(cartEntity.getShopNode().getShop().getId()));
    }


    // View types: 1 top, 2 body, 3 body edit, 4 bottom, 5 hint, 6 invalid body, 7 invalid body edit
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 7 each map to their own layout and holder, the two edit holders also receive
        // the context and the adapter twice, and any other type yields null.
        return viewType == 1 ? CartTopViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_top, parent, false), this) :
                viewType == 3 ? CartBodyEditViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_body_edit, parent, false), context, this, this) :
                        viewType == 2 ? CartBodyViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_body, parent, false), this) :
                                viewType == 4 ? CartBottomViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_bottom, parent, false)) :
                                        viewType == 5 ? CartHintViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_hint, parent, false)) :
                                                viewType == 6 ? InvalidCartBodyViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_body_invalid, parent, false), this) :
                                                        viewType == 7 ? InvalidCartBodyEditViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_cart_body_edit_invalid, parent, false), context, this, this) : null;
    }

    @Override
    public void onGoodsChangeCount(int position, int count) {
        // The goods callbacks expect a body row of type 2, 3, 6 or 7, the only rows whose entity
        // carries a goods node.
        CartEntity cartEntity = this.entities.get(position);
        this.onAdapterViewChangeListener.onGoodsCountUpdate(position, cartEntity.getGoodsNode(), count);
    }

    @Override
    public void onGoodsChecked(int position, boolean checked) {
        CartEntity cartEntity = this.entities.get(position);
        this.onAdapterViewChangeListener.onGoodsCheckStateUpdate(position, cartEntity.getGoodsNode(), checked);
    }

    @Override
    public void onGoodsContentClick(int position) {
        CartEntity cartEntity = this.entities.get(position);
        GoodsActivity.newInstance(context, String.valueOf(cartEntity.getGoodsNode().getGoods().getId()));
    }

    @Override
    public void onGoodsDelete(int position) {
        // The single goods is wrapped in a list because the listener's delete takes a batch.
        CartEntity cartEntity = this.entities.get(position);
        List<Cart.GoodsNode> goodsNodes = new ArrayList<>();
        goodsNodes.add(cartEntity.getGoodsNode());
        this.onAdapterViewChangeListener.onGoodsNodeDelete(goodsNodes);
    }

    @Override
    public void onGoodsPromotionChangeClick(int position) {
        CartEntity cartEntity = this.entities.get(position);
        Cart.GoodsNode goodsNode = cartEntity.getGoodsNode();

        this.onAdapterViewChangeListener.onSelectGoodsPromotion(goodsNode);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row that opened; closeMenu later closes it and clears this field.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onShopChecked(int position, boolean checked) {
        CartEntity cartEntity = this.entities.get(position);
        this.onAdapterViewChangeListener.onShopCheckStateUpdate(position, cartEntity.getShopNode(), checked);
    }

    public void setEntities(List<CartEntity> entities) {
        // Clearing and refilling keeps the same list instance that getEntities hands out, and
        // notifyDataSetChanged then rebinds every row.
        this.entities.clear();
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
}
