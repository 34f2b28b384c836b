/*
 * Shows a plain AlertDialog of NumberPicker columns, whereas the library's AddressPicker shows its
 * own wheel views in a popup at the bottom of the screen.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the qqtheme AndroidPicker address picker, written from the app's callers: a
 * dialog built in code with province / city / county NumberPicker columns over the given data;
 * confirm hands the chosen three to the {@link OnAddressPickListener}.
 */
public class AddressPicker {

    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideCounty;
    private OnAddressPickListener listener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** Without a county column the listener gets null as county. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceWheel = addWheel(row);
        final NumberPicker cityWheel = addWheel(row);
        final NumberPicker countyWheel = addWheel(row);
        if (hideCounty) {
            countyWheel.setVisibility(View.GONE);
        }

        setChoices(provinceWheel, provinces);
        setChoices(cityWheel, citiesOf(0));
        setChoices(countyWheel, countiesOf(0, 0));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setChoices(cityWheel, citiesOf(newVal));
                setChoices(countyWheel, countiesOf(newVal, 0));
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setChoices(countyWheel, countiesOf(provinceWheel.getValue(), newVal));
            }
        });

        new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener == null || provinces.isEmpty()) {
                            return;
                        }
                        int p = provinceWheel.getValue();
                        int c = cityWheel.getValue();
                        List<City> cities = citiesOf(p);
                        City city = cities.isEmpty() ? null : cities.get(c);
                        List<County> counties = countiesOf(p, c);
                        County county = hideCounty || counties.isEmpty() ? null
                                : counties.get(countyWheel.getValue());
                        listener.onAddressPicked(provinces.get(p), city, county);
                    }
                })
                .show();
    }

    private NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private List<City> citiesOf(int province) {
        if (province >= provinces.size() || provinces.get(province).getCities() == null) {
            return new ArrayList<>();
        }
        return provinces.get(province).getCities();
    }

    private List<County> countiesOf(int province, int city) {
        List<City> cities = citiesOf(province);
        if (city >= cities.size() || cities.get(city).getCounties() == null) {
            return new ArrayList<>();
        }
        return cities.get(city).getCounties();
    }

    private static void setChoices(NumberPicker wheel, List<? extends Area> areas) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    /** Told the province, city and county the user confirmed. */
    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
