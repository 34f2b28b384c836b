/*
 * Loads the user's deposit balance and record list from the money service and shows them. onCreate
 * fetches only when checkLogin passes, and a later 1001 result either fetches or closes the
 * screen. setupView runs once per successful response: it sets the balance text, wires the buttons
 * and attaches a new RecordAdapter with the records.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.MoneyInfo;
import com.mitano.shiboat.databinding.ActivityMyMoneyBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.MoneyService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.RecordAdapter;

public class MyMoneyActivity extends DefaultActivity implements View.OnClickListener {
    ActivityMyMoneyBinding binding;

    RecordAdapter adapter;
    private float sum;

    /**
     * Buttons are wired here rather than in onCreate, so they get their listeners only once a
     * response has arrived; each call also replaces the adapter.
     */
    private void setupView(MoneyInfo info) {
        // Appending an empty string turns the deposit value into its text form.
        binding.myMoneySum.setText(info.getDeposit()+"");
        binding.buttonBack.setOnClickListener(this);
        binding.titleSubmit.setOnClickListener(this);
        adapter = new RecordAdapter(this);
        binding.myMoneyRl.setLayoutManager(new LinearLayoutManager(this));
        binding.myMoneyRl.setAdapter(adapter);
        // A null or empty record list leaves the new adapter empty.
        if(info.getList() != null &&info.getList().size()>0){
            adapter.setEntities(info.getList());
        }
    }

    public void getMyMoney() {
        // Errors are shown as a toast with the exception message; on success the whole MoneyInfo
        // goes to setupView.
        ModelServiceFactory.get(this).getMoneyService().getMoney(SessionManager.getInstance().getUserId(), 1,new MoneyService.MoneyCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyMoneyActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(MoneyInfo moneyInfo, int id) {
                setupView(moneyInfo);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001, OK fetches the data and a cancel closes the screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                getMyMoney();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_money);
        setSupportActionBar(binding.toolbar);
        if (SessionManager.getInstance().checkLogin(this)) {
            getMyMoney();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.titleSubmit) {

        }
    }
}
