// Stand-in for Tencent COS (not served here): temporary (session) credentials.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    public final String secretId, secretKey, token;
    public final long startTime, expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId; this.secretKey = secretKey; this.token = token;
        this.startTime = startTime; this.expiredTime = expiredTime;
    }

    @Override public String getSecretId() { return secretId; }
    public String getToken() { return token; }
    @Override public boolean isValid() { return System.currentTimeMillis() / 1000 < expiredTime; }
}
