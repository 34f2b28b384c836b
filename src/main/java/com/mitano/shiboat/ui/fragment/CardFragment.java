/*
 * Lists the logged-in user's cards from the card service, filtered by a type string that comes
 * from the int passed to newInstance. onCreate maps that int to the type; with no arguments the
 * type stays "al". Each onResume fetches again, but only when SessionManager's checkLogin passes.
 * The callback hides the empty view when the list has items and gives the list to the adapter.
 */
package com.mitano.shiboat.ui.fragment;

import okhttp3.Call;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.bean.Card;
import com.mitano.shiboat.databinding.FragmentCardBinding;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.CardService;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.adapter.profile.CardAdapter;

import java.util.List;

public class CardFragment extends DefaultFragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param";
    private int mParam;

    private CardAdapter adapter;

    private FragmentCardBinding binding;

    private int userId;

    /**
     * This is the default when there are no arguments; onCreate overwrites it whenever arguments
     * exist.
     */
    private String type = "al";

    public CardFragment() {
    }


    public static CardFragment newInstance(int param) {
        CardFragment fragment = new CardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }


    private void setupView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CardAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void getData(){
        // When checkLogin fails, no request is sent and the adapter keeps whatever it showed
        // before.
        if(SessionManager.getInstance().checkLogin(this)){
            userId = SessionManager.getInstance().getUserId();

            ModelServiceFactory.get(getActivity()).getCardService().getUserCard(userId, type, new CardService.CardCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("请求","失败");
                }

                @Override
                public void onResponse(List<Card> response, int id) {
                    // The response is logged before the null check below; string concatenation
                    // tolerates a null response.
                    Log.e("请求","成功" + response);
                    // This class only ever hides the empty view. The adapter receives the response
                    // as it is, even when it is null or empty.
                    if(response!=null && response.size()>0)
                        binding.viewEmpty.setVisibility(View.GONE);
                    adapter.setEntities(response);
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt(ARG_PARAM1);
            // For example, newInstance(1) gives "no", newInstance(0) gives "al", and
            // newInstance(5) gives an empty string.
            if(mParam == 1){
                type = "no";
            }else if(mParam == 0){
                type = "al";
            }else{
                type = "";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCardBinding.inflate(inflater, container, false);
        // setupView needs the binding, so it runs after inflate. It creates the adapter that
        // getData later fills.
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetching in onResume reloads the list every time the fragment comes back to the
        // foreground, and only after the view and adapter exist.
        getData();
    }
}
