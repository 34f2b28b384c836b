/*
 * Downloads the content at one URL in the background with the shared OkHttp client and stores the
 * whole body in app-private storage under a given file name. The body goes first to the name with
 * ".tmp" appended, and is renamed over the old file only after a complete write. Readers of the
 * final name therefore never see a partial file. Callers subclass the task to react in
 * onPostExecute.
 */
package com.mitano.shiboat.cache;

import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.os.AsyncTask;

import com.mitano.shiboat.AppController;

import java.io.File;
import java.io.OutputStream;

/**
 * It has no abstract methods, but it can only be created as a subclass, which is how the cache
 * manager uses it.
 */
public abstract class CountryDownloaderTask extends AsyncTask<String, Void, Boolean> {
    private Context context;
    private String filename = "";

    public CountryDownloaderTask(Context context, String filename) {
        this.filename = filename;
        this.context = context;
    }

    /**
     * Only arg0[0] is used, as the URL. A non-2xx response or any exception returns false. The
     * finally block still runs and removes the temp file if it was opened.
     */
    @Override
    protected Boolean doInBackground(String... arg0) {
			/* 临时文件 */
        String tempName = filename + ".tmp";
        OutputStream output = null;
        boolean success = false;

        try {
            Request request = new Request.Builder()
                    .url(arg0[0])
                    .build();
            Response response = AppController.okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                return false;
            }
            // The entire body is held in memory before anything is written.
            byte[] data = response.body().bytes();
            output = context.openFileOutput(tempName, Context.MODE_PRIVATE);
            output.write(data, 0, data.length);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (output != null) {
                    output.close();
                    // The old file is deleted first so the rename has no existing target, for
                    // example "country.json.tmp" becomes "country.json".
                    if (success) {
                        /* 用临时文件替换旧文件 */
                        context.deleteFile(filename);
                        File newFile = context.getFileStreamPath(filename);
                        File temp = context.getFileStreamPath(tempName);
                        temp.renameTo(newFile);
                    } else {
                        context.deleteFile(tempName);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // Reached only after the write completed without an exception.
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

    }
}
