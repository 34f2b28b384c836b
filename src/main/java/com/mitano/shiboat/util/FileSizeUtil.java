/*
 * Picks the largest unit, in powers of 1024, that the size reaches and formats the value to two
 * decimals.
 */
package com.mitano.shiboat.util;

import java.text.DecimalFormat;

/**
 * Byte counts as display text, e.g. 0B, 512B, 1.50KB, 12.30MB, 1.02GB.
 */
public class FileSizeUtil {

    public static String FormatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024, negatives included, the raw count is shown: 1023 gives 1023B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 2048 / 1024.0 = 2.0, formatted as 2.00KB.
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
