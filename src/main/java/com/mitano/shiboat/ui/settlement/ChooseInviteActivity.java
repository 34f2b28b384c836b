/*
 * Lets the user pick one Since entry from a list passed in by the caller, and returns the pick
 * when the back button is pressed. getData reads the list and any current selection from the
 * intent and marks at most one entry as checked. setupView hands that same list to InviteAdapter,
 * whose row clicks move the check mark or open an info dialog. getData must run before setupView,
 * since the adapter receives the sinces list.
 */
package com.mitano.shiboat.ui.settlement;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.Since;
import com.mitano.shiboat.databinding.ActivityInviteListBinding;
import com.mitano.shiboat.listener.InviteListener;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.widget.ConfirmDialog;

import java.util.ArrayList;

public class ChooseInviteActivity extends DefaultActivity implements View.OnClickListener {

    private ActivityInviteListBinding binding;
    InviteAdapter adapters;
    ConfirmDialog dialog;
    private ArrayList<Since> sinces;
    private Since since;

    public void getData() {
        sinces = (ArrayList<Since>) getIntent().getSerializableExtra("sinces");
        since = (Since) getIntent().getSerializableExtra("since");
        if (since != null) {
            // contains and indexOf go through Since.equals, and the matching element is replaced
            // by the passed-in instance flagged as checked. For [A, B, C] with since equal to B,
            // index 1 is replaced, giving [A, since, C]. If nothing matches, since stays selected
            // but no list entry is checked.
            if (sinces.contains(since)) {
                int pos = sinces.indexOf(since);
                sinces.remove(pos);
                since.setCheck(true);
                sinces.add(pos, since);
            }
        } else {
            // With no prior selection, only index 0 is checked and chosen; an empty list leaves
            // since null.
            for (int i=0; i< sinces.size(); i++) {
                if (i == 0) {
                    sinces.get(0).setCheck(true);
                    since = sinces.get(0);
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (view == binding.buttonBack) {
            // A result is set only when something is selected; otherwise finish returns the
            // default RESULT_CANCELED with no data.
            if (since != null) {
                Intent intent = new Intent();
                intent.putExtra("since", since);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite_list);
        setSupportActionBar(binding.toolbar);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getData();
        setupView();
    }

    public void setupView() {
        binding.buttonBack.setOnClickListener(this);
        adapters = new InviteAdapter(this);
        binding.inviteList.setLayoutManager(new LinearLayoutManager(this));
        binding.inviteList.setAdapter(adapters);
        adapters.setEntities(sinces);
        adapters.setListener(new InviteListener() {
            @Override
            public void infoClick(int pos) {
                InviteInfoFragment dialog = InviteInfoFragment.newInstance(sinces.get(pos));
                showDialogFragment(dialog);
            }

            @Override
            public void layoutClick(int pos) {
                // Clearing every flag before setting the clicked one keeps exactly one entry
                // checked.
                for (Since since: sinces) {
                    since.setCheck(false);
                }
                sinces.get(pos).setCheck(true);
                since = sinces.get(pos);
                adapters.notifyDataSetChanged();
            }
        });
    }
}
