/*
 * Shows a fixed two-color warning row only when the given total is above 2000; the entity argument
 * is not read.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CartEntity;

public class CartHintViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout root;
    private TextView hint;

    private CartHintViewHolder(View itemView) {
        super(itemView);
        hint = (TextView) itemView.findViewById(R.id.item_cart_hint_tv);
        root = (LinearLayout) itemView.findViewById(R.id.item_cart_item_hint);
    }

    public static CartHintViewHolder newInstance(View itemView) {
        return new CartHintViewHolder(itemView);
    }

    public void bind(CartEntity entity, float total) {
        // Hidden first because holders are reused; a total of exactly 2000 stays hidden.
        root.setVisibility(View.GONE);
        if (total > 2000) {
            root.setVisibility(View.VISIBLE);
        }
        // The spans below use character offsets into this exact text, so editing the text means
        // updating those offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder("温馨提示：订单已超过限额¥2000，订单将被拆单结算，拆单后仍超额将按一般贸易结算税费");
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan yellow1 = new ForegroundColorSpan(Color.parseColor("#fe7b0a"));
        // Separate span objects are needed because setting the same span object a second time
        // moves it instead of adding a copy.
        ForegroundColorSpan yellow2 = new ForegroundColorSpan(Color.parseColor("#fe7b0a"));
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#eb5358"));
        // The ranges are end-exclusive: [0,12) and [17,43) are orange and [12,17) is red; offsets
        // past the text length make setSpan throw.
        builder.setSpan(yellow1, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(red, 12, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yellow2, 17, 43, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setText(builder);
    }
}
