package com.mitano.shiboat.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host setting (robolectric.properties): Robolectric's own TabHost shadow adds each tab indicator to the TabHost
 * frame instead of its TabWidget, so the tabs lie on top of each other and the TabWidget stays empty. These shadows
 * implement nothing, so TabHost's and TabSpec's own code runs as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Empty too: it takes the place of Robolectric's TabSpec shadow, so TabSpec's own code runs.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
