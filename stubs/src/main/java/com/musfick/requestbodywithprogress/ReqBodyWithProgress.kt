package com.musfick.requestbodywithprogress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Stand-in for the requestbodywithprogress library's ReqBodyWithProgress (not served here): wraps
 * a request body and, while OkHttp writes it, calls onUploadProgress with the percentage written
 * (0..100), once for each whole percent.
 */
class ReqBodyWithProgress(
    private val requestBody: RequestBody,
    private val onUploadProgress: ((Int) -> Unit)? = null
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var written = 0L
        var lastPercent = -1
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                val percent = if (total > 0) (written * 100 / total).toInt() else 0
                if (percent != lastPercent) {
                    lastPercent = percent
                    onUploadProgress?.invoke(percent)
                }
            }
        }.buffer()
        requestBody.writeTo(countingSink)
        countingSink.flush()
    }
}
