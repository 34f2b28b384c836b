/*
 * Builds one DeviceInfo per process from a stored id, device identifiers and the creation time,
 * stamps it with a checksum and caches it in a static field. getDeviceInfo is synchronized on the
 * class and returns the cached object once it is set. A null context or a failed build returns
 * null and leaves the cache empty, so a later call tries again.
 */
package com.welneto.core.device;

import android.content.Context;

import com.welneto.core.base.util.DeviceIdentity;
import com.welneto.core.base.util.StringUtils;

import java.util.zip.Adler32;

public class DeviceInfoCache {
    /**
     * Stays null until a build succeeds, because getDeviceInfo stores whatever createDeviceInfo
     * returns.
     */
    private static DeviceInfo cachedInfo = null;
    static String hashSeed = "d6fc3a4a06adbde89223bvefedc24fecde188aaa9161";
    static final Object lock = new Object();

    // Adler-32 over the concatenated fields; 0 when there is nothing to hash
    static long computeChecksum(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            String str = String.format("%s%s%s%s%s", new Object[]{deviceInfo.getStoredId(), deviceInfo.getDeviceId(), Long.valueOf(deviceInfo.getCreatedTime()), deviceInfo.getSecondaryId(), deviceInfo.getPrimaryId()});
            if (!StringUtils.isEmpty(str)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                adler32.update(str.getBytes());
                return adler32.getValue();
            }
        }
        return 0;
    }

    public static synchronized DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo;
        if (cachedInfo != null) {
            deviceInfo = cachedInfo;
        } else if (context != null) {
            deviceInfo = createDeviceInfo(context);
            cachedInfo = deviceInfo;
        } else {
            deviceInfo = null;
        }
        return deviceInfo;
    }

    /**
     * Returns null when the stored id is empty, and strips one trailing newline, so "abc\n"
     * becomes "abc". The primary id fills both deviceId and primaryId. The checksum is computed
     * last so that it covers every field set before it.
     */
    private static DeviceInfo createDeviceInfo(Context context) {
        if (context != null) {
            DeviceInfo deviceInfo = new DeviceInfo();
            synchronized (lock) {
                String substring;
                String androidId = IdStore.getInstance(context).getValue();
                if (StringUtils.isEmpty(androidId)) {
                    return null;
                }
                if (androidId.endsWith("\n")) {
                    substring = androidId.substring(0, androidId.length() - 1);
                } else {
                    substring = androidId;
                }
                DeviceInfo deviceInfo2 = new DeviceInfo();
                long currentTimeMillis = System.currentTimeMillis();
                String primaryId = DeviceIdentity.getPrimaryId(context);
                String secondaryId = DeviceIdentity.getSecondaryId(context);
                deviceInfo2.setDeviceId(primaryId);
                deviceInfo2.setPrimaryId(primaryId);
                deviceInfo2.setCreatedTime(currentTimeMillis);
                deviceInfo2.setSecondaryId(secondaryId);
                deviceInfo2.setStoredId(substring);
                deviceInfo2.setChecksum(computeChecksum(deviceInfo2));
                deviceInfo = deviceInfo2;
            }
            return deviceInfo;
        }
        return null;
    }
}
