/*
 * Helpers for screen unit conversion, request signing, timestamps and small formatting tasks,
 * mostly reading resources through the AppController singleton. genSign sorts request parameters
 * by key and joins their URL-encoded keys and values. It then hashes that string with MD5Util,
 * together with a token from SecurityUtils. printParams builds a similar sorted query string, but
 * only prints it to the console.
 */
package com.mitano.shiboat.util;

import android.text.TextUtils;

import com.mitano.shiboat.AppController;
import com.mitano.shiboat.R;
import com.mitano.shiboat.constant.URLConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CommonUtils {

    /**
     * Scales by the display density and adds 0.5 before truncating, so positive results round to
     * nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(float dp) {
        float scale = AppController.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, truncated
     * to 10 dp.
     */
    public static int px2dp(float px) {
        float scale = AppController.getInstance().getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    public static int getShopTopHeight() {
        // getDimension already converts the resource to pixels; the cast drops the fraction
        // instead of rounding.
        float dimension = AppController.getInstance().getResources().getDimension(R.dimen.shop_top_height);
        return (int) dimension;
    }

    /**
     * The signature is upper(md5(upper(md5(sortedParams)) + token)); for {b=2, a=1} the first
     * hashed input is "a1b2". Keys and values are joined without separators, so any change to the
     * sorting or encoding changes every signature.
     */
    public static String genSign(Map<String, String> params) {
        String token = SecurityUtils.getToken(AppController.getInstance());
        if (TextUtils.isEmpty(token)) return "fuck";

        String assembleParams = assembleParams(params);
        String md5 = MD5Util.md5(assembleParams);
        String token1 = md5.toUpperCase();
        String sign = token1+token;
        String cryptSign = MD5Util.md5(sign);
        String result = cryptSign.toUpperCase();
        return result;
    }

    public static String getTimestamp() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe; the result
        // has 12 digits, year through minute, in the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
        Date date = new Date();
        String timestamp = format.format(date);
        return timestamp;
    }

    private static String assembleParams(Map<String, String> params) {
        List<Map.Entry<String,String>> infoIds = new ArrayList<Map.Entry<String,String>>(params.entrySet());
        // Keys compare with String.compareTo, so ordering is by UTF-16 code unit, with uppercase
        // letters before lowercase.
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        StringBuilder builder = new StringBuilder();
        for(Map.Entry<String,String> entry : infoIds) {
            try {
                // Empty keys or values add nothing, and URLEncoder turns spaces into '+'.
                if (!TextUtils.isEmpty(entry.getKey())) {
                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                }

                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "UnsupportedEncodingException";
            }
        }
        String result = builder.toString();
        return result;
    }

    public static void printParams(Map<String, String> params) {
        List<Map.Entry<String,String>> infoIds = new ArrayList<Map.Entry<String,String>>(params.entrySet());

        //排序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        //拼接
        StringBuilder builder = new StringBuilder();
        builder.append(URLConfig.domain);
        builder.append("?");
        // Each non-empty key is followed by '=' and each non-empty value by '&', so a final
        // non-empty value leaves a trailing '&'.
        for(Map.Entry<String,String> entry : infoIds) {
            try {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    builder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    builder.append("=");
                }
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    builder.append("&");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        System.out.println(builder);
    }

    public static char ranHan() {
        Random ran = new Random();
        // nextInt(dif) excludes the upper bound, so the result lies in 0x4e00..0x9fa5, inside the
        // CJK Unified Ideographs block.
        int rangeStart = 0x4e00;
        int rangeEnd = 0x9fa6;
        int dif = rangeEnd-rangeStart;
        return (char)(ran.nextInt(dif)+rangeStart);
    }

    public static String getMsgTime(long timestamp) {
        // SimpleDateFormat.format accepts a Number as epoch milliseconds; the pattern leaves out
        // the year.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(Long.valueOf(timestamp));
        return time;
    }
}
