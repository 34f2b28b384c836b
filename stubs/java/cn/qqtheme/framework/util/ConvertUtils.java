package cn.qqtheme.framework.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the qqtheme AndroidPicker convert utilities, written from the app's callers:
 * reads a whole stream as UTF-8 text.
 */
public class ConvertUtils {

    /** The stream's text, or "" when it cannot be read; the stream is closed. */
    public static String toString(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Log.w("ConvertUtils", "read failed", e);
            return "";
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
