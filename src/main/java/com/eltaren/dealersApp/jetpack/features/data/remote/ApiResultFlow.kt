/*
 * Wraps a suspending network call in a cold Flow that first emits a loading-on event, then a
 * loading-off event followed by a Success or an error result. toResultFlow also checks the
 * response's status envelope and turns HTTP failures into an ANError carrying the status code and
 * raw body. toGeneralResultFlow only tells a returned value apart from a thrown exception.
 */
package com.eltaren.dealersApp.jetpack.features.data.remote

import com.fasterxml.jackson.databind.ObjectMapper
import com.eltaren.dealersApp.client.ANError
import com.eltaren.dealersApp.models.BaseResponses
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun <T> toResultFlow(call: suspend () -> BaseResponses<T>?): Flow<ApiResult<BaseResponses<T>>> {
    return flow {
        emit(ApiResult.ShowHieLoading(true))
        try {
            val mBaseResponses: BaseResponses<T>? = call()
            // A null response emits nothing more, so collectors never receive loading-off or an
            // outcome.
            mBaseResponses?.let {
                val responseStatus = mBaseResponses.mResponseStatus
                // A missing status counts as failure just as false does; only an explicit true
                // succeeds.
                if (responseStatus?.status != true) {
                    emit(ApiResult.ShowHieLoading(false))
                    // With no errors payload, the message falls back to the code as text and then
                    // to an empty string; for example, status false with a null message and code
                    // 404 yields Error("404").
                    if (responseStatus == null || mBaseResponses.mErrors == null) {
                        emit(ApiResult.Error(responseStatus?.message
                            ?: responseStatus?.code?.toString() ?: ""))
                    } else {
                        // The whole response is written to JSON, so consumers can parse it from
                        // errorBody the same way as an HTTP error body; a missing code becomes 0.
                        val body = ObjectMapper().writeValueAsString(mBaseResponses)
                        val mANError = ANError()
                        mANError.errorCode = responseStatus.code ?: 0
                        mANError.errorBody = body
                        emit(ApiResult.ANError(mANError))
                    }
                } else {
                    emit(ApiResult.ShowHieLoading(false))
                    emit(ApiResult.Success(mBaseResponses))
                }
            }
        } catch (e: HttpException) {
            // Failures while reporting the HTTP error are swallowed
            runCatching {
                try {
                    var errorBody = ""
                    // An absent error body leaves errorBody empty rather than null.
                    e.response()?.errorBody()?.string()?.let { errorBody = it }
                    val mANError = ANError()
                    mANError.errorCode = e.response()?.code() ?: 0
                    mANError.errorBody = errorBody
                    emit(ApiResult.ShowHieLoading(false))
                    emit(ApiResult.ANError(mANError))
                } catch (ex: Exception) {
                    // If building the ANError fails, the code falls back to a plain Error with the
                    // new exception's message.
                    runCatching {
                        ex.printStackTrace()
                        emit(ApiResult.ShowHieLoading(false))
                        emit(ApiResult.Error(ex.message ?: ex.localizedMessage))
                    }
                }
            }
        } catch (e: NoSuchElementException) {
            // Turns loading off and reports the exception as an error.
            e.printStackTrace()
            emit(ApiResult.ShowHieLoading(false))
            emit(ApiResult.Error(e.message ?: e.localizedMessage ?: ""))
        } catch (e: Exception) {
            emit(ApiResult.ShowHieLoading(false))
            emit(ApiResult.Error(e.message ?: e.localizedMessage))
        }
    }
}

fun <T> toGeneralResultFlow(call: suspend () -> T): Flow<ApiResult<T>> {
    return flow {
        emit(ApiResult.ShowHieLoading(true))
        try {
            val obj: T? = call()
            emit(ApiResult.ShowHieLoading(false))
            // A null value emits no Success after loading-off, so the flow ends without an
            // outcome.
            obj?.let {
                emit(
                    ApiResult.Success(
                        it
                    )
                )
            }

        } catch (e: Exception) {
            emit(ApiResult.ShowHieLoading(false))
            emit(ApiResult.Error(e.message ?: e.localizedMessage))
        }
    }
}
