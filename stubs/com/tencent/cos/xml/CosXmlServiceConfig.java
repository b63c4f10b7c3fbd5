// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served here): region and scheme; the host is
// the bucket's COS host, or the app's configured API host (-Dcgs.apiUrl, the backend stand-in) when set.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String region;
    public final boolean https;

    private CosXmlServiceConfig(Builder b) { region = b.region; https = b.https; }

    /** Base URL that objects of [bucket] are sent to. */
    public String baseUrl(String bucket) {
        String configured = System.getProperty("cgs.apiUrl");
        if (configured != null) return configured.replaceAll("/+$", "") + "/upload";
        return (https ? "https://" : "http://") + bucket + ".cos." + region + ".myqcloud.com";
    }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) { this.region = region; return this; }
        public Builder isHttps(boolean https) { this.https = https; return this; }
        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
