/*
 * Builds the shop home screen as a two-column RecyclerView, filled from the ShopInfoResult the
 * host ShopActivity already holds; nothing is requested here. onCreateView sets up the adapter and
 * a span lookup keyed on the adapter's view types, then handleData flattens the result into
 * ShopHome rows and hands them to ShopHomeAdapter. Rows always come in this order: one slider row,
 * one coupon row, one row per image slider, then for each show group a title, its goods and an
 * odd-count filler, and finally a footer. The host must be a ShopActivity whose result is non-null
 * when the view is created.
 */
package com.mitano.shiboat.ui.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.bean.ShopInfoResult;
import com.mitano.shiboat.databinding.FragmentShopHomeBinding;
import com.mitano.shiboat.entity.item.FocusEntity;
import com.mitano.shiboat.ui.DefaultFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopHomeFragment extends DefaultFragment {

	private static final String ARG_PARAM1 = "param1";

	private String shopId;
	private ShopHomeAdapter adapter;

	private FragmentShopHomeBinding binding;
	private List<ShopHome> shopHomes;

	public static ShopHomeFragment newInstance(String shopId) {
		ShopHomeFragment fragment = new ShopHomeFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, shopId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			shopId = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentShopHomeBinding.inflate(inflater, container, false);
		// The shop id argument is parsed here, so a missing or non-numeric id throws
		// NumberFormatException at view creation.
		adapter = new ShopHomeAdapter(getContext(), Integer.parseInt(shopId));
		GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// Full width (2 spans) is the default; only view types 2, 4 and 7 take one column,
				// so two of them share a row, and type 1 or any other type fills the row.
				int result = 2;
				if (adapter.getItemViewType(position) == 1) {
					result = 2;
				} else if (adapter.getItemViewType(position) == 2) {
					result = 1;
				} else if (adapter.getItemViewType(position) == 4) {
					result = 1;
				} else if (adapter.getItemViewType(position) == 7) {
					result = 1;
				}
				return result;
			}
		});
		binding.recyclerView.setLayoutManager(manager);
		binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext()));
		binding.recyclerView.setAdapter(adapter);
		handleData(((ShopActivity)getActivity()).getShopInfoResult());
		return binding.getRoot();
	}

	private void handleData(ShopInfoResult result) {
		List<ShopHome> data = new ArrayList<>();
		// The whole slider map becomes a single row of FocusEntity items, with each slider's image
		// stored as link and its link as linktarget.
		if (result.getSlider() != null && result.getSlider().size() > 0) {
			ShopHome item = new ShopHome();
			List<FocusEntity> focusEntities = new ArrayList<>();
			for (Map.Entry<String, ShopInfoResult.Slider> entry : result.getSlider().entrySet()) {
				FocusEntity focusEntity = new FocusEntity();
				focusEntity.setLink(entry.getValue().getImage());
				focusEntity.setLinktarget(entry.getValue().getLink());
				focusEntities.add(focusEntity);
			}
			item.setFocusEntities(focusEntities);
			data.add(item);
		}
		if(result.getShopCoupons()!=null&&result.getShopCoupons().size()>0){
			ShopHome item = new ShopHome();
			item.setCoupons(result.getShopCoupons());
			data.add(item);
		}
		// Unlike the main slider, each image slider gets its own row, in map iteration order.
		if (result.getImageSliders() != null && result.getImageSliders().size() > 0) {
			for (Map.Entry<String, ShopInfoResult.Slider> entry : result.getImageSliders().entrySet()) {
				ShopHome item = new ShopHome();
				item.setSubSlider(entry.getValue());
				data.add(item);
			}
		}
		if (result.getShowGroupItems() != null && result.getShowGroupItems().size() > 0) {
			// An empty iterator is the fallback, so groups still get titles, without ids, when
			// there are no menus. Menus pair with groups by iteration position: the third group
			// takes the third menu's id, extra groups get no id and extra menus are ignored.
			Iterator<Map.Entry<String, ShopInfoResult.Menu>> iterator = new HashMap<String, ShopInfoResult.Menu>().entrySet().iterator();
			if (result.getMenus() != null) {
				iterator = result.getMenus().entrySet().iterator();
			}
			for (ShopInfoResult.ShowItem showItem : result.getShowGroupItems()) {
				ShopHome mainTitle = new ShopHome();
				ShopInfoResult.Menu menu = new ShopInfoResult.Menu();
				menu.setMunu(showItem.getTagsname());
				if (iterator.hasNext()) {
					Map.Entry<String, ShopInfoResult.Menu> map = iterator.next();
					ShopInfoResult.Menu m=map.getValue();
					if(m!=null){
						menu.setId(map.getValue().getId());
					}
				}
				mainTitle.setMenu(menu);
				data.add(mainTitle);
				for (ShopInfoResult.Goods goods : showItem.getGoodses()) {
					ShopHome itemGoods = new ShopHome();
					itemGoods.setGoods(goods);
					data.add(itemGoods);
				}
				// An odd goods count gets one empty filler row, e.g. 3 goods add 4 entries after
				// the title, keeping the group's cell count even for the two-column grid.
				if (showItem.getGoodses().size() % 2 != 0) {
					ShopHome empty = new ShopHome();
					empty.setEmpty("empty");
					data.add(empty);
				}
			}
		}
		// The footer is added even when every section above is empty, so the adapter never
		// receives an empty list.
		ShopHome footer = new ShopHome();
		footer.setFooter("查看全部商品");
		data.add(footer);
		shopHomes = data;
		adapter.setHomes(shopHomes);
	}
}
