/*
 * Holds credentials for uploading files. There are temporary secret id and key values with a
 * session token, start and expiry times and a region, and separately an upload_token with a
 * bucket. Every field is a plain property that starts null until its setter runs.
 */
package com.pririnix.cgs.entity;

public class QiniuToken {


    /**
     * The temporary id, key and session token are separate strings. Nothing here checks that they
     * are filled together.
     */
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * startTime and expiredTime are boxed Longs, so an unset value reads back as null rather than
     * 0. Code that compares them must check for null before unboxing.
     */
    private Long startTime;
    private Long expiredTime;
    private String region;

    /**
     * upload_token and bucket are a second pair that sits beside the temporary-credential fields.
     * No code here ties the two groups together or requires either one.
     */
    private String upload_token;
    private String bucket;

    public String getBucket() {
        return bucket;
    }

    public Long getExpiredTime() {
        return expiredTime;
    }

    public String getRegion() {
        return region;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getUpload_token() {
        return upload_token;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public void setUpload_token(String upload_token) {
        this.upload_token = upload_token;
    }
}
