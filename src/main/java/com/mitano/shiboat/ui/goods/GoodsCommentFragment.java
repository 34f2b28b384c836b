/*
 * Shows an item's comments with summary counts, a score and five filter buttons; it reads the item
 * id from the hosting GoodsActivity in onCreate. onCreateView inflates the binding, and initView
 * wires the RecyclerView adapter and the button listeners, then asks for all comments. Each filter
 * button disables itself through preClick and sends a request through the comments service.
 * Responses come back to one of two callbacks, and both pass them to handleResult, which refreshes
 * the counts, the score, the button labels and the adapter. Tapping an image in a comment opens
 * ShowImageActivity with that comment's image list and the tapped index.
 */
package com.mitano.shiboat.ui.goods;

import okhttp3.Call;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.CommentsResult;
import com.mitano.shiboat.bean.ItemDetails;
import com.mitano.shiboat.databinding.FragmentGoodsCommentBinding;
import com.mitano.shiboat.listener.OnImgClick;
import com.mitano.shiboat.request.CommentsService;
import com.mitano.shiboat.ui.DefaultFragment;
import com.mitano.shiboat.ui.activity.profile.ShowImageActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends DefaultFragment implements View.OnClickListener ,OnImgClick{

    private FragmentGoodsCommentBinding binding;

    private CommentAdapter adapter;

    /**
     * Item id string from the host activity; every request parses it with Integer.parseInt, so a
     * non-numeric id throws NumberFormatException when the request is made.
     */
    private String id;

    private ItemDetails itemDetails;

    private AlertDialog alertDialog;




    public static GoodsCommentFragment newInstance() {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casting getActivity() ties this fragment to GoodsActivity; any other host makes this
        // cast throw ClassCastException during onCreate.
        itemDetails = ((GoodsActivity)getActivity()).getItemDetails();
        id = ((GoodsActivity)getActivity()).getId();

    }

    /**
     * Callback for the has-picture filter; onError does nothing, so after a failed request the
     * previous list and counts stay on screen.
     */
    private CommentsService.CommentHasPicResultCallback      hasPicResultCallback = new CommentsService.CommentHasPicResultCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CommentsResult response, int id) {
            // A response can arrive after the fragment is detached; getString in handleResult
            // needs an attached context, so such responses are dropped here.
            if (isAdded()) {

                // Any exception from handleResult, such as one from a null response, is printed
                // instead of crashing the app.
                try {
                    handleResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };


    /**
     * Shared by the all, good, medium and bad requests, so all four filters update the screen
     * through the same path.
     */
    private CommentsService.CommentResultCallback callback = new CommentsService.CommentResultCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CommentsResult response, int id) {
            if (isAdded()) {
                try {
                    handleResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }
    };

    private void handleResult(CommentsResult response) {
        // The empty view is only ever hidden here, never shown again, so it stays hidden after a
        // later filter returns zero comments.
        if (response != null && response.getCommentNum() > 0) {
            binding.viewEmpty.setVisibility(View.GONE);
        }
        binding.textViewCommentCount.setText(String.valueOf(response.getCommentNum()));
        binding.textViewOrderCount.setText(String.valueOf(response.getMonthTrade()));
        // The score is typed loosely; a non-Number value such as null falls back to a full 5,
        // while for example 4.5 shows "4.5分" and sets the rating to 4.5.
        if(response.getScore() instanceof Number) {
            binding.textViewRateCount.setText(response.getScore() + "分");
            binding.rateView.setRateValue(((Number) response.getScore()).doubleValue());
        } else {
            binding.textViewRateCount.setText("5分");
            binding.rateView.setRateValue(5.0);
        }
        // Each label is a format string filled with its count, and every response, whatever the
        // active filter, rewrites all five labels.
        binding.buttonPickAll.setText(getString(R.string.label_comments_pick_all, response.getCommentNum()));
        binding.buttonPickGood.setText(getString(R.string.label_comments_pick_good, response.getGoodCommentNum()));
        binding.buttonPickMedium.setText(getString(R.string.label_comments_pick_medium, response.getMediumNum()));

        binding.buttonPickBad.setText(getString(R.string.label_comments_pick_bad, response.getBadNum()));

        binding.buttonPickHasPic.setText(getString(R.string.label_comments_pick_has_pic, response.getHavePicNum()));

        // Replaces the adapter's entities with the list from this response.
        adapter.setEntities(response.getComments());
    }

    private void getAllComments() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCommentsService().getAllComments(Integer.parseInt(id) , callback);
    }

    private void getGoodComments() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCommentsService().getGoodComments(Integer.parseInt(id) , callback);
    }

    private void getMediumComments() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCommentsService().getMediumComments(Integer.parseInt(id) , callback);
    }

    private void getBadComments() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCommentsService().getBadComments(Integer.parseInt(id) , callback);
    }

    /**
     * Unlike the other request methods it is public; it does not call preClick, so calling it
     * directly leaves the buttons' enabled states unchanged.
     */
    public void getHasPicComments() {
        ModelServiceFactory.get(getActivity().getApplicationContext()).getCommentsService().getHasPicComments(Integer.parseInt(id) , hasPicResultCallback);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = FragmentGoodsCommentBinding.inflate(inflater, container, false);

        initView();

        return binding.getRoot();
    }

    private void initView() {
        adapter = new CommentAdapter(getContext());
        adapter.setImgClick(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.buttonPickAll.setOnClickListener(this);
        binding.buttonPickGood.setOnClickListener(this);
        binding.buttonPickMedium.setOnClickListener(this);
        binding.buttonPickBad.setOnClickListener(this);
        binding.buttonPickHasPic.setOnClickListener(this);
        // The first load fetches all comments without calling preClick, so the all button stays
        // enabled until another filter is picked.
        getAllComments();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the binding's views; clicks from any other view
        // are ignored.
        if(v == binding.buttonPickAll) {
            preClick(v);
            getAllComments();
        } else if(v == binding.buttonPickGood) {
            preClick(v);
            getGoodComments();
        } else if(v == binding.buttonPickMedium) {
            preClick(v);
            getMediumComments();
        } else if(v == binding.buttonPickBad) {
            preClick(v);
            getBadComments();

        }
        else if(v == binding.buttonPickHasPic) {
            preClick(v);
            getHasPicComments();
        }


    }

    /**
     * Re-enables all five buttons and then disables the tapped one, so the active filter looks
     * selected and cannot be requested again until another filter is chosen.
     */
    private void preClick(View v) {
        binding.buttonPickAll.setEnabled(true);
        binding.buttonPickGood.setEnabled(true);
        binding.buttonPickMedium.setEnabled(true);
        binding.buttonPickBad.setEnabled(true);
        binding.buttonPickHasPic.setEnabled(true);
        v.setEnabled(false);
    }

    /**
     * Uses the binding, so it must only be called after onCreateView has run.
     */
    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }


    @Override
    public void onClick(final int index, final CommentsResult.Comment comment) {
        List<String> listImg = new ArrayList<>() ;
        Intent intent =new Intent(getActivity(),ShowImageActivity.class) ;
        intent . putExtra("imgIndex",index) ;
        // The cast requires getRatePic to return an ArrayList; any other List type throws
        // ClassCastException before the activity starts.
        intent .putStringArrayListExtra("imglistjson", (ArrayList<String>) comment .getRatePic()) ;
        startActivity(intent) ;
    }
}
