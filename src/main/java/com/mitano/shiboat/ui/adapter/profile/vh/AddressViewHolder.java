/*
 * Fills one row of an address list from an AddressEntity. The private constructor looks up the
 * row's child views once, and newInstance is the only way to build the holder. bind then copies
 * the name, phone and address text into those views and picks the authentication label and the
 * default-address icon from two flags on the entity.
 */
package com.mitano.shiboat.ui.adapter.profile.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.AddressEntity;

/**
 * 地址布局
 */
public class AddressViewHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private TextView auth;
    private TextView phoneNum;
    private TextView address;
    private ImageView chooseDefault;
    private LinearLayout buttonEdit;
    private LinearLayout buttonDelete;

    /**
     * Private, so callers go through newInstance; all view lookups happen here once, so bind only
     * has to set values each time the row is rebound.
     */
    private AddressViewHolder(View itemView) {
        super(itemView);

        name = (TextView) itemView.findViewById(R.id.textViewName);
        auth = (TextView) itemView.findViewById(R.id.textView_auth);
        phoneNum = (TextView) itemView.findViewById(R.id.textViewPhone);
        address = (TextView) itemView.findViewById(R.id.textViewAddress);
        chooseDefault = (ImageView) itemView.findViewById(R.id.button_choose_default);
        buttonEdit = (LinearLayout) itemView.findViewById(R.id.button_edit);
        buttonDelete = (LinearLayout) itemView.findViewById(R.id.button_delete);

    }

    public static AddressViewHolder newInstance(View itemView){
        AddressViewHolder addressViewHolder = new AddressViewHolder(itemView);
        return addressViewHolder;
    }

    /**
     * Both flag checks set the text and background, or the image, in each case, so a holder reused
     * for another entity never keeps the previous row's label, color or icon. Colors are read
     * through the application's resources, not the row's own view context.
     */
    public void bind(AddressEntity entity){
        name.setText(entity.getName());
        if(entity.isIdentification()){
            auth.setText(R.string.label_authed);
            auth.setBackgroundColor(AppController.getInstance().getResources().getColor(R.color.colorAccent));
        }else{
            auth.setText(R.string.label_unauth);
            auth.setBackgroundColor(AppController.getInstance().getResources().getColor(R.color.home_text_grey));
        }
        phoneNum.setText(entity.getMobile());
        address.setText(entity.getAddr());
        if(entity.isDefault()){
            chooseDefault.setImageResource(R.mipmap.ic_selected_red);
        }else{
            chooseDefault.setImageResource(R.mipmap.ic_unselect_grey);
        }
    }
}
