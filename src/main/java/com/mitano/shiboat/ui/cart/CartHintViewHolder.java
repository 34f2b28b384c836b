/*
 * Binds the cart list's hint row with one fixed notice text split into three colored spans.
 */
package com.mitano.shiboat.ui.cart;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class CartHintViewHolder extends RecyclerView.ViewHolder {

    private TextView hint;
    private LinearLayout root;

    public static CartHintViewHolder newInstance(View view) {
        return new CartHintViewHolder(view);
    }

    private CartHintViewHolder(View itemView) {
        super(itemView);
        hint = (TextView)itemView.findViewById(R.id.item_cart_hint_tv);
        root = (LinearLayout)itemView.findViewById(R.id.item_cart_item_hint);

    }

    public void bind(CartEntity item) {
        // The text is 43 characters long: 0 to 12 is the lead-in, 12 to 17 is the ¥2000 amount and
        // 17 to 43 runs to the end. Changing the text requires moving these offsets. The first and
        // last spans share one color and the amount gets another.
        SpannableStringBuilder builder = new SpannableStringBuilder("温馨提示：订单已超过限额\u00a52000，订单将被拆单结算，拆单后仍超额将按一般贸易结算税费");
        ForegroundColorSpan red = new ForegroundColorSpan(Color.parseColor("#fe7b0a"));
        ForegroundColorSpan org = new ForegroundColorSpan(Color.parseColor("#fe7b0a"));
        ForegroundColorSpan green = new ForegroundColorSpan(Color.parseColor("#eb5358"));
        builder.setSpan(red,0,12,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(green,12,17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(org,17,43,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        hint.setText(builder);
    }
}
