// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served here): supplies credentials.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
    QCloudLifecycleCredentials getCredentials();
}
