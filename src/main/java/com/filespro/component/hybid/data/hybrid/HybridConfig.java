/*
 * Plain data for opening a web page: ActivityConfig holds a type code and a URL, which are 0 and
 * null until their setters are called.
 */
package com.filespro.component.hybid.data.hybrid;

/**
 * What a hybrid (web) page is opened with.
 */
public class HybridConfig {
    public static class ActivityConfig {
        public int type;
        public String url;

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
