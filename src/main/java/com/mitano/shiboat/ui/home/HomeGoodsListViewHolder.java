/*
 * Shows one product row of a goods list, filling the same cached views from any of five item types
 * through the overloaded bind methods. The constructor looks up every child view once and stores
 * the click listener. Each bind loads the product and flag images with Glide and sets the nation,
 * warehouse and title texts. It passes the sale price through setupPriceString and sets the
 * discount text and the struck-through market price. A tap on the click_view child is passed to
 * the shared OnItemClick with this holder's adapter position.
 */
package com.mitano.shiboat.ui.home;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.bean.TodayHotResult;
import com.mitano.shiboat.entity.item.Goods;
import com.mitano.shiboat.entity.item.Merchandise;
import com.mitano.shiboat.listener.OnItemClick;

public class HomeGoodsListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * May be null, in which case taps are ignored.
     */
    private OnItemClick onItemClick;

    private ImageView imageGoods;
    private ImageView imageNation;
    private TextView textNation;
    private TextView textWarehouse;
    private TextView textName;
    private TextView textPrice;
    private TextView textDiscount;
    private TextView textActivityTag;
    private TextView textDomesticPrice;

    private HomeGoodsListViewHolder(View itemView,OnItemClick click) {
        super(itemView);
        this.onItemClick = click;
        imageGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);
        imageNation = (ImageView) itemView.findViewById(R.id.imageViewNation);
        textNation = (TextView) itemView.findViewById(R.id.textViewNation);
        textWarehouse = (TextView) itemView.findViewById(R.id.textViewWarehouse);
        textName = (TextView) itemView.findViewById(R.id.textViewGoods);
        textPrice = (TextView) itemView.findViewById(R.id.textViewPrice);
        textDiscount = (TextView) itemView.findViewById(R.id.textViewDiscount);
        textActivityTag = (TextView) itemView.findViewById(R.id.text_view_tag);
        textDomesticPrice = (TextView) itemView.findViewById(R.id.textViewDomesticPrice);
        // setFlags replaces the paint's whole flag set, so strike-through is the only paint flag
        // this view keeps.
        textDomesticPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the click_view child is wired, so taps elsewhere in the row do not reach onClick.
        itemView.findViewById(R.id.click_view).setOnClickListener(this);
    }

    /**
     * Factory that callers use in place of the private constructor.
     */
    public static HomeGoodsListViewHolder newInstance(View itemView, OnItemClick click){
        return new HomeGoodsListViewHolder(itemView, click);
    }

    /**
     * Splits a formatted price into currency symbol, integer part and decimal part, and sizes each
     * from its own dimension. The first character is taken as the symbol without trimming, so the
     * string must be non-empty or substring throws. For example, "¥12.5" gives "¥", "12" and ".5",
     * while "¥12" gives "¥", "12" and ".00".
     */
    private void setupPriceString(String price, TextView view){
        int size_symbol = view.getResources().getDimensionPixelSize(R.dimen.price_money_symbol);
        int size_int = view.getResources().getDimensionPixelSize(R.dimen.price_money_integer);
        int size_float = view.getResources().getDimensionPixelSize(R.dimen.price_money_decimal);
        SpannableString priceSymbol = new SpannableString(price.substring(0, 1));
        SpannableString priceInt = null;
        SpannableString priceFloat = null;
        // Any other number of dot-separated parts, such as three in "¥1.2.3", falls to the final
        // branch and shows 0.00.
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
        // Each span covers its whole piece, and TextUtils.concat keeps the spans, so the three
        // sizes survive in the joined text.
        priceSymbol.setSpan(new AbsoluteSizeSpan(size_symbol), 0, priceSymbol.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceInt.setSpan(new AbsoluteSizeSpan(size_int), 0, priceInt.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        priceFloat.setSpan(new AbsoluteSizeSpan(size_float), 0, priceFloat.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(TextUtils.concat(priceSymbol, priceInt, priceFloat));
    }

    /**
     * The activity tag's visibility is not set here, so a recycled holder keeps whatever
     * visibility an earlier bind gave it.
     */
    public void bind(SearchResult.Goods goods){
        Glide.with(AppController.getInstance()).load(goods.getImage()).into(imageGoods);
        Glide.with(AppController.getInstance()).load(AppController.getInstance().getNationalImage(goods.getCountryId())).into(imageNation);
        textNation.setText(AppController.getInstance().getNationalName(goods.getCountryId()));
        textWarehouse.setText(goods.getWarehouse());
        textName.setText(goods.getTitle());
        String priceString = AppController.getInstance().getString(R.string.label_rmb, goods.getPrice());
        setupPriceString(priceString, textPrice);
        String discount = AppController.getInstance().getString(R.string.label_discount, goods.getDiscount());
        textDiscount.setText(discount);
        String domesticPrice = AppController.getInstance().getString(R.string.label_rmb, goods.getMktPrice());
        textDomesticPrice.setText(domesticPrice);
    }

    public void bind(ShopInfoResult.Goods goods) {
        Glide.with(AppController.getInstance()).load(goods.getImage()).into(imageGoods);
        Glide.with(AppController.getInstance()).load(AppController.getInstance().getNationalImage(goods.getCountryId())).into(imageNation);
        textNation.setText(AppController.getInstance().getNationalName(goods.getCountryId()));
        // Shop goods never show the activity tag, so it is hidden explicitly in case an earlier
        // bind showed it.
        textActivityTag.setVisibility(View.GONE);
        textWarehouse.setText(goods.getWarehouse());
        textName.setText(goods.getTitle());
        String priceString = AppController.getInstance().getString(R.string.label_rmb, goods.getPrice());
        setupPriceString(priceString, textPrice);
        String discount = AppController.getInstance().getString(R.string.label_discount, goods.getDiscount());
        textDiscount.setText(discount);
        String domesticPrice = AppController.getInstance().getString(R.string.label_rmb, goods.getMktPrice());
        textDomesticPrice.setText(domesticPrice);
    }

    public void bind(TodayHotResult.Goods goods) {
        Glide.with(AppController.getInstance()).load(goods.getDefaultImage()).into(imageGoods);
        Glide.with(AppController.getInstance()).load(AppController.getInstance().getNationalImage(goods.getCountryId())).into(imageNation);
        textNation.setText(AppController.getInstance().getNationalName(goods.getCountryId()));
        // The tag is shown only for a non-blank string. Null, "" and "   " all hide it.
        if (goods.getActivityTag() != null && goods.getActivityTag().trim().length() != 0){
            textActivityTag.setText(goods.getActivityTag());
            textActivityTag.setVisibility(View.VISIBLE);
        } else {
            textActivityTag.setVisibility(View.GONE);
        }
        textWarehouse.setText(goods.getWarehouse());
        textName.setText(goods.getTitle());
        String priceString;
        String price = goods.getPrice();
        String activityPrice = goods.getActivityPrice();
        // A non-empty activity price replaces the regular price. For example, price "99" with
        // activity price "79" shows 79 as the sale price.
        if (!TextUtils.isEmpty(activityPrice)){
            price = activityPrice;
        }
        // Float.parseFloat throws NumberFormatException for non-numeric text and
        // NullPointerException for null, so the chosen price must be a number string.
        priceString = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(price));
        setupPriceString(priceString, textPrice);
        String discount = AppController.getInstance().getString(R.string.label_discount, goods.getDiscount());
        textDiscount.setText(discount);
        String domesticPrice;
        String mktPrice = goods.getMktPrice();
        // With no market price, the struck-through price falls back to the regular price and not
        // the activity price. With "99"/"79" and an empty market price, the display is 79 with 99
        // struck through.
        if (TextUtils.isEmpty(mktPrice)){
            mktPrice = goods.getPrice();
        }
        domesticPrice = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(mktPrice));
        textDomesticPrice.setText(domesticPrice);
    }

    public void bind(Goods goods){
        Glide.with(AppController.getInstance()).load(goods.getImageRes()).into(imageGoods);
        Glide.with(AppController.getInstance()).load(goods.getNationImageRes()).into(imageNation);
        textNation.setText(goods.getNation());
        textWarehouse.setText(goods.getWarehouse());
        textName.setText(goods.getName());
        String priceString = AppController.getInstance().getString(R.string.label_rmb, goods.getPrice());
        setupPriceString(priceString, textPrice);
        // Unlike the other binds, this one takes the discount from a string and must parse it
        // before formatting.
        String discount = AppController.getInstance().getString(R.string.label_discount, Float.parseFloat(goods.getDiscount()));
        textDiscount.setText(discount);
        String domesticPrice = AppController.getInstance().getString(R.string.label_rmb, goods.getOldPrice());
        textDomesticPrice.setText(domesticPrice);
    }

    /**
     * Every numeric field of Merchandise is a string, and each is parsed with Float.parseFloat, so
     * any non-numeric value throws.
     */
    public void bind(Merchandise merchandise) {
        Glide.with(AppController.getInstance()).load(merchandise.getNationalImage()).into(imageNation);
        Glide.with(AppController.getInstance()).load(merchandise.getImage_default_id()).into(imageGoods);
        textNation.setText(merchandise.getNationalName());
        textWarehouse.setText(merchandise.getWarehouse());
        textName.setText(merchandise.getTitle());
        String priceString = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(merchandise.getPrice()));
        setupPriceString(priceString, textPrice);
        String discount = AppController.getInstance().getString(R.string.label_discount, Float.parseFloat(merchandise.getDiscount()));
        textDiscount.setText(discount);
        String domesticPrice = AppController.getInstance().getString(R.string.label_rmb, Float.parseFloat(merchandise.getMkt_price()));
        textDomesticPrice.setText(domesticPrice);
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null){
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is no
            // longer bound to an adapter position, and that value is forwarded unchanged.
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
