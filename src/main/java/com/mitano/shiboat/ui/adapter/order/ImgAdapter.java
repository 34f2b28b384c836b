/*
 * Shows a list of image files as thumbnails, where a null entry is an empty slot that shows a
 * camera icon. Each holder wires a click on its root view once, when onCreateViewHolder builds it.
 * onBindViewHolder records the bound position in the holder, loads the file with Glide and shows
 * the delete icon only for non-null entries. Item clicks and delete clicks both reach the one
 * OnImgClickListener set through setOnRecyclerViewListener as a position, and do nothing while no
 * listener is set. The constructor's list is kept by reference, so changes made through getList
 * need a notify call on the adapter before they show.
 */
package com.mitano.shiboat.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.R;

import java.io.File;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter {

    private static final String TAG = ImgAdapter.class.getSimpleName();

    private Context context;

    private List<File> list;

    private OnImgClickListener onRecyclerViewListener;

    public ImgAdapter(Context context, List<File> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public List<File> getList() {
        return this.list;
    }

    public int getSize() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImgViewHolder comCardViewHolder = ((ImgViewHolder) holder);

        // The root-view click handler is set once in the constructor and reads this field, so it
        // reports whichever row this recycled holder last showed.
        comCardViewHolder.position = position;
        File entity = list.get(position);
        if (entity != null) {
            comCardViewHolder.delete.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind and captures that bind's position, so
            // delete reports the index of the entity this row currently shows.
            comCardViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onDeleClick(position);
                    }
                }
            });
            // centerCrop scales the file's image to fill the ImageView and crops whatever
            // overflows its bounds.
            Glide.with(context)
                    .load(entity)
                    .centerCrop()
                    .into(comCardViewHolder.head);
        } else {
            // an empty slot shows the camera placeholder
            comCardViewHolder.delete.setVisibility(View.GONE);
            Glide.with(context)
                    .load(R.mipmap.ic_camera)
                    .into(comCardViewHolder.head);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's own params, so the next line sets
        // full-width, wrap-height params explicitly.
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_record, null);
        parentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new ImgViewHolder(parentView);
    }

    public void setOnRecyclerViewListener(OnImgClickListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    class ImgViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rootView;
        public ImageView head;
        public ImageView delete;
        public int position;


        public ImgViewHolder(View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.item_add_record_img);
            delete = (ImageView) itemView.findViewById(R.id.item_add_record_close);
            rootView = itemView.findViewById(R.id.item_add_record_root_view);
            rootView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    /**
     * Both callbacks receive the position recorded at the last bind of the clicked row.
     */
    public interface OnImgClickListener {
        void onItemClick(int position);
        void onDeleClick(int position);
    }
}
