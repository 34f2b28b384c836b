package com.mitano.shiboat.common;

import com.mitano.shiboat.util.DateUtils;

import java.util.Map;

/**
 * Request signing helpers of the common package. The signing itself lives in util.CommonUtils,
 * which this class extends, and the clock in util.DateUtils.
 */
public class CommonUtils extends com.mitano.shiboat.util.CommonUtils {

    /**
     * Signatures take their time from DateUtils, so both classes use one clock.
     */
    public static long currentTimeMillis() {
        return DateUtils.currentTimeMillis();
    }

    /**
     * Signs the params the same way as genSign(params). The only caller passes false; the flag
     * selects nothing else here.
     */
    public static String genSign(Map<String, String> params, boolean flag) {
        // With one argument this resolves to the inherited genSign, not to this method, so there
        // is no recursion.
        return genSign(params);
    }
}
