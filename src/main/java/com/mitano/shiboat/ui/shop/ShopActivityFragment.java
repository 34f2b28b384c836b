/*
 * Lists ten image rows in a vertical RecyclerView, using the shop-home layout binding and cycling
 * through five bundled drawables. Its list reports scrolling to the host ShopActivity's shared
 * HidingScrollListener, so this fragment must be hosted by ShopActivity. The string argument is
 * read into mParam1 in onCreate.
 */
package com.mitano.shiboat.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.R;
import com.mitano.shiboat.databinding.FragmentShopHomeBinding;
import com.mitano.shiboat.entity.item.ActivityEntity;
import com.mitano.shiboat.listener.HidingScrollListener;
import com.mitano.shiboat.ui.DefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopActivityFragment extends DefaultFragment {

    private static final String ARG_PARAM1 = "param1";

    private FragmentShopHomeBinding binding;

    private ActivityAdapter adapter;

    private String mParam1;


    /**
     * Uses i % 5 to cycle the drawables. For example, rows 0 and 5 both get image_test1, and row 9
     * gets image_test5. It fills the adapter directly, so the adapter must already exist.
     */
    private void initFakeData() {
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.mipmap.image_test1);
        imageList.add(R.mipmap.image_test2);
        imageList.add(R.mipmap.image_test3);
        imageList.add(R.mipmap.image_test4);
        imageList.add(R.mipmap.image_test5);

        List<ActivityEntity> entities = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ActivityEntity entity = new ActivityEntity();
            entity.setResId(imageList.get(i % imageList.size()));
            entities.add(entity);
        }
        adapter.setActivityEntities(entities);

    }

    /**
     * Keeps the argument in the fragment's arguments bundle so it survives the fragment being
     * recreated.
     */
    public static ShopActivityFragment newInstance(String param1) {
        ShopActivityFragment fragment = new ShopActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Valid only after onCreateView has created the binding; before that, binding is null and the
     * call throws.
     */
    public void addListener(HidingScrollListener listener) {
        binding.recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShopHomeBinding.inflate(inflater, container, false);
        adapter = new ActivityAdapter(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Throws ClassCastException if the host activity is not ShopActivity.
        binding.recyclerView.addOnScrollListener(((ShopActivity) getActivity()).getHidingScrollListener());

        // Must come after the adapter is created above, because it fills that adapter.
        initFakeData();
        return binding.getRoot();
    }
}
