/*
 * Binds the activity_splash layout, whose only mapped view is the root FrameLayout. With no ID
 * table, ViewDataBinding.mapBindings fills a single slot. bind and inflate check the root's layout
 * tag before constructing the binding. The binding reserves one observed-field slot whose field-0
 * changes set a dirty bit, and executeBindings only clears the dirty flags.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

public class ActivitySplashBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because no view is looked up by ID; the only mapped view is the root in slot 0.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final FrameLayout mboundView0;
  private long mDirtyFlags = -1L;
  
  public ActivitySplashBinding(final DataBindingComponent bindingComponent, final View root) {
    // The 1 reserves one observable-field slot, reported to onFieldChange as local field 0.
    super(bindingComponent, root, 1);
    // The array has size 1 and holds just the root at slot 0. Its plain tag is cleared next, so
    // binding this same root a second time fails the tag check.
    this.mboundView0 = (FrameLayout)ViewDataBinding.mapBindings(bindingComponent, root, 1, ActivitySplashBinding.sIncludes, ActivitySplashBinding.sViewsWithIds)[0];
    this.mboundView0.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public static ActivitySplashBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySplashBinding bind(final View view, final DataBindingComponent bindingComponent) {
    // Accepts only a root tagged with this layout's marker; otherwise it throws, showing the tag
    // found, which may be null.
    if ("layout/activity_splash_0".equals(view.getTag())) {
      return new ActivitySplashBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  public static ActivitySplashBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySplashBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
    // Inflates without a parent or attachment, then goes through bind.
    return bind(inflater.inflate(R.layout.activity_splash, null, false), bindingComponent);
  }
  
  public static ActivitySplashBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivitySplashBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Field id 0 ORs bit 0x1 into the flags and returns true to request a rebind; any other id
   * returns false.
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
   * Zeroes the flags under the lock so no rebind is left pending. No view is updated.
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
   * Replaces the flags with 2 under the lock, then requests a rebind outside it.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    this.requestRebind();
  }
  
  /**
   * Only local field 0 is handled, cast to DefaultViewModel.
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
   * Accepts variable id 2 with true and refuses any other id with false.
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
