/*
 * Shows a bottom-anchored dialog where the shopper picks a colour and a size for the item held by
 * the hosting GoodsActivity, then adds the matching SKU to the cart or opens order confirmation.
 * The current picks live in selectedColor and selectedSize. Each tag tap updates one of them and
 * then re-runs setupColorsView, setupSizeView and setupSkuInfoView. Those calls rebuild both tag
 * rows, narrow the SKU list through selectSku, and refresh price, stock and quantity limits. A tag
 * is enabled only when some SKU pairs it with the other row's current pick, and the purchase
 * buttons act only when exactly one SKU matches, stock allows and the user is logged in.
 */
package com.mitano.shiboat.ui.goods;

import okhttp3.Call;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentDialogSelectGoodsClassBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.ui.settlement.ConfirmOrderActivity;
import com.mitano.shiboat.widget.SkuSpecView;
import com.mitano.shiboat.widget.SpecTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectGoodsClassFragment extends DialogFragment implements View.OnClickListener {
    private FragmentDialogSelectGoodsClassBinding binding;
    /**
     * All SKUs of the item, read once in onCreateView; the tag generators test selectability
     * against this list.
     */
    private List<ItemDetails.GoodSKU> skus;
    /**
     * SKUs matching the current colour and size, replaced by selectSku. The buttons act only when
     * it holds exactly one entry, and setupMinLimitCountView reads its first entry.
     */
    private List<ItemDetails.GoodSKU> selectedSkus;
    /**
     * Spec value maps for the two rows, looked up by COLOR_CLASS and SIZE_CLASS. Either may be
     * null when the item lacks that spec, which hides its row.
     */
    private LinkedHashMap<String, ItemDetails.Spec> colorSpecs, sizeSpecs;
    private ItemDetails itemDetails;
    /**
     * Chosen spec value ids, or null when nothing is chosen in that row; null means the other row
     * is not narrowed by this one.
     */
    private String selectedColor, selectedSize;
    /**
     * Set by setupSkuInfoView, and false when the single matching SKU has zero stock. It is
     * rewritten only when exactly one SKU matches, so otherwise the last value stays.
     */
    private boolean can_submit=true;

    /**
     * Keys used both in the item's spec map and in each SKU's valueIds map to find its colour and
     * size values.
     */
    public static final String COLOR_CLASS = "4";
    public static final String SIZE_CLASS = "5";

    // Whether the first tag should be auto-selected on the next setup
    private boolean colorFirst = true;
    private boolean sizeFirst = true;

    public SelectGoodsClassFragment() {

    }

    private void onSelectStateChange() {

    }

    /**
     * Returns, in input order, the SKUs whose valueIds entry under key equals val; a SKU lacking
     * the key never matches. Example: with A{4:r,5:s}, B{4:r,5:m} and C{4:b,5:s}, filter(list,
     * "5", "s") yields [A, C]. val must be non-null, since equals is called on it.
     */
    private List<ItemDetails.GoodSKU> filter(List<ItemDetails.GoodSKU> skus,
                                             String key, String val) {

        List<ItemDetails.GoodSKU> list = new ArrayList<>();

        for (ItemDetails.GoodSKU sku : skus) {
            String valid = sku.getSpecDesc().getValueIds().get(key);
            if (val.equals(valid)) {
                list.add(sku);
            }
        }
        return list;
    }

    /**
     * Keeps, in the original order, each colour entry whose id is the colour value of at least one
     * given SKU. The inner loop stops at the first match, so each entry is added once.
     */
    private LinkedHashMap<String, ItemDetails.Spec> filterColors(
            LinkedHashMap<String, ItemDetails.Spec> colors,
            List<ItemDetails.GoodSKU> skus) {
        LinkedHashMap<String, ItemDetails.Spec> map = new LinkedHashMap<>();
        for (Map.Entry<String, ItemDetails.Spec> entry : colors.entrySet()) {
            for (ItemDetails.GoodSKU sku : skus) {
                String specValueId = sku.getSpecDesc().getValueIds()
                        .get(COLOR_CLASS);
                if (entry.getValue().getId().equals(specValueId)) {
                    map.put(entry.getKey(), entry.getValue());
                    break;

                }
            }
        }
        return map;
    }

    /**
     * Works the same way as filterColors, but compares each entry against each SKU's size value.
     */
    private LinkedHashMap<String, ItemDetails.Spec> filterSizes(
            LinkedHashMap<String, ItemDetails.Spec> sizes,
            List<ItemDetails.GoodSKU> skus) {
        LinkedHashMap<String, ItemDetails.Spec> map = new LinkedHashMap<>();
        for (Map.Entry<String, ItemDetails.Spec> entry : sizes.entrySet()) {
            for (ItemDetails.GoodSKU sku : skus) {
                String specValueId = sku.getSpecDesc().getValueIds()
                        .get(SIZE_CLASS);
                if (entry.getValue().getId().equals(specValueId)) {
                    map.put(entry.getKey(), entry.getValue());
                    break;

                }
            }
        }
        return map;
    }

    /**
     * Builds one tag per colour in map order, with positions counting from 0, and marks the
     * current colour as selected. Returns an empty list when there are no colours.
     */
    private List<SpecTag> genColorSpecTag() {
        List<SpecTag> tags;

        if (colorSpecs == null || colorSpecs.size() == 0) {
            tags = Collections.emptyList();
        } else {

            // With a size chosen, only SKUs of that size decide which colours are enabled; with
            // none, every SKU counts. Example with A, B and C from filter: size s enables r (via
            // A) and b (via C), while size m enables only r.
            List<ItemDetails.GoodSKU> skuList = skus;
            if (selectedSize != null) {
                skuList = filter(skus, SIZE_CLASS, selectedSize);
            }

            int pos = 0;
            tags = new ArrayList<>(colorSpecs.size());
            for (Map.Entry<String, ItemDetails.Spec> entry : colorSpecs
                    .entrySet()) {
                SpecTag tag = new SpecTag(pos, entry.getValue().getValue(),
                        entry.getValue().getId(), entry.getValue().getImage());
                tags.add(tag);
                pos++;
                if (tag.getSpecValueId().equals(selectedColor)) {
                    tag.setSelected(true);
                }

                // A tag can be selected only if some SKU matching the chosen size carries this
                // colour value.
                for (ItemDetails.GoodSKU sku : skuList) {
                    String valId = sku.getSpecDesc().getValueIds()
                            .get(COLOR_CLASS);
                    if (entry.getValue().getId().equals(valId)) {
                        tag.setCanSelected(true);
                        break;
                    }
                }

            }

        }
        return tags;
    }

    /**
     * Mirrors genColorSpecTag for the size row. Enabled sizes are those found in SKUs of the
     * chosen colour, or in any SKU when no colour is chosen. Example: colour b leaves only C, so
     * only size s is enabled.
     */
    private List<SpecTag> genSizeSpecTag() {
        List<SpecTag> tags;

        if (sizeSpecs == null || sizeSpecs.size() == 0) {
            tags = Collections.emptyList();
        } else {

            List<ItemDetails.GoodSKU> skuList = skus;
            if (selectedColor != null) {
                skuList = filter(skus, COLOR_CLASS, selectedColor);
            }
            int pos = 0;
            tags = new ArrayList<>(sizeSpecs.size());

            for (Map.Entry<String, ItemDetails.Spec> entry : sizeSpecs
                    .entrySet()) {
                SpecTag tag = new SpecTag(pos, entry.getValue().getValue(),
                        entry.getValue().getId(), entry.getValue().getImage());
                tags.add(tag);
                pos++;
                if (tag.getSpecValueId().equals(selectedSize)) {
                    tag.setSelected(true);
                }

                // A tag can be selected only if some SKU matching the chosen colour carries this
                // size value.
                for (ItemDetails.GoodSKU sku : skuList) {
                    String valId = sku.getSpecDesc().getValueIds()
                            .get(SIZE_CLASS);
                    if (entry.getValue().getId().equals(valId)) {
                        tag.setCanSelected(true);
                        break;
                    }
                }
            }

        }
        return tags;
    }

    private void endProgress() {

    }

    /**
     * Starts from all the item's SKUs and narrows by colour, then by size, when each is set. With
     * both null every SKU remains, and an impossible pair gives an empty list. The result is
     * stored in selectedSkus before refreshing the minimum-count view, which reads that field.
     */
    private List<ItemDetails.GoodSKU> selectSku() {
        List<ItemDetails.GoodSKU> eligibleSkus = itemDetails.getItem()
                .getGoodSKUs();

        if (selectedColor != null) {
            eligibleSkus = filter(eligibleSkus, COLOR_CLASS, selectedColor);
        }
        if (selectedSize != null) {
            eligibleSkus = filter(eligibleSkus, SIZE_CLASS, selectedSize);
        }
        selectedSkus = eligibleSkus;
        setupMinLimitCountView();
        return eligibleSkus;

    }

    private void presenterStart() {

    }

    /**
     * Redraws the colour row from fresh tags and hides the label and row when there are no
     * colours. When needset is true, the first tag is preselected and its id stored, and
     * colorFirst is cleared so later redraws keep the user's choice.
     */
    private void setupColorsView(boolean needset) {
        List<SpecTag> colorSpecTagList = genColorSpecTag();
        if (colorSpecTagList == null || colorSpecTagList.size() == 0) {
            binding.labelColor.setVisibility(View.GONE);
            binding.viewsColor.setVisibility(View.GONE);
        } else {

            if (needset) {
                colorSpecTagList.get(0).setSelected(needset);
                selectedColor = colorSpecTagList.get(0).getSpecValueId();
                colorFirst = false;
            }

            binding.viewsColor.setTags(colorSpecTagList);
            binding.viewsColor.drawTags();
            binding.viewsColor
                    .setOnTagSelectListener(new SkuSpecView.OnTagSelectListener() {
                        @Override
                        public void onTagSelected(SpecTag tag, int position) {
                            Log.e("skuSpec", "tag selected = " + tag.isSelected());
                            // The tag's selected flag is read as its state before this tap. A
                            // selected tag means the tap clears the colour and restores the item's
                            // default image; otherwise the colour is taken and its image is shown
                            // when it has one.
                            if (tag.isSelected()) {
                                selectedColor = null;
                                Glide.with(getContext())
                                        .load(itemDetails.getItem().getDefaultImage())
                                        .into(binding.imageItem);
                            } else {
                                selectedColor = tag.getSpecValueId();
                                if (tag.getImageUrl() != null && tag.getImageUrl().length() > 0) {
                                    Glide.with(getContext()).load(tag.getImageUrl()).into(binding.imageItem);
                                } else {
                                    Glide.with(getContext())
                                            .load(itemDetails.getItem().getDefaultImage())
                                            .into(binding.imageItem);
                                }

                            }

                            // Both rows are rebuilt because each row's enabled tags depend on the
                            // other row's pick, and the SKU info then follows the new pair.
                            setupColorsView(colorFirst);
                            setupSizeView(sizeFirst);
                            setupSkuInfoView();
                        }
                    });
        }
    }

    /**
     * With exactly one SKU and a minimum sale above 1, the hint shows that minimum, and the
     * counter is bounded by it and the SKU's stock and reset to it. Otherwise the hint is hidden
     * and the minimum drops to 1. Example: minimum 3 and stock 10 give a count of 3 within 3..10.
     */
    private void setupMinLimitCountView() {
        if (selectedSkus.size() == 1) {
            if (selectedSkus.get(0).getMinSaleNum() <= 1) {
                binding.textMinLimitCount.setVisibility(View.GONE);
                binding.viewCount.setMinCount(1);

            } else {
                binding.textMinLimitCount.setVisibility(View.VISIBLE);
                binding.textMinLimitCount.setText(getContext().getString(R.string.goods_min_limit_count, selectedSkus.get(0).getMinSaleNum()));
                binding.viewCount.setMinCount(selectedSkus.get(0).getMinSaleNum());
                binding.viewCount.setMaxCount(selectedSkus.get(0).getStore());
                binding.viewCount.setCount(selectedSkus.get(0).getMinSaleNum());
            }

        } else {
            binding.textMinLimitCount.setVisibility(View.GONE);
            binding.viewCount.setMinCount(1);
        }

    }

    /**
     * The sale price comes from the first activity when it is active, else from the single SKU,
     * else from the item. The struck-through old price uses the single SKU's market price or else
     * the item's. Example: two matching SKUs and no active activity show the item price and the
     * item market price.
     */
    private void setupPrice(List<ItemDetails.GoodSKU> skus) {
        boolean active = false;
        float activePrice = 0f;
        if (itemDetails.getActivities() != null
                && itemDetails.getActivities().size() > 0) {
            ItemDetails.GoodsActivity activity = itemDetails.getActivities()
                    .get(0);
            active = activity.isActivity();
            if (activity.isActivity()) {
                activePrice = activity.getActivityPrice();
            }

        }

        float price;
        if (active) {
            price = activePrice;
        } else {
            if (skus != null && skus.size() == 1) {
                price = skus.get(0).getPrice();
            } else {
                price = itemDetails.getItem().getPrice();
            }
        }

        float oldPrice;
        if (skus != null && skus.size() == 1) {
            oldPrice = skus.get(0).getMktPrice();
        } else {
            oldPrice = itemDetails.getItem().getMktPrice();
        }

        binding.textViewPrice.setText(AppController.getInstance().getString(
                R.string.label_rmb, price));
        binding.textViewOldPrice.setText(AppController.getInstance().getString(
                R.string.label_rmb, oldPrice));
        // setFlags replaces the paint's flags with the strike-through flag, so the old price is
        // drawn crossed out.
        binding.textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Size-row counterpart of setupColorsView, driven by sizeFirst and selectedSize. A tap on a
     * tag read as selected clears the size; otherwise it stores the tag's id, and the image is not
     * changed.
     */
    private void setupSizeView(boolean needset) {
        List<SpecTag> sizeSpecTagList = genSizeSpecTag();
        if (sizeSpecTagList == null || sizeSpecTagList.size() == 0) {
            binding.labelSize.setVisibility(View.GONE);
            binding.viewsSize.setVisibility(View.GONE);
        } else {
            if (needset) {
                sizeSpecTagList.get(0).setSelected(needset);
                selectedSize = sizeSpecTagList.get(0).getSpecValueId();
                sizeFirst = false;
            }
            binding.viewsSize.setTags(sizeSpecTagList);
            binding.viewsSize.drawTags();
            binding.viewsSize
                    .setOnTagSelectListener(new SkuSpecView.OnTagSelectListener() {

                        @Override
                        public void onTagSelected(SpecTag tag, int position) {
                            Log.e("skuSpec", "tag selected = " + tag.isSelected());
                            if (tag.isSelected()) {
                                selectedSize = null;
                            } else {
                                selectedSize = tag.getSpecValueId();
                            }

                            setupColorsView(colorFirst);
                            setupSizeView(sizeFirst);
                            setupSkuInfoView();
                        }
                    });
        }
    }

    /**
     * Acts only when the picks resolve to one SKU: it shows that SKU's price and stock and bounds
     * the counter by stock and minimum sale. With zero stock it forces the count and both bounds
     * to 0 and blocks both purchase buttons through can_submit.
     */
    private void setupSkuInfoView() {

        List<ItemDetails.GoodSKU> skuList = selectSku();
        if (skuList.size() == 1) {
            ItemDetails.GoodSKU foundSku = skuList.get(0);
            setupPrice(skuList);
            binding.textViewStore.setText(AppController.getInstance()
                    .getString(R.string.label_goods_store, foundSku.getStore()));
            binding.viewCount.setMaxCount(foundSku.getStore());
            binding.viewCount.setMinCount(foundSku.getMinSaleNum());

            if (foundSku.getStore() == 0) {
                binding.viewCount.setCount(0);
                binding.viewCount.setMaxCount(0);
                binding.viewCount.setMinCount(0);
                can_submit = false;
            } else {
                can_submit = true;
            }

        }
    }

    /**
     * Fills the dialog in order: button listeners, default image, then price and stock for the
     * item as a whole with a counter of 1. Next come both rows, which may preselect their first
     * tags, and finally the per-SKU refresh once those picks are in place. An invalid item swaps
     * the two purchase buttons for the disabled one.
     */
    private void setupView() {

        binding.buttonAddCart.setOnClickListener(this);
        binding.buttonBuyNow.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);

        Glide.with(getContext()).load(itemDetails.getItem().getDefaultImage())
                .into(binding.imageItem);

        List<ItemDetails.GoodSKU> skuList = selectSku();
        setupPrice(skuList);
        binding.textViewStore.setText(AppController
                .getInstance()
                .getString(R.string.label_goods_store,
                        itemDetails.getItem().getStore()));
        binding.viewCount.setCount(1);
        binding.viewCount.setMaxCount(itemDetails.getItem().getStore());
        binding.viewCount.setMinCount(1);

        // Colour goes first so that its preselected value already narrows the enabled sizes.
        setupColorsView(colorFirst);
        setupSizeView(sizeFirst);
        setupMinLimitCountView();
        setupSkuInfoView();

        if (!itemDetails.isValid()) {
            binding.buttonBuyNow.setVisibility(View.GONE);
            binding.buttonAddCart.setVisibility(View.GONE);
            binding.buttonDisable.setVisibility(View.VISIBLE);
        }

    }

    private void startProgress() {

    }

    /**
     * Cancel dismisses the dialog. Each purchase button first reports low stock when can_submit is
     * false, then asks for attributes unless exactly one SKU matches, and proceeds only if
     * checkLogin passes.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.buttonCancel) {
            dismiss();
        } else if (v == binding.buttonAddCart) {
            if(!can_submit){
                Toast.makeText(getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
            }else if (selectedSkus.size() == 1) {
                if (SessionManager.getInstance().checkLogin(getActivity())) {
                    final ItemDetails.GoodSKU foundSku = selectedSkus.get(0);
                    int userId = SessionManager.getInstance().getUserId();
                    startProgress();
    // The count is captured before the request, so the cart total is raised by the amount actually
    // sent even if the counter changes meanwhile.
    final int count = binding.viewCount.getCount();
                    ModelServiceFactory.get(getContext()).getTransactionService().addToCart(userId, count, foundSku.getItemId(), foundSku.getId(), new BaseCallback.VoidCallback() {
                        @Override
                        public void onAfter(int i) {
                            super.onAfter(i);
                            endProgress();
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // The activity check skips the toast when the fragment is no longer
                            // attached when the callback runs.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onResponse(Object o, int i) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "成功加入购物车", Toast.LENGTH_SHORT).show();
                            }
                            // Runs on success whether or not the activity is still present, then
                            // closes the dialog.
                            SessionManager.getInstance().addCartCount(count);
                            dismiss();
                        }
                    });
                }
            } else
            {
                Toast.makeText(getContext(), "请选择商品属性", Toast.LENGTH_SHORT).show();
            }

        } else if (v == binding.buttonBuyNow) {
            if(!can_submit){
                Toast.makeText(getActivity(), "库存不足", Toast.LENGTH_SHORT).show();
            }else if (selectedSkus.size() == 1) {
                if (SessionManager.getInstance().checkLogin(getActivity())) {
                    ItemDetails.GoodSKU foundSku = selectedSkus.get(0);

                    // The order screen receives the SKU's item id, the chosen count and the SKU
                    // id, with isfast set to true.
                    Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                    intent.putExtra("isfast",true);
                    intent.putExtra("goodId", foundSku.getItemId());
                    intent.putExtra("goodNum", binding.viewCount.getCount());
                    intent.putExtra("activityId", foundSku.getId());
                    startActivity(intent);
                }
            }else
            {
                Toast.makeText(getContext(), "请选择商品属性", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Requires the hosting activity to be a GoodsActivity, from which the item is read. The spec
     * lookups and selectedSkus must be set before setupView runs, because its helpers read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        itemDetails = ((GoodsActivity) getActivity()).getItemDetails();

        Map<String, LinkedHashMap<String, ItemDetails.Spec>> specs = itemDetails
                .getItem().getSpecs();
        colorSpecs = specs.get(COLOR_CLASS);
        sizeSpecs = specs.get(SIZE_CLASS);
        skus = itemDetails.getItem().getGoodSKUs();
        selectedSkus = skus;
        // Title removal is requested on the dialog window before the content view is inflated and
        // returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogSelectGoodsClassBinding.inflate(
                inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    /**
     * Window styling happens here because the dialog window exists by this point. It sets a
     * transparent background, hides the keyboard, allows dismissal by an outside touch, and makes
     * the dialog full width, wrap height and anchored to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // The current attributes are copied so that only gravity changes when they are set
            // back.
            wlp.copyFrom(window.getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }

        presenterStart();
    }

    /**
     * Creates the fragment with an empty argument bundle; its data comes from the host activity,
     * not from arguments.
     */
    public static SelectGoodsClassFragment newInstance() {
        Bundle args = new Bundle();
        SelectGoodsClassFragment fragment = new SelectGoodsClassFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
