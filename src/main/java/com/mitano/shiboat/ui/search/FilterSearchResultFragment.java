/*
 * Lets the user pick filter values in a dialog docked to the bottom of the screen. The three tabs
 * share one FilterAdapter: showTab hands it the tab's entries together with that tab's own
 * selection list, and the adapter adds or removes tapped entries in that list directly. The
 * selection lists live as long as the fragment, so picks survive tab switches, and submit passes
 * those same lists to the listener.
 */
package com.mitano.shiboat.ui.search;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;

import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.bean.SearchResult;
import com.mitano.shiboat.databinding.FragmentDialogFilterSearchResultBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom filter dialog over the brands, categories and countries of the loaded results, plus the
 * "special selling" flag. Submit hands the chosen entries (empty lists when none) to the
 * OnSubmitListener. A null categories list hides the category tab.
 */
public class FilterSearchResultFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The listener receives the lists the fragment keeps, not copies; they are the very objects
     * the adapter edited.
     */
    public interface OnSubmitListener {
        void onSubmit(boolean sortBy, ArrayList<SearchResult.Brand> brands,
                      ArrayList<SearchResult.Category> categories, ArrayList<Country> countries);
    }

    private FragmentDialogFilterSearchResultBinding binding;
    /**
     * Held in fields, not in the arguments, like the listener of ConfirmDialogFragment.
     */
    private OnSubmitListener listener;
    private List<SearchResult.Brand> brands;
    private List<SearchResult.Category> categories;
    private List<Country> countries;
    /**
     * There is one selection list per tab, and FilterAdapter writes into whichever one showTab
     * gave it last.
     */
    private ArrayList<SearchResult.Brand> selectedBrands = new ArrayList<>();
    private ArrayList<SearchResult.Category> selectedCategories = new ArrayList<>();
    private ArrayList<Country> selectedCountries = new ArrayList<>();
    /**
     * This single adapter is reused for all three tabs.
     */
    private FilterAdapter adapter = new FilterAdapter();

    public static FilterSearchResultFragment newInstance(OnSubmitListener listener, List<SearchResult.Brand> brands,
                                                         List<SearchResult.Category> categories, List<Country> countries) {
        FilterSearchResultFragment fragment = new FilterSearchResultFragment();
        fragment.setArguments(new Bundle());
        fragment.listener = listener;
        fragment.brands = brands;
        fragment.categories = categories;
        fragment.countries = countries;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before the dialog gets its content, which DialogFragment sets from the
        // view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = FragmentDialogFilterSearchResultBinding.inflate(inflater, container, false);
        setupView();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clearing the dialog's default background leaves the layout's own background as what
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setCanceledOnTouchOutside(true);
            // Full width and content height, followed by bottom gravity, dock the dialog at the
            // bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copying the current attributes keeps the size just set, so only the gravity changes.
            wlp.copyFrom(window.getAttributes());
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
        }
    }

    private void setupView() {
        binding.buttonBrand.setOnClickListener(this);
        binding.buttonCategory.setOnClickListener(this);
        binding.buttonCountry.setOnClickListener(this);
        binding.buttonCheck.setOnClickListener(this);
        binding.buttonCancel.setOnClickListener(this);
        binding.buttonSubmit.setOnClickListener(this);
        binding.buttonCategory.setVisibility(categories == null ? View.GONE : View.VISIBLE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The brand tab is shown first every time the view is built.
        showTab(binding.buttonBrand);
    }

    /**
     * Shows the list of the chosen tab; only its indicator is visible.
     */
    private void showTab(View tab) {
        // Only the indicator under the chosen tab is visible; INVISIBLE keeps the others' space,
        // so the tab bar does not shift.
        binding.brandSelectIndicator.setVisibility(tab == binding.buttonBrand ? View.VISIBLE : View.INVISIBLE);
        binding.categorySelectIndicator.setVisibility(tab == binding.buttonCategory ? View.VISIBLE : View.INVISIBLE);
        binding.countrySelectIndicator.setVisibility(tab == binding.buttonCountry ? View.VISIBLE : View.INVISIBLE);
        if (tab == binding.buttonBrand) {
            adapter.setItems(brands, selectedBrands);
        } else if (tab == binding.buttonCategory) {
            adapter.setItems(categories, selectedCategories);
        } else {
            // Any tab other than brand or category, that is the country tab, lands here.
            adapter.setItems(countries, selectedCountries);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.buttonBrand || v == binding.buttonCategory || v == binding.buttonCountry) {
            showTab(v);
        } else if (v == binding.buttonCheck) {
            // The row button toggles the check box, so a tap anywhere on it flips the flag.
            binding.checkSpecialSelling.setChecked(!binding.checkSpecialSelling.isChecked());
        } else if (v == binding.buttonCancel) {
            dismiss();
        } else if (v == binding.buttonSubmit) {
            // The dialog is dismissed before the listener is told, and with no listener the choice
            // is dropped.
            dismiss();
            if (listener != null) {
                listener.onSubmit(binding.checkSpecialSelling.isChecked(), selectedBrands, selectedCategories, selectedCountries);
            }
        }
    }

    /**
     * Items must be a Brand, a Category or a Country; anything else fails the final cast with
     * ClassCastException.
     */
    private static String nameOf(Object item) {
        if (item instanceof SearchResult.Brand) {
            return ((SearchResult.Brand) item).getName();
        } else if (item instanceof SearchResult.Category) {
            return ((SearchResult.Category) item).getName();
        }
        return ((Country) item).getName();
    }

    /**
     * Checkable rows of one tab; a tap adds the entry to, or removes it from, that tab's selection.
     */
    private static class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
        private List<?> items = new ArrayList<>();
        /**
         * This is a raw list because it holds whichever tab's type is active; it is the fragment's
         * own list, never a copy.
         */
        private List selected = new ArrayList();

        void setItems(List<?> items, List selected) {
            // A null entry list shows an empty tab, while the selection list is used exactly as
            // given.
            this.items = items == null ? new ArrayList<>() : items;
            this.selected = selected;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final Object item = items.get(position);
            holder.text.setText(nameOf(item));
            // A row is checked when its entry is in the current selection list, and contains goes
            // by the entry type's equals.
            holder.text.setChecked(selected.contains(item));
            holder.text.setOnClickListener(new View.OnClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View v) {
                    // Toggles membership: a selected entry is removed and any other is added.
                    if (selected.contains(item)) {
                        selected.remove(item);
                    } else {
                        selected.add(item);
                    }
                    // The mark is read back from the list, so it always matches what submit will
                    // hand over.
                    holder.text.setChecked(selected.contains(item));
                }
            });
        }

        @Override
        public int getItemCount() {
            // items is never null here, because setItems swaps a null input for an empty list.
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private CheckedTextView text;

            ViewHolder(View itemView) {
                super(itemView);
                // The cast relies on android.R.id.text1 of simple_list_item_multiple_choice being
                // a CheckedTextView.
                text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
            }
        }
    }
}
