/*
 * Renders the item's HTML description in a WebView. onCreate takes the ItemDetails from the
 * hosting GoodsActivity, and onCreateView configures the WebView before loading the description
 * into it. scrollToTop moves the WebView back to its top.
 */
package com.mitano.shiboat.ui.goods;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.databinding.FragmentGoodsDetailBinding;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.widget.WebViewUtils;

public class GoodsDetailFragment extends DefaultFragment {
    private static final String ARG_PARAM = "param";

    private String mParam;

    private FragmentGoodsDetailBinding binding;

    private ItemDetails itemDetails;

    public static GoodsDetailFragment newInstance() {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting getActivity() requires a GoodsActivity host; any other activity throws
        // ClassCastException here.
        itemDetails = ((GoodsActivity)getActivity()).getItemDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentGoodsDetailBinding.inflate(inflater, container, false);
        // Setup runs before any content is loaded, so the page is rendered with those settings.
        WebViewUtils.initWebView(binding.webView, getContext());
        // If the details, the item or its description is null, nothing is loaded and the WebView
        // stays blank.
        if(itemDetails != null && itemDetails.getItem() != null && itemDetails.getItem().getPcDesc() != null) {
            String detail = itemDetails.getItem().getPcDesc();
            System.out.println(detail);
            // A null base URL makes the WebView treat the page as about:blank, so relative links
            // and image paths in the description do not resolve.
            binding.webView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
        }

        return binding.getRoot();
    }

    /**
     * Relies on the binding created in onCreateView.
     */
    public void scrollToTop() {
        binding.webView.scrollTo(0, 0);
    }
}
