package com.mitano.shiboat.common;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * Fills in a share: the title, the page link (as title link and link), the text and the app icon
 * file as image. Every platform gets the same content.
 */
public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

    private String title;
    private String url;
    private String text;
    private String imagePath;

    /**
     * AppController.showShare passes its callers' (title, page link, text) and the local path of
     * the launcher icon.
     */
    public ShareContentCustomizeDemo(String title, String url, String text, String imagePath) {
        // Values are stored as given, so a null one reaches the share params unchanged.
        this.title = title;
        this.url = url;
        this.text = text;
        this.imagePath = imagePath;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        paramsToShare.setTitle(title);
        // The same link is set as title link and as link, so a platform that reads either one gets
        // the page.
        paramsToShare.setTitleUrl(url);
        paramsToShare.setUrl(url);
        paramsToShare.setText(text);
        // A path on the device, not a URL.
        paramsToShare.setImagePath(imagePath);
    }
}
