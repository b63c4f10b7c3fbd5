// Stand-in for Tencent COS (not served here): credentials with a validity window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    String getSecretId();
    boolean isValid();
}
