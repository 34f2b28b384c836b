/*
 * Lists MyOrderEntity items, each showing its name and image with an assess button.
 * onBindViewHolder sets the title and loads the image through Glide with placeholder and error
 * drawables. It sends the button click, as the bound position, to the AssessListener set by
 * setListener. setAddresses replaces the list wholesale, and getEntities returns that same list so
 * a listener can look up the entity at the position it received.
 */
package com.mitano.shiboat.ui.adapter.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.entity.item.MyOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class AssessAdapter extends RecyclerView.Adapter {

    private List<MyOrderEntity> entities;
    private Context context;
    AssessListener listener;

    public AssessAdapter(Context context) {
        this.context = context;
        this.entities = new ArrayList<>();
    }


    public List<MyOrderEntity> getEntities(){
        return this.entities;
    }

    @Override
    public int getItemCount() {

        return entities.size();


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AssessViewHolder assessViewHolder = ((AssessViewHolder) holder);
        MyOrderEntity entity = entities.get(position);
        assessViewHolder.title.setText(entity.getName());
        // The listener field is read at tap time, not at bind time, and the position is the one
        // captured when the row was bound.
        assessViewHolder.assess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.assess(position);
            }
        });

        // Glide is given the application instance instead of the row's context; the placeholder
        // shows while loading and the error drawable shows if the load fails.
        Glide.with(AppController.getInstance())
                .load(entity.getResId())
                .placeholder(R.mipmap.cart_item_default1)
                .error(R.mipmap.cart_item_error)
                .into(assessViewHolder.img);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_assess, parent, false);

        return new AssessViewHolder(view);
    }

    /**
     * Replaces every entity with the given list and redraws all rows.
     */
    public void setAddresses(List<MyOrderEntity> addresses) {
        this.entities.clear();
        this.entities.addAll(addresses);
        notifyDataSetChanged();
    }

    public void setListener(AssessListener listener) {
        this.listener = listener;
    }

    public interface AssessListener {
        public void assess(int position);
    }


    class AssessViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView assess;
        public ImageView img;

        public AssessViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.assess_title);
            assess = (TextView) itemView.findViewById(R.id.assess_submit);
            img = (ImageView) itemView.findViewById(R.id.assess_img);
        }

    }
}
