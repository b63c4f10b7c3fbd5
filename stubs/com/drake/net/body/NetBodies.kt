// Stand-in for Drake Net's NetRequestBody/NetResponseBody (com.github.liangjingkanji:Net, not served
// here): bodies that report bytes to progress listeners; the response body calls `complete` once read
// to the end or closed.
package com.drake.net.body

import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingSink
import okio.ForwardingSource
import okio.buffer
import java.util.concurrent.ConcurrentLinkedQueue

class NetRequestBody(private val body: RequestBody, private val listeners: ConcurrentLinkedQueue<ProgressListener>?) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()
    override fun contentLength(): Long = body.contentLength()
    override fun writeTo(sink: BufferedSink) {
        if (listeners.isNullOrEmpty()) { body.writeTo(sink); return }
        val progress = Progress(0, contentLength())
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                progress.currentByteCount += byteCount
                // Each write tells every listener at once, and they all get the same Progress
                // object. Drake Net instead calls a listener only after that listener's interval
                // has passed.
                listeners.forEach { it.onProgress(progress) }
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}

class NetResponseBody(
    private val body: ResponseBody,
    private val listeners: ConcurrentLinkedQueue<ProgressListener>?,
    private val complete: (() -> Unit)?
) : ResponseBody() {
    private var done = false
    private val progress = Progress(0, body.contentLength())
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                if (read > 0) {
                    progress.currentByteCount += read
                    listeners?.forEach { it.onProgress(progress) }
                } else finish()
                return read
            }

            override fun close() { super.close(); finish() }
        }.buffer()
    }

    private fun finish() { if (!done) { done = true; complete?.invoke() } }
    override fun contentType(): MediaType? = body.contentType()
    override fun contentLength(): Long = body.contentLength()
    override fun source(): BufferedSource = source
}

fun RequestBody.toNetRequestBody(listeners: ConcurrentLinkedQueue<ProgressListener>? = null) = NetRequestBody(this, listeners)

fun ResponseBody.toNetResponseBody(listeners: ConcurrentLinkedQueue<ProgressListener>? = null, complete: (() -> Unit)? = null) =
    NetResponseBody(this, listeners, complete)
