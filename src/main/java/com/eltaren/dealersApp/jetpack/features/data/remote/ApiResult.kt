package com.eltaren.dealersApp.jetpack.features.data.remote

/**
 * Wraps a call's outcome as data, a message, a client error object or a loading toggle; the
 * Nothing-typed cases fit any ApiResult<T>.
 */
sealed class ApiResult<out T> {

    data class Success<out R>(val data: R) : ApiResult<R>()

    data class Error(val message: String?) : ApiResult<Nothing>()

    data class ANError(val anError: com.eltaren.dealersApp.client.ANError?) : ApiResult<Nothing>()

    data class ShowHieLoading(val isLoading: Boolean) : ApiResult<Nothing>()

}
