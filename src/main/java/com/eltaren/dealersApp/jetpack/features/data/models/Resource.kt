package com.eltaren.dealersApp.jetpack.features.data.models

import com.eltaren.dealersApp.client.ANError
import com.eltaren.dealersApp.jetpack.features.data.remote.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * A request's state as the add-car info view model reads it: loading, the data, or the error.
 */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T?) : Resource<T>()
    data class Error(val error: ANError?) : Resource<Nothing>()
}

/**
 * The repository's ApiResult flow as Resources. Only the start of loading is passed on (Success and
 * Error end it); a plain error message becomes an ANError with code 0 whose cause carries the
 * message.
 */
fun <T> Flow<ApiResult<T>>.asResource(): Flow<Resource<T>> = mapNotNull { result ->
    when (result) {
        is ApiResult.ShowHieLoading -> if (result.isLoading) Resource.Loading else null
        is ApiResult.Success -> Resource.Success(result.data)
        is ApiResult.ANError -> Resource.Error(result.anError)
        is ApiResult.Error -> Resource.Error(ANError(0, null, Exception(result.message)))
    }
}
