/*
 * Shows a fixed layout whose back button closes the activity; it loads and binds no data.
 */
package com.mitano.shiboat.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.ActivityInvalidGoodsBinding;
import com.mitano.shiboat.ui.DefaultActivity;

public class InvalidGoodsActivity extends DefaultActivity implements View.OnClickListener {

  private ActivityInvalidGoodsBinding binding;

  /**
   * Starts the activity from the given context and returns nothing, so callers get no instance
   * back.
   */
  public static void newInstance(Context context) {
    Intent intent = new Intent(context, InvalidGoodsActivity.class);
    context.startActivity(intent);
  }


  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @Override
  public void onClick(View view) {
    // Identity check, so only the back button finishes the activity.
    if (view == binding.buttonBack) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_invalid_goods);

    // The listener is attached only after binding is assigned, because onClick reads
    // binding.buttonBack.
    binding.buttonBack.setOnClickListener(this);
  }
}
