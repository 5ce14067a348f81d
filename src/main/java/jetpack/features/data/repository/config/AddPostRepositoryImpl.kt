/*
 * Provides the add-post repository on top of AddPostApi, most of it by passing one API call as a
 * lambda to toResultFlow or toGeneralResultFlow so callers collect a Flow of ApiResult. Three
 * upload methods return nothing and work through side effects instead. uploadVideo queues a
 * multipart request in the upload service, and uploadImage goes through EltarenRestClient with a
 * JSON response handler. uploadPostImage builds an OkHttp multipart body, wraps it so upload
 * progress is reported, enqueues a Retrofit call and reports back through callbacks keyed by file
 * path. The only state is the constructor-held addPostApi.
 */
package jetpack.features.data.repository.config

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference
import com.musfick.requestbodywithprogress.ReqBodyWithProgress
import com.eltaren.dealersApp.client.ANError
import com.eltaren.dealersApp.client.RequestJsonHandler
import com.eltaren.dealersApp.client.EltarenRestClient
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.remote.AddPostApi
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.jetpack.features.data.remote.toGeneralResultFlow
import com.eltaren.dealersApp.jetpack.features.data.remote.toResultFlow
import com.eltaren.dealersApp.jetpack.features.data.repository.add_post.AddPostRepository
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.WkalatModel

import java.io.File

import kotlinx.coroutines.flow.Flow

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every Flow-returning method leaves the turning of the raw API response into an ApiResult to
 * toResultFlow or toGeneralResultFlow.
 */
class AddPostRepositoryImpl(private val addPostApi: AddPostApi) : AddPostRepository {

    override fun getCreatePost(dealer_id: String): Flow<ApiResult<BaseResponses<Any>>> = toResultFlow {
        addPostApi.getCreatePost(dealer_id)
    }

    /**
     * chassisNumber may be null and is handed to the API unchanged.
     */
    override fun getCreateOnlinePost(dealer_id: String, chassisNumber: String?): Flow<ApiResult<BaseResponses<Any>>> =
        toResultFlow {
            addPostApi.getCreateOnlinePost(dealer_id, chassisNumber)
        }

    override fun deleteAddPostImage(parameters: HashMap<String, String>): Flow<ApiResult<BaseResponses<Any>>> =
        toResultFlow {
            addPostApi.deleteAddPostImage(parameters)
        }

    override fun deleteEditPostImage(parameters: HashMap<String, String>): Flow<ApiResult<BaseResponses<Any>>> =
        toResultFlow {
            addPostApi.deleteEditPostImage(parameters)
        }

    override fun deleteOnlineAddPostImage(parameters: HashMap<String, String>): Flow<ApiResult<BaseResponses<Any>>> =
        toResultFlow {
            addPostApi.deleteOnlineAddPostImage(parameters)
        }

    /**
     * The result here is a plain List of WkalatModel rather than a BaseResponses wrapper, and it
     * goes through toGeneralResultFlow instead of toResultFlow.
     */
    override fun getWakalat(makeID: String?): Flow<ApiResult<List<WkalatModel>>> = toGeneralResultFlow {
        addPostApi.getWakalat(makeID)
    }


    override fun uploadVideo(
        context: Context,
        url: String,
        keyPost: String,
        filesToUpload: AddPostFile,
        isOnline: Boolean?
    ) {
        // keyPost serves both as the upload ID inside the upload service and as the "key" form
        // field; startUpload hands the request off and this method returns without waiting for it.
        MultipartUploadRequest(context, url)
            .setUploadID(keyPost)
            .addHeader("Authorization", EltarenRestClient.getAuthKEy())
            .addParameter("key", keyPost)
            .addParameter("is_online", if (isOnline == true)"1" else "0")
            .setMethod("POST")
            .addFileToUpload(
                filePath = filesToUpload.path ?: "",
                parameterName = "video"
            )
            .startUpload()
    }

