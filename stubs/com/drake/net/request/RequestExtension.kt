// Stand-in for Drake Net's request extensions (not served here): the upload/download progress listeners
// a request carries as tags (empty when none were set).
package com.drake.net.request

import com.drake.net.interfaces.ProgressListener
import okhttp3.Request
import java.util.concurrent.ConcurrentLinkedQueue

class UploadListeners : ConcurrentLinkedQueue<ProgressListener>()
class DownloadListeners : ConcurrentLinkedQueue<ProgressListener>()

fun Request.uploadListeners(): ConcurrentLinkedQueue<ProgressListener> = tag(UploadListeners::class.java) ?: UploadListeners()
fun Request.downloadListeners(): ConcurrentLinkedQueue<ProgressListener> = tag(DownloadListeners::class.java) ?: DownloadListeners()
