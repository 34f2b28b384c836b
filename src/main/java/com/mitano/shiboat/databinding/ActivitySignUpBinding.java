/*
 * Exposes the views of the activity_sign_up layout through public fields: the phone, verify-code,
 * password and invitation-code inputs, the register controls and the quick links. The fields are
 * filled from a 23-slot array built by ViewDataBinding.mapBindings. Slots 0 and 1 belong to the
 * root LinearLayout and a tagged RelativeLayout, so the ID table starts at 2. Every bind and
 * inflate overload reaches the constructor only after the root tag check. One observed-field slot
 * is reserved and its field-0 changes set a dirty bit; executeBindings only clears the flags
 * because no expressions are bound.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;
import com.mitano.shiboat.widget.HTMLTextView;

public class ActivitySignUpBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view IDs to slots 2 to 22. Slots 0 and 1 hold views found through their binding tags
   * rather than by ID, so the array size is 22 + 1 = 23.
   */
  private static final SparseIntArray sViewsWithIds;
  public final ImageView buttonBack;
  public final TextView buttonGetVerifyCode;
  public final TextView buttonRegister;
  public final EditText etInvitationCode;
  public final EditText etPassword;
  public final EditText etPhoneAccount;
  public final EditText etVerifyCode;
  public final View includeThirdparty;
  public final ImageView ivRevealPassword;
  public final LinearLayout llInvitationCode;
  public final LinearLayout llNewPassword;
  public final LinearLayout llPhoneAccount;
  public final LinearLayout llVerifyCode;
  public final LinearLayout mainView;
  private final RelativeLayout mboundView1;
  /**
   * -1L sets every bit, so hasPendingBindings is true from construction. It is guarded by the lock
   * on this.
   */
  private long mDirtyFlags = -1L;
  public final RelativeLayout registerProgressBar;
  public final RelativeLayout rlLogin;
  public final RelativeLayout rlSmsVerifyCode;
  public final TextView title;
  public final Toolbar toolbar;
  public final TextView tvFindBackPassword;
  public final RelativeLayout tvQuickLink;
  public final TextView tvQuickLogin;
  public final HTMLTextView tvRegistrationProtocol;
  static  {
    final SparseIntArray _viewsWithIds = new SparseIntArray();
    (sViewsWithIds = _viewsWithIds).put(R.id.toolbar, 2);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.button_back, 3);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.title, 4);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.ll_phone_account, 5);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.et_phone_account, 6);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.rl_sms_verify_code, 7);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.ll_verify_code, 8);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.et_verify_code, 9);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.button_get_verify_code, 10);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.ll_new_password, 11);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.et_password, 12);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.iv_reveal_password, 13);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.ll_invitation_code, 14);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.et_invitation_code, 15);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.tv_registration_protocol, 16);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.rl_login, 17);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.button_register, 18);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.register_progress_bar, 19);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.tv_quick_link, 20);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.tv_quick_login, 21);
    ActivitySignUpBinding.sViewsWithIds.put(R.id.tv_find_back_password, 22);
  }
  
  public ActivitySignUpBinding(final DataBindingComponent bindingComponent, final View root) {
    // The 1 reserves one observable-field slot, whose changes arrive in onFieldChange as local
    // field 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, ActivitySignUpBinding.sIncludes, ActivitySignUpBinding.sViewsWithIds);
    this.buttonBack = (ImageView)bindings[3];
    this.buttonGetVerifyCode = (TextView)bindings[10];
    this.buttonRegister = (TextView)bindings[18];
    this.etInvitationCode = (EditText)bindings[15];
    this.etPassword = (EditText)bindings[12];
    this.etPhoneAccount = (EditText)bindings[6];
    this.etVerifyCode = (EditText)bindings[9];
    // Slot 1 is the tagged RelativeLayout. The same view is stored here as a plain View and again
    // below as mboundView1, and clearing its tag a second time changes nothing further.
    this.includeThirdparty = (View)bindings[1];
    this.includeThirdparty.setTag(null);
    this.ivRevealPassword = (ImageView)bindings[13];
    this.llInvitationCode = (LinearLayout)bindings[14];
    this.llNewPassword = (LinearLayout)bindings[11];
    this.llPhoneAccount = (LinearLayout)bindings[5];
    this.llVerifyCode = (LinearLayout)bindings[8];
    // Slot 0 is the root, also exposed publicly as mainView. Clearing its plain tag after the
    // check in bind means a second bind on the same root throws.
    this.mainView = (LinearLayout)bindings[0];
    this.mainView.setTag(null);
    (this.mboundView1 = (RelativeLayout)bindings[1]).setTag(null);
    this.registerProgressBar = (RelativeLayout)bindings[19];
    this.rlLogin = (RelativeLayout)bindings[17];
    this.rlSmsVerifyCode = (RelativeLayout)bindings[7];
    this.title = (TextView)bindings[4];
    this.toolbar = (Toolbar)bindings[2];
    this.tvFindBackPassword = (TextView)bindings[22];
    this.tvQuickLink = (RelativeLayout)bindings[20];
    this.tvQuickLogin = (TextView)bindings[21];
    this.tvRegistrationProtocol = (HTMLTextView)bindings[16];
    // Records this binding on the root view, then invalidateAll marks all flags and requests the
    // first rebind.
    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public static ActivitySignUpBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignUpBinding bind(final View view, final DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's marker tag is bound. Any other tag, null included, ends
    // in the RuntimeException showing that tag.
    if ("layout/activity_sign_up_0".equals(view.getTag())) {
      return new ActivitySignUpBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  public static ActivitySignUpBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignUpBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then defers to bind for the tag check.
    return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
  }
  
  public static ActivitySignUpBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignUpBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
    // Leaves inflation, attachment and construction of the binding to DataBindingUtil.
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
  }
  
  /**
   * For field id 0, ORs in bit 0x1 and returns true so the base class requests a rebind. Other
   * field ids return false and change nothing.
   */
  private boolean onChangeModel(final DefaultViewModel defaultViewModel, final int n) {
    switch (n) {
      default: {
        return false;
      }
      case 0: {
        synchronized (this) {
          this.mDirtyFlags |= 0x1;
          return true;
        }
      }
    }
  }
  
  /**
   * Only zeroes the flags under the lock, which makes hasPendingBindings false; nothing is written
   * to views.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      final long mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
  }
  
  public DefaultViewModel getModel() {
    return null;
  }
  
  /**
   * Reports true while any bit remains set since construction, a change or invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean b = false;
      if (this.mDirtyFlags != 0) {
        b = true;
      }
      return b;
    }
  }
  
  /**
   * Sets the flags to 2, replacing any earlier bits. requestRebind runs after the lock is
   * released.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    this.requestRebind();
  }
  
  /**
   * Only local field 0 goes on to onChangeModel, cast to DefaultViewModel; other ids return false.
   */
  @Override
  protected boolean onFieldChange(final int n, final Object o, final int n2) {
    switch (n) {
      default: {
        return false;
      }
      case 0: {
        return this.onChangeModel((DefaultViewModel)o, n2);
      }
    }
  }
  
  public void setModel(final DefaultViewModel defaultViewModel) {
  }
  
  /**
   * True only for variable id 2, false for any other, telling the caller whether this layout
   * accepts that variable.
   */
  @Override
  public boolean setVariable(final int n, final Object o) {
    switch (n) {
      default: {
        return false;
      }
      case 2: {
        return true;
      }
    }
  }
}
