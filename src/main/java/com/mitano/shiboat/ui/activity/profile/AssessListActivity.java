/*
 * Shows the orders passed in under the "orders" extra and lets the user start a review of any one
 * of them. Choosing an entry opens OrderAssessActivity with just that order. A successful review
 * makes this screen report RESULT_OK to its own caller and close.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityAssessListBinding;
import com.mitano.shiboat.entity.item.MyOrderEntity;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.AssessAdapter;

import java.util.ArrayList;
import java.util.List;

public class AssessListActivity extends DefaultActivity implements View.OnClickListener{
    private ActivityAssessListBinding binding;
    private List<MyOrderEntity> list = new ArrayList<>();
    private AssessAdapter adapter;
    MyOrderEntity entity;
    /**
     * Replaces the empty starting list with the serialized list from the intent. It must run
     * before initview, which hands the list to the adapter.
     */
    public void iniData(){
        list = (List<MyOrderEntity>) getIntent().getSerializableExtra("orders");
    }

    public void initview(){
        binding.assessList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AssessAdapter(this);
        adapter.setListener(new AssessAdapter.AssessListener() {
            @Override
            public void assess(int position) {
                // The order is wrapped in a one-element ArrayList so it travels as the same
                // serializable "orders" extra that this screen receives.
                ArrayList<MyOrderEntity> orders = new ArrayList<>();
                orders.add(adapter.getEntities().get(position));
                Intent intent = new Intent(AssessListActivity.this,OrderAssessActivity.class);
                intent.putExtra("orders",orders);
                // The list stays open, so the review's result with code 145 comes back to it.
                startActivityForResult(intent,145);

            }
        });
        binding.assessList.setAdapter(adapter);
        adapter.setAddresses(list);
        binding.buttonBack.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled review, keeps the list open.
        if(requestCode==145 && resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v==binding.buttonBack){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initview, which uses its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assess_list);
        iniData();
        initview();
    }
}
