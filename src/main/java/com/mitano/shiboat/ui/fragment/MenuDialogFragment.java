/*
 * Shows a small untitled menu dialog pinned to the top-right of the screen, whose buttons open the
 * home or search screen. onCreateView inflates the binding and registers the buttons with onClick.
 * onStart runs once the dialog window exists, and it sizes and places that window. onClick reads
 * the binding field, which is set in onCreateView, so it depends on onCreateView having run first.
 */
package com.mitano.shiboat.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentDialogMenuBinding;
import com.mitano.shiboat.ui.activity.MainActivity;
import com.mitano.shiboat.ui.search.SearchActivity;

public class MenuDialogFragment extends DialogFragment implements View
        .OnClickListener {

    private FragmentDialogMenuBinding binding;

    /**
     * Attaches an empty argument Bundle; nothing in this fragment reads arguments.
     */
    public static MenuDialogFragment newInstance() {
        Bundle args = new Bundle();
        MenuDialogFragment fragment = new MenuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupView() {
        binding.buttonGoHome.setOnClickListener(this);
        binding.buttonGoSearch.setOnClickListener(this);
        binding.buttonGoCollect.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Buttons are matched by reference against the bound views. The dialog is dismissed after
        // the chosen screen has been started.
        if (binding.buttonGoHome == v) {
            MainActivity.goHomeClearTop(getContext(), 0);
            dismiss();
        } else if (binding.buttonGoSearch == v) {
            SearchActivity.newInstance(getContext());
            dismiss();
        } else if (binding.buttonGoCollect == v) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The back key cannot cancel the dialog, but a tap outside it can. onStart applies the
        // same two settings again on the dialog itself.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(true);

        binding = FragmentDialogMenuBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);

            // Width and height come from dimension resources in pixels, so the window size does
            // not follow the content.
            dialog.getWindow().setLayout((int) getResources().getDimensionPixelSize(R.dimen.menu_width), (int) getResources().getDimensionPixelSize(R.dimen.menu_height));

            WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copies the current window attributes so that only gravity and offsets change. With
            // TOP|RIGHT gravity, x and y are pixel offsets from the right and top edges.
            attributes.copyFrom(window.getAttributes());
            attributes.gravity = Gravity.TOP | Gravity.RIGHT;
            attributes.x = 27;
            attributes.y = 76;
            window.setAttributes(attributes);

        }
    }


}
