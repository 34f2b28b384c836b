/*
 * Lists the current user's favorited shops and handles their removal. onCreateView wires the
 * RecyclerView to a FavoriteShopAdapter with this fragment as delete listener and starts getList.
 * onDelete calls deleteShop and, once the server answers, shows a toast and fetches the whole list
 * again. Each load shows the host's progress dialog. Its callbacks hide the dialog, report errors
 * through the host DefaultActivity and toggle the empty view.
 */
package com.mitano.shiboat.ui.activity.profile;

import okhttp3.Call;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.ShopCollectListResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentFavoriteBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.UserDataManagementService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.ToastUtils;

public class FavoriteShopFragment extends DefaultFragment implements FavoriteShopAdapter.OnDeleteListener {

    private FragmentFavoriteBinding binding;
    private FavoriteShopAdapter adapter;

    public static FavoriteShopFragment newInstance() {
        return new FavoriteShopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FavoriteShopAdapter(getContext(), this);
        binding.recyclerView.setAdapter(adapter);
        getList();
        return binding.getRoot();
    }

    @Override
    public void onDelete(ShopCollectListResult.Shop entity) {
        int userId = SessionManager.getInstance().getUserId();
        // The ids come from the session and the tapped Shop; no row is removed locally, and the
        // list is refreshed by getList instead.
        ModelServiceFactory.get(getContext()).getUserDataManagementService().deleteShop(userId, entity.getId(), new BaseCallback.BooleanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A callback arriving after the fragment has detached finds no activity and is
                // dropped.
                if (getActivity() == null) return;
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(Boolean response, int id) {
                if (getActivity() == null) return;
                ToastUtils.showToast(getContext(), "成功取消关注");
                getList();
            }
        });
    }

    private void getList() {
        int userId = SessionManager.getInstance().getUserId();
        startProgress();
        ModelServiceFactory.get(getContext()).getUserDataManagementService().getShopCollectList(userId, new UserDataManagementService.ShopCollectListResultCallback() {
            @Override
            public void onAfter(int id) {
                // endProgress checks for a detached activity itself, so this callback needs no
                // guard of its own.
                endProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) return;
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(ShopCollectListResult response, int id) {
                // The empty view is hidden or shown here to match the reloaded list.
                if (response.getShops() != null && response.getShops().size() > 0) {
                    binding.viewEmpty.setVisibility(View.GONE);
                } else {
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }
                // A null shop list may be passed here; the adapter treats it as empty.
                adapter.setEntities(response.getShops());
            }
        });
    }

    /**
     * Shown before each request; the matching dismissal happens in onAfter.
     */
    private void startProgress() {
        ((DefaultActivity) getActivity()).showProgressDialog();
    }

    private void endProgress() {
        // Dismissal can run after the fragment has detached, so a null host is skipped rather than
        // cast.
        if (getActivity() == null) return;
        ((DefaultActivity) getActivity()).dismissProgressDialog();
    }
}
