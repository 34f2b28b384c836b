/*
 * Backs the footer row of a RecyclerView: the TextView lookup happens once at construction, and
 * bind only swaps the text of that cached view.
 */
package com.mitano.shiboat.ui.todaysell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class TodaySellFooterViewHolder extends RecyclerView.ViewHolder {
    private TextView textInfo;

    private TodaySellFooterViewHolder(View itemView) {
        super(itemView);
        textInfo = (TextView) itemView.findViewById(R.id.text_info);
    }

    public static TodaySellFooterViewHolder newInstance(View itemView) {
        return new TodaySellFooterViewHolder(itemView);
    }

    /**
     * True selects the first fixed label, false the second; nothing else on the view changes.
     */
    public void bind(boolean isRushSellActivity){
        if (isRushSellActivity) {
            textInfo.setText("抢购中");
        }else{
            textInfo.setText("下期预告");
        }
    }
}
