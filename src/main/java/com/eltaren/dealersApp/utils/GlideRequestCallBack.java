package com.eltaren.dealersApp.utils;

/**
 * Told by GlideLoadApp when the first image failed and the server answered the cache-clear call.
 */
public interface GlideRequestCallBack {
    void onLoadFailed();
}
