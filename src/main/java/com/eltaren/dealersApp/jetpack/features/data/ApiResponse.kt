/*
 * Wrapper for a server reply. Gson fills data, errorCode and statusCode from capitalised JSON
 * keys, while status is named by a Jackson annotation instead.
 */
package com.eltaren.dealersApp.jetpack.features.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName
import com.eltaren.dealersApp.models.ResponseStatuses

data class ApiResponse<T>(

    @field:SerializedName("Data")
    val data: T,

    @field:SerializedName("ErrorCode")
    val errorCode: Int?,

    @field:SerializedName("StatusCode")
    val statusCode: String?,

    @JsonProperty("status")
    val status: ResponseStatuses?
)
