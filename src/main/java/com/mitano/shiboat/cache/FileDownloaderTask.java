/*
 * Downloads the URL given as the first execute argument into a private app file. It writes to a
 * temporary file and swaps that file in only after the whole body has arrived. doInBackground
 * streams the body in 4096-byte chunks and publishes a percentage when the length is known. The
 * finally block then either replaces the target with the temp file or deletes the temp file. The
 * UI callbacks are empty hooks for subclasses.
 */
package com.mitano.shiboat.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class FileDownloaderTask extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private String filename = "";

    public FileDownloaderTask(Context context, String filename) {
        this.context = context;
        this.filename = filename;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;
			/* 临时文件 */
        String tempName = filename + ".tmp";
        // Set only after the read loop ends normally. The finally block uses it to choose between
        // replacing the target and discarding the partial temp file, so cancellation and
        // exceptions leave the old file in place.
        boolean success = false;
        try {
            URL url = new URL(params[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
				/* 检查回应码 */
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return false;
            final int fileLength = connection.getContentLength();
            Log.e("FileDownloaderTask", "fileLength = " + fileLength);
            input = connection.getInputStream();
            output = context.openFileOutput(tempName, Context.MODE_PRIVATE);
				/* 开始下载 */
            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
					/* 任务被取消时停止下载 */
                if (isCancelled()) {
                    input.close();
                    // Returning null still runs the finally block, which deletes the temp file
                    // because success is still false.
                    return null;
                }
                // getContentLength gives -1 when the server sends no length, so progress is then
                // skipped. Otherwise, for example, 2048 of 8192 bytes publishes 25. total is a
                // long, so total * 100 cannot overflow an int on large files.
                total += count;
					/* 已知文件长度时更新进度 */
                if (fileLength > 0)
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }
            success = true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (output != null) {
                    output.close();
                    if (success) {
                        /* 用临时文件替换旧文件 */
                        context.deleteFile(filename);
                        // The old file is deleted first so that the rename can take over its name.
                        File newFile = context.getFileStreamPath(filename);
                        File temp = context.getFileStreamPath(tempName);
                        temp.renameTo(newFile);
                    } else {
                        context.deleteFile(tempName);
                    }
                }
                if (input != null)
                    input.close();
            } catch (Exception ignored) {
            }
            if (connection != null)
                connection.disconnect();
        }
        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);

    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {

    }


}
