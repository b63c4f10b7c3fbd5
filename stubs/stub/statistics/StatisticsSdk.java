// Stand-in for the statistics/attribution SDK that SdkInitializer configures (obfuscated as ee.a_2/d_2 in
// the code; the SDK itself is unidentified and not to be had): the config is kept, nothing is reported.
// Meaning of reportPolicy/reportInterval/enableAutoTrack is read off the call's values only (2, 1000, -).
package stub.statistics;

import android.content.Context;

public class StatisticsSdk {
    private static final StatisticsSdk INSTANCE = new StatisticsSdk();
    public Config config;

    public static StatisticsSdk getInstance() { return INSTANCE; }

    public void init(Context context, Config config) { this.config = config; }

    public static class Config {
        public String appKey, appId, appSecret, accountId;
        public int reportPolicy, reportInterval;
        public boolean autoTrack;
    }

    public static class Builder {
        private final Config c = new Config();

        public Builder appKey(String v) { c.appKey = v; return this; }
        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appSecret(String v) { c.appSecret = v; return this; }
        public Builder accountId(String v) { c.accountId = v; return this; }
        public Builder reportPolicy(int v) { c.reportPolicy = v; return this; }
        public Builder reportInterval(int v) { c.reportInterval = v; return this; }
        public Builder enableAutoTrack() { c.autoTrack = true; return this; }
        public Config build() { return c; }
    }
}
