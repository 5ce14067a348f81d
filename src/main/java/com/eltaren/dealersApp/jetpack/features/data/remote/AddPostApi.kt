/*
 * Declares the Retrofit endpoints that fetch, create and edit posts, upload and delete their
 * images, apply specs templates and fetch the wakalat list. Most calls come in a dealer-post
 * variant and an online variant, which differ only in their paths. Most methods are suspend
 * functions that return the decoded body directly, but uploadPostImages returns a Call that its
 * caller must execute or enqueue. @JvmSuppressWildcards keeps Kotlin from emitting wildcard
 * generic types, so Retrofit sees exact response types when it picks a converter.
 */
package com.eltaren.dealersApp.jetpack.features.data.remote

import com.eltaren.dealersApp.jetpack.features.data.models.Template
import com.eltaren.dealersApp.models.BaseResponses
import com.eltaren.dealersApp.models.TPost
import com.eltaren.dealersApp.models.WkalatModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface AddPostApi {
    @GET("dealer-post/create-post")
    suspend fun getCreatePost(
        @Query("dealer_id") dealer_id: String?
    ): BaseResponses<@JvmSuppressWildcards Any>

    @GET("online/create-post")
    suspend fun getCreateOnlinePost(
        @Query("dealer_id") dealer_id: String?,
        @Query("chassisNumber") chassisNumber: String?
    ): BaseResponses<@JvmSuppressWildcards Any>

    /**
     * Each map entry is sent as one form field. The map is typed non-null, so no entry can carry a
     * null value.
     */
    @FormUrlEncoded
    @POST("dealer-post/add")
    suspend fun addPost(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    @FormUrlEncoded
    @POST("dealer-post/edit")
    suspend fun editPost(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    @FormUrlEncoded
    @POST("online/add")
    suspend fun addOnlinePost(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    @FormUrlEncoded
    @POST("online/online-edit")
    suspend fun editOnlinePost(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    /**
     * This template endpoint is the only one that answers with a list of Template; the dealer-post
     * and online ones return the updated TPost.
     */
    @FormUrlEncoded
    @POST("post/add-specs-template")
    suspend fun addSpecsNewTemplate(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<List<@JvmSuppressWildcards Template>>

    @FormUrlEncoded
    @POST("dealer-post/add-specs-template")
    suspend fun addSpecsTemplate(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    @FormUrlEncoded
    @POST("online/add-specs-template")
    suspend fun addOnlineSpecsTemplate(
        @FieldMap parameters: Map<String, String>
    ): BaseResponses<@JvmSuppressWildcards TPost>

    @POST
    fun uploadPostImages(
        @Body body: RequestBody, @Url url: String
    ): Call<BaseResponses<@JvmSuppressWildcards Any>>

    @POST("dealer-post/delete-temp-image")
    suspend fun deleteAddPostImage(
        @Body parameters: HashMap<String, String>
    ): BaseResponses<@JvmSuppressWildcards Any>

    @POST("dealer-post/delete-image")
    suspend fun deleteEditPostImage(
        @Body parameters: HashMap<String, String>
    ): BaseResponses<@JvmSuppressWildcards Any>

    @POST("online/delete-temp-image")
    suspend fun deleteOnlineAddPostImage(
        @Body parameters: HashMap<String, String>
    ): BaseResponses<@JvmSuppressWildcards Any>

    /**
     * The caller must build both multipart parts, including the post id part.
     */
    @Multipart
    @POST("online/upload-vin-photo")
    suspend fun uploadVinImage(
        @Part postID: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): BaseResponses<@JvmSuppressWildcards Any>

    /**
     * The response is decoded as a bare list, with no BaseResponses wrapper.
     */
    @GET("dealer-post/get-wakalat")
    suspend fun getWakalat(
        @Query("make_id") makeID: String?
    ): List<WkalatModel>
}
