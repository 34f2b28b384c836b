/*
 * Screen for sending feedback. onCreate inflates the data-bound layout, installs its toolbar and
 * then registers this activity as click listener for the back, issue and submit buttons. The back
 * button finishes the screen. The issue button opens a list dialog of choices from the list_issue
 * array resource.
 */
package com.mitano.shiboat.ui.activity.profile;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityFeedbackBinding;
import com.mitano.shiboat.ui.DefaultActivity;

public class FeedbackActivity extends DefaultActivity implements View.OnClickListener {
    private ActivityFeedbackBinding binding;

    private void setupView() {
        binding.buttonBack.setOnClickListener(this);
        binding.buttonChooseIssue.setOnClickListener(this);
        binding.buttonSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBack) {
            finish();
        } else if (v == binding.buttonChooseIssue) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.label_choose_issue);
            // Final so the anonymous listener can read it; the chosen index maps straight into
            // this array, and that entry's text is shown in textViewIssue.
            final String[] strings = getResources().getStringArray(R.array.list_issue);
            builder.setItems(strings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.textViewIssue.setText(strings[which]);
                }
            });
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        setSupportActionBar(binding.toolbar);
        // binding must be assigned before setupView, which reads the buttons from it.
        setupView();
    }
}
