package cn.qqtheme.framework.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the qqtheme AndroidPicker address picker (obfuscated name), written from the
 * app's callers: a dialog built in code with province / city / county NumberPicker columns over
 * the given data; confirm hands the chosen three to the {@link d_2} listener.
 */
public class a_2 {

    private final Activity activity;
    private final List<e> provinces;
    private boolean hideCounty;
    private d_2 listener;

    public a_2(Activity activity, List<e> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /** Without a county column the listener gets null as county. */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setOnAddressPickListener(d_2 listener) {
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

        // Shown as an AlertDialog with OK and Cancel; the library's picker is a popup with its own
        // wheel views.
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
                        List<b_2> cities = citiesOf(p);
                        b_2 city = cities.isEmpty() ? null : cities.get(c);
                        List<c_2> counties = countiesOf(p, c);
                        c_2 county = hideCounty || counties.isEmpty() ? null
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

    private List<b_2> citiesOf(int province) {
        if (province >= provinces.size() || provinces.get(province).cities == null) {
            return new ArrayList<>();
        }
        return provinces.get(province).cities;
    }

    private List<c_2> countiesOf(int province, int city) {
        List<b_2> cities = citiesOf(province);
        if (city >= cities.size() || cities.get(city).counties == null) {
            return new ArrayList<>();
        }
        return cities.get(city).counties;
    }

    private static void setChoices(NumberPicker wheel, List<? extends Area> areas) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).b();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    /** An area: id and name. */
    public static class Area {
        private String areaId;
        private String areaName;

        /** Area id. */
        public String a() {
            return areaId;
        }

        public void a(String areaId) {
            this.areaId = areaId;
        }

        /** Area name. */
        public String b() {
            return areaName;
        }

        public void b(String areaName) {
            this.areaName = areaName;
        }
    }

    /** Province. */
    public static class e extends Area {
        private List<b_2> cities;

        public void a(List<b_2> cities) {
            this.cities = cities;
        }
    }

    /** City. */
    public static class b_2 extends Area {
        private List<c_2> counties;

        public void a(List<c_2> counties) {
            this.counties = counties;
        }
    }

    /** County. */
    public static class c_2 extends Area {
    }

    /** Told the province, city and county the user confirmed. */
    public interface d_2 {
        void onAddressPicked(e province, b_2 city, c_2 county);
    }
}
