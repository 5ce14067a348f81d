/*
 * Base callback for one JSON request: subclasses override onResponse and onError, both of which
 * call the onFinish hook, and parseResponse turns the raw body into the type given to the
 * constructor using a new Jackson ObjectMapper.
 */
package com.eltaren.dealersApp.client;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

public class RequestJsonHandler<T> {
    public TypeReference<T> onj;

    public RequestJsonHandler(TypeReference<T> refTy) {
        onj = refTy;
    }

    public void onFinish() {
    }

    public void onResponse(T response) {
        onFinish();
    }

    public void onError(ANError error) {
        onFinish();
    }

    public void onProgress(long bytesWritten, long totalSize) {
    }

    public T parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
        // Logs the raw body before parsing; a parse failure is thrown to the caller.
        Log.i("LoopjRequest", rawJsonData + "");
        // Use the type given to the constructor so the target type survives erasure
        TypeReference<T> type = onj != null ? onj : new TypeReference<T>() {
        };
        return new ObjectMapper().readValue(rawJsonData, type);
    }
}
