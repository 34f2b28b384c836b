/*
 * Maps a layout resource id to the generated binding class for that layout and asks that class to
 * bind a view that is already inflated. DataBindingUtil holds one shared instance and calls
 * bindLayout with the root view, the same layout id it inflated and the binding component it
 * chose. The binding comes back typed as ViewDataBinding, and the caller casts it. Ids with no
 * matching case yield null. The class keeps no state of its own, so the shared instance carries
 * nothing from one call to the next.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in this package, such as DataBindingUtil, can construct it or call
 * it.
 */
class LayoutBindingMapper {
    /**
     * Takes no arguments and sets no fields, so a new instance behaves exactly like the shared
     * one.
     */
    public LayoutBindingMapper() {
    }

    final static int MAPPER_VERSION = 16;

    /**
     * Resolves the binding in one switch. The layout id selects a case, that case calls the static
     * bind(view, bindingComponent) of one generated binding class, and the result is returned
     * unchanged. The return type is the common supertype, so DataBindingUtil's cast to T is not
     * checked here. If a caller expects a binding class other than the one this id maps to, the
     * ClassCastException appears where the result is assigned, not inside this method.
     */
    public ViewDataBinding bindLayout(DataBindingComponent bindingComponent, View view, int layout) {
        // Case labels must be constant expressions, so this switch compiles only while the layout
        // ids in R are final constants. Java also rejects two labels with the same value, so each
        // id can appear at most once. The order of the cases has no effect on which one runs. They
        // are kept sorted by layout name, which makes a missing or stale entry easier to spot when
        // a layout is added, renamed or removed.
        switch (layout) {
            // For layouts named activity_*, each binding class name is the layout name in upper
            // camel case plus Binding; for example, activity_add_new_address becomes
            // ActivityAddNewAddressBinding. A new layout needs its own case here, or bindLayout
            // falls through to null for it.
            case com.mitano.shiboat.R.layout.activity_aaa:
                return com.mitano.shiboat.databinding.ActivityAaaBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_about_inverstment:
                return com.mitano.shiboat.databinding.ActivityAboutInverstmentBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_about_shiboat:
                return com.mitano.shiboat.databinding.ActivityAboutShiboatBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_about_us:
                return com.mitano.shiboat.databinding.ActivityAboutUsBinding.bind(view, bindingComponent);
            // Matching is by exact id, not by name prefix. activity_about_us and
            // activity_about_us_new are separate ids with separate cases and binding classes, and
            // neither case is reached by the other's id.
            case com.mitano.shiboat.R.layout.activity_about_us_new:
                return com.mitano.shiboat.databinding.ActivityAboutUsNewBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_add_new_address:
                return com.mitano.shiboat.databinding.ActivityAddNewAddressBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_add_new_address_my:
                return com.mitano.shiboat.databinding.ActivityAddNewAddressMyBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_add_new_address_my_constraint:
                return com.mitano.shiboat.databinding.ActivityAddNewAddressMyConstraintBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_assess_list:
                return com.mitano.shiboat.databinding.ActivityAssessListBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_bind_phone:
                return com.mitano.shiboat.databinding.ActivityBindPhoneBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_brand_goods:
                return com.mitano.shiboat.databinding.ActivityBrandGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_buy_complete:
                return com.mitano.shiboat.databinding.ActivityBuyCompleteBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_buy_money:
                return com.mitano.shiboat.databinding.ActivityBuyMoneyBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_cencel_progress:
                return com.mitano.shiboat.databinding.ActivityCencelProgressBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_chat:
                return com.mitano.shiboat.databinding.ActivityChatBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_confirm_order:
                return com.mitano.shiboat.databinding.ActivityConfirmOrderBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_coupon_goods:
                return com.mitano.shiboat.databinding.ActivityCouponGoodsBinding.bind(view, bindingComponent);
            // bindingComponent is passed through unchanged and may be null, since
            // DataBindingUtil's default component starts as null. This method never reads it
            // itself.
            case com.mitano.shiboat.R.layout.activity_custom:
                return com.mitano.shiboat.databinding.ActivityCustomBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_edit_log:
                return com.mitano.shiboat.databinding.ActivityEditLogBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_favorite:
                return com.mitano.shiboat.databinding.ActivityFavoriteBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_feedback:
                return com.mitano.shiboat.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_filter_search_result:
                return com.mitano.shiboat.databinding.ActivityFilterSearchResultBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_get_coupon_center:
                return com.mitano.shiboat.databinding.ActivityGetCouponCenterBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_goods:
                return com.mitano.shiboat.databinding.ActivityGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_goods_return_progress:
                return com.mitano.shiboat.databinding.ActivityGoodsReturnProgressBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_guide:
                return com.mitano.shiboat.databinding.ActivityGuideBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_invalid_goods:
                return com.mitano.shiboat.databinding.ActivityInvalidGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_invite_list:
                return com.mitano.shiboat.databinding.ActivityInviteListBinding.bind(view, bindingComponent);
            // The view handed to bind is whatever DataBindingUtil chose as the root: the single
            // child of the activity's content frame after setContentView, or the inflated root
            // when inflate does not attach to a parent.
            case com.mitano.shiboat.R.layout.activity_main:
                return com.mitano.shiboat.databinding.ActivityMainBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_manager_address:
                return com.mitano.shiboat.databinding.ActivityManagerAddressBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_modify_nickname:
                return com.mitano.shiboat.databinding.ActivityModifyNicknameBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_modify_password:
                return com.mitano.shiboat.databinding.ActivityModifyPasswordBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_my_card:
                return com.mitano.shiboat.databinding.ActivityMyCardBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_my_coupon:
                return com.mitano.shiboat.databinding.ActivityMyCouponBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_my_money:
                return com.mitano.shiboat.databinding.ActivityMyMoneyBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_order:
                return com.mitano.shiboat.databinding.ActivityOrderBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_order_assess:
                return com.mitano.shiboat.databinding.ActivityOrderAssessBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_order_details:
                return com.mitano.shiboat.databinding.ActivityOrderDetailsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_order_progress:
                return com.mitano.shiboat.databinding.ActivityOrderProgressBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_order_quit:
                return com.mitano.shiboat.databinding.ActivityOrderQuitBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_pay:
                return com.mitano.shiboat.databinding.ActivityPayBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_pay_complete:
                return com.mitano.shiboat.databinding.ActivityPayCompleteBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_pay_password:
                return com.mitano.shiboat.databinding.ActivityPayPasswordBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_personal_info:
                return com.mitano.shiboat.databinding.ActivityPersonalInfoBinding.bind(view, bindingComponent);
            // Each case returns directly, so no case falls through into the next and no break
            // statements are needed.
            case com.mitano.shiboat.R.layout.activity_qr_scan:
                return com.mitano.shiboat.databinding.ActivityQrScanBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_quit:
                return com.mitano.shiboat.databinding.ActivityQuitBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_quit_details:
                return com.mitano.shiboat.databinding.ActivityQuitDetailsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_retrieve_password:
                return com.mitano.shiboat.databinding.ActivityRetrievePasswordBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_search:
                return com.mitano.shiboat.databinding.ActivitySearchBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_search_result:
                return com.mitano.shiboat.databinding.ActivitySearchResultBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_second_category:
                return com.mitano.shiboat.databinding.ActivitySecondCategoryBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_send_type:
                return com.mitano.shiboat.databinding.ActivitySendTypeBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_services:
                return com.mitano.shiboat.databinding.ActivityServicesBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_set_pay_password:
                return com.mitano.shiboat.databinding.ActivitySetPayPasswordBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_setting:
                return com.mitano.shiboat.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_shop:
                return com.mitano.shiboat.databinding.ActivityShopBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_shop_category:
                return com.mitano.shiboat.databinding.ActivityShopCategoryBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_shop_category_goods:
                return com.mitano.shiboat.databinding.ActivityShopCategoryGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_shop_info:
                return com.mitano.shiboat.databinding.ActivityShopInfoBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_sign_in:
                return com.mitano.shiboat.databinding.ActivitySignInBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_sign_up:
                return com.mitano.shiboat.databinding.ActivitySignUpBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_splash:
                return com.mitano.shiboat.databinding.ActivitySplashBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_third_category_goods:
                return com.mitano.shiboat.databinding.ActivityThirdCategoryGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_today_hot:
                return com.mitano.shiboat.databinding.ActivityTodayHotBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_today_sell:
                return com.mitano.shiboat.databinding.ActivityTodaySellBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.activity_web:
                return com.mitano.shiboat.databinding.ActivityWebBinding.bind(view, bindingComponent);
            // Layouts named fragment_* follow the same naming rule; for example,
            // fragment_category_and_brand becomes FragmentCategoryAndBrandBinding.
            case com.mitano.shiboat.R.layout.fragment_add_coupon:
                return com.mitano.shiboat.databinding.FragmentAddCouponBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_brand:
                return com.mitano.shiboat.databinding.FragmentBrandBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_card:
                return com.mitano.shiboat.databinding.FragmentCardBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_cart:
                return com.mitano.shiboat.databinding.FragmentCartBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_category:
                return com.mitano.shiboat.databinding.FragmentCategoryBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_category_and_brand:
                return com.mitano.shiboat.databinding.FragmentCategoryAndBrandBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_coupon:
                return com.mitano.shiboat.databinding.FragmentCouponBinding.bind(view, bindingComponent);
            // The fragment_dialog_* layouts keep every part of the name, so
            // fragment_dialog_add_card maps to FragmentDialogAddCardBinding, not to a class
            // without the Dialog part.
            case com.mitano.shiboat.R.layout.fragment_dialog_add_card:
                return com.mitano.shiboat.databinding.FragmentDialogAddCardBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_add_ticket:
                return com.mitano.shiboat.databinding.FragmentDialogAddTicketBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_cencel_order:
                return com.mitano.shiboat.databinding.FragmentDialogCencelOrderBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_confirm:
                return com.mitano.shiboat.databinding.FragmentDialogConfirmBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_filter_search_result:
                return com.mitano.shiboat.databinding.FragmentDialogFilterSearchResultBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_goods_promotion:
                return com.mitano.shiboat.databinding.FragmentDialogGoodsPromotionBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_menu:
                return com.mitano.shiboat.databinding.FragmentDialogMenuBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_name_auth:
                return com.mitano.shiboat.databinding.FragmentDialogNameAuthBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_price_detail:
                return com.mitano.shiboat.databinding.FragmentDialogPriceDetailBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_receive_coupon:
                return com.mitano.shiboat.databinding.FragmentDialogReceiveCouponBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_card:
                return com.mitano.shiboat.databinding.FragmentDialogSelectCardBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_coupon:
                return com.mitano.shiboat.databinding.FragmentDialogSelectCouponBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_gender:
                return com.mitano.shiboat.databinding.FragmentDialogSelectGenderBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_goods_class:
                return com.mitano.shiboat.databinding.FragmentDialogSelectGoodsClassBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_promotion:
                return com.mitano.shiboat.databinding.FragmentDialogSelectPromotionBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_dialog_select_ticket:
                return com.mitano.shiboat.databinding.FragmentDialogSelectTicketBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_favorite:
                return com.mitano.shiboat.databinding.FragmentFavoriteBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_goods_comment:
                return com.mitano.shiboat.databinding.FragmentGoodsCommentBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_goods_detail:
                return com.mitano.shiboat.databinding.FragmentGoodsDetailBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_goods_info:
                return com.mitano.shiboat.databinding.FragmentGoodsInfoBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_home_item:
                return com.mitano.shiboat.databinding.FragmentHomeItemBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_invite_info:
                return com.mitano.shiboat.databinding.FragmentInviteInfoBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_order:
                return com.mitano.shiboat.databinding.FragmentOrderBinding.bind(view, bindingComponent);
            // Digits attached to a word stay in place, so fragment_password_forgot_step1 maps to
            // FragmentPasswordForgotStep1Binding. The step2, step3 and success layouts each have
            // their own case.
            case com.mitano.shiboat.R.layout.fragment_password_forgot_step1:
                return com.mitano.shiboat.databinding.FragmentPasswordForgotStep1Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_password_forgot_step2:
                return com.mitano.shiboat.databinding.FragmentPasswordForgotStep2Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_password_forgot_step3:
                return com.mitano.shiboat.databinding.FragmentPasswordForgotStep3Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_password_forgot_success:
                return com.mitano.shiboat.databinding.FragmentPasswordForgotSuccessBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_profile:
                return com.mitano.shiboat.databinding.FragmentProfileBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_quit:
                return com.mitano.shiboat.databinding.FragmentQuitBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_shop_goods:
                return com.mitano.shiboat.databinding.FragmentShopGoodsBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.fragment_shop_home:
                return com.mitano.shiboat.databinding.FragmentShopHomeBinding.bind(view, bindingComponent);
            // Layouts named item_* and view_* are bound the same way as the activity layouts. This
            // method makes no distinction between kinds of layout; only the id matters.
            case com.mitano.shiboat.R.layout.item_coupon_grey:
                return com.mitano.shiboat.databinding.ItemCouponGreyBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_coupon_red1:
                return com.mitano.shiboat.databinding.ItemCouponRed1Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_goods_list:
                return com.mitano.shiboat.databinding.ItemGoodsListBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_home_brand_cell:
                return com.mitano.shiboat.databinding.ItemHomeBrandCellBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_home_coupon:
                return com.mitano.shiboat.databinding.ItemHomeCouponBinding.bind(view, bindingComponent);
            // Underscores between digits are dropped in the class name, so item_home_floor_1_2
            // maps to ItemHomeFloor12Binding and item_home_floor_3_4 maps to
            // ItemHomeFloor34Binding.
            case com.mitano.shiboat.R.layout.item_home_floor_1_2:
                return com.mitano.shiboat.databinding.ItemHomeFloor12Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_home_floor_3_4:
                return com.mitano.shiboat.databinding.ItemHomeFloor34Binding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_home_goods_grid_cell:
                return com.mitano.shiboat.databinding.ItemHomeGoodsGridCellBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.item_home_national_cell:
                return com.mitano.shiboat.databinding.ItemHomeNationalCellBinding.bind(view, bindingComponent);
            // view_activity maps to ViewActivityBinding, a different class from every
            // Activity*Binding above. The start of the layout name decides the class name, not the
            // word activity.
            case com.mitano.shiboat.R.layout.view_activity:
                return com.mitano.shiboat.databinding.ViewActivityBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.view_goods_recommend:
                return com.mitano.shiboat.databinding.ViewGoodsRecommendBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.view_image:
                return com.mitano.shiboat.databinding.ViewImageBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.view_image_shop:
                return com.mitano.shiboat.databinding.ViewImageShopBinding.bind(view, bindingComponent);
            // view_sku_spec becomes ViewSkuSpecBinding: each part between underscores is
            // capitalised, however short it is.
            case com.mitano.shiboat.R.layout.view_sku_spec:
                return com.mitano.shiboat.databinding.ViewSkuSpecBinding.bind(view, bindingComponent);
            case com.mitano.shiboat.R.layout.view_tag:
                return com.mitano.shiboat.databinding.ViewTagBinding.bind(view, bindingComponent);
        }
        // Reached for any id without a case, such as a layout with no binding class or an id that
        // is not a layout at all. The null travels back through DataBindingUtil, where the cast to
        // T accepts it, so the caller receives null rather than an exception here.
        return null;
    }

    ViewDataBinding bindLayoutViews(DataBindingComponent bindingComponent, View[] view, int layout) {
        return null;
    }
}
