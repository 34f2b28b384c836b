/*
 * Switches between a category list and a brand list shown as a child fragment in the contentFrame
 * container. The two buttons act as tabs: the disabled button marks the tab on screen, and tapping
 * the other one swaps in the matching child fragment. onCreateView shows CategoryFragment when the
 * container is empty. initView then sets the button states from whichever child is present, which
 * after recreation may be a restored one.
 */
package com.mitano.shiboat.ui.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentCategoryAndBrandBinding;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.ActivityUtils;

public class CategoryAndBrandFragment extends DefaultFragment implements View.OnClickListener {

    private FragmentCategoryAndBrandBinding binding;

    /**
     * Both buttons are enabled first, and then the one matching the shown child is disabled. Any
     * child that is not a CategoryFragment is treated as the brand tab.
     */
    private void initView(android.support.v4.app.Fragment fragment) {
        binding.buttonGetBrand.setOnClickListener(this);
        binding.buttonGetCategory.setOnClickListener(this);

        binding.buttonGetBrand.setEnabled(true);
        binding.buttonGetCategory.setEnabled(true);

        if (fragment instanceof CategoryFragment) {
            binding.buttonGetCategory.setEnabled(false);
        } else {
            binding.buttonGetBrand.setEnabled(false);
        }
    }

    public static CategoryAndBrandFragment newInstance() {
        Bundle arguments = new Bundle();
        CategoryAndBrandFragment fragment = new CategoryAndBrandFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so any view other than buttonGetBrand is
        // handled as the category button.
        if (v == binding.buttonGetBrand) {
            binding.buttonGetBrand.setEnabled(false);
            binding.buttonGetCategory.setEnabled(true);
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.contentFrame);

            // The child is added only when the container does not already hold the requested type,
            // so the same tab's fragment is not stacked a second time.
            if (fragment == null || !(fragment instanceof  BrandFragment)) {
                BrandFragment brandFragment = BrandFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), brandFragment, R.id.contentFrame);
            }
        } else {
            binding.buttonGetCategory.setEnabled(false);
            binding.buttonGetBrand.setEnabled(true);
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.contentFrame);
            if (fragment == null || !(fragment instanceof CategoryFragment)) {
                CategoryFragment categoryFragment = CategoryFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getChildFragmentManager(), categoryFragment, R.id.contentFrame);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryAndBrandBinding.inflate(inflater, container, false);
        // The child fragment manager keeps its children across configuration changes, so a
        // restored child is reused instead of a second one being added on top.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = CategoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.contentFrame);
        }
        initView(fragment);
        return binding.getRoot();
    }
}
