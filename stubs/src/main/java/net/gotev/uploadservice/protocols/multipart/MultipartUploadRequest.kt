/*
 * Unlike the library, which rejects a server URL that is not http or https as soon as the request
 * is built, this stub takes any string; a URL OkHttp cannot parse fails only inside the running
 * task, where send throws IllegalArgumentException and run reports it through onError without a
 * retry.
 */
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.UUID
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.UploadFile
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Stand-in for Android Upload Service 4.x's MultipartUploadRequest (only 3.3 is served here, with
 * another API). startUpload sends the multipart/form-data request with OkHttp on
 * UploadServiceConfig's thread pool, retries network failures by UploadServiceConfig's retry
 * policy, and reports progress, success and errors to the GlobalRequestObservers. No foreground
 * service or notification is used.
 */
class MultipartUploadRequest(private val context: Context, private val serverUrl: String) {

    private var uploadId: String = UUID.randomUUID().toString()
    private var method: String = "POST"
    private var maxRetries: Int = UploadServiceConfig.getRetryPolicy().defaultMaxRetries
    private val headers = ArrayList<Pair<String, String>>()
    private val parameters = ArrayList<Pair<String, String>>()
    private val files = ArrayList<UploadFile>()

    fun setUploadID(uploadID: String): MultipartUploadRequest = apply { uploadId = uploadID }

    fun setMethod(method: String): MultipartUploadRequest = apply { this.method = method.uppercase() }

    fun setMaxRetries(maxRetries: Int): MultipartUploadRequest = apply { this.maxRetries = maxRetries }

    fun addHeader(headerName: String, headerValue: String): MultipartUploadRequest =
        apply { headers.add(headerName to headerValue) }

    fun addParameter(name: String, value: String): MultipartUploadRequest = apply { parameters.add(name to value) }

    @JvmOverloads
    fun addFileToUpload(
        filePath: String,
        parameterName: String,
        fileName: String? = null,
        contentType: String? = null
    ): MultipartUploadRequest = apply {
        val file = File(filePath)
        val type = contentType ?: MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
        files.add(UploadFile(filePath, parameterName, fileName ?: file.name, type))
    }

    /** Queues the upload and returns its id at once. */
    fun startUpload(): String {
        val task = Task(uploadId, serverUrl, method, maxRetries, ArrayList(headers), ArrayList(parameters), ArrayList(files))
        // The library's service refuses to start a second upload whose id is still running; here
        // both run, and the second one's stop replaces the first one's in the registry, so
        // stopUpload reaches only the later one.
        UploadService.register(uploadId, task.stop)
        UploadServiceConfig.getThreadPool().execute(task)
        return uploadId
    }

    private class Task(
        val uploadId: String,
        val url: String,
        val method: String,
        val maxRetries: Int,
        val headers: List<Pair<String, String>>,
        val parameters: List<Pair<String, String>>,
        val files: List<UploadFile>
    ) : Runnable {
        @Volatile private var cancelled = false
        @Volatile private var call: Call? = null
        private val startTime = System.currentTimeMillis()
        private var retries = 0
        private var uploaded = 0L
        private var total = 0L

        val stop = Runnable {
            cancelled = true
            call?.cancel()
        }

        private fun info() = UploadInfo(uploadId, startTime, uploaded, total, files)

        override fun run() {
            try {
                while (true) {
                    if (cancelled) throw UserCancelledUploadException()
                    try {
                        val response = send()
                        if (response.isSuccessful) GlobalRequestObserver.dispatchSuccess(info(), response)
                        else GlobalRequestObserver.dispatchError(info(), UploadError(response))
                        return
                    } catch (e: IOException) {
                        if (cancelled) throw UserCancelledUploadException()
                        if (retries >= maxRetries) throw e
                        Thread.sleep(UploadServiceConfig.getRetryPolicy().waitSecondsBeforeRetry(retries) * 1000)
                        retries++
                    }
                }
            } catch (e: InterruptedException) {
                GlobalRequestObserver.dispatchError(info(), UserCancelledUploadException())
            } catch (e: Throwable) {
                GlobalRequestObserver.dispatchError(info(), e)
            } finally {
                UploadService.unregister(uploadId, stop)
            }
        }

        private fun send(): ServerResponse {
            val multipart = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                parameters.forEach { (name, value) -> addFormDataPart(name, value) }
                files.forEach {
                    addFormDataPart(it.parameterName, it.remoteFileName,
                        File(it.path).asRequestBody(it.contentType.toMediaTypeOrNull()))
                }
            }.build()
            total = multipart.contentLength()
            uploaded = 0
            val request = Request.Builder().url(url).method(method, ProgressBody(multipart)).apply {
                headers.forEach { (name, value) -> addHeader(name, value) }
            }.build()
            val newCall = client.newCall(request)
            call = newCall
            newCall.execute().use { response ->
                val responseHeaders = LinkedHashMap<String, String>()
                response.headers.forEach { (name, value) -> responseHeaders[name] = value }
                return ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0), responseHeaders)
            }
        }

        /** Counts the bytes written and reports each whole percent once. */
        private inner class ProgressBody(val body: RequestBody) : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()
            override fun contentLength(): Long = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                var lastPercent = -1L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        uploaded += byteCount
                        val percent = if (total > 0) uploaded * 100 / total else 0
                        if (percent != lastPercent) {
                            lastPercent = percent
                            GlobalRequestObserver.dispatchProgress(info())
                        }
                    }
                }.buffer()
                body.writeTo(counting)
                counting.flush()
            }
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
