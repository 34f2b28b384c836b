/*
 * Binds one goods row from either a cart entry or an order entry. The constructor finds the views
 * once and sends checkbox changes and taps on the click area to the OnItemClick, together with the
 * row's current adapter position. bind(CartEntity) shows the image, the line total, the tax worked
 * out from a percent rate, and a rate line that can be folded and unfolded. bind(OrderEntity)
 * hides the checkbox and works out tax from a per-unit amount.
 */
package com.mitano.shiboat.ui.adapter.cart.vh;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.CartEntity;
import com.mitano.shiboat.entity.item.OrderEntity;
import com.mitano.shiboat.listener.OnItemClick;

public class CartBodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private OnItemClick onItemClick;
    private AppCompatCheckBox buttonCheck;
    private ImageView imageViewGoods;
    private ImageView imageHaveTax;
    private TextView goodsName;
    private TextView goodsPrice;
    private TextView tax;
    private TextView taxContent;
    private LinearLayout buttomLayout;

    public CartBodyViewHolder(View itemView, OnItemClick onItemClick) {
        super(itemView);
        this.onItemClick = onItemClick;
        buttonCheck = (AppCompatCheckBox) itemView.findViewById(R.id.button_check);
        imageViewGoods = (ImageView) itemView.findViewById(R.id.imageViewGoods);

        imageHaveTax = (ImageView) itemView.findViewById(R.id.is_have_tax);
        goodsName = (TextView) itemView.findViewById(R.id.textView_goods_name);

        goodsPrice = (TextView) itemView.findViewById(R.id.textView_goods_price);
        tax = (TextView) itemView.findViewById(R.id.textView_tax);
        taxContent =(TextView)itemView.findViewById(R.id.tax_content_text);
        buttomLayout = (LinearLayout)itemView.findViewById(R.id.item_cart_body_buttom_layout);

        // Registered once in the constructor, so a setChecked call inside bind also reaches
        // onCheckedChanged whenever it changes the box's state.
        buttonCheck.setOnCheckedChangeListener(this);
        itemView.findViewById(R.id.click_view).setOnClickListener(this);
    }

    public static CartBodyViewHolder newInstance(View itemView, OnItemClick onItemClick) {
        return new CartBodyViewHolder(itemView, onItemClick);
    }

    public void bind(CartEntity entity) {
        Glide.with(AppController.getInstance()).load(entity.getResId()).placeholder(R.mipmap
                .cart_item_default1).error(R.mipmap.cart_item_error).into(imageViewGoods);
        goodsName.setText(entity.getGoodsName());
        // Line total is unit price times count; for example, a price of 50 and a count of 3 show
        // 150 in the label_rmb format.
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb,
                entity.getPrice() * entity.getCount()));
        // The tax rate is a percent, so a price of 50, a rate of 10 and a count of 3 give
        // 50*10*3/100 = 15.
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, entity.getPrice() *
                entity.getTaxRate() * entity.getCount() / 100));
        taxContent.setText(AppController.getInstance().getString(R.string.label_contain_tax_content, entity.getTaxRate()));
        // Starts folded on every bind because holders are reused between rows.
        taxContent.setVisibility(View.GONE);
        // The down arrow and the fold toggle are set only for a rate above zero.
        if(entity.getTaxRate()>0f){
            imageHaveTax.setVisibility(View.VISIBLE);
            imageHaveTax.setImageResource(R.mipmap.ic_arrow_down_grey);
            buttomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the rate line between hidden and shown and swaps the arrow
                    // icon to match.
                    if(taxContent.getVisibility()== View.GONE){
                        taxContent.setVisibility(View.VISIBLE);
                        imageHaveTax.setImageResource(R.mipmap.ic_up);
                    }else{
                        taxContent.setVisibility(View.GONE);
                        imageHaveTax.setImageResource(R.mipmap.ic_arrow_down_grey);
                    }
                }
            });
        }
        // Runs after the texts are set; if the stored state differs from the box, the listener
        // reports it through onCheck at this row's position.
        buttonCheck.setChecked(entity.isCheck());
    }

    public void bind(OrderEntity entity) {
        // Order rows are read-only, so the checkbox is hidden.
        buttonCheck.setVisibility(View.GONE);
        Glide.with(AppController.getInstance()).load(entity.getResId()).placeholder(R.mipmap
                .cart_item_default1).error(R.mipmap.cart_item_error).into(imageViewGoods);
        goodsName.setText(entity.getName());
        goodsPrice.setText(AppController.getInstance().getString(R.string.label_rmb,
                entity.getPrice() * entity.getCount()));
        // Here the tax is a per-unit amount and not a rate; for example, 4.5 times a count of 2
        // shows 9.
        tax.setText(AppController.getInstance().getString(R.string.label_rmb, entity.getTax() * entity.getCount()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skips events while the row has no adapter position, such as during removal or before
        // layout.
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClick.onCheck(getAdapterPosition(), isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClick != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Reports taps on click_view only; other parts of the row do not reach this listener.
            onItemClick.onClick(getAdapterPosition());
        }
    }
}
