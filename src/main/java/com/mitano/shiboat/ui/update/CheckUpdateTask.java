/*
 * Runs in the AsyncTask order. onPreExecute on the main thread opens the optional progress dialog.
 * doInBackground downloads the manifest body as a UTF-8 string, or null on any failure.
 * onPostExecute, back on the main thread, closes that dialog, parses the JSON into UpdateInfo and
 * routes it to the dialog or the notification. The dialog field is the only state shared between
 * these steps, and anything short of a newer version with a download URL ends quietly unless the
 * progress dialog was requested.
 */
package com.mitano.shiboat.ui.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mitano.shiboat.BuildConfig;
import com.mitano.shiboat.common.JsonUtils;
import com.mitano.shiboat.prefs.AppPrefs;
import com.mitano.shiboat.util.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the update manifest (Constants.UPDATE_URL) and, when it names a newer version than the
 * installed one, offers it: TYPE_DIALOG asks in a dialog, TYPE_NOTIFICATION posts a notification.
 * Either way the download is left to DownloadService. A dialog the user turns down is remembered
 * in AppPrefs, so UpdateChecker does not ask again for two days; an update marked force (itself or
 * by a skipped version in its history) cannot be turned down. With the progress dialog on (a
 * check the user asked for) the outcome is always reported.
 */
public class CheckUpdateTask extends AsyncTask<Void, Void, String> {

    /**
     * Fixed id, so a later update notification replaces the earlier one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 2;

    private Context context;
    private int type;
    private boolean showProgressDialog;
    private ProgressDialog dialog;

    /**
     * type is Constants.TYPE_NOTIFICATION or TYPE_DIALOG; any other value runs the check but
     * offers nothing.
     */
    public CheckUpdateTask(Context context, int type, boolean showProgressDialog) {
        this.context = context;
        this.type = type;
        this.showProgressDialog = showProgressDialog;
    }

    @Override
    protected void onPreExecute() {
        if (showProgressDialog) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("正在检查更新…");
            dialog.show();
        }
    }

    @Override
    protected String doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(Constants.UPDATE_URL).openConnection();
            conn.setRequestMethod("GET");
            // Connect and read each give up after 10 seconds; the timeout surfaces as an exception
            // and a null result.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            // Any status other than 200 yields null, which onPostExecute reports as a failed
            // check.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // Copies the body in 1 KB chunks until end of stream, so a manifest of any length is
            // read whole before decoding.
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            is.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(Constants.TAG, "check update error", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // dialog is null when showProgressDialog was false, so nothing is dismissed then.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        UpdateInfo info = null;
        // A null or empty body skips parsing, and a parse error leaves info null; both end in the
        // failure branch below.
        if (!TextUtils.isEmpty(result)) {
            try {
                info = JsonUtils.parseBeanFromJson(result, UpdateInfo.class);
            } catch (Exception e) {
                Log.e(Constants.TAG, "parse update info error", e);
            }
        }
        // A manifest without a download URL is treated the same as a failed check.
        if (info == null || TextUtils.isEmpty(info.getUrl())) {
            if (showProgressDialog) {
                Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Equal codes count as up to date: installed 12 with manifest 12 shows the toast, while
        // manifest 13 goes on to the offer.
        if (info.getVersionCode() <= BuildConfig.VERSION_CODE) {
            if (showProgressDialog) {
                Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (type == Constants.TYPE_NOTIFICATION) {
            showNotification(info);
        } else if (type == Constants.TYPE_DIALOG) {
            showDialog(info);
        }
    }

    /**
     * Forced when the new version says so, or when a version between the installed one and the
     * new one was forced.
     */
    private boolean isForce(UpdateInfo info) {
        // Boolean.TRUE.equals makes a missing force flag count as false.
        if (Boolean.TRUE.equals(info.getForce())) {
            return true;
        }
        if (info.getHistories() != null) {
            // Example: installed 10, a history entry 11 marked force, new version 12 not marked:
            // 11 > 10 and forced, so 12 is forced. Entries at or below the installed code are
            // ignored.
            for (UpdateInfo.History history : info.getHistories()) {
                if (history.getVersionCode() > BuildConfig.VERSION_CODE
                        && Boolean.TRUE.equals(history.getForce())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Intent downloadIntent(UpdateInfo info) {
        Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
        // The service receives the APK URL and its MD5 as extras.
        intent.putExtra(Constants.APK_DOWNLOAD_URL, info.getUrl());
        intent.putExtra(Constants.APK_MD5, info.getMd5());
        return intent;
    }

    private void showDialog(final UpdateInfo info) {
        // A forced dialog ignores back and gets no negative button, so the update button is its
        // only button.
        boolean force = isForce(info);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.getVersionName())
                .setMessage(info.getUpdateMessage())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startService(downloadIntent(info));
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only this button records a rejection; backing out of a non-forced dialog
                    // records nothing.
                    AppPrefs.setLastRejectUpdateTime(DateUtils.currentTimeMillis());
                }
            });
        }
        builder.show();
    }

    private void showNotification(UpdateInfo info) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes its
        // extras, so they always hold the latest URL and MD5.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, downloadIntent(info),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Tapping starts the download service and, with auto-cancel, removes the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("发现新版本 " + info.getVersionName())
                .setContentText(info.getUpdateMessage())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
