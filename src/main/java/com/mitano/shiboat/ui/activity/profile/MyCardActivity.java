/*
 * Shows the user's cards in tabbed pages and offers an inline form for binding a new card by
 * number and password. setupView builds the pager and wires the buttons only when checkLogin
 * passes; otherwise a 1001 result later either repeats setupView or closes the screen.
 * buttonSubmit reveals the form. cardSubmit reveals it, sets the show flag and calls bindCard.
 * Back either hides the form, when show is set, or finishes. A successful bind hides the form and
 * puts in a new pager adapter so the card pages load again.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.databinding.ActivityMyCardBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CardService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.CardPagerAdapter;

public class MyCardActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityMyCardBinding binding;
    private CardPagerAdapter adapter;

    /**
     * Becomes true once cardSubmit is pressed, and back then hides the form instead of closing;
     * opening the form with buttonSubmit alone does not set it.
     */
    private boolean show = false;
    /**
     * Read again from the session on each bind attempt.
     */
    private int userId;

    private void setupView() {

        // When checkLogin returns false nothing is wired, including the back button.
        if (SessionManager.getInstance().checkLogin(this)) {
            adapter = new CardPagerAdapter(getSupportFragmentManager());
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.buttonBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (show) {
                        binding.bindCardLayout.setVisibility(View.GONE);
                        binding.buttonSubmit.setVisibility(View.VISIBLE);
                        // Clearing show means the next back press finishes the activity.
                        show = false;
                    } else {
                        finish();
                    }
                }
            });
            binding.buttonSubmit.setOnClickListener(this);
            binding.cardSubmit.setOnClickListener(this);
        }

    }

    /**
     * Validation order: an empty trimmed number is reported first, then an empty trimmed password.
     * Only when both are filled is the request sent, behind the progress dialog.
     */
    public void bindCard() {
        if (TextUtils.isEmpty(binding.cardNumber.getText().toString().trim())) {
            Toast.makeText(MyCardActivity.this, "请输入礼品卡卡号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.cardPassword.getText().toString().trim())) {
            Toast.makeText(MyCardActivity.this, "请输入礼品卡密码", Toast.LENGTH_SHORT).show();
        } else {
            if (SessionManager.getInstance().checkLogin(this)) {
                showProgressDialog();
                userId = SessionManager.getInstance().getUserId();
                // The same trimmed text that passed validation is what gets sent.
                ModelServiceFactory.get(MyCardActivity.this).getCardService().bindCard(
                        userId,
                        binding.cardNumber.getText().toString().trim(),
                        binding.cardPassword.getText().toString().trim(),
                        new CardService.BindCardCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissProgressDialog();
                                String message = e.getMessage();
                                // Falls back to a fixed message when the exception has no message;
                                // both input fields are cleared on failure as on success.
                                if (TextUtils.isEmpty(message)) {
                                    Toast.makeText(MyCardActivity.this, "绑定失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(MyCardActivity.this, message, Toast.LENGTH_SHORT).show();
                                }
                                binding.cardNumber.setText("");
                                binding.cardPassword.setText("");
                            }

                            @Override
                            public void onResponse(Card response, int id) {
                                dismissProgressDialog();
                                binding.cardNumber.setText("");
                                binding.cardPassword.setText("");
                                Toast.makeText(MyCardActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                                binding.bindCardLayout.setVisibility(View.GONE);
                                binding.buttonSubmit.setVisibility(View.VISIBLE);
                                // Replacing the adapter is what reloads the card pages after a
                                // bind; the returned Card is not read.
                                adapter = new CardPagerAdapter(getSupportFragmentManager());
                                binding.viewPager.setAdapter(adapter);
                                binding.tabLayout.setupWithViewPager(binding.viewPager);
                            }
                        });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1001, OK builds the view and a cancel closes the screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                setupView();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonSubmit) {
            binding.bindCardLayout.setVisibility(View.VISIBLE);
            binding.buttonSubmit.setVisibility(View.GONE);
        } else if (v == binding.cardSubmit) {
            // The form stays visible and show is set before bindCard runs, so a back press during
            // the request hides the form rather than closing.
            binding.bindCardLayout.setVisibility(View.VISIBLE);
            binding.buttonSubmit.setVisibility(View.GONE);
            show = true;
            bindCard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_card);
        setSupportActionBar(binding.toolbar);
        setupView();
    }
}
