/*
 * Gives code direct references to the views of the activity_shop_info layout, so it can reach them
 * without findViewById. A static table maps each view ID to a slot. The constructor has
 * ViewDataBinding.mapBindings fill a 26-slot array from the inflated tree, then casts each slot
 * into its public field. The bind and inflate factories all reach that constructor through a check
 * of the root's layout tag. The layout declares no variables and observes no fields, so the dirty
 * flags only track whether a rebind is pending, and executeBindings has nothing to write into
 * views.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitano.shiboat.R;

public class ActivityShopInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view ID to its slot in the bindings array. Slot 0 is kept for the root, so the 25 IDs
   * take slots 1 to 25 and the array needs 25 + 1 = 26 entries.
   */
  private static final SparseIntArray sViewsWithIds;
  public final ImageView buttonBack;
  public final AppCompatButton buttonFavoriteShop;
  public final ImageView iconAttitude;
  public final ImageView iconLogistics;
  public final ImageView iconReality;
  public final ImageView imageShopBackground;
  public final ImageView imageShopBanner;
  public final TextView label1;
  public final TextView label2;
  public final TextView labelAttitude;
  public final TextView labelLogistics;
  public final TextView labelReality;
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
   * constructor's invalidateAll runs. It is read and written only under the lock on this.
   */
  private long mDirtyFlags = -1L;
  public final TextView textAttitude;
  public final TextView textAttitudeDegree;
  public final TextView textAttitudeScore;
  public final TextView textLogistics;
  public final TextView textLogisticsDegree;
  public final TextView textLogisticsScore;
  public final TextView textRealityDegree;
  public final TextView textRealityScore;
  public final TextView textShopAddress;
  public final TextView textShopInfo;
  public final TextView textShopName;
  public final TextView title;
  public final Toolbar toolbar;
  static  {
    // The put order fixes each view's slot, and the constructor reads the same slots back. A new
    // ID here needs a matching cast there and a larger array size.
    final SparseIntArray _viewsWithIds = new SparseIntArray();
    sViewsWithIds = _viewsWithIds;
    _viewsWithIds.put(R.id.toolbar, 1);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.button_back, 2);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.title, 3);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.image_shop_background, 4);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.image_shop_banner, 5);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_shop_name, 6);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.button_favorite_shop, 7);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_reality_score, 8);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.label_reality, 9);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.icon_reality, 10);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_reality_degree, 11);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_attitude, 12);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_attitude_score, 13);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.label_attitude, 14);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.icon_attitude, 15);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_attitude_degree, 16);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_logistics, 17);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_logistics_score, 18);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.label_logistics, 19);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.icon_logistics, 20);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_logistics_degree, 21);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.label1, 22);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_shop_info, 23);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.label2, 24);
    ActivityShopInfoBinding.sViewsWithIds.put(R.id.text_shop_address, 25);
  }
  
  public ActivityShopInfoBinding(final DataBindingComponent bindingComponent, final View root) {
    // The trailing 0 reserves no observable-field slots, so this binding watches no objects for
    // changes.
    super(bindingComponent, root, 0);
    // 26 is the highest slot used, 25, plus one. A slot whose view is not found stays null, and so
    // does the field cast from it.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, ActivityShopInfoBinding.sIncludes, ActivityShopInfoBinding.sViewsWithIds);
    this.buttonBack = (ImageView)bindings[2];
    this.buttonFavoriteShop = (AppCompatButton)bindings[7];
    this.iconAttitude = (ImageView)bindings[15];
    this.iconLogistics = (ImageView)bindings[20];
    this.iconReality = (ImageView)bindings[10];
    this.imageShopBackground = (ImageView)bindings[4];
    this.imageShopBanner = (ImageView)bindings[5];
    this.label1 = (TextView)bindings[22];
    this.label2 = (TextView)bindings[24];
    this.labelAttitude = (TextView)bindings[14];
    this.labelLogistics = (TextView)bindings[19];
    this.labelReality = (TextView)bindings[9];
    (this.mboundView0 = (LinearLayout)bindings[0]).setTag(null);
    this.textAttitude = (TextView)bindings[12];
    this.textAttitudeDegree = (TextView)bindings[16];
    this.textAttitudeScore = (TextView)bindings[13];
    this.textLogistics = (TextView)bindings[17];
    this.textLogisticsDegree = (TextView)bindings[21];
    this.textLogisticsScore = (TextView)bindings[18];
    this.textRealityDegree = (TextView)bindings[11];
    this.textRealityScore = (TextView)bindings[8];
    this.textShopAddress = (TextView)bindings[25];
    this.textShopInfo = (TextView)bindings[23];
    this.textShopName = (TextView)bindings[6];
    this.title = (TextView)bindings[3];
    this.toolbar = (Toolbar)bindings[1];
    // Records this binding on the root view so the library can look it up from the view later.
    // invalidateAll then schedules the first executeBindings.
    this.setRootTag(root);
    this.invalidateAll();
  }
  
  public static ActivityShopInfoBinding bind(final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityShopInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
    // Accepts only a root whose tag equals this layout's marker string. Any other tag, null
    // included, reaches the exception, whose message shows the tag that was found.
    if ("layout/activity_shop_info_0".equals(view.getTag())) {
      return new ActivityShopInfoBinding(bindingComponent, view);
    }
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  public static ActivityShopInfoBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityShopInfoBinding inflate(final LayoutInflater inflater, final DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the XML layout params are not resolved
    // against a container. bind then checks the tag.
    return bind(inflater.inflate(R.layout.activity_shop_info, null, false), bindingComponent);
  }
  
  public static ActivityShopInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityShopInfoBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final DataBindingComponent bindingComponent) {
    // Hands inflation, optional attachment to root and creation of the binding to DataBindingUtil
    // instead of calling bind here.
    return DataBindingUtil.<ActivityShopInfoBinding>inflate(inflater, R.layout.activity_shop_info, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Reads and zeroes the dirty flags under the lock, so hasPendingBindings turns false. No
   * expressions are bound, so no view is written.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      final long mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
  
  /**
   * True while any flag bit is set: from construction or invalidateAll until the next
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      boolean b = false;
      if (this.mDirtyFlags != 0L) {
        b = true;
      }
      return b;
    }
  }
  
  /**
   * Sets the flags to 1 under the lock. requestRebind runs only after the lock is released and
   * schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    this.requestRebind();
  }
  
  /**
   * With no observed fields, a change report never marks anything dirty or triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(final int n, final Object o, final int n2) {
    return false;
  }
  
  /**
   * The layout declares no variables, so every variable id is refused.
   */
  @Override
  public boolean setVariable(final int n, final Object o) {
    return false;
  }
}
