/*
 * Uploads local images to COS and reports their object keys. uploadImgFile fetches a temporary
 * token from the api, builds a service and transfer task from it and attaches a CosUploadCallback.
 * upLoadListImg starts one such upload per image. It tracks completions in the shared
 * successCount, guarded by the model's monitor, and calls its success or fail once all uploads
 * have finished.
 */
package com.pririnix.cgs.ui.mine.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.ActivityUtils
import app.user.UserSession
import app.util.ImageUtils
import utils.Md5Utils
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.entity.QiniuToken
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.UUID

class UploadImgModel : BaseViewModel() {
    /**
     * Despite its name, this counts every finished upload of the current batch, failed ones
     * included. Each upLoadListImg call resets it.
     */
    @Volatile
    private var successCount = 0
    /**
     * Only the completion that brings successCount up to list1.size decides the outcome. With 3
     * images of which one fails, the third completion finds 2 keys against 3 images and calls
     * fail(""). Keys are stored in completion order, not input order.
     */
    private fun checkCount(
        model: UploadImgModel,
        list: ArrayList<String>,
        list1: List<String>,
        success: (List<String>) -> Unit,
        fail: (String) -> Unit,
        s: String
    ) {
        synchronized(model) {
            if (s.isNotBlank()) {
                list.add(s)
            }
            if (list1.size == successCount) {
                if (list.size == list1.size) {
                    success(list)
                } else {
                    fail("")
                }
            }
        }
    }

    /**
     * An empty images list starts no upload, so neither success nor fail is ever called.
     */
    fun upLoadListImg(images: List<String>, success: (List<String>) -> Unit, fail: (String) -> Unit) {
        successCount = 0
        val list = ArrayList<String>()
        images.forEach {
            uploadImgFile(it, {
                synchronized(this) {
                    successCount++
                    checkCount(this, list, images, success, fail, it)
                }
            }, {
                synchronized(this) {
                    successCount++
                    // a failed upload adds nothing to the list of uploaded keys
                    checkCount(this, list, images, success, fail, "")
                }
            })
        }
    }

    fun uploadImgFile(imagePath: String, success: (String) -> Unit, fail: (String) -> Unit) {
        // CancellationException is rethrown so that clearing the view model still cancels the
        // coroutine. Any other error from fetching the token or building the task goes to fail
        // with its message.
        viewModelScope.launch {
            try {
                val token = api.getQiniuUploadToken()
                initService(token, imagePath).setCosXmlResultListener(CosUploadCallback(success, fail, imagePath))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                fail(e.message ?: "")
            }
        }
    }

    private fun initService(t: QiniuToken, imagePath: String): COSXMLUploadTask {
        val region = t.region
        val serviceConfig = CosXmlServiceConfig
            .Builder()
            .setRegion(region)
            .isHttps(true)
            .builder()

        val cosXmlService = CosXmlService(
            ActivityUtils.getTopActivity(),
            serviceConfig,
            QiniuCredentialProvider(t)
        )
        // The compressed path reaches the key only through the MD5 fallback. The file actually
        // uploaded is the original imagePath.
        val imgKey = obtainUploadPhotoKey(ImageUtils.compressImage(imagePath, 1280))
        return initUploadFileTask(imagePath, imgKey, t, cosXmlService)
    }


    private fun initUploadFileTask(
        filePath: String,
        key: String,
        token: QiniuToken,
        cosXmlService: CosXmlService
    ): COSXMLUploadTask {
        val transferConfig =
            TransferConfig.Builder()
                .build()

        val transferManager = TransferManager(cosXmlService, transferConfig)

        return transferManager.upload(token.bucket, key, filePath, null)
    }

    class QiniuCredentialProvider(private val token: QiniuToken) :
        BasicLifecycleCredentialProvider() {
        /**
         * Builds session credentials from the token's temporary id, key and session token, with
         * its start and expiry times converted to Long.
         */
        override fun fetchNewCredentials(): QCloudLifecycleCredentials {
            return SessionQCloudCredentials(
                token.tmpSecretId,
                token.tmpSecretKey,
                token.sessionToken,
                token.startTime.toLong(),
                token.expiredTime.toLong()
            )
        }
    }

    /**
     * With user 42, 1000 seconds since the epoch and a UUID starting "3f2a", the key is
     * "callisto/avatar/42_1000_3f2a.jpg". The "callisto" prefix is where CosUploadCallback cuts
     * the access URL.
     */
    private fun obtainUploadPhotoKey(path: String): String {
        val rand = try {
            try {
                UUID.randomUUID().toString().substring(0, 4)
            } catch (e: Exception) {
                Md5Utils.md5(path).substring(0, 4)
            }
        } catch (e: Throwable) {
            ""
        }
        val pre = "" + System.currentTimeMillis() / 1000
        val key = "callisto/avatar/${UserSession.userId}_${pre}_${rand}.jpg"
        return key
    }

}
