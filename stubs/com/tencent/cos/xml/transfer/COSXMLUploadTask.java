// Stand-in for Tencent COS (com.qcloud.cos:cos-android, not served here): an upload that sends the file
// by HTTP PUT to <base URL>/<object key> on a background thread (see CosXmlServiceConfig.baseUrl) and
// reports the outcome to the listener, also when the listener is set after the upload ended.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import java.io.File;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class COSXMLUploadTask {
    public static class COSXMLUploadTaskResult extends CosXmlResult { }

    private final CosXmlRequest request;
    private CosXmlResultListener listener;
    private CosXmlResult result;
    private CosXmlClientException clientError;
    private CosXmlServiceException serviceError;
    private boolean done;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        request = new CosXmlRequest(bucket, cosPath);
        new Thread(() -> run(service, bucket, cosPath, srcPath), "cos-upload").start();
    }

    private void run(CosXmlService service, String bucket, String cosPath, String srcPath) {
        String url = service.config.baseUrl(bucket) + "/" + cosPath;
        try {
            // The whole file goes in one PUT; the COS SDK splits large files into a multipart
            // upload.
            Request.Builder http = new Request.Builder().url(url)
                    .put(RequestBody.create(new File(srcPath), MediaType.parse("application/octet-stream")));
            QCloudLifecycleCredentials c = service.credentialProvider == null ? null : service.credentialProvider.getCredentials();
            // Only the session token is sent and the request carries no signature, while the COS
            // SDK signs each request with the secret key in an Authorization header.
            if (c instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) c).getToken() != null)
                http.header("x-cos-security-token", ((SessionQCloudCredentials) c).getToken());
            try (Response response = new OkHttpClient().newCall(http.build()).execute()) {
                if (response.isSuccessful()) {
                    COSXMLUploadTaskResult r = new COSXMLUploadTaskResult();
                    r.httpCode = response.code();
                    r.accessUrl = url;
                    finish(r, null, null);
                } else {
                    finish(null, null, new CosXmlServiceException(response.code(), response.message()));
                }
            }
        } catch (Exception e) {
            finish(null, new CosXmlClientException(e.toString(), e), null);
        }
    }

    private void finish(CosXmlResult r, CosXmlClientException client, CosXmlServiceException service) {
        CosXmlResultListener l;
        synchronized (this) { result = r; clientError = client; serviceError = service; done = true; l = listener; }
        if (l != null) deliver(l);
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) l.onSuccess(request, result);
        else l.onFail(request, clientError, serviceError);
    }

    public void setCosXmlResultListener(CosXmlResultListener l) {
        boolean now;
        synchronized (this) { listener = l; now = done; }
        if (now) deliver(l);
    }
}
