/*
 * Shows the current user's favorited goods and lets them be removed. onCreateView sets up the list
 * and adapter and fires the first load. A delete tap comes back through onDelete, which asks the
 * user-data service to remove the item and, on success, reloads the whole list instead of removing
 * the row locally. Each load shows the host activity's progress dialog while the request runs, and
 * the network callbacks cast the host to DefaultActivity.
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
import com.mitano.shiboat.bean.ItemCollectListResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.FragmentFavoriteBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.UserDataManagementService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.util.ToastUtils;

public class FavoriteGoodsFragment extends DefaultFragment implements FavoriteGoodsAdapter.OnDeleteListener {
    private FragmentFavoriteBinding binding;

    private FavoriteGoodsAdapter adapter;

    public static FavoriteGoodsFragment newInstance() {
        return new FavoriteGoodsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFavoriteBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The fragment registers itself as the adapter's delete listener, so row delete buttons
        // end up in onDelete below.
        adapter = new FavoriteGoodsAdapter(getContext(), this);
        binding.recyclerView.setAdapter(adapter);
        getGoodsList();
        return binding.getRoot();
    }

    @Override
    public void onDelete(ItemCollectListResult.Goods entity) {
        int userId = SessionManager.getInstance().getUserId();
        ModelServiceFactory.get(getContext()).getUserDataManagementService()
                .deleteItem(userId, entity.getId(), new BaseCallback.BooleanCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The response may arrive after the fragment has left its activity; returning
                // early avoids casting or using a null host.
                if (getActivity() == null) {
                    return;
                }
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(Boolean response, int id) {
                if (getActivity() == null) {
                    return;
                }
                ToastUtils.showToast(getContext(), "成功取消关注");
                // Reloading from the server keeps the list in step with the stored favorites, at
                // the cost of a full refresh and a new progress dialog.
                getGoodsList();
            }
        });
    }

    private void getGoodsList() {
        int userId = SessionManager.getInstance().getUserId();
        // The dialog is shown before the request is sent and is dismissed in the callback's
        // onAfter.
        startProgress();
        ModelServiceFactory.get(getContext()).getUserDataManagementService().getItemCollectList(userId, new UserDataManagementService.ItemCollectListResultCallback() {
            @Override
            public void onAfter(int id) {
                if (getActivity() == null) {
                    return;
                }
                endProgress();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() == null) {
                    return;
                }
                ((DefaultActivity) getActivity()).handleHttpRequestError(e.getMessage());
            }

            @Override
            public void onResponse(ItemCollectListResult response, int id) {
                // The empty view is hidden or shown here to match the reloaded list.
                if (response.getGoodses() != null && response.getGoodses().size() > 0) {
                    binding.viewEmpty.setVisibility(View.GONE);
                } else {
                    binding.viewEmpty.setVisibility(View.VISIBLE);
                }
                // A null list from the response clears the adapter, matching the empty view made
                // visible above.
                adapter.setEntities(response.getGoodses());
            }
        });
    }

    private void startProgress() {
        ((DefaultActivity) getActivity()).showProgressDialog();
    }

    private void endProgress() {
        ((DefaultActivity) getActivity()).dismissProgressDialog();
    }

}
