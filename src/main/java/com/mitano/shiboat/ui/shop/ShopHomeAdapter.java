/*
 * Turns a list of ShopHome rows into a RecyclerView of coupon strips, goods cards, a focus image
 * pager, slider images, menu titles, a footer and an empty-goods card. getItemViewType picks a
 * code from the first non-null field of a row, onCreateViewHolder maps each code to a layout and
 * holder, and onBindViewHolder fills each holder by its class. One OnItemClick is shared by the
 * goods, slider, menu and footer holders and routes a tap, by the row's fields, to a goods, web or
 * category screen. Claiming a coupon calls the promotion service and rebinds that row so the
 * coupon shows as claimed.
 */
package com.mitano.shiboat.ui.shop;

import okhttp3.Call;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ShopCoupon;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ItemCouponGreyBinding;
import com.mitano.shiboat.databinding.ItemCouponRed1Binding;
import com.mitano.shiboat.databinding.ViewImageShopBinding;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.goods.GoodsActivity;
import com.mitano.shiboat.ui.home.Home1HeadViewHolder;
import com.mitano.shiboat.ui.home.HomeGoodsListViewHolder;
import com.mitano.shiboat.ui.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.adapter.home.vh.HomeTitleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read by onCreateViewHolder; ADAPTER_FOOTER
     * is also the code for a row with no field set.
     */
    public static final int COUPON_TYPE = 1;
    public static final int GOODS_TYPE = 2;
    public static final int SHOP_FOCUS = 3;
    public static final int SLIDER = 4;
    public static final int MENU = 5;
    public static final int ADAPTER_FOOTER = 6;
    public static final int GOODS_EMPTY = 7;
    private Context context;
    private List<ShopHome> homes;
    /**
     * Shop id passed to the category goods screen opened from menu and footer rows.
     */
    private int shopId;


    /**
     * Shared by the goods, slider, menu and footer holders, with position indexing homes. The
     * fields are tested as goods, menu, sub-slider, then footer, so a row holding both goods and a
     * menu opens the goods page, and a row with none of them ignores the tap.
     */
    private OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onClick(int position) {
            if (homes.get(position).getGoods() != null) {
                GoodsActivity.newInstance(context, String.valueOf(homes.get(position).getGoods().getId()));
            } else if (homes.get(position).getMenu() != null) {
                ShopCategoryGoodsActivity.newInstance(context, shopId,
                        homes.get(position).getMenu().getId(), homes.get(position).getMenu().getMunu());
            } else if (homes.get(position).getSubSlider() != null){
                WebActivity.newInstance(context, homes.get(position).getSubSlider().getLink());
            } else if (homes.get(position).getFooter() != null){
                ShopCategoryGoodsActivity.newInstance(context, shopId);
            }
        }

        @Override
        public void onCheck(int position, boolean isChecked) {

        }
    };

    public ShopHomeAdapter(Context context, int shopId) {
        this.context = context;
        homes = new ArrayList<>();
        this.shopId = shopId;
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list do
     * not show until setHomes is called again; it then redraws every row.
     */
    public void setHomes(List<ShopHome> homes) {
        this.homes.clear();
        this.homes.addAll(homes);
        notifyDataSetChanged();
    }

    public ShopHome getItem(int position) {
        return homes.get(position);
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first match wins: a row with coupons is COUPON_TYPE even if goods are also set, and
        // a row with only a footer, or with nothing set, gives ADAPTER_FOOTER (6).
        return homes.get(position).getCoupons() != null ? COUPON_TYPE
                : homes.get(position).getGoods() != null ? GOODS_TYPE
                : homes.get(position).getFocusEntities() != null ? SHOP_FOCUS
                : homes.get(position).getSubSlider() != null ? SLIDER
                : homes.get(position).getFooter() != null ? ADAPTER_FOOTER
                : homes.get(position).getMenu() != null ? MENU
                : homes.get(position).getEmpty() != null ? GOODS_EMPTY
                : ADAPTER_FOOTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches go by holder class rather than view type. Goods and coupon rows also need their
        // field set, footer rows bind nothing, and the empty-goods holder matches no branch.
        if (holder instanceof HomeGoodsListViewHolder && homes.get(position).getGoods() != null) {
            ((HomeGoodsListViewHolder) holder).bind(homes.get(position).getGoods());
        } else if (holder instanceof CouponScrollViewHolder && homes.get(position).getCoupons() != null) {
            initCoupon((CouponScrollViewHolder) holder, homes.get(position).getCoupons(), position);
        } else if (holder instanceof Home1HeadViewHolder) {
            initHeadImage((Home1HeadViewHolder) holder, homes.get(position).getFocusEntities());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).setImage(homes.get(position).getSubSlider().getImage());
        } else if (holder instanceof HomeTitleViewHolder) {
            ((HomeTitleViewHolder) holder).setTitle(homes.get(position).getMenu());
        } else if (holder instanceof HomeAdapterFooterViewHolder) {

        }
    }

    /**
     * Builds one card per coupon and hands them to the holder as a strip; position is the row's
     * index and is used to rebind the row after a claim.
     */
    private void initCoupon(CouponScrollViewHolder holder, List<ShopCoupon> coupons, final int position) {
        List<View> itemView = new ArrayList<>();
        for (final ShopCoupon coupon : coupons) {
            // A claimed coupon gets the grey card with its button disabled; an unclaimed one gets
            // the red card with a working claim button.
            if (coupon.isGet()) {
                ItemCouponGreyBinding binding = ItemCouponGreyBinding.inflate(LayoutInflater.from(context));
                binding.textRestrictInfo.setText(context.getString(R.string.coupon_limit_text, coupon.getLimitMoney()));
                binding.buttonGetNow.setEnabled(false);
                // The deduction is cast to int, so it is truncated: 5.9 shows as 5.
                binding.textDeductMoney.setText(String.valueOf((int) coupon.getDeductMoney()));
                itemView.add(binding.getRoot());
            } else {
                ItemCouponRed1Binding binding = ItemCouponRed1Binding.inflate(LayoutInflater.from(context));
                binding.textRestrictInfo.setText(context.getString(R.string.coupon_limit_text, coupon.getLimitMoney()));
                binding.buttonGetNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkLogin takes the context as an Activity, so this adapter must be
                        // built with an Activity context; the claim is sent only when checkLogin
                        // returns true.
                        if (SessionManager.getInstance().checkLogin((Activity) context)) {
                            int userId = SessionManager.getInstance().getUserId();
                            ModelServiceFactory.get(context).getPromotionService()
                                    .getCoupon(userId, coupon.getId(), "0", new BaseCallback.VoidCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A failed claim only shows the error message, and the
                                            // coupon stays unclaimed.
                                            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(Object response, int id) {
                                            Toast.makeText(context, "领取成功", Toast.LENGTH_SHORT).show();
                                            // Marking the coupon claimed and rebinding its row
                                            // rebuilds the whole strip, which then draws this
                                            // coupon with the grey card.
                                            coupon.setGet(true);
                                            notifyItemChanged(position);
                                        }
                                    });
                        }
                    }
                });
                binding.buttonGetNow.setEnabled(true);
                binding.textDeductMoney.setText(String.valueOf((int) coupon.getDeductMoney()));
                itemView.add(binding.getRoot());
            }
        }
        holder.bind(itemView);


    }

    /**
     * Builds one pager page per focus entity; each page loads the entity's link as its image and,
     * when tapped, opens its link target in a web page.
     */
    private void initHeadImage(Home1HeadViewHolder holder, final List<FocusEntity> entities) {
        List<View> itemView = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            ViewImageShopBinding imageViewBinding = ViewImageShopBinding.inflate(LayoutInflater.from(context));
            // The loop index is copied into a final local so that each click listener reads its
            // own entity.
            final int pos = i;
            imageViewBinding.topImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FocusEntity focusEntity = entities.get(pos);
                    // A null entity or an empty link target makes the tap do nothing.
                    if (focusEntity != null && !TextUtils.isEmpty(focusEntity.getLinktarget())) {
                        WebActivity.newInstance(context, entities.get(pos).getLinktarget());
                    }
                }
            });
            Glide.with(AppController.getInstance())
                    .load(entities.get(i).getLink())
                    .into(imageViewBinding.focusImage);
            itemView.add(imageViewBinding.getRoot());

        }
        holder.setPagerAdapter(new HomeHeaderPagerAdapter(itemView));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view-type code maps to one layout and holder, and the goods, slider, menu and
        // footer holders get onItemClick; any other code yields null.
        return viewType == COUPON_TYPE
                ? CouponScrollViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_coupon_scroll, parent, false))
                : viewType == GOODS_TYPE
                ? HomeGoodsListViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_grid, parent, false), onItemClick)
                : viewType == SHOP_FOCUS
                ? Home1HeadViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_head_1_shop, parent, false))
                : viewType == SLIDER
                ? ImageViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_activity_image, parent, false), onItemClick)
                : viewType == MENU
                ? HomeTitleViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_home_2, parent, false), onItemClick)
                : viewType == ADAPTER_FOOTER
                ? HomeAdapterFooterViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.view_shop_home_footer, parent, false),onItemClick )
                : viewType == GOODS_EMPTY
                ? ShopEmptyGoodsViewHolder.newInstance(LayoutInflater.from(context).inflate(R.layout.item_goods_grid_empty, parent, false))
                : null;
    }


}