    override fun uploadImage(
        context: Context,
        url: String,
        keyPost: String,
        filesToUpload: AddPostFile,
        isOnline: Boolean?,
        isEdit: Boolean?,
        postID: String?,
        callProgress: (percent: Float, filePath: String) -> Unit
    ) {
        // Sends filesToUpload.file with postID to the given url; the anonymous TypeReference lets
        // the handler parse the reply as BaseResponses<Any?> despite generic type erasure.
        EltarenRestClient.uploadPostImages(url, postID, filesToUpload.file, object :
            RequestJsonHandler<BaseResponses<Any?>>(
                object :
                    TypeReference<BaseResponses<Any?>>() {}) {
            override fun onResponse(response: BaseResponses<Any?>?) {
                super.onResponse(response)
                // Returns early when the response or its mResponseStatus is null; in any other
                // case nothing more is done with the response.
                try {
                    response?.mResponseStatus ?: return
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onProgress(bytesWritten: Long, totalSize: Long) {
            }

            override fun onError(anError: ANError) {
                super.onError(anError)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })


    }

    override fun editOnlinePost(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> = toResultFlow {
        addPostApi.editOnlinePost(parameters)
    }

    override fun addOnlinePost(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> = toResultFlow {
        addPostApi.addOnlinePost(parameters)
    }

    override fun editPost(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> = toResultFlow {
        addPostApi.editPost(parameters)
    }

    override fun addPost(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> = toResultFlow {
        addPostApi.addPost(parameters)
    }

    override fun addOnlineSpecsTemplate(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> =
        toResultFlow {
            addPostApi.addOnlineSpecsTemplate(parameters)
        }

    override fun addSpecsTemplate(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<TPost>>> = toResultFlow {
        addPostApi.addSpecsTemplate(parameters)
    }

    override fun addSpecsNewTemplate(parameters: Map<String, String>): Flow<ApiResult<BaseResponses<List<Template>>>> =
        toResultFlow {
            addPostApi.addSpecsNewTemplate(parameters)
        }

    override fun uploadVinImage(postID: String, file: File): Flow<ApiResult<BaseResponses<Any>>> = toResultFlow {
        val requestFile: RequestBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)
        val postIDMultipart = MultipartBody.Part.createFormData("post_id", postID)
        addPostApi.uploadVinImage(postIDMultipart, body)
    }


    override fun uploadPostImage(
        postID: String,
        file: File,
        url: String,
        onProgressCallBack: (percent: Float, filePath: String) -> Unit,
        onSuccessCallBack: (response: BaseResponses<Any>?, filePath: String) -> Unit,
        onFailCallBack: (t: Throwable, filePath: String) -> Unit) {
        // FORM type makes the body multipart/form-data, matching the form-data parts added below.
        val mpBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

        val requestFile: RequestBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        // The file part here is named "images", whereas uploadVinImage uses "image".
        mpBuilder.addFormDataPart("images", file.name, requestFile)
        mpBuilder.addFormDataPart("post_id", postID)

        val body1: RequestBody = mpBuilder.build()
        // Wrapping the built body reports progress while it is written; for example, a progress of
        // 50 reaches onProgressCallBack as 0.5 together with file.path.
        val progressBody = ReqBodyWithProgress(body1)
        { progress ->
            // progress arrives as a percentage; report it as a 0..1 fraction
            onProgressCallBack(progress/100f, file.path)
        }
        // enqueue runs the call asynchronously, so uploadPostImage returns before the upload
        // completes and results arrive only through the callbacks.
        val call = addPostApi.uploadPostImages(progressBody, url)

        call.enqueue(object : Callback<BaseResponses<Any>> {
            override fun onResponse(
                call: Call<BaseResponses<Any>>,
                response: Response<BaseResponses<Any>>
            ) {
                // Retrofit calls onResponse for any HTTP reply, error statuses included, so
                // response.body() can be null and onSuccessCallBack then receives null.
                onSuccessCallBack(response.body(), file.path)
            }

            override fun onFailure(call: Call<BaseResponses<Any>>, t: Throwable) {
                // Network and conversion failures arrive here, and file.path tells the caller
                // which upload failed.
                onFailCallBack(t, file.path)

            }
        })

    }

    fun upload() {
    }


}
