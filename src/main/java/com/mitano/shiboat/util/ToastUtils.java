package com.mitano.shiboat.util;

import android.content.Context;
import android.widget.Toast;

/**
 * toast 相关的工具类
 */
public class ToastUtils {
    /**
     * toast 提示信息
     * @param context context
     * @param msg 提示信息
     */
    public static void showToast(Context context,String msg){
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
