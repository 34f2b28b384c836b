package com.mitano.shiboat.ui.order;

import com.mitano.shiboat.bean.RefundLogResult;

/**
 * One row of the return-progress timeline: the log entry, and whether the connector above (top)
 * and below (bottom) its dot is drawn as reached (> 0).
 */
public class LogEntity {
    private RefundLogResult.Log log;
    private int top;
    private int bottom;

    /**
     * showLogs builds this with top and bottom as 0 or 1.
     */
    public LogEntity(RefundLogResult.Log log, int top, int bottom) {
        this.log = log;
        this.top = top;
        this.bottom = bottom;
    }

    public RefundLogResult.Log getLog() {
        return log;
    }

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }
}
