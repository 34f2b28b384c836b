/*
 * Uploads each given file as a Base64 form post to the shop API and collects the image URLs the
 * server returns. For every file, doInBackground reads the whole file into memory and builds a
 * parameter map. auth then adds the timestamp and signature fields, and the same fields are posted
 * as a form body over the shared OkHttp client. Files are sent one after another, and the result
 * holds only URLs that came back in the expected shape.
 */
package com.mitano.shiboat.cache;

import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.mitano.shiboat.AppController;
import com.mitano.shiboat.common.CommonUtils;
import com.mitano.shiboat.common.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FileUploaderTask extends AsyncTask<File, Void, List<String>> {

    private Context context;
    private int userId;
    /**
     * Every upload posts to this one endpoint; the API operation is chosen by the method form
     * field, not by the path.
     */
    private final String serviceURL = com.mitano.shiboat.BuildConfig.SHOP_URL + "/index.php/api";

    public FileUploaderTask(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    protected List<String> doInBackground(File... files) {
        List<String> urls = new ArrayList<>();
        try {
            for (File file : files) {
                InputStream inputStream = new FileInputStream(file);
                byte[] buf = new byte[8192];
                int len;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while ((len = inputStream.read(buf)) != -1) {
                    byteArrayOutputStream.write(buf, 0, len);
                }
                String encodeString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                // This map exists only to compute the signature. The form body below must carry
                // exactly the same fields and values, or the sign sent will not match what was
                // signed.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", String.valueOf(userId));
                params.put("name", file.getName());
                params.put("content", encodeString);
                params.put("method", "image.upload.by.app");
                auth(params);
                okhttp3.FormBody.Builder postParams = new okhttp3.FormBody.Builder();
                postParams.add("user_id", String.valueOf(userId));
                postParams.add("name", file.getName());
                postParams.add("content", encodeString);
                postParams.add("method", "image.upload.by.app");
                // timestamp and sign are copied from the map, so the posted values are the ones
                // auth generated and signed.
                postParams.add("timestamp", params.get("timestamp"));
                postParams.add("format", "json");
                postParams.add("v", "v1");
                postParams.add("sign_type", "MD5");
                postParams.add("sign", params.get("sign"));
                okhttp3.FormBody requestBody = postParams.build();
                Request request = new Request.Builder()
                        .url(serviceURL)
                        .post(requestBody)
                        .build();
                Response response = AppController.okHttpClient.newCall(request).execute();
                byte[] data = response.body().bytes();
                Log.e("uploader", new String(data));
                JsonObject res = JsonUtils.parseBeanFromJson(new String(data), JsonObject.class);
                if(res.has("result") && res.get("result").isJsonObject() && res.get("result")
                        .getAsJsonObject().has("image_scr") &&
                        res.get("result").getAsJsonObject().get("image_scr").isJsonPrimitive()){
                    // Only a result object holding a primitive image_scr adds a URL. A rejected
                    // upload is skipped without error, so the list can be shorter than files and
                    // positions may no longer match the input order.
                    urls.add(res.get("result").getAsJsonObject().get("image_scr").getAsString());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one on a later file, discards the URLs already collected and
            // yields an empty list.
            return new ArrayList<>();
        }

        return urls;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onPostExecute(List<String> aVoid) {

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    private void auth(Map<String, String> oParams) {

        String timestamp = String.valueOf(CommonUtils.currentTimeMillis());
        oParams.put("format", "json");
        oParams.put("v", "v1");
        oParams.put("timestamp", timestamp);
        oParams.put("sign_type", "MD5");
        // The signature is computed over the map while it still lacks sign, and it covers the
        // fields added just above; sign is put in only afterwards.
        String sign = CommonUtils.genSign(oParams, false);
        oParams.put("sign", sign);

    }
}
