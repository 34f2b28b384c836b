/*
 * Customer-service menu. setupView makes the activity the click listener for the back button and
 * eight service buttons. The hotline button opens a confirmation dialog showing the number from
 * the label_400_phone_num resource, and confirming opens the dialer prefilled with it. Every other
 * service button starts ChatActivity with a plain Intent.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityServicesBinding;
import com.mitano.shiboat.ui.DefaultActivity;

public class ServicesActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityServicesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_services);
        setSupportActionBar(binding.toolbar);
        setupView();
    }

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.button400Services.setOnClickListener(this);
        binding.buttonAccount.setOnClickListener(this);
        binding.buttonAfterSale.setOnClickListener(this);
        binding.buttonFinance.setOnClickListener(this);
        binding.buttonLogistic.setOnClickListener(this);
        binding.buttonLorry.setOnClickListener(this);
        binding.buttonOnlineServices.setOnClickListener(this);
        binding.buttonOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.buttonBack) {
            finish();
        } else if (view == binding.button400Services) {
            // The dialog shows the number first, so the dialer opens only after an explicit
            // confirmation.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.label_400_phone_num);
            builder.setPositiveButton(R.string.label_call, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This action string is ACTION_DIAL. It opens the dialer with the number
                    // filled in but does not place the call, so no call permission is needed.
                    Intent phoneintent = new Intent("android.intent.action.DIAL");
                    // The tel: URI is built from the same resource shown in the message, so the
                    // dialled number always matches the displayed one.
                    phoneintent.setData(Uri.parse("tel:" +
                            ServicesActivity.this.getString(R.string.label_400_phone_num)));

                    startActivity(phoneintent);
                }
            });
            builder.setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog and leaves the user on the menu.
                    dialog.dismiss();
                }
            });
            builder.show();
        } else if (view == binding.buttonOnlineServices) {
            // The online-services button and the six topic buttons below all start ChatActivity
            // without extras, so the chat screen receives no sign of which button was pressed.
            Intent intent = new Intent(this, ChatActivity.class);
            startActivity(intent);
        } else if (view == binding.buttonAccount) {
           startActivity(new Intent(this,ChatActivity.class));
        } else if (view == binding.buttonAfterSale) {
            startActivity(new Intent(this,ChatActivity.class));
        } else if (view == binding.buttonFinance) {
            startActivity(new Intent(this,ChatActivity.class));
        } else if (view == binding.buttonLogistic) {
            startActivity(new Intent(this,ChatActivity.class));
        } else if (view == binding.buttonLorry) {
            startActivity(new Intent(this,ChatActivity.class));
        } else if (view == binding.buttonOrder) {
            startActivity(new Intent(this,ChatActivity.class));
        }
    }
}
