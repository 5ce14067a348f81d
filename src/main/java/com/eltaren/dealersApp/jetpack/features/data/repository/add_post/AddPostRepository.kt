/*
 * Defines the data-layer contract for creating and editing posts. It mostly mirrors the AddPostApi
 * endpoints, with each call exposed as a Flow of ApiResult. uploadImage, uploadVideo and
 * uploadPostImage return nothing instead. Two of them report back through callbacks, and
 * uploadVideo has no result channel at all.
 */
package com.eltaren.dealersApp.jetpack.features.data.repository.add_post

import android.content.Context
import com.eltaren.dealersApp.jetpack.features.data.models.AddPostFile
import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.WkalatModel
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.FileNotFoundException

interface AddPostRepository {

    /**
     * dealer_id is non-null here, although the API layer accepts null.
     */
    fun getCreatePost(dealer_id: String): Flow<ApiResult<BaseResponses<Any>>>

    fun getCreateOnlinePost(
        dealer_id: String,
        chassisNumber: String?
    ): Flow<ApiResult<BaseResponses<Any>>>

    fun addPost(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    fun editPost(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    fun addOnlinePost(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    fun editOnlinePost(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    /**
     * Returns Unit, so any outcome reaches the caller only through callback, which receives a
     * Float and a String.
     */
    fun uploadImage(
        context: Context,
        url: String,
        keyPost: String,
        filesToUpload: AddPostFile,
        isOnline: Boolean?,
        isEdit: Boolean?,
        postID: String?,
        callback: (Float, String) -> Unit
    )

    @Throws(FileNotFoundException::class, ClassNotFoundException::class)
    fun uploadVideo(
        context: Context,
        url: String,
        keyPost: String,
        filesToUpload: AddPostFile,
        isOnline: Boolean?,
    )

    fun uploadVinImage(
        postID: String,
        file: File
    ): Flow<ApiResult<BaseResponses<Any>>>

    /**
     * Progress, success and failure each go to their own callback. Every callback is passed a
     * String alongside its value.
     */
    fun uploadPostImage(
        postID: String,
        file: File,
        url: String,
        onProgressCallBack: (Float, String) -> Unit,
        onSuccessCallBack: (BaseResponses<Any>?, String) -> Unit,
        onFailCallBack: (Throwable, String) -> Unit
    )

    fun addSpecsTemplate(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    fun addOnlineSpecsTemplate(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<TPost>>>

    fun addSpecsNewTemplate(
        parameters: Map<String, String>
    ): Flow<ApiResult<BaseResponses<List<Template>>>>

    fun deleteAddPostImage(
        parameters: HashMap<String, String>
    ): Flow<ApiResult<BaseResponses<Any>>>


    fun deleteEditPostImage(
        parameters: HashMap<String, String>
    ): Flow<ApiResult<BaseResponses<Any>>>


    fun deleteOnlineAddPostImage(
        parameters: HashMap<String, String>
    ): Flow<ApiResult<BaseResponses<Any>>>

    /**
     * Unlike the API method, the list in the result is nullable, so collectors must handle a
     * Success carrying null.
     */
    fun getWakalat(
        makeID: String?
    ): Flow<ApiResult<List<WkalatModel>?>>
}
