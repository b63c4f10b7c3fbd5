// Stand-in for Tencent COS (not served here): an error answer of the server.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public final int statusCode;

    public CosXmlServiceException(int statusCode, String message) { super(message); this.statusCode = statusCode; }
}
