/*
 * Callbacks from the search-history list: clear all recent searches, or pick one to search again.
 */
package com.mitano.shiboat.ui.search;

import com.mitano.shiboat.entity.item.SearchText;

public interface OnSearchHistoryAdapterClickListener {
    void onClearHistory();

    void onSelectHistory(SearchText searchText);
}
