// Stand-in for Tencent COS (not served here): one request (bucket, object key).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket, cosPath;

    public CosXmlRequest(String bucket, String cosPath) { this.bucket = bucket; this.cosPath = cosPath; }
}
