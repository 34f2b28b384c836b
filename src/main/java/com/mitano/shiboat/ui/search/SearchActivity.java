/*
 * Runs the search entry screen: on each resume it fetches hot keywords and recent searches,
 * passing the user id when logged in, and shows hot words as tags and recent ones in a history
 * list. A search starts from the Enter key, the search button, a hot tag without a link, or a
 * history row, and every route ends by opening SearchResultActivity with the query text. Hot tags
 * that carry a URL open a web page instead. The history adapter reports row taps and its clear
 * button back through OnSearchHistoryAdapterClickListener, which this activity implements.
 */
package com.mitano.shiboat.ui.search;

import okhttp3.Call;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.mitano.shiboat.ModelServiceFactory;
import com.mitano.shiboat.R;
import com.mitano.shiboat.bean.RecentHotSearchResult;
import com.mitano.shiboat.common.BaseCallback;
import com.mitano.shiboat.databinding.ActivitySearchBinding;
import com.mitano.shiboat.entity.item.SearchText;
import com.mitano.shiboat.entity.view.Tag;
import com.mitano.shiboat.manager.SessionManager;
import com.mitano.shiboat.request.SearchService;
import com.mitano.shiboat.ui.DefaultActivity;
import com.mitano.shiboat.ui.activity.WebActivity;
import com.mitano.shiboat.ui.cart.ConfirmDialogFragment;
import com.mitano.shiboat.widget.TagView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends DefaultActivity implements View.OnClickListener, OnSearchHistoryAdapterClickListener {

    private ActivitySearchBinding binding;
    private SearchHistoryAdapter adapter;

    public static void newInstance(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * Both request variants in requestData share this callback, so logged-in and guest responses
     * are rendered the same way.
     */
    private SearchService.RecentHotSearchResultCallback callback = new SearchService.RecentHotSearchResultCallback() {

        @Override
        public void onAfter(int id) {
            super.onAfter(id);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(RecentHotSearchResult response, int id) {
            // Tags are cleared first because onResume requests again on every return to the
            // screen, which would otherwise stack duplicate tags.
            binding.tagView.removeAll();

            if (response.getHots() != null) {
                // Tag ids are numbered from 1 in response order; e.g. three hot words get ids 1, 2
                // and 3.
                int i = 1;
                for (RecentHotSearchResult.HotSearchWord hot : response.getHots()) {
                    Log.e("SearchActivity", "hot = " + hot);
                    binding.tagView.add(new Tag(i++, hot));
                }
                // drawTags runs only when a hot list arrived, and only after all of its tags are
                // added.
                binding.tagView.drawTags();
            }

            // Each recent-search string is wrapped in a SearchText carrying only its name; a
            // missing list leaves the history empty, showing just the adapter's button row.
            List<SearchText> searchTexts = new ArrayList<>();
            if (response.getUsers() != null) {
                for (String user : response.getUsers()) {
                    SearchText st = new SearchText();
                    st.setName(user);
                    searchTexts.add(st);
                }
            }

            adapter.setEntities(searchTexts);
        }
    };

    /**
     * Called from onResume, after setupView has created the adapter that the callback writes to.
     */
    private void requestData() {
        if (SessionManager.getInstance().isLoggedIn()) {
            int userId = SessionManager.getInstance().getUserId();
            ModelServiceFactory.get(getApplicationContext()).
                    getSearchService().getRecentHotSearch(userId,
                    callback);
        } else {
            ModelServiceFactory.get(getApplicationContext()).
                    getSearchService().getRecentHotSearch(callback);
        }
    }

    private void searchItem(String query) {
        // The two extra arguments are passed as null for a plain text search.
        SearchResultActivity.newInstance(SearchActivity.this, query, null, null);
    }

    private void setupView() {
        binding.searchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Enter press submits once and not again on
                // key-up; other keys return false and reach the edit text as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            submit();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        binding.buttonBack.setOnClickListener(this);
        binding.buttonSearch.setOnClickListener(this);

        binding.tagView.setOnTagSelectListener(new TagView.OnTagSelectListener() {
            @Override
            public void onTagSelected(Tag tag, int position) {
                // A hot word without a URL is copied into the search box and submitted, so
                // submit's empty check and search path apply; one with a URL opens it in a web
                // page instead.
                if (TextUtils.isEmpty(tag.getHot().getUrl())) {
                    binding.searchEditText.setText(tag.getHot().getSearch_keywords());
                    submit();
                } else {
                    WebActivity.newInstance(SearchActivity.this, tag.getHot().getUrl());
                }
            }
        });

        // The adapter must exist before requestData's callback calls setEntities on it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchHistoryAdapter(this, this);
        binding.recyclerView.setAdapter(adapter);

        // The history section is hidden for guests; onClearHistory and onSelectHistory also do
        // nothing unless logged in.
        if (SessionManager.getInstance().isLoggedIn()) {
            binding.userHistorySearch.setVisibility(View.VISIBLE);
        } else {
            binding.userHistorySearch.setVisibility(View.GONE);
        }
    }

    private void submit() {
        String q = binding.searchEditText.getText().toString();
        // Empty text shows a short hint instead of starting a search.
        if (TextUtils.isEmpty(q)) {
            Snackbar.make(binding.mainView, getString(R.string.tip_empty_edit_text),
                    Snackbar.LENGTH_SHORT).show();
        } else {
            searchItem(q);
        }
    }

    @Override
    public void onClearHistory() {
        if (SessionManager.getInstance().isLoggedIn()) {
            // Deletion waits for the user's confirmation; onCancel leaves the history as it is.
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    int userId = SessionManager.getInstance().getUserId();
                    ModelServiceFactory.get(getApplicationContext()).
                            getSearchService().deleteRecentSearch(userId, new BaseCallback.JsonObjectCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(JsonObject response, int id) {
                            // On success the history is emptied locally instead of being fetched
                            // again; on error the list stays unchanged.
                            ArrayList<SearchText> list = new ArrayList<SearchText>();
                            adapter.setEntities(list);
                        }
                    });
                }
            });
            showDialogFragment(dialogFragment);
        }
    }

    @Override
    public void onClick(View v) {
        if (binding.buttonBack == v) {
            finish();
        } else if (binding.buttonSearch == v) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupView, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        setSupportActionBar(binding.toolbar);
        setupView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume refreshes the history after the user returns from a results
        // screen.
        requestData();
    }

    @Override
    public void onSelectHistory(final SearchText item) {
        if (SessionManager.getInstance().isLoggedIn()) {
            // The selected text is first recorded to the user's history, and the search opens in
            // both the success and error callbacks, so a failed record still searches.
            ModelServiceFactory.get(getApplicationContext()).
                    getSearchService().addSearchHistory(SessionManager.getInstance().getUserId() + "",
                    item.getName(),
                    new BaseCallback.JsonObjectCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            searchItem(item.getName());
                        }

                        @Override
                        public void onResponse(JsonObject response, int id) {
                            searchItem(item.getName());
                        }
                    });
        }
    }
}
