/*
 * Bottom-sheet dialog that asks whether an invoice is wanted and, if so, its title. Two checkboxes
 * act as a pair of choices. Submit reports the answer to the host activity and closes the dialog,
 * except when an invoice is wanted with no title.
 */
package com.mitano.shiboat.ui.settlement;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitano.shiboat.databinding.FragmentDialogSelectTicketBinding;

/**
 * 选择发票
 */
public class SelectTicketFragment extends DialogFragment implements View.OnClickListener {
  private FragmentDialogSelectTicketBinding binding;

  public SelectTicketFragment() {
  }

  /**
   * Takes no arguments; the Bundle is empty.
   */
  public static SelectTicketFragment newInstance() {
    Bundle bundle = new Bundle();
    SelectTicketFragment fragment = new SelectTicketFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onClick(View view) {
    if (view == binding.selectTicketSubmit) {
      // The host activity must implement SelectTicketCompleteListener or this cast throws.
      SelectTicketCompleteListener listener = (SelectTicketCompleteListener) getActivity();
      // Declining sends false with an empty title.
      if (binding.selectTicketNoNeedCb.isChecked()) {
        listener.onSelectTicketComplete(false, "");
        dismiss();
      } else if (TextUtils.isEmpty(binding.selectTicketTitleEt.getText().toString())) {
        Toast.makeText(getActivity(), "请填写发票信息", Toast.LENGTH_SHORT).show();
      } else {
        listener.onSelectTicketComplete(true, binding.selectTicketTitleEt.getText().toString());
        dismiss();
      }
    } else if (view == binding.selectTicketNeedCb) {
      // The two boxes work like radio buttons: tapping one checks it and unchecks the other, so
      // tapping a checked box leaves it checked.
      binding.selectTicketNeedCb.setChecked(true);
      binding.selectTicketNoNeedCb.setChecked(false);
    } else if (view == binding.selectTicketNoNeedCb) {
      binding.selectTicketNeedCb.setChecked(false);
      binding.selectTicketNoNeedCb.setChecked(true);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    binding = FragmentDialogSelectTicketBinding.inflate(inflater, container, false);
    setupView();
    return binding.getRoot();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Transparent background, full width at the bottom, keyboard hidden, and a touch outside
      // closes the dialog.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(true);
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
      Window window = dialog.getWindow();
      wmlp.copyFrom(window.getAttributes());
      wmlp.gravity = Gravity.BOTTOM;
      window.setAttributes(wmlp);
    }
  }

  public void setupView() {
    binding.selectTicketSubmit.setOnClickListener(this);
    binding.selectTicketNoNeedCb.setOnClickListener(this);
    binding.selectTicketNeedCb.setOnClickListener(this);
  }

  public interface SelectTicketCompleteListener {
    void onSelectTicketComplete(boolean isSelected, String title);
  }
}
