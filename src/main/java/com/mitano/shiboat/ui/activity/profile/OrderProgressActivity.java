/*
 * Shows the shipping progress of one order. onCreate binds the layout and back button, then
 * getData copies the Intent extras and the serialized Progress into fields, and setupView renders
 * them, so getData must run first. Each text row falls back to a "none" label when its value is
 * empty, and the item image loads through Glide with placeholder and error drawables. A non-empty
 * tracker list fills a RecyclerView through ProgressAdapter; otherwise an empty-state layout is
 * shown with the progress URL appended to its notice.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Progress;
import com.mitano.shiboat.databinding.ActivityOrderProgressBinding;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.ProgressAdapter;

public class OrderProgressActivity extends DefaultActivity implements View.OnClickListener {
    ActivityOrderProgressBinding binding;
    private Progress progress;//物流信息

    private String number = "";
    private String order = "";
    private String company = "";
    private String pic = "";
    private String url = "";
    private ProgressAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_progress);
        setSupportActionBar(binding.toolbar);
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getData();
        setupView();
    }

    /**
     * Missing string extras come back as null, which setupView's TextUtils.isEmpty checks treat
     * the same as the "" defaults.
     */
    public void getData() {
        order = this.getIntent().getStringExtra("order");
        pic = this.getIntent().getStringExtra("pic");


        // The "progress" extra must hold a Serializable Progress; the logistics number, company
        // name and URL are all read from it.
        progress = (Progress) this.getIntent().getSerializableExtra("progress");

        number = progress.getNumber();
        company = progress.getName();
        url = progress.getUrl();

    }


    public void setupView() {
        if (!TextUtils.isEmpty(number)) {
            binding.logNum.setText("物流编号：" + number);
        } else {
            binding.logNum.setText("物流编号：暂无");
        }
        if (!TextUtils.isEmpty(order)) {
            binding.logOrder.setText("订单编号：" + order);
        } else {
            binding.logOrder.setText("订单编号：暂无");
        }
        if (!TextUtils.isEmpty(company)) {
            binding.logCompany.setText("物流公司：" + company);
        } else {
            binding.logCompany.setText("物流公司：暂无");
        }
        // Glide shows the placeholder while pic loads and the error drawable if pic is null or
        // fails to load.
        Glide.with(this)
                .load(pic)
                .placeholder(R.mipmap.cart_item_default1)
                .centerCrop()
                .error(R.mipmap.cart_item_error)
                .into(binding.logImg);

        // All three checks must pass to build the list. A null Progress, a null tracker list or a
        // zero-size list all take the empty-state branch instead.
        if (progress != null && progress.getTrackers() != null && progress.getTrackers().size() != 0) {
            binding.noLayout.setVisibility(View.GONE);
            binding.progressRl.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ProgressAdapter(this);
            binding.progressRl.setAdapter(adapter);
            adapter.setAddresses(progress.getTrackers());
        } else {
            binding.noLayout.setVisibility(View.VISIBLE);
            binding.noText.setText("暂无物流信息，请至官网查看" + url);
            binding.noLayout.setOnClickListener(this);

        }
    }


    /**
     * Click listener registered on the empty-state layout in setupView; its body takes no action.
     */
    @Override
    public void onClick(View view) {

    }
}
