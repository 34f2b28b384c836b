package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's platform, written for the app's share callback: the platform a share
 * goes to and the content to share.
 */
public class Platform {

    /** The content of one share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String imagePath;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /** Not kept: the stand-in shares nothing, and the app gives the same link as the url. */
        public void setTitleUrl(String titleUrl) {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
