package com.welneto.core.device;

import android.content.Context;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * The id this app stores for the device: a line in a private file, written on first use from the
 * ANDROID_ID (a random UUID when there is none). getValue returns the file as read, so the value
 * may end with the line's newline; null when the file cannot be read or written.
 */
public class IdStore {
    private static final String FILE_NAME = "device_id";
    /**
     * One per process. It keeps only the application context, so a passed-in activity is not held.
     */
    private static IdStore instance;

    private final Context context;
    private final File file;

    private IdStore(Context context) {
        this.context = context;
        file = new File(context.getFilesDir(), FILE_NAME);
    }

    public static synchronized IdStore getInstance(Context context) {
        if (instance == null) {
            instance = new IdStore(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized String getValue() {
        try {
            // Only a missing file is written. Later calls return whatever the file holds, even if
            // ANDROID_ID has changed since.
            if (!file.exists()) {
                write(newId());
            }
            return read();
        } catch (IOException e) {
            return null;
        }
    }

    private String newId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls back to a random UUID.
        return androidId != null && androidId.length() > 0 ? androidId : UUID.randomUUID().toString();
    }

    private void write(String id) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // The newline is stored, and read() hands it back as part of the value.
            out.write((id + "\n").getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    private String read() throws IOException {
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // One read may return fewer bytes than asked, hence the loop. An early end of file
            // yields a shorter string.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } finally {
            in.close();
        }
    }
}
