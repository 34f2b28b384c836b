/*
 * Downloads an APK from the URL passed in the intent, shows progress in a notification, checks the
 * file's MD5 against the expected value and then starts the system package installer.
 * onHandleIntent runs on the IntentService worker thread and first sets up the notification
 * manager and builder fields, which updateProgress and installAPk then reuse, so neither may run
 * before that setup. The file is named after the expected MD5, so if a file with that name already
 * exists the download is skipped and the file goes straight to verification.
 */
package com.mitano.shiboat.ui.update;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mitano.shiboat.R;
import com.mitano.shiboat.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Each read pulls at most 10 KB, which also sets how often the percentage can be recomputed.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * Progress and failure use separate ids, so cancelling the progress notification after
     * installing leaves a failure message visible.
     */
    private static final int NOTIFICATION_ID = 0;
    private static final int NOTIFICATION_FAIL_ID = 1;

    public DownloadService() {
        super("DownloadService");
    }

    /**
     * On a hash mismatch the file is deleted, so the next run finds no file and downloads again,
     * and the reason is posted on the failure id; if hashing throws, it returns without
     * installing.
     */
    private void installAPk(File file, String md5){
        //检查MD5
        try{
            String fileMd5 = MD5Util.md5(file);
            Log.e("md5", "file-md5 = " + fileMd5);
            if(!fileMd5.equals(md5)){
                //md5值不一致，不能安装，要重新下载
                file.delete();
                mBuilder.setContentText("文件损坏，请重新下载，或到官网下载");
                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK);
                mBuilder.setContentIntent(contentIntent);
                mNotifyManager.notify(NOTIFICATION_FAIL_ID, mBuilder.build());
                return;
            }
        }catch (Exception e){
            return;
        }

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // Makes the file world-readable so the installer, which runs as a separate app, can
            // open it; if chmod fails the install is still attempted.
            new ProcessBuilder("chmod", "644", file.toString()).start();
        } catch (IOException e) {
        }
        installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // A Service has no task of its own, so it must add this flag to start an activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(installIntent);

    }

    /**
     * The value is a whole percentage from 0 to 100, drawn as a determinate bar whose maximum is
     * 100; each call replaces the previous notification with the same id.
     */
    private void updateProgress(int value){
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, Integer.valueOf(value)))
                .setProgress(100, value, false);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), Intent.FLAG_ACTIVITY_NEW_TASK);
        mBuilder.setContentIntent(contentIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InputStream is = null;
        FileOutputStream fos = null;
        Log.e("Download", "start down");

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        // The notification title and icon come from the application's own label and icon.
        String title = getString(this.getApplicationInfo().labelRes);
        int icon = getApplicationInfo().icon;
        mBuilder.setContentTitle(title).setSmallIcon(icon);
        final String downloadUrl = intent.getStringExtra(Constants.APK_DOWNLOAD_URL);
        final String md5 = intent.getStringExtra(Constants.APK_MD5);

        File apkFile = null;
        try {
            File cacheDir = StorageUtils.getCacheDirectory(this);
            // For an expected MD5 "abc" the file is "abc.apk" in the cache directory.
            String apkName = md5+ ".apk";
            apkFile = new File(cacheDir, apkName);

            //检查安装包是否已下载。
            if(apkFile.exists()){
                installAPk(apkFile, md5);
                return;
            }
            URL url = new URL(downloadUrl);
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            //设置连接方式为 GET方法
            conn.setRequestMethod("GET");
            //不需要和服务器交互，不做output
            conn.setDoOutput(false);
            //设置超时时间，或者 getInputStream 抛出异常
            conn.setConnectTimeout(10 * 1000);
            //读取超时时间，或者 read抛出异常
            conn.setReadTimeout(10 * 1000);

            //头域
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            // Identity encoding keeps the bytes read equal to the declared length, so the
            // percentage can reach 100.
            conn.setRequestProperty("Accept-Encoding", "identity");  //不使用压缩传输

            conn.connect();

            // This is the server's declared size and is used as the divisor for the percentage.
            long contentLength = conn.getContentLength();

            is = conn.getInputStream();
            fos = new FileOutputStream(apkFile);


            byte[] buffer = new byte[BUFFER_SIZE];
            int bytesRead = 0;
            long total = 0;
            int percent = 0;
            int lastPercent = 0;
            while ((bytesRead = is.read(buffer)) != -1) {
                total += bytesRead;
                fos.write(buffer, 0, bytesRead);

                // only when download progress update, update notification
                percent = (int)(total * 100 / contentLength);
                // Notifying only when the whole percentage changes caps updates at about 101,
                // rather than one for every 10 KB read.
                if(percent != lastPercent){
                    lastPercent = percent;
                    updateProgress(percent);
                }
            }
            installAPk(apkFile, md5);
            mNotifyManager.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
            // Marks the partly written file for deletion when the VM exits rather than deleting it
            // now.
            if(apkFile!=null){
                apkFile.deleteOnExit();
            }
            Log.e(TAG, "download apk file error", e);
        } finally {
            // The streams are closed whether the download finished or failed, and errors on close
            // are ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {

                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
