/*
 * Holds one favorited-goods row: a SlidingButtonView whose content area opens the goods and whose
 * delete button removes it. The constructor looks up the child views and wires both clicks to
 * onClick, which forwards the current adapter position to the OnItemClickEvent. bind fills the
 * image, title and price. setupPriceString splits the price into prefix, integer and fraction
 * parts, each drawn at its own text size.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemCollectListResult;
import com.mitano.shiboat.util.Utils;
import com.mitano.shiboat.widget.SlidingButtonView;

public class FavoriteGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final SlidingButtonView slidingButtonView;
    private final ImageView imageView;
    private final LinearLayout layoutContent;
    private final TextView name;
    private final TextView price;
    private final TextView buttonDelete;
    private SlidingButtonView.IonSlidingButtonListener listener;
    private Context context;
    private OnItemClickEvent onItemClickEvent;

    public FavoriteGoodsViewHolder(View itemView, final Context context, SlidingButtonView.IonSlidingButtonListener listener, OnItemClickEvent event) {
        super(itemView);
        this.listener = listener;
        this.context = context;
        this.onItemClickEvent = event;

        // The row's root view itself must be the SlidingButtonView; its sliding events go straight
        // to the given listener.
        slidingButtonView = (SlidingButtonView) itemView;
        slidingButtonView.setSlidingButtonListener(listener);
        imageView = (ImageView) itemView.findViewById(R.id.imageViewGoods);
        layoutContent = (LinearLayout) itemView.findViewById(R.id.click_view);
        // The content area's layout params are edited in place before the first layout pass,
        // widening it to the full screen width inside the sliding view.
        ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
        layoutParams.width = Utils.getScreenWidth(context);
        layoutContent.setOnClickListener(this);
        name = (TextView) itemView.findViewById(R.id.textViewName);
        price = (TextView) itemView.findViewById(R.id.textViewPrice);
        buttonDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        buttonDelete.setOnClickListener(this);
    }

    public static FavoriteGoodsViewHolder newInstance(View itemView, Context context, SlidingButtonView.IonSlidingButtonListener listener, OnItemClickEvent event) {
        return new FavoriteGoodsViewHolder(itemView, context, listener, event);
    }

    public void bind(ItemCollectListResult.Goods goods) {
        // Holders are recycled, so any menu left open for the previous item is closed before new
        // data is shown.
        slidingButtonView.closeMenu();
        Glide.with(AppController.getInstance()).load(goods.getImageUrl()).into(imageView);
        name.setText(goods.getTitle());
        // The price is first formatted through the label_rmb string resource, then restyled piece
        // by piece.
        setupPriceString(AppController.getInstance().getString(R.string.label_rmb, goods.getPrice()), price);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the holder has no adapter position, as during removal or a
        // pending data change, so a stale position is never passed on.
        if (onItemClickEvent != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (v == layoutContent) {
                onItemClickEvent.onItemClick(getAdapterPosition());
            } else if (v == buttonDelete) {
                onItemClickEvent.onItemDeleteButtonClick(getAdapterPosition());
            }
        }
    }

    /**
     * Expects a non-empty s whose first character is a one-character prefix followed by the
     * number. For example, "$12.50" splits on the dot into "$12" and "50", giving "$", "12" and
     * ".50". "$12" or "$12." yields one part (trailing empty strings are dropped), so the fraction
     * becomes ".00". Any other part count, such as three from "$1.2.3", falls back to "0" and
     * ".00".
     */
    private void setupPriceString(String s, TextView textView) {
        int symbolSize = textView.getResources().getDimensionPixelSize(R.dimen.price_money_symbol);
        int integerSize = textView.getResources().getDimensionPixelSize(R.dimen.price_money_integer);
        int fractionSize = textView.getResources().getDimensionPixelSize(R.dimen.price_money_decimal);
        SpannableString symbolSpannableString = new SpannableString(s.substring(0, 1));
        String[] split = s.split("\\.");
        SpannableString integerString = null, fractionString = null;
        if (split.length == 2) {
            integerString = new SpannableString(split[0].substring(1));
            fractionString = new SpannableString("." + split[1]);
        } else if (split.length == 1) {
            integerString = new SpannableString(split[0].substring(1));
            fractionString = new SpannableString(".00");
        } else {
            integerString = new SpannableString("0");
            fractionString = new SpannableString(".00");
        }
        symbolSpannableString.setSpan(new AbsoluteSizeSpan(symbolSize), 0, symbolSpannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        integerString.setSpan(new AbsoluteSizeSpan(integerSize), 0, integerString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        fractionString.setSpan(new AbsoluteSizeSpan(fractionSize), 0, fractionString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Each size span was set on its own SpannableString, so concatenation keeps the three
        // sizes separate.
        CharSequence charSequence = TextUtils.concat(symbolSpannableString, integerString, fractionString);
        textView.setText(charSequence);
    }

    public interface OnItemClickEvent {
        void onItemClick(int position);

        void onItemDeleteButtonClick(int position);
    }
}
