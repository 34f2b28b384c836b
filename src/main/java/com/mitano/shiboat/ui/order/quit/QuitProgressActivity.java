/*
 * Shows the progress log for one order, identified by the "tid" intent extra. onCreate inflates
 * the layout and then runs init before getData, because the request needs the tid that init reads.
 * getData asks the order service for the current user's progress entries and passes them to
 * showView. showView hands the entries to QuitProgressAdapter and colours a three-step indicator
 * by how many entries arrived.
 */
package com.mitano.shiboat.ui.order.quit;

import okhttp3.Call;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CencelProgress;
import com.mitano.shiboat.databinding.ActivityCencelProgressBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.OrderService;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.ArrayList;
import java.util.List;

public class QuitProgressActivity extends DefaultActivity implements View.OnClickListener{

    ActivityCencelProgressBinding binding;

    private QuitProgressAdapter adapter;

    private String tid;

    private int user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_cencel_progress);

        setSupportActionBar(binding.toolbar);

        // init must run first: it sets tid and the adapter, and getData and showView both depend
        // on them.
        init();

        getData();

    }

    public void getData(){

        user = SessionManager.getInstance().getUserId();

        ModelServiceFactory.get(this)
                .getOrderService()
                .getCnecelProcess(user,tid, new OrderService.CencelProgressCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure only a toast appears, and the list and indicator stay as the
                        // layout defines them.
                        Toast.makeText(QuitProgressActivity.this, "请求失败"+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(List<CencelProgress> list, int i) {
                        if (list != null && list.size() != 0){
                            showView(list);
                        }else{
                            // A null result becomes an empty list because setLogs calls addAll on
                            // it, and addAll throws on null.
                            showView(new ArrayList<CencelProgress>());
                        }
                    }
                });
    }

    public void init(){

        binding.buttonBack.setOnClickListener(this);

        tid = getIntent().getStringExtra("tid");

        adapter = new QuitProgressAdapter(QuitProgressActivity.this);

        binding.progressRv.setLayoutManager(new LinearLayoutManager(this));

        binding.progressRv.setAdapter(adapter);

    }

    public void showView(List<CencelProgress> list){

        adapter.setLogs(list);

        // The entry count picks the stage. For example, 0 or 1 fills only the first step, 2 fills
        // the first two and their connector, and 3 fills all three. Larger counts match no case
        // and leave the indicator unchanged.
        switch (list.size()){

            case 1:
            case 0:

                binding.progressImgLeft.setImageResource(R.drawable.cart_label_background);

                break;

            case 2:

                binding.progressImgLeft.setImageResource(R.drawable.cart_label_background);
                binding.progressImgLeftViewRight.setBackgroundColor(getResources().getColor(R.color.text_color_red));

                binding.progereeImgMid.setImageResource(R.drawable.cart_label_background);
                binding.progressImgMidViewLeft.setBackgroundColor(getResources().getColor(R.color.text_color_red));

                break;

            case 3:

                binding.progressImgLeft.setImageResource(R.drawable.cart_label_background);
                binding.progressImgLeftViewRight.setBackgroundColor(getResources().getColor(R.color.text_color_red));

                binding.progereeImgMid.setImageResource(R.drawable.cart_label_background);
                binding.progressImgMidViewLeft.setBackgroundColor(getResources().getColor(R.color.text_color_red));
                binding.progressImgMidViewRight.setBackgroundColor(getResources().getColor(R.color.text_color_red));

                binding.progressImgRight.setImageResource(R.drawable.cart_label_background);
                binding.progressImgRightViewLeft.setBackgroundColor(getResources().getColor(R.color.text_color_red));

                break;
        }


    }

    @Override
    public void onClick(View view) {

        // The back button is the only view registered with this listener, and it simply closes the
        // screen.
        if (view == binding.buttonBack){

            finish();
        }
    }
}
