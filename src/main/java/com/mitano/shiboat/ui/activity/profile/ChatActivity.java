/*
 * Runs a chat with a remote robot. Sending appends the typed text as an outgoing Msg, posts it to
 * URLConfig.ChatRobot as the "info" form field and clears the input. When the response arrives,
 * its "text" field is added as an incoming Msg. After each addition the list scrolls to the newest
 * entry.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.android.volley.b.a_2;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.URLConfig;
import com.mitano.shiboat.databinding.ActivityChatBinding;
import com.mitano.shiboat.entity.item.Msg;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.adapter.profile.ChatAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityChatBinding binding;
    private ChatAdapter adapter;

    /**
     * Stamps each message with the current time; isSend marks it as the user's own.
     */
    private Msg generateMsg(String content, boolean isSend) {
        Msg msg = new Msg();
        msg.setContent(content);
        msg.setSend(isSend);
        msg.setDate(System.currentTimeMillis());
        return msg;
    }

    /**
     * Sends key and info as POST parameters, and the reply is handled in the response listener.
     * optString gives "" when the reply has no "text", which adds an empty incoming message. A
     * failed request adds nothing to the list.
     */
    private void requestRobot(String info) {
        Map<String, String> params = new HashMap<>();
        params.put("key", "YOUR_CHAT_ROBOT_KEY");
        params.put("info", info);

        com.android.volley.a.a_2.a().a(new a_2(Request.Method.POST, URLConfig.ChatRobot,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        adapter.addMsd(generateMsg(response.optString("text"), false));
                        // Scrolls to the last index, which is the reply just added.
                        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, params));
        //网络请求
    }


    private void setupView() {
        binding.buttonChangeVoiceKeyboard.setOnClickListener(this);
        binding.buttonAdd.setOnClickListener(this);
        binding.buttonBack.setOnClickListener(this);
        binding.buttonSend.setOnClickListener(this);
        binding.buttonSmiley.setOnClickListener(this);

        binding.inputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button shows only while the input has text; otherwise the add button
                // takes its place.
                if (charSequence.length() > 0) {
                    binding.buttonSend.setVisibility(View.VISIBLE);
                    binding.buttonAdd.setVisibility(View.GONE);
                } else {
                    binding.buttonSend.setVisibility(View.GONE);
                    binding.buttonAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Items stack from the bottom, so a short conversation sits just above the input.
        manager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(manager);
        adapter = new ChatAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A greeting shown as an incoming message before the user types anything.
        adapter.addMsd(generateMsg("你想问啥?", false));
    }

    @Override
    public void onClick(View view) {
        // Only back and send have a branch here; clicks on the other registered buttons do
        // nothing.
        if (view == binding.buttonBack) {
            finish();
        } else if (view == binding.buttonSend) {
            String content = binding.inputMsg.getText().toString();
            // Empty input is ignored. The local echo comes first so the user's message appears
            // above the robot's reply.
            if (!TextUtils.isEmpty(content)) {
                adapter.addMsd(generateMsg(content, true));
                binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                requestRobot(content);

                // Clearing the text fires onTextChanged, which hides send and shows add again.
                binding.inputMsg.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        setSupportActionBar(binding.toolbar);

        setupView();
    }
}
