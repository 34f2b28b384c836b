/*
 * Shows gift cards as checkbox rows and leaves all selection logic to an OnCardSelectListener.
 * Each checkbox tap is forwarded to the listener with its row position. setEntities copies the
 * given cards into the adapter's own list and redraws. getEntities returns that same live list, so
 * a listener can flip a card's check flag, call notifyDataSetChanged, and bind redraws every row
 * from its Card.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SelectCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and refilled only by setEntities; addAll copies references, so the Card
     * objects are shared with the caller.
     */
    private List<Card> entities;
    private OnCardSelectListener listener;
    public SelectCardAdapter(Context context){
        this.context=context;
        entities=new ArrayList<>();
    }
    public void setOnCardListener(OnCardSelectListener listener){
        this.listener=listener;
    }
    public interface OnCardSelectListener{
        void onItemClick(int position);
    }
    public List<Card> getEntities(){
        return  entities;
    }
    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds CardHolder, so this cast holds for any view type.
        CardHolder cardHolder= (CardHolder) holder;
        cardHolder.bind(entities.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView=LayoutInflater.from(context).inflate(R.layout.item_select_card, parent, false);
        return new CardHolder(rootView);
    }
    public void setEntities(List<Card> entities){
        Log.e("传入数据大小",entities.size()+"");
        // Clearing first leaves the list holding exactly the given cards in their order, instead
        // of appending to earlier ones.
        this.entities.clear();
        Log.e("传入数据大小",entities.size()+"");
        this.entities.addAll(entities);
        notifyDataSetChanged();
    }
    public class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private CheckBox check;
        private TextView price;
        private TextView categoryRestrict;
        private TextView validDate;
        private TextView platformRestrict;
        public CardHolder(View itemView) {
            super(itemView);
            check= (CheckBox) itemView.findViewById(R.id.item_select_card_cb);
            price= (TextView) itemView.findViewById(R.id.item_select_card_number);
            categoryRestrict= (TextView) itemView.findViewById(R.id.item_select_card_type);
            platformRestrict= (TextView) itemView.findViewById(R.id.item_select_card_desc);
            validDate= (TextView) itemView.findViewById(R.id.item_select_card_date);
            // Only the checkbox listens, not the whole row; its own toggle is overwritten from the
            // card flag on the next bind.
            check.setOnClickListener(this);
        }
        public void bind(Card card){
            check.setChecked(card.isCheck());
            // Remaining balance with two decimals, for example 12.5 becomes "12.50".
            price.setText(String.format("%.2f",card.getLastMoney()));//余额
            categoryRestrict.setText(AppController.getInstance().getString(R.string.card_price,card.getTotalMoney()));//总额
            platformRestrict.setText(AppController.getInstance().getString(R.string.card_number,card.getGcard_code()));
            SimpleDateFormat format=new SimpleDateFormat("yyyy.MM.dd");
            // Start and end times are in seconds; multiplying by 1000L gives the milliseconds Date
            // needs, in long arithmetic, and both are shown as yyyy.MM.dd in the card_data text.
            validDate.setText(AppController.getInstance().getString(R.string.card_data,format.format(new Date(card.getStartTime()*1000L)),format.format(new Date(card.getEndTime()*1000L))));
        }
        @Override
        public void onClick(View view) {
            // The layout position matches the row the user actually tapped in the current layout.
            listener.onItemClick(getLayoutPosition());
        }
    }
}
