/*
 * Bridges a COS upload's listener to two plain lambdas. On failure it prints the exception, passes
 * the local image path to fail and shows a toast. On success it cuts the access URL down to the
 * object key and passes that to success.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import app.util.ToastManager
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLUploadTask

class CosUploadCallback(private val success: (String) -> Unit, private val fail: (String) -> Unit,
                        private val imagePath:String):
    CosXmlResultListener {

    override fun onFail(
        request: CosXmlRequest,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        if (clientException != null) {
            clientException.printStackTrace()
        } else {
            serviceException!!.printStackTrace()
        }
        fail(imagePath)
        ToastManager.showToastText("上传失败，请重试")
    }

    /**
     * The access URL must contain "callisto", or indexOf gives -1 and substring throws. For
     * ".../callisto/avatar/42_1000_3f2a.jpg", success receives "callisto/avatar/42_1000_3f2a.jpg".
     */
    override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
        val uploadTaskResult: COSXMLUploadTask.COSXMLUploadTaskResult =
            result as COSXMLUploadTask.COSXMLUploadTaskResult
        val temp =
            uploadTaskResult.accessUrl!!.substring(uploadTaskResult.accessUrl.indexOf("callisto"))
        success(temp)
    }

}
