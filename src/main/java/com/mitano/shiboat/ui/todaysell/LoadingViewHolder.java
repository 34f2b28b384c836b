/*
 * RecyclerView footer holder that keeps a reference to the row's progress spinner.
 */
package com.mitano.shiboat.ui.todaysell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.mitano.shiboat.R;

/**
 * Footer shown while the next page is loading.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    /**
     * Private, so holders come from newInstance; progressBar stays null if the row layout has no
     * view with that id.
     */
    private LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
    }

    public static LoadingViewHolder newInstance(View itemView) {
        return new LoadingViewHolder(itemView);
    }
}
