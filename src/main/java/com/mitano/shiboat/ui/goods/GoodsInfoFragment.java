/*
 * Shows a product's detail page inside the GoodsActivity host. It reads the ItemDetails the host
 * already holds and fills a data-bound layout with price, images, shop, comments, labels, coupons,
 * promotions, recommendations and any timed activity, then routes taps to shop, favorite, spec,
 * coupon, promotion and rating actions. onCreate takes the details from the host. onCreateView
 * then inflates the binding, wires listeners, runs handleData and finally initSize, so every setup
 * method assumes the binding exists. Shop favoriting goes through an asynchronous service callback
 * that updates both the shared itemDetails flag and the button icon.
 */
package com.mitano.shiboat.ui.goods;

import okhttp3.Call;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CommentsResult;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentGoodsInfoBinding;
import com.mitano.shiboat.databinding.ViewGoodsRecommendBinding;
import com.mitano.shiboat.databinding.ViewImageBinding;
import com.mitano.shiboat.listener.OnImgClick;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.profile.ShowImageActivity;
import com.mitano.shiboat.ui.adapter.home.HomeHeaderPagerAdapter;
import com.mitano.shiboat.ui.cart.PromotionItem;
import com.mitano.shiboat.ui.cart.SelectPromotionFragment;
import com.mitano.shiboat.ui.shop.ShopActivity;
import com.mitano.shiboat.util.DateUtils;
import com.mitano.shiboat.util.ToastUtils;
import com.mitano.shiboat.widget.SpecTag;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GoodsInfoFragment extends DefaultFragment implements View.OnClickListener, OnImgClick {

    /**
     * Keys into the item's specs map: "5" selects the size group and "4" the color group, as
     * initSize reads them.
     */
    public static final String SIZE_CLASS = "5";
    public static final String COLOR_CLASS = "4";

    /**
     * Set in onCreateView and read by every setup method, so none of them may run before the view
     * is created.
     */
    private FragmentGoodsInfoBinding binding;
    /**
     * Comes from the host GoodsActivity; the fragment only reads it, except for the shop favorite
     * flag that the favorite callbacks change after a response.
     */
    private ItemDetails itemDetails;
    /**
     * A LinkedHashMap keeps the order the entries were put in, so its first entry is the one
     * initSize shows in the summary.
     */
    private LinkedHashMap<String, ItemDetails.Spec> colorSpecs;
    private LinkedHashMap<String, ItemDetails.Spec> sizeSpecs;
    private List<ItemDetails.GoodSKU> skus;
    private HomeHeaderPagerAdapter topImagePagerAdapter;
    private HomeHeaderPagerAdapter recommendPagerAdapter;

    /**
     * Continues only when checkLogin returns true and the item is present; the shop's current
     * favorite flag decides between the delete and add requests.
     */
    private void favoriteShop() {
        if (SessionManager.getInstance().checkLogin(getActivity())) {
            int userId = SessionManager.getInstance().getUserId();
            if (itemDetails != null && itemDetails.getItem() != null) {
                // Stays disabled until onAfter re-enables it, so repeated taps cannot send
                // overlapping requests.
                binding.buttonFavoriteShop.setEnabled(false);
                if (itemDetails.getShop().isFavorite()) {
                    ModelServiceFactory.get(getContext()).getUserDataManagementService().deleteShop(userId,
                            itemDetails.getItem().getShopId(), new BaseCallback.BooleanCallback() {
                                @Override
                                public void onAfter(int id) {
                                    binding.buttonFavoriteShop.setEnabled(true);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // The reply can arrive after the fragment is detached; without
                                    // this check the cast below would act on a null activity.
                                    if (getActivity() == null) return;
                                    ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
                                }

                                @Override
                                public void onResponse(Boolean response, int id) {
                                    itemDetails.getShop().setFavorite(false);
                                    setupButtonFavoriteShop(false);
                                    // Both answers leave the shop unfavorited; the flag only
                                    // chooses which toast text appears.
                                    if (response) {
                                        ToastUtils.showToast(getContext(), "取消成功");
                                    } else {
                                        ToastUtils.showToast(getContext(), "已成功取消收藏");
                                    }
                                }
                            });
                } else {
                    ModelServiceFactory.get(getContext()).getUserDataManagementService().addShop(userId,
                            itemDetails.getItem().getShopId(), new BaseCallback.BooleanCallback() {
                                @Override
                                public void onAfter(int id) {
                                    binding.buttonFavoriteShop.setEnabled(true);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    if (getActivity() == null) return;
                                    ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
                                }

                                @Override
                                public void onResponse(Boolean response, int id) {
                                    // As with delete, the shop counts as favorited whether the
                                    // response is true or false; only the message differs.
                                    setupButtonFavoriteShop(true);
                                    itemDetails.getShop().setFavorite(true);
                                    if (response) {
                                        ToastUtils.showToast(getContext(), "收藏店铺成功");
                                    } else {
                                        ToastUtils.showToast(getContext(), "已成功收藏店铺");
                                    }
                                }
                            });
                }
            } else {
                // Reached when the details or the item are missing, so there is no shop id to
                // send.
                ToastUtils.showToast(getContext(), "无法收藏店铺");
            }
        }
    }

    /**
     * Order matters: setupItem writes the regular price before setupActivity may overwrite
     * textViewPrice with the activity price. Any exception is printed and swallowed, which stops
     * the remaining steps but keeps whatever was already filled in.
     */
    private void handleData() {
        try {
            if (itemDetails != null) {
                setupItem(itemDetails);
                setupShop(itemDetails);
                setupComments(itemDetails.getComments());
                setupLabels(itemDetails.getLabels());
                setupConpon();
                setupPromotion();
                setupRecommend(itemDetails.getRecommends());
                // Only the first activity is considered, and only when its isActivity flag is set.
                List<ItemDetails.GoodsActivity> activityList = itemDetails.getActivities();
                if (activityList != null && activityList.size() > 0) {
                    ItemDetails.GoodsActivity activity = activityList.get(0);
                    if (activity.isActivity()) {
                        setupActivity(activity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The argument bundle stays empty; the fragment reads its data from the host activity in
     * onCreate instead.
     */
    public static GoodsInfoFragment newInstance() {
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Start and end times arrive in seconds and are scaled to milliseconds to compare with
     * DateUtils.currentTimeMillis.
     */
    private void setupActivity(ItemDetails.GoodsActivity activity) {
        binding.viewTimeLimitedTag.setVisibility(View.VISIBLE);

        long currentTime = DateUtils.currentTimeMillis();
        // The long literal keeps the multiplication in long arithmetic.
        long startTime = activity.getStartTime() * 1000L;
        long endTime = activity.getEndTime() * 1000L;

        // Before the start, the activity price appears only in the tag and the countdown runs to
        // the start, e.g. a start 60 s ahead counts down 60000 ms. Once started, the main price is
        // replaced, the tag is restyled and the countdown runs to the end.
        if (currentTime < startTime) {
            binding.textActivityPrice.setText(AppController.getInstance().getString(R.string.label_rmb, activity.getActivityPrice()));
            binding.countdownView.start(startTime - currentTime);
        } else {
            float activityPrice = activity.getActivityPrice();
            setupPriceTextView(AppController.getInstance().getString(R.string.label_rmb, activityPrice), binding.textViewPrice);
            binding.textTimeLimitedInfo.setText("距结束还剩:");
            binding.textTimeLimitedTag.setBackgroundResource(R.drawable.red_label_background);
            binding.viewTimeLimitedTag.setBackgroundResource(R.color.label_activity_begin_background);
            binding.countdownView.start(endTime - currentTime);
        }
    }

    /**
     * True shows the collected star, false the red star; called from setupShop with the stored
     * flag and from both favorite callbacks.
     */
    private void setupButtonFavoriteShop(boolean collect) {
        if (collect) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_star_black_collected);
            drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
            binding.buttonFavoriteShop.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只放左边
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_star_red);
            drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
            binding.buttonFavoriteShop.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//只放左边
        }
    }

    /**
     * The count text is set only when positive. When at least one comment exists, the count is
     * hidden and the comment list and the view-all button are shown instead. Each comment gets its
     * own row with this fragment as image-click listener, so a tapped picture reaches onClick(int,
     * Comment).
     */
    private void setupComments(final List<CommentsResult.Comment> comments) {
        //评论条数
        if (itemDetails.getCommentNum() > 0) {
            String commentNum = AppController.getInstance().getString(R.string.parenthesis, itemDetails.getCommentNum());
            binding.textCommentNumber.setText(commentNum);
        }
        if (comments == null || comments.size() == 0) {
            return;
        } else {
            binding.textCommentNumber.setVisibility(View.INVISIBLE);//隐藏评论条数
            binding.comments.setVisibility(View.VISIBLE);//显示评论
            binding.buttonToRate.setVisibility(View.VISIBLE);//显示查看全部评论

        }
        for (CommentsResult.Comment comment : comments) {
            // Inflated without attaching so the parent's layout params apply, then added
            // explicitly below.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_comment_my, binding.comments, false);
            CommentViewHolder holder = CommentViewHolder.newInstance(view,this);
            holder.bind(comment);
            binding.comments.addView(view);
        }
    }


    /**
     * Button visibility follows whether the shop has any coupon; the coupons themselves are shown
     * by ReceiveCouponFragment.
     */
    private void setupConpon() {
        List<ItemDetails.Coupon> coupons = itemDetails.getShop().getCoupons();
        if (coupons == null || coupons.size() == 0) {
            binding.buttonCoupon.setVisibility(View.GONE);
        } else {
            binding.buttonCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One pager page per image URL, in list order. The local binding shadows the field, which is
     * why the pager and indicator are reached through this.binding.
     */
    private void setupHeadImage(List<String> images) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ViewImageBinding binding = ViewImageBinding.inflate(LayoutInflater.from(getContext()));
            Glide.with(AppController.getInstance()).load(images.get(i)).into(binding.focusImage);
            views.add(binding.getRoot());
        }
        topImagePagerAdapter = new HomeHeaderPagerAdapter(views);
        this.binding.topViewPager.setAdapter(topImagePagerAdapter);
        this.binding.indicator.setViewPager(this.binding.topViewPager);
    }

    /**
     * Skipped entirely when the item is missing; the nation flag and name both come from
     * AppController lookups by country id.
     */
    private void setupItem(ItemDetails itemDetails) {
        if (itemDetails.getItem() != null) {
            Glide.with(AppController.getInstance())
                    .load(AppController.getInstance().getNationalImage(itemDetails.getItem().getCountryId()))
                    .into(binding.imageViewNation);
            binding.textViewNation.setText(AppController.getInstance().getNationalName(itemDetails.getItem().getCountryId()));
            setupHeadImage(itemDetails.getItem().getImages());
            binding.textViewBrand.setText(itemDetails.getItem().getBrand());
            binding.textViewGoods.setText(itemDetails.getItem().getTitle());
            binding.textViewOriginalPrice.setText(AppController.getInstance().getString(R.string.label_rmb, itemDetails.getItem().getMktPrice()));
            float price = itemDetails.getItem().getPrice();
            // Rendered through setupPriceTextView so symbol, integer and decimal parts get
            // separate sizes; setupActivity may later overwrite it.
            setupPriceTextView(AppController.getInstance().getString(R.string.label_rmb, price), binding.textViewPrice);
            binding.textViewDiscount.setText(AppController.getInstance().getString(R.string.label_discount, itemDetails.getItem().getDiscount()));
            binding.textBrandName.setText(itemDetails.getItem().getBrand());
        }
    }

    /**
     * Fills at most nine fixed label views in order: extra labels are dropped and unused views
     * keep their layout visibility. A null or empty list hides the whole label area.
     */
    private void setupLabels(List<String> labels) {
        if (labels == null || labels.size() == 0) {
            binding.viewLabels.setVisibility(View.GONE);
            return;
        }
        TextView[] textViews = new TextView[]{
                binding.textLabel1,
                binding.textLabel2,
                binding.textLabel3,
                binding.textLabel4,
                binding.textLabel5,
                binding.textLabel6,
                binding.textLabel7,
                binding.textLabel8,
                binding.textLabel9,
        };
        binding.viewLabels.setVisibility(View.VISIBLE);
        for (int i = 0; i < labels.size() && i < textViews.length; i++) {
            textViews[i].setVisibility(View.VISIBLE);
            textViews[i].setText(labels.get(i));
        }
    }

    /**
     * Splits a formatted price into its first character, integer part and fraction, and gives each
     * its own absolute text size. For "¥12.50", the split on the dot gives ["¥12", "50"], so
     * integer "12" and decimal ".50". Without a dot, "¥12" gives ["¥12"] and decimal ".00". Any
     * other part count falls back to "0" and ".00". The string must be non-empty because its first
     * character is always taken.
     */
    public static void setupPriceTextView(String price, TextView textView) {
        final int moneySymbolTextSize = textView.getResources().getDimensionPixelSize(R.dimen.goods_info_price_money_symbol);
        final int moneyIntegerTextSize = textView.getResources().getDimensionPixelSize(R.dimen.goods_info_price_money_integer);
        final int moneyDecimalTextSize = textView.getResources().getDimensionPixelSize(R.dimen.goods_info_price_money_decimal);
        SpannableString symbol = new SpannableString(price.substring(0, 1));
        String[] decimals = price.split("\\.");
        SpannableString integer, decimal;
        if (decimals.length == 2) {
            integer = new SpannableString(decimals[0].substring(1));
            decimal = new SpannableString("." + decimals[1]);
        } else if (decimals.length == 1) {
            integer = new SpannableString(decimals[0].substring(1));
            decimal = new SpannableString(".00");
        } else {
            integer = new SpannableString("0");
            decimal = new SpannableString(".00");
        }
        // Each span covers its whole piece, and concat keeps every piece's span in the joined
        // text.
        symbol.setSpan(new AbsoluteSizeSpan(moneySymbolTextSize), 0, symbol.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        integer.setSpan(new AbsoluteSizeSpan(moneyIntegerTextSize), 0, integer.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        decimal.setSpan(new AbsoluteSizeSpan(moneyDecimalTextSize), 0, decimal.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        CharSequence s = TextUtils.concat(symbol, integer, decimal);
        textView.setText(s);
    }

    /**
     * Button visibility follows whether the shop has any promotion; the choice itself is made in
     * the dialog opened from onClick.
     */
    private void setupPromotion() {
        List<ItemDetails.Promotion> promotions = itemDetails.getShop().getPromotions();
        if (promotions == null || promotions.size() == 0) {
            binding.buttonPromotion.setVisibility(View.GONE);
        } else {
            binding.buttonPromotion.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the promotion row after a choice is confirmed in the promotion dialog.
     */
    private void setupPromotionSelection(String tag, String name) {
        binding.textPromotionTag.setText(tag);
        binding.textPromotionDesc.setText(name);
    }

    /**
     * Two recommendations per pager page, so pages = (n + 1) / 2; with 5 items that gives 3 pages
     * showing indices 0-1, 2-3 and 4. On the last page of an odd count, the second slot is made
     * INVISIBLE, which keeps its space rather than collapsing it. A null or empty list hides the
     * whole section.
     */
    private void setupRecommend(List<ItemDetails.Recommend> recommends) {
        if (recommends == null || recommends.size() == 0) {
            binding.recommendView.setVisibility(View.GONE);
            return;
        }
        int size = (recommends.size() + 1) / 2;
        List<View> views = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            int index1 = i * 2;
            ViewGoodsRecommendBinding binding = ViewGoodsRecommendBinding.inflate(LayoutInflater.from(getContext()));
            final ItemDetails.Recommend recommend1 = recommends.get(index1);
            // Strikes through the market price so it reads as the old price.
            binding.recommend1OriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            Glide.with(AppController.getInstance()).load(recommend1.getImage()).into(binding.recommend1ImageView);
            binding.recommend1Name.setText(recommend1.getTitle());
            binding.recommend1Price.setText(String.valueOf(recommend1.getPrice()));
            binding.recommend1OriginPrice.setText(String.valueOf(recommend1.getMktPrice()));
            binding.buttonRecommend1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens another product page for the recommended item's id.
                    GoodsActivity.newInstance(getContext(), String.valueOf(recommend1.getItemId()));
                }
            });

            int index2 = index1 + 1;
            if (index2 < recommends.size()) {
                final ItemDetails.Recommend recommend2 = recommends.get(index2);
                binding.recommend2OriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                Glide.with(AppController.getInstance()).load(recommend2.getImage()).into(binding.recommend2ImageView);
                binding.recommend2Name.setText(recommend2.getTitle());
                binding.recommend2Price.setText(String.valueOf(recommend2.getPrice()));
                binding.recommend2OriginPrice.setText(String.valueOf(recommend2.getMktPrice()));
                binding.buttonRecommend2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsActivity.newInstance(getContext(), String.valueOf(recommend2.getItemId()));
                    }
                });
            } else {
                binding.buttonRecommend2.setVisibility(View.INVISIBLE);
            }
            views.add(binding.getRoot());
        }

        recommendPagerAdapter = new HomeHeaderPagerAdapter(views);
        this.binding.viewPagerRecommend.setAdapter(recommendPagerAdapter);
        this.binding.indicatorRecommend.setViewPager(this.binding.viewPagerRecommend);
    }

    /**
     * The rating text is always formatted with the constant 5, not a value from the shop. Empty
     * refund info shows a placeholder instead of a blank line.
     */
    private void setupShop(ItemDetails itemDetails) {
        if (itemDetails.getShop() != null) {
            binding.textViewShopName.setText(itemDetails.getShop().getName());
            binding.textViewShopRate.setText(AppController.getInstance().getString(R.string.shop_rate, 5f));
            Glide.with(AppController.getInstance()).load(itemDetails.getShop().getLogo()).into(binding.imageShopBanner);
            binding.textViewShopSummary.setText(itemDetails.getShop().getDes());
            binding.textAboutPostage.setText(itemDetails.getShop().getPostfeeInfo());
            binding.textAboutTax.setText(itemDetails.getShop().getTaxrateInfo());
            if(TextUtils.isEmpty(itemDetails.getShop().getRefundInfo())){
                binding.textPrompt.setText("无");
            }else {
                binding.textPrompt.setText(itemDetails.getShop().getRefundInfo());
            }
            setupButtonFavoriteShop(itemDetails.getShop().isFavorite());
        }
    }

    /**
     * All buttons share this fragment as listener; onClick(View) tells them apart by view
     * identity.
     */
    private void setupView() {
        binding.buttonGoShop.setOnClickListener(this);
        binding.buttonChooseSize.setOnClickListener(this);
        binding.buttonCoupon.setOnClickListener(this);
        binding.buttonPromotion.setOnClickListener(this);
        binding.buttonFavoriteShop.setOnClickListener(this);
        binding.buttonToRate.setOnClickListener(this);
    }

    /**
     * Summarizes the default spec choice as the first color and the first size value. It reads
     * itemDetails again from the host and needs the item and its specs map to be non-null. It runs
     * outside handleData's try, so a failure here propagates out of onCreateView. Each present
     * group adds its text with a trailing space, and absent or empty groups add nothing.
     */
    public void initSize() {
        itemDetails = ((GoodsActivity) getActivity()).getItemDetails();
        Map<String, LinkedHashMap<String, ItemDetails.Spec>> map = itemDetails.getItem().getSpecs();

        //拿出颜色和码数的key值
        colorSpecs = map.get(COLOR_CLASS);
        sizeSpecs = map.get(SIZE_CLASS);
        skus = itemDetails.getItem().getGoodSKUs();
        String colorText = "";
        String sizeText = "";
        if (colorSpecs != null) {
            if (colorSpecs.size() == 0) {
                colorText = "";
            } else {
                // The tag list is built in map order, but only its first entry's text is used
                // here.
                List<SpecTag> colors = new ArrayList<>(colorSpecs.size());
                int i = 0;
                for (Map.Entry<String, ItemDetails.Spec> entry : colorSpecs.entrySet()) {
                    SpecTag tag = new SpecTag(i++, entry.getValue().getValue(), entry.getValue().getId(), entry.getValue().getImage());
                    colors.add(tag);
                }
                colorText = "颜色：" + colors.get(0).getText() + " ";

            }
        }
        if (sizeSpecs != null) {
            if (sizeSpecs.size() == 0) {
                sizeText = "";
            } else {
                List<SpecTag> sizes = new ArrayList<>(sizeSpecs.size());
                int i = 0;
                for (Map.Entry<String, ItemDetails.Spec> entry : sizeSpecs.entrySet()) {
                    SpecTag tag = new SpecTag(i++, entry.getValue().getValue(), entry.getValue().getId(), entry.getValue().getImage());
                    sizes.add(tag);
                }
                sizeText = "尺寸：" + sizes.get(0).getText() + " ";
            }
        }
        String text = "";
        if (!TextUtils.isEmpty(colorText)) {
            text += colorText;
        }
        if (!TextUtils.isEmpty(sizeText)) {
            text += sizeText;
        }
        binding.chooseTv.setText(text);
    }

    @Override
    public void onClick(final int imgIndex, CommentsResult.Comment comment) {
        List<String> list = new ArrayList<>();
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        intent.putExtra("imgIndex", imgIndex);
        intent.putStringArrayListExtra("imglistjson", (ArrayList<String>) comment.getRatePic());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view with each bound button in turn.
        if (v == binding.buttonGoShop) {
            if (itemDetails != null && itemDetails.getItem() != null) {
                String shopId = String.valueOf(itemDetails.getItem().getShopId());
                Intent intent = new Intent(getContext(), ShopActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        } else if (v == binding.buttonFavoriteShop) {
            favoriteShop();
        } else if (v == binding.buttonChooseSize) {
            SelectGoodsClassFragment dialogFragment = SelectGoodsClassFragment.newInstance();
            ((GoodsActivity) getActivity()).showDialogFragment(dialogFragment);
        } else if (binding.buttonCoupon == v) {
            ReceiveCouponFragment fragment = ReceiveCouponFragment.newInstance();
            ((GoodsActivity) getActivity()).showDialogFragment(fragment);
        } else if (v == binding.buttonPromotion) {
            // A "none" entry goes first so the dialog can offer no promotion; if the shop's list
            // is null, no dialog opens.
            final List<ItemDetails.Promotion> promotions = itemDetails.getShop().getPromotions();
            ArrayList<PromotionItem> items = new ArrayList<>();
            if (promotions != null) {
                items.add(PromotionItem.NULL);
                for (ItemDetails.Promotion promotion : promotions) {
                    items.add(new PromotionItem(promotion.getId(), promotion.getName(), false));
                }
                SelectPromotionFragment fragment = SelectPromotionFragment.newInstance(items, new SelectPromotionFragment.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(PromotionItem item) {
                        // NULL is matched by reference, and other choices are matched to
                        // promotions by id; an id with no match leaves the row unchanged.
                        if (item != PromotionItem.NULL) {
                            for (ItemDetails.Promotion promotion : promotions) {
                                if (promotion.getId() == item.getId()) {
                                    setupPromotionSelection(promotion.getTag(), promotion.getName());
                                    return;
                                }
                            }
                        } else {
                            setupPromotionSelection("未选择", "暂未选择促销");
                        }
                    }
                });
                ((DefaultActivity) getActivity()).showDialogFragment(fragment);
            }
        } else if (binding.buttonToRate == v) {
            ((GoodsActivity) getActivity()).goToRate();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the host to be a GoodsActivity; the details are read here and again in initSize.
        itemDetails = ((GoodsActivity) getActivity()).getItemDetails();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created unattached because the framework adds the returned root. setupView, handleData
        // and initSize run in that order, and all of them need this binding.
        binding = FragmentGoodsInfoBinding.inflate(inflater, container, false);
        setupView();
        handleData();
        initSize();
        return binding.getRoot();
    }

    /**
     * Valid only after onCreateView has set the binding.
     */
    public void scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0);
    }
}
