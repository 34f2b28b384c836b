/*
 * Holds the banner row at the top of the right-hand grid; setImageView loads a drawable resource
 * id into its ImageView through Glide, boxing the id so Glide treats it as a resource.
 */
package com.mitano.shiboat.ui.adapter.category.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;

public class RightDetailTopViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    private RightDetailTopViewHolder(View v) {
        super(v);
        imageView = (ImageView)v.findViewById(R.id.imageView);
    }

    public static RightDetailTopViewHolder newInstance(View v) {
        return new RightDetailTopViewHolder(v);
    }

    public void setImageView(int resId) {
        Glide.with(AppController.getInstance()).load(Integer.valueOf(resId)).into(imageView);
    }
}
