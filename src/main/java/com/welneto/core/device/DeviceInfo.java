package com.welneto.core.device;

/**
 * The identity of this device as DeviceInfoCache builds it: the stored id, the device, primary
 * and secondary ids, when it was made, and a checksum over those fields.
 */
public class DeviceInfo {
    /**
     * A plain holder. Fields start null or 0, nothing here checks them, and a setter never
     * recomputes the checksum.
     */
    private String storedId;
    private String deviceId;
    private String primaryId;
    private String secondaryId;
    private long createdTime;
    private long checksum;

    public String getStoredId() {
        return storedId;
    }

    public void setStoredId(String storedId) {
        this.storedId = storedId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(String secondaryId) {
        this.secondaryId = secondaryId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }
}
