/*
 * Connects the fragment_profile layout to typed view fields. The constructor asks mapBindings for
 * one array holding the root and every view whose id is in sViewsWithIds, then casts each slot
 * into a public final field, so callers reach views without findViewById. Instances come from the
 * inflate overloads, which end in DataBindingUtil.inflate or bind, and bind rejects any view whose
 * tag isn't this layout's marker string. The one piece of shared state is mDirtyFlags, read and
 * written under synchronized(this): invalidateAll and onChangeModel set bits, executeBindings
 * clears them, and hasPendingBindings reports whether any remain.
 */
package com.mitano.shiboat.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mitano.shiboat.R;
import com.mitano.shiboat.ui.DefaultViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the indices run from 1 to 34 and must stay unique, because a repeated index would
     * make two fields read the same view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.button_setting, 2);
        sViewsWithIds.put(R.id.image_avatar, 3);
        sViewsWithIds.put(R.id.text_nick_name, 4);
        sViewsWithIds.put(R.id.text_user_name, 5);
        sViewsWithIds.put(R.id.button_login, 6);
        sViewsWithIds.put(R.id.button_user, 7);
        sViewsWithIds.put(R.id.button_view_all_order, 8);
        sViewsWithIds.put(R.id.button_wait4pay, 9);
        sViewsWithIds.put(R.id.tv_wait4pay, 10);
        sViewsWithIds.put(R.id.button_wait4deliver, 11);
        sViewsWithIds.put(R.id.tv_wait4deliver, 12);
        sViewsWithIds.put(R.id.button_wait4receiver, 13);
        sViewsWithIds.put(R.id.tv_wait4receiver, 14);
        sViewsWithIds.put(R.id.button_wait4comment, 15);
        sViewsWithIds.put(R.id.tv_wait4comment, 16);
        sViewsWithIds.put(R.id.button_wait4refund, 17);
        sViewsWithIds.put(R.id.tv_wait4refund, 18);
        sViewsWithIds.put(R.id.button_favorite_goods, 19);
        sViewsWithIds.put(R.id.button_favorite_shop, 20);
        sViewsWithIds.put(R.id.button_score, 21);
        sViewsWithIds.put(R.id.button_invite_friend, 22);
        sViewsWithIds.put(R.id.text_invite_code, 23);
        sViewsWithIds.put(R.id.button_coupon, 24);
        sViewsWithIds.put(R.id.button_card, 25);
        sViewsWithIds.put(R.id.button_money, 26);
        sViewsWithIds.put(R.id.button_my_address, 27);
        sViewsWithIds.put(R.id.button_contact_customer_service, 28);
        sViewsWithIds.put(R.id.text_view1, 29);
        sViewsWithIds.put(R.id.image_view2, 30);
        sViewsWithIds.put(R.id.button_feedback, 31);
        sViewsWithIds.put(R.id.button_about_us, 32);
        sViewsWithIds.put(R.id.text_version, 33);
        sViewsWithIds.put(R.id.image_view1, 34);
    }

    public final RelativeLayout buttonAboutUs;
    public final RelativeLayout buttonCard;
    public final RelativeLayout buttonContactCustomerService;
    public final RelativeLayout buttonCoupon;
    public final RelativeLayout buttonFavoriteGoods;
    public final RelativeLayout buttonFavoriteShop;
    public final RelativeLayout buttonFeedback;
    public final RelativeLayout buttonInviteFriend;
    public final TextView buttonLogin;
    public final RelativeLayout buttonMoney;
    public final TextView buttonMyAddress;
    public final RelativeLayout buttonScore;
    public final ImageView buttonSetting;
    public final TextView buttonUser;
    public final LinearLayout buttonViewAllOrder;
    public final LinearLayout buttonWait4comment;
    public final LinearLayout buttonWait4deliver;
    public final LinearLayout buttonWait4pay;
    public final LinearLayout buttonWait4receiver;
    public final LinearLayout buttonWait4refund;
    public final CircleImageView imageAvatar;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ScrollView scrollView;
    public final TextView textInviteCode;
    public final TextView textNickName;
    public final TextView textUserName;
    public final TextView textVersion;
    public final TextView textView1;
    public final TextView tvWait4comment;
    public final TextView tvWait4deliver;
    public final TextView tvWait4pay;
    public final TextView tvWait4receiver;
    public final TextView tvWait4refund;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists; invalidateAll in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    /**
     * The layout root at slot 0. Its type must match the layout's top element, or the cast in the
     * constructor throws ClassCastException.
     */
    private final FrameLayout mboundView0;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields tracked, which matches the single
        // localFieldId 0 handled in onFieldChange.
        super(bindingComponent, root, 1);
        // 35 is the array size, one more than the highest index, 34. For example,
        // R.id.text_version maps to 33, so bindings[33] becomes textVersion below; a slot that no
        // view filled stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.buttonAboutUs = (RelativeLayout) bindings[32];
        this.buttonCard = (RelativeLayout) bindings[25];
        this.buttonContactCustomerService = (RelativeLayout) bindings[28];
        this.buttonCoupon = (RelativeLayout) bindings[24];
        this.buttonFavoriteGoods = (RelativeLayout) bindings[19];
        this.buttonFavoriteShop = (RelativeLayout) bindings[20];
        this.buttonFeedback = (RelativeLayout) bindings[31];
        this.buttonInviteFriend = (RelativeLayout) bindings[22];
        this.buttonLogin = (TextView) bindings[6];
        this.buttonMoney = (RelativeLayout) bindings[26];
        this.buttonMyAddress = (TextView) bindings[27];
        this.buttonScore = (RelativeLayout) bindings[21];
        this.buttonSetting = (ImageView) bindings[2];
        this.buttonUser = (TextView) bindings[7];
        this.buttonViewAllOrder = (LinearLayout) bindings[8];
        this.buttonWait4comment = (LinearLayout) bindings[15];
        this.buttonWait4deliver = (LinearLayout) bindings[11];
        this.buttonWait4pay = (LinearLayout) bindings[9];
        this.buttonWait4receiver = (LinearLayout) bindings[13];
        this.buttonWait4refund = (LinearLayout) bindings[17];
        this.imageAvatar = (CircleImageView) bindings[3];
        this.imageView1 = (ImageView) bindings[34];
        this.imageView2 = (ImageView) bindings[30];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag that bind checked. Calling bind again on this same root therefore
        // throws.
        this.mboundView0.setTag(null);
        this.scrollView = (ScrollView) bindings[1];
        this.textInviteCode = (TextView) bindings[23];
        this.textNickName = (TextView) bindings[4];
        this.textUserName = (TextView) bindings[5];
        this.textVersion = (TextView) bindings[33];
        this.textView1 = (TextView) bindings[29];
        this.tvWait4comment = (TextView) bindings[16];
        this.tvWait4deliver = (TextView) bindings[12];
        this.tvWait4pay = (TextView) bindings[10];
        this.tvWait4receiver = (TextView) bindings[14];
        this.tvWait4refund = (TextView) bindings[18];
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Leaves the flags at 0x2 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * DataBindingUtil builds the binding for this layout id; attachToRoot decides whether the new
     * view is added to root.
     */
    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentProfileBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_profile, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the result through bind,
        // which checks the marker tag.
        return bind(inflater.inflate(R.layout.fragment_profile, null, false), bindingComponent);
    }

    public static FragmentProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public DefaultViewModel getModel() {
        return null;
    }

    public void setModel(DefaultViewModel Model) {
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits in one locked step. A flag set on another thread then lands
        // either before the swap, where it is consumed here, or after it, where it stays pending.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any nonzero value, such as 0x2 right after
        // construction, counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 gives true. Any other id goes to default and returns false; for example,
        // setVariable(5, x) returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked local field. Its object is cast to DefaultViewModel, so any
        // other type in that slot throws ClassCastException, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModel((DefaultViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(DefaultViewModel Model, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, so after invalidateAll's 0x2 the flags read
        // 0x3. Any other fieldId leaves the flags unchanged and returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal the marker string exactly. A view from another layout fails here, and
        // so does a root whose tag was already cleared; the message then shows its actual tag, for
        // example null.
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
