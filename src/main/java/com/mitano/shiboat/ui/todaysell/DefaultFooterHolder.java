/*
 * Holds the footer row that GoodsAdapter shows while more goods can still load; it binds no data.
 */
package com.mitano.shiboat.ui.todaysell;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DefaultFooterHolder extends RecyclerView.ViewHolder {
    public DefaultFooterHolder(View itemView) {
        super(itemView);
    }

    public static DefaultFooterHolder newInstance(View itemView) {
        return new DefaultFooterHolder(itemView);
    }
}
