/*
 * Shows one card from a Card bean in a list row. The constructor finds the views, newInstance
 * builds the holder, and bind writes the remaining amount, total, card code and validity range,
 * then styles the row by the card's validity code. Code 0 gets the accent text color and no tip
 * image, while codes 1, 2 and 3 each get a grey background, grey text and their own tip image.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CardViewHolder extends RecyclerView.ViewHolder {

    private TextView price;
    private TextView categoryRestrict;
    private TextView platformRestrict;
    private TextView validDate;
    private TextView rmb;
    private TextView desc;
    private ImageView typeTip;
    private View view;

    private CardViewHolder(View itemView) {
        super(itemView);
        price = (TextView) itemView.findViewById(R.id.textView_coupon_price);
        categoryRestrict = (TextView) itemView.findViewById(R.id.textView_category_restrict);
        platformRestrict = (TextView) itemView.findViewById(R.id.textView_platform_restrict);
        validDate = (TextView) itemView.findViewById(R.id.textView_valid_date);
        rmb = (TextView) itemView.findViewById(R.id.card_rmb);
        desc = (TextView) itemView.findViewById(R.id.textView_desc);
        validDate = (TextView) itemView.findViewById(R.id.textView_valid_date);
        typeTip = (ImageView) itemView.findViewById(R.id.tip);
        view = itemView.findViewById(R.id.card_view);
    }

    public static CardViewHolder newInstance(View itemView) {
        CardViewHolder couponViewHolder = new CardViewHolder(itemView);
        return couponViewHolder;
    }

    @SuppressLint("DefaultLocale")
    public void bind(Card card) {
        // Always two decimals, so a remaining amount of 12.5 shows as 12.50; the lint
        // default-locale warning is suppressed above, so the device locale decides the decimal
        // separator.
        price.setText(String.format("%.2f", card.getLastMoney()));
        categoryRestrict.setText(AppController.getInstance().getString(R.string.card_price, card.getTotalMoney()));
        platformRestrict.setText(AppController.getInstance().getString(R.string.card_number, card.getGcard_code()));
        // Start and end times are in seconds; multiplying by 1000L turns them into the
        // milliseconds Date expects, and the L suffix makes the product a long, so 1500 becomes
        // 1500000.
        SimpleDateFormat fs = new SimpleDateFormat("yyyy.MM.dd");
        validDate.setText(AppController.getInstance()
                .getString(R.string.card_data, fs.format(new Date(card.getStartTime() * 1000L))
                        , fs.format(new Date(card.getEndTime() * 1000L))));
        // Each branch sets the tip visibility, the background and the three text colors, so a
        // recycled holder takes on the new card's look; any code other than 0 to 3 leaves those
        // views as they were last bound.
        if (card.getIsValid() == 0) {
            view.setBackgroundResource(R.mipmap.line_red);
            price.setTextColor(Color.parseColor("#e70012"));
            rmb.setTextColor(Color.parseColor("#e70012"));
            desc.setTextColor(Color.parseColor("#e70012"));
            typeTip.setVisibility(View.GONE);
        } else if (card.getIsValid() == 1) {
            typeTip.setVisibility(View.VISIBLE);
            typeTip.setImageResource(R.mipmap.card_used);
            view.setBackgroundResource(R.mipmap.line_grey);
            price.setTextColor(Color.parseColor("#666666"));
            rmb.setTextColor(Color.parseColor("#666666"));
            desc.setTextColor(Color.parseColor("#666666"));
        } else if (card.getIsValid() == 2) {
            typeTip.setVisibility(View.VISIBLE);
            typeTip.setImageResource(R.mipmap.card_no);
            view.setBackgroundResource(R.mipmap.line_grey);
            price.setTextColor(Color.parseColor("#666666"));
            rmb.setTextColor(Color.parseColor("#666666"));
            desc.setTextColor(Color.parseColor("#666666"));
        } else if (card.getIsValid() == 3) {
            typeTip.setVisibility(View.VISIBLE);
            typeTip.setImageResource(R.mipmap.card_data);
            view.setBackgroundResource(R.mipmap.line_grey);
            price.setTextColor(Color.parseColor("#666666"));
            rmb.setTextColor(Color.parseColor("#666666"));
            desc.setTextColor(Color.parseColor("#666666"));
        }

    }
}
