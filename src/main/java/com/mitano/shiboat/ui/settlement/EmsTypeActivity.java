/*
 * Lets the user pick between an EMS mode and a "zip" mode, where zip needs a chosen address plus a
 * recipient name and phone, and returns the edited Since to the caller. onCreate reads the intent
 * extras in getData before setupView runs, so setupView can preselect zip mode when a Since was
 * passed in. The isZip flag is shared by the click handlers and onActivityResult, and it decides
 * whether submit validates and returns a result or just finishes. Picking an address starts
 * ChooseInviteActivity with request code 7; a RESULT_OK reply replaces since and sets isZip.
 */
package com.mitano.shiboat.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Since;
import com.mitano.shiboat.databinding.ActivitySendTypeBinding;
import com.mitano.shiboat.ui.DefaultActivity;

import java.util.ArrayList;

public class EmsTypeActivity extends DefaultActivity implements View.OnClickListener {
    private ActivitySendTypeBinding binding;
    private Since since;
    private ArrayList<Since> sinces;
    private boolean isZip;
    private int position;
    private String name;
    private String tel;

    @SuppressWarnings("unchecked")
    public void getData() {
        // position defaults to -1 when the caller passes none, and it is only echoed back in the
        // result intent.
        position = getIntent().getIntExtra("position", -1);
        Log.e("EmsTypeActivity", "position" + position);
        // Either extra may be absent; since then stays null and setupView falls back to EMS mode.
        since = ((Since) getIntent().getSerializableExtra("since"));
        sinces = ((ArrayList<Since>) getIntent().getSerializableExtra("sinces"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only confirmed replies to the address request (code 7) are used, so a cancelled pick
        // leaves since and isZip unchanged. data is read without a null check, so a RESULT_OK
        // reply must carry an intent.
        if (requestCode == (int) 7 && resultCode == Activity.RESULT_OK) {
            since = ((Since) data.getSerializableExtra("since"));
            binding.sendAddressTv.setText(since.getAddr());
            isZip = true;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack){
            finish();
        }else if (v == binding.sendTypeEms){
            binding.sendTypeEms.setBackgroundResource(R.drawable.text_shape_bold_red);
            binding.sendTypeEms.setTextColor(Color.parseColor("#ff727d"));
            binding.sendTypeZip.setBackgroundResource(R.drawable.text_shape);
            binding.sendTypeZip.setTextColor(Color.parseColor("#666666"));
            // EMS hides the address section and clears isZip, so submit then finishes without
            // setting a result.
            binding.sendLayout.setVisibility(View.GONE);
            isZip = false;
        }else if (v == binding.sendTypeZip){
            binding.sendTypeEms.setBackgroundResource(R.drawable.text_shape);
            binding.sendTypeEms.setTextColor(Color.parseColor("#666666"));
            binding.sendTypeZip.setBackgroundResource(R.drawable.text_shape_bold_red);
            binding.sendTypeZip.setTextColor(Color.parseColor("#ff727d"));
            binding.sendLayout.setVisibility(View.VISIBLE);
            // With no address yet, the zip section shows but isZip stays false, so submit finishes
            // without a result until an address is picked.
            if (since != null){
                binding.sendAddressTv.setText(since.getAddr());
                isZip = true;
            }
        }else if (v == binding.sendAddressLayout){
            Intent intent = new Intent(this, ChooseInviteActivity.class);
            // The chooser gets both the full list and the current pick.
            intent.putExtra("sinces", sinces);
            intent.putExtra("since", since);
            startActivityForResult(intent, 7);

        }else if (v == binding.sendSubmitBtn){
            // Name is checked before phone. Only when both are non-empty are they written onto
            // since and returned with RESULT_OK and the original position. isZip is raised only on
            // paths where since is set.
            if (isZip){
                if (TextUtils.isEmpty(binding.sendNameEt.getText().toString())){
                    Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(binding.sendPhoneEt.getText().toString())){
                    Toast.makeText(this, "请填写收货人手机", Toast.LENGTH_SHORT).show();
                }else {
                    since.setRe_name(binding.sendNameEt.getText().toString());
                    since.setRe_tel(binding.sendPhoneEt.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    intent.putExtra("since", since);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }else {
                // With EMS chosen no result is set, so the caller receives RESULT_CANCELED.
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_type);
        setSupportActionBar(binding.toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // getData must run before setupView, because setupView branches on since.
        getData();
        setupView();
    }

    public void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.sendTypeEms.setOnClickListener(this);
        binding.sendTypeZip.setOnClickListener(this);
        binding.sendSubmitBtn.setOnClickListener(this);
        binding.sendAddressLayout.setOnClickListener(this);
        if (since != null){
            binding.sendTypeEms.setBackgroundResource(R.drawable.text_shape);
            binding.sendTypeEms.setTextColor(Color.parseColor("#666666"));
            binding.sendTypeZip.setBackgroundResource(R.drawable.text_shape_bold_red);
            binding.sendTypeZip.setTextColor(Color.parseColor("#ff727d"));
            binding.sendLayout.setVisibility(View.VISIBLE);
            binding.sendAddressTv.setText(since.getAddr());
            isZip = true;
            // Stored recipient values go into the hints, not the text, so the fields start empty
            // and submit still demands typed input.
            if (!TextUtils.isEmpty(since.getRe_name())){
                binding.sendNameEt.setHint(since.getRe_name());
            }

            if (!TextUtils.isEmpty(since.getRe_tel())){
                binding.sendPhoneEt.setHint(since.getRe_tel());
            }

        }else {
            binding.sendTypeEms.setBackgroundResource(R.drawable.text_shape_bold_red);
            binding.sendTypeEms.setTextColor(Color.parseColor("#ff727d"));
            binding.sendTypeZip.setBackgroundResource(R.drawable.text_shape);
            binding.sendTypeZip.setTextColor(Color.parseColor("#666666"));
            binding.sendLayout.setVisibility(View.GONE);
        }
    }
}
