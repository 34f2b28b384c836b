/*
 * Shows the brand list as a three-column grid inside a fragment. onCreateView sets up the grid,
 * divider and adapter, then starts requestBrands. That request shows the host's progress dialog,
 * puts any non-null brand list into the adapter, and hides the dialog once the call completes. The
 * host activity has to be a DefaultActivity, since the fragment casts to it.
 */
package com.mitano.shiboat.ui.category;

import okhttp3.Call;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.BrandListNewResult;
import com.mitano.shiboat.databinding.FragmentBrandBinding;
import com.mitano.shiboat.request.BrandService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;

public class BrandFragment extends DefaultFragment {

    private FragmentBrandBinding binding;
    private BrandAdapter adapter;

    public static BrandFragment newInstance() {
        Bundle args = new Bundle();
        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run only after adapter exists, because onResponse writes into it; onCreateView keeps
     * that order.
     */
    private void requestBrands() {
        ((DefaultActivity) getActivity()).showProgressDialog();

        ModelServiceFactory.get(getActivity().getApplicationContext()).getBrandService().getBrandListNew(new BrandService.BrandListNewResultCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BrandListNewResult result, int id) {
                // A null result or brand list leaves whatever the grid already shows.
                if(result != null && result.getBrands() != null) {
                    adapter.setBrands(result.getBrands());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The fragment may already be detached when the call finishes, and getActivity
                // then returns null.
                if (getActivity() != null) {
                    ((DefaultActivity) getActivity()).dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBrandBinding.inflate(inflater, container, false);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every cell takes one of the three spans, giving three brands per row.
                return 1;
            }
        });
        adapter = new BrandAdapter(getContext());
        binding.brandRecyclerView.setLayoutManager(layoutManager);
        binding.brandRecyclerView.setAdapter(adapter);
        // The trailing 3 matches the grid's span count so dividers line up with the columns.
        binding.brandRecyclerView.addItemDecoration(new GridLayoutColorDivider(getResources(), R.color.category_cell_bg,
                R.dimen.category_left_item_divider, 3));

        requestBrands();

        return binding.getRoot();
    }
}
