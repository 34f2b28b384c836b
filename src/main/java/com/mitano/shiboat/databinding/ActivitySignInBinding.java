/*
 * Wraps the activity_sign_in layout. A 17-slot array filled by ViewDataBinding.mapBindings
 * supplies the toolbar, the username and phone login panels with their edit texts, the auto
 * sign-in check box and the action buttons, each held in a public field. bind and the inflate
 * overloads all end in the constructor, which casts the slots, tags the root and calls
 * invalidateAll. One observed-field slot is reserved; a change report on it with field id 0 sets a
 * dirty bit. executeBindings then only clears the flags, as no expressions are bound to views.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivitySignInBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view ID to its slot. The 16 IDs take slots 1 to 16 after the root's slot 0, which gives
   * the array size of 17 used in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  public final ImageView buttonBack;
  public final AppCompatButton buttonLogin;
  public final TextView buttonLoginByPhone;
  public final TextView buttonLoginByUsername;
  public final TextView buttonRegister;
  public final TextView buttonRetrievePassword;
  public final Button buttonSendCode;
  public final AppCompatCheckBox checkBoxAutoSignIn;
  public final EditText editTextAuthCode;
  public final EditText editTextPassword;
  public final EditText editTextPhone;
  public final EditText editTextUsername;
  private final LinearLayout mboundView0;
  /**
   * All bits are set at first, so a rebind counts as pending before invalidateAll replaces the
   * value with 2.
   */
  private long mDirtyFlags = -1L;
  public final TextView title;
  public final Toolbar toolbar;
  public final LinearLayout viewPhoneLogin;
  public final LinearLayout viewUsernameLogin;
  static  {
    final SparseIntArray _viewsWithIds = new SparseIntArray();
    (sViewsWithIds = _viewsWithIds).put(R.id.toolbar, 1);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_back, 2);
    ActivitySignInBinding.sViewsWithIds.put(R.id.title, 3);
    ActivitySignInBinding.sViewsWithIds.put(R.id.view_username_login, 4);
    ActivitySignInBinding.sViewsWithIds.put(R.id.editText_username, 5);
    ActivitySignInBinding.sViewsWithIds.put(R.id.editText_password, 6);
    ActivitySignInBinding.sViewsWithIds.put(R.id.checkBox_auto_sign_in, 7);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_login_by_phone, 8);
    ActivitySignInBinding.sViewsWithIds.put(R.id.view_phone_login, 9);
    ActivitySignInBinding.sViewsWithIds.put(R.id.editText_phone, 10);
    ActivitySignInBinding.sViewsWithIds.put(R.id.editText_auth_code, 11);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_send_code, 12);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_login_by_username, 13);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_login, 14);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_register, 15);
    ActivitySignInBinding.sViewsWithIds.put(R.id.button_retrieve_password, 16);
  }
  
  public ActivitySignInBinding(final DataBindingComponent bindingComponent, final View root) {
    // The 1 reserves one observable-field slot. Changes from the object in it reach onFieldChange
    // as local field 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, ActivitySignInBinding.sIncludes, ActivitySignInBinding.sViewsWithIds);
    this.buttonBack = (ImageView)bindings[2];
    this.buttonLogin = (AppCompatButton)bindings[14];
    this.buttonLoginByPhone = (TextView)bindings[8];
    this.buttonLoginByUsername = (TextView)bindings[13];
    this.buttonRegister = (TextView)bindings[15];
    this.buttonRetrievePassword = (TextView)bindings[16];
    this.buttonSendCode = (Button)bindings[12];
    this.checkBoxAutoSignIn = (AppCompatCheckBox)bindings[7];
    this.editTextAuthCode = (EditText)bindings[11];
    this.editTextPassword = (EditText)bindings[6];
    this.editTextPhone = (EditText)bindings[10];
    this.editTextUsername = (EditText)bindings[5];
    (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
    this.title = (TextView)bindings[3];
    this.toolbar = (Toolbar)bindings[1];
    this.viewPhoneLogin = (LinearLayout)bindings[9];
    this.viewUsernameLogin = (LinearLayout)bindings[4];
    // Records the binding on the root. The root's own plain tag was already cleared above, so
    // calling bind on this same root again fails the tag check.
    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public static ActivitySignInBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignInBinding bind(final View view, final DataBindingComponent bindingComponent) {
    // Accepts only a root tagged with this layout's marker. Otherwise the RuntimeException names
    // the tag found, which may be null.
    if ("layout/activity_sign_in_0".equals(view.getTag())) {
      return new ActivitySignInBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  public static ActivitySignInBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignInBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then runs the tag check in bind.
    return bind(inflater.inflate(R.layout.activity_sign_in, null, false), bindingComponent);
  }
  
  public static ActivitySignInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySignInBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
    return (ActivitySignInBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Handles change reports from the object in local field 0. Field id 0 ORs in bit 0x1 and returns
   * true, which asks the base class to rebind; any other field id returns false and leaves the
   * flags untouched.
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
   * Clearing the flags under the lock is all that happens here; no view values are derived from
   * them.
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
   * Any set bit means a rebind is pending, whether 0x1 from onChangeModel or 2 from invalidateAll.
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
   * Overwrites earlier bits with 2. Either way the flags become non-zero, so the rebind requested
   * next stays pending until executeBindings clears them.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    this.requestRebind();
  }
  
  /**
   * Only local field 0 is routed to onChangeModel, cast to DefaultViewModel; an object of another
   * type there throws ClassCastException.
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
   * Returns true only for variable id 2 and false for any other id. That result is how a caller
   * learns whether this layout takes the variable.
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
