/*
 * Keeps two JSON files cached in app-private storage, a city region file and a country list, and
 * downloads each from the shop server when it is missing. Each download has a volatile flag that
 * is set before the task starts and cleared in the task's onPostExecute. A call made while a
 * download is running therefore does not start a second one. Readers poll every 50 ms until the
 * file appears or the flag clears, then open whatever is there. Country data is parsed once into a
 * map keyed by id and kept in a static field.
 */
package com.mitano.shiboat.cache;

import android.content.Context;
import android.os.AsyncTask;

import cn.qqtheme.framework.util.ConvertUtils;

import com.google.gson.JsonObject;
import com.mitano.shiboat.bean.Country;
import com.mitano.shiboat.common.JsonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileCacheManager {
    /**
     * Cleared in onPostExecute whether the download succeeded or failed.
     */
    private static volatile boolean cityJsonDownloading = false;
    private static String CITY_JSON = "city.json";
    private static String COUNTRY_JSON = "country.json";
    private static String CITY_JSON_URL
            = com.mitano.shiboat.BuildConfig.SHOP_URL + "/app/ectools/statics/scripts/region.json";
    /**
     * Only the first page of up to 200 countries is requested.
     */
    private static String COUNTRY_JSON_URL =
            com.mitano.shiboat.BuildConfig.SHOP_URL + "/index.php/api?" +
                    "method=country.list&page_no=1&page_size=200";
    private static volatile boolean countryJsonDownloading = false;
    /**
     * Null until a parse finds result.list. Once set, the file is never read again.
     */
    private static Map<Integer, Country> countryMap = null;


    public static void downLoadCityJson(Context context) {
        // The flag is set before the task starts, so the fetch methods can wait on it right away.
        if (!cityJsonDownloading) {
            cityJsonDownloading = true;
            new FileDownloaderTask(context, CITY_JSON) {
                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    cityJsonDownloading = false;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{CITY_JSON_URL});
        }
    }

    public static void downloadCountryData(Context context) {
        if (!countryJsonDownloading) {
            countryJsonDownloading = true;
            new CountryDownloaderTask(context, COUNTRY_JSON) {
                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    countryJsonDownloading = false;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{COUNTRY_JSON_URL});
        }
    }

    /**
     * Returns an open stream the caller must close, or null if the file still does not exist after
     * the download ends.
     */
    public static InputStream fetchCityJson(Context context) {
        File file = context.getFileStreamPath(CITY_JSON);
        if (!file.exists()) {
            downLoadCityJson(context);
            // The loop ends when the file appears or the task has finished, including a failed
            // download.
            while (!file.exists() && cityJsonDownloading) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            return context.openFileInput(CITY_JSON);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first call may block while the country list downloads.
     */
    public static Map<Integer, Country> getCountryMap(Context context) {
        if (countryMap != null) {
            return countryMap;
        }
        File fileStreamPath = context.getFileStreamPath(COUNTRY_JSON);
        if (!fileStreamPath.exists()) {
            downloadCountryData(context);
            // The final name appears only after the complete temp file is renamed, so existence
            // means a full file.
            while (!fileStreamPath.exists() && countryJsonDownloading) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            JsonObject resp = JsonUtils.parseBeanFromJson(ConvertUtils.toString(context
                    .openFileInput(COUNTRY_JSON)), JsonObject.class);
            // The expected shape is {"result":{"list":[...]}}. If either key is missing,
            // countryMap stays null and null is returned, so a later call parses the file again.
            if (resp.has("result")) {
                JsonObject result = resp.get("result").getAsJsonObject();
                if (result.has("list")) {
                    List<Country> parseBeanFromJson = JsonUtils
                            .parseBeanFromJson(result.getAsJsonArray("list"),
                                    Country.class);
                    // Countries with a duplicate id overwrite earlier ones, so the last entry
                    // wins.
                    countryMap = new HashMap<>();
                    for (Country country : parseBeanFromJson) {
                        countryMap.put(country.getId(), country);
                    }
                }
            }
            return countryMap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
