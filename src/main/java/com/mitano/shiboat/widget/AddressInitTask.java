/*
 * Runs as a one-shot AsyncTask. doInBackground parses the region file off the main thread and
 * always returns a list, which is empty when the file is missing or cannot be read. onPostExecute
 * then, on the main thread, shows the picker or a failure toast. The activity, county flag and
 * listener are held from construction until onPostExecute uses them.
 */
package com.mitano.shiboat.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitano.shiboat.cache.FileCacheManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region tree (city.json, cached by FileCacheManager) in the background, turns each
 * top-level RegionNode into a province and then opens the address picker, which reports the
 * picked province, city and county to the given listener.
 */
public class AddressInitTask extends AsyncTask<Void, Void, List<Province>> {

    private Activity activity;
    /**
     * Passed to the picker to hide the county column.
     */
    private boolean hideCounty;
    private AddressPicker.OnAddressPickListener onAddressPickListener;

    public AddressInitTask(Activity activity, boolean hideCounty, AddressPicker.OnAddressPickListener onAddressPickListener) {
        this.activity = activity;
        this.hideCounty = hideCounty;
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected List<Province> doInBackground(Void... params) {
        List<Province> provinces = new ArrayList<>();
        try {
            // Waits until the region file has been downloaded.
            InputStream in = FileCacheManager.fetchCityJson(activity);
            // Without a file, the empty list makes onPostExecute show the failure toast.
            if (in == null) {
                return provinces;
            }
            String json = cn.qqtheme.framework.util.ConvertUtils.toString(in);
            // The anonymous TypeToken subclass keeps the generic element type that Gson needs.
            List<RegionNode> nodes = new Gson().fromJson(json, new TypeToken<List<RegionNode>>() {
            }.getType());
            if (nodes != null) {
                for (RegionNode node : nodes) {
                    provinces.add(node.toProvince());
                }
            }
        } catch (Exception e) {
            Log.e("AddressInitTask", "", e);
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(List<Province> provinces) {
        // A finishing activity gets no picker and no toast.
        if (activity.isFinishing()) {
            return;
        }
        // An empty list means there is nothing to pick from, so only the toast is shown.
        if (provinces.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, provinces);
            picker.setHideCounty(hideCounty);
            picker.setOnAddressPickListener(onAddressPickListener);
            picker.show();
        } else {
            Toast.makeText(activity, "地区数据初始化失败", Toast.LENGTH_SHORT).show();
        }
    }
}
