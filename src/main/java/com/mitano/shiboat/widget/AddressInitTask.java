package com.mitano.shiboat.widget;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.qqtheme.framework.a.a_2;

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
public class AddressInitTask extends AsyncTask<Void, Void, List<a_2.e>> {

    private Activity activity;
    private boolean hideCounty;
    private a_2.d_2 onAddressPickListener;

    public AddressInitTask(Activity activity, boolean hideCounty, a_2.d_2 onAddressPickListener) {
        this.activity = activity;
        this.hideCounty = hideCounty;
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected List<a_2.e> doInBackground(Void... params) {
        // Never null: every failure returns this list, so onPostExecute can check its size alone.
        List<a_2.e> provinces = new ArrayList<>();
        try {
            // Waits until the region file has been downloaded.
            InputStream in = FileCacheManager.fetchCityJson(activity);
            // No region data. The empty list makes onPostExecute show the failure toast.
            if (in == null) {
                return provinces;
            }
            String json = cn.qqtheme.framework.c.a_2.a(in);
            // Expects a JSON array of RegionNode. Gson gives null for empty input, which the check
            // below handles.
            List<RegionNode> nodes = new Gson().fromJson(json, new TypeToken<List<RegionNode>>() {
            }.getType());
            if (nodes != null) {
                for (RegionNode node : nodes) {
                    provinces.add(node.toProvince());
                }
            }
        } catch (Exception e) {
            // A read or parse error, or a throwing toProvince, keeps the provinces already added,
            // so a partial list can reach the picker.
            Log.e("AddressInitTask", "", e);
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(List<a_2.e> provinces) {
        // The task can outlive its screen, and nothing is shown over a finishing Activity.
        if (activity.isFinishing()) {
            return;
        }
        if (provinces.size() > 0) {
            a_2 picker = new a_2(activity, provinces);
            picker.setHideCounty(hideCounty);
            picker.setOnAddressPickListener(onAddressPickListener);
            picker.show();
        } else {
            Toast.makeText(activity, "地区数据初始化失败", Toast.LENGTH_SHORT).show();
        }
    }
}
