/*
 * Shows one compact product cell with an image, a sale price and a struck-through old price, sized
 * to a third of the screen width. The constructor fixes the cell width and caches the views. The
 * three bind overloads fill them from Goods, Merchandise or SaleEntity, formatting the sale price
 * through setupPriceString. Taps on the click_view child go to the shared OnItemClick with the
 * adapter position.
 */
package com.mitano.shiboat.ui.home;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.entity.item.SaleEntity;
import com.mitano.shiboat.listener.OnItemClick;
import com.mitano.shiboat.util.ScreenUtils;

public class HomeGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnItemClick onItemClick;

    private FrameLayout cellView;
    private ImageView imageView;
    private TextView price;
    private TextView oldPrice;


    private HomeGoodsViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        cellView = (FrameLayout) itemView.findViewById(R.id.item_cell);
        // The width is screen/3 + 1 so that three cells always reach the full width despite
        // integer division. With 1081 px, 1081/3 = 360 gives 1080 px for three cells, while 361
        // gives 1083.
        int screenWidth = ScreenUtils.getScreenWidth(itemView.getContext());
        int width = screenWidth / 3 + 1;
        // The new FrameLayout params replace any layout params the cell had from XML, including
        // margins and gravity.
        cellView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = (ImageView) itemView.findViewById(R.id.imageView);
        price = (TextView) itemView.findViewById(R.id.text_price);
        oldPrice = (TextView) itemView.findViewById(R.id.text_old_price);
        // setFlags replaces the paint's whole flag set, so strike-through is the only paint flag
        // kept.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.findViewById(R.id.click_view).setOnClickListener(this);
    }

    public static HomeGoodsViewHolder newInstance(View itemView, OnItemClick click){
        return new HomeGoodsViewHolder(itemView, click);
    }

    /**
     * Splits a formatted price into symbol, integer part and decimal part, each with its own text
     * size. For example, "¥12.5" gives "¥", "12" and ".5", "¥12" gives ".00" for its decimal part,
     * and a string with three dot-separated parts shows 0.00.
     */
    private void setupPriceString(String price, TextView view){
        // Trimming first keeps a leading space from being taken as the currency symbol. An empty
        // or blank string then makes substring throw.
        price = price.trim();
        int size_symbol = view.getResources().getDimensionPixelSize(R.dimen.price_money_symbol);
        int size_int = view.getResources().getDimensionPixelSize(R.dimen.price_money_integer);
        int size_float = view.getResources().getDimensionPixelSize(R.dimen.price_money_decimal);
        SpannableString priceSymbol = new SpannableString(price.substring(0, 1));
        SpannableString priceInt = null;
        SpannableString priceFloat = null;
        String[] split = price.split("\\.");
        if (split.length == 2){
            priceInt = new SpannableString(split[0].substring(1));
            priceFloat = new SpannableString("." + split[1]);
        } else if (split.length == 1){
            priceInt = new SpannableString(split[0].substring(1));
            priceFloat = new SpannableString(".00");
        } else {
            priceInt = new SpannableString("0");
            priceFloat = new SpannableString(".00");
        }
        priceSymbol.setSpan(new AbsoluteSizeSpan(size_symbol), 0, priceSymbol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceInt.setSpan(new AbsoluteSizeSpan(size_int), 0, priceInt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceFloat.setSpan(new AbsoluteSizeSpan(size_float), 0, priceFloat.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(TextUtils.concat(priceSymbol, priceInt, priceFloat));
    }

    public void bind(Goods goods) {
        Glide.with(AppController.getInstance()).load(goods.getImageRes()).into(imageView);
        String priceText = AppController.getInstance().getString(R.string.label_rmb, goods.getPrice());
        setupPriceString(priceText, price);
        oldPrice.setText(AppController.getInstance().getString(R.string.label_rmb, goods.getOldPrice()));
    }

    public void bind(Merchandise merchandise) {
        Glide.with(AppController.getInstance()).load(merchandise.getImage_default_id()).into(imageView);
        // Both prices are parsed with Float.parseFloat, so non-numeric strings throw
        // NumberFormatException.
        String priceText = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(merchandise.getPrice()));
        setupPriceString(priceText, price);
        oldPrice.setText(AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(merchandise.getMkt_price())));
    }

    /**
     * Sale entries show the activity price as the current price against the market price. Both are
     * parsed as floats, so neither may be empty.
     */
    public void bind(SaleEntity saleEntity) {
        Glide.with(AppController.getInstance()).load(saleEntity.getItem_default_image()).into(imageView);
        String priceText = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(saleEntity.getActivity_price()));
        setupPriceString(priceText, price);
        oldPrice.setText(AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(saleEntity.getMkt_price())));
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null){
            // The position may be RecyclerView.NO_POSITION (-1) if the holder has been detached
            // from its adapter position.
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
