package com.eltaren.dealersApp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fasterxml.jackson.core.type.TypeReference;
import com.eltaren.dealersApp.client.ANError;
import com.eltaren.dealersApp.client.RequestJsonHandler;
import com.eltaren.dealersApp.client.EltarenRestClient;
import com.eltaren.dealersApp.models.BaseResponses;

/**
 * Builds Glide image requests that show and hide an optional progress bar, and in one overload
 * retry with a second URL. loadImages loads url into the ImageView with a callback that loads
 * urlAlt into the same view. The seven-argument GlideAppImg calls clearCash when the first load
 * fails and a non-empty urlAlt is given. clearCash runs the callback only when the clear-cache
 * post gets a response. The five-argument GlideAppImg builds the same request with no retry. Both
 * overloads return a request that has not started, so the caller has to call into, and an error id
 * of -1 or below leaves out the placeholder and error images.
 */
public class GlideLoadApp {
    public static void loadImages(final Context context, final String url, String url_alt, final ProgressBar progressBar, final int placeholder, final int error, final ImageView img) {
        final String urlAlt = url_alt;
        // Retry chain: url fails, then clearCash(url), then the server responds, then
        // onLoadFailed, and urlAlt is loaded into img. It happens once, because the five-argument
        // overload used for urlAlt has no retry.
        GlideAppImg(context, url, urlAlt, progressBar, placeholder, error, new GlideRequestCallBack() {
            @Override
            public void onLoadFailed() {
                GlideAppImg(context, urlAlt, progressBar, placeholder, error).into(img);
            }
        }).into(img);
    }


    public static GlideRequest<Drawable> GlideAppImg(final Context context, final String url, final String urlAlt, ProgressBar progressBar
            , int placeholder, final int error, final GlideRequestCallBack callBack) {

        GlideRequest<Drawable> glideRequest = null;
        // Shows the bar only when it exists and url is non-empty. The listener hides it again on
        // success or failure.
        if (progressBar != null && url != null) {
            if (!TextUtils.isEmpty(url)) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Any value of 0 or more counts as a resource id, such as R.mipmap.no_image. Passing -1
        // takes the else branch, which sets neither a placeholder nor an error drawable.
        if (error > -1) {
            glideRequest = GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Returning false below lets Glide show the error drawable while the
                            // retry is pending.
                            if (urlAlt != null && !TextUtils.isEmpty(urlAlt)) {
                                clearCash(url, callBack);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide hand the image to the target as usual.
                            return false;
                        }
                    })

            ;

        } else {
            glideRequest = GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            if (urlAlt != null && !TextUtils.isEmpty(urlAlt)) {
                                clearCash(url, callBack);
                                // Returning true tells Glide the failure is handled, so the
                                // target's failure handling is skipped until the retry loads a
                                // result.
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });
        }
        return glideRequest;

    }

    /**
     * The same request as the overload above, but with no alternate URL or callback. loadImages
     * uses it for the retry, and RowThump uses it for thumbnails.
     */
    public static GlideRequest<Drawable> GlideAppImg(final Context context, final String url, final ProgressBar progressBar, int placeholder, int error) {

        GlideRequest<Drawable> glideRequest = null;
        if (progressBar != null && url != null) {
            if (!TextUtils.isEmpty(url)) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // Same threshold as the other overload: -1 or below means no placeholder and no error
        // image.
        if (error > -1) {
            glideRequest = GlideApp.with(context)
                    .load(url)
                    .placeholder(placeholder)
                    .error(error)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable
                                                               resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })

            ;

        } else {
            glideRequest = GlideApp.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object
                                model, Target<Drawable> target, boolean isFirstResource) {

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable
                                                               resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });

        }
        return glideRequest;
    }

    /**
     * Posts url to the clear-cache endpoint. Only onResponse calls the callback, so if the post
     * fails the alternate URL is never loaded, and a null callback means nothing more happens.
     */
    private static void clearCash(final String url, final GlideRequestCallBack callBack) {

        EltarenRestClient.postClearImageCash(url, new RequestJsonHandler<BaseResponses<Object>>(new TypeReference<BaseResponses<Object>>() {
        }) {
            @Override
            public void onResponse(BaseResponses<Object> baseResponses) {
                super.onResponse(baseResponses);
                if (callBack != null)
                    callBack.onLoadFailed();
            }

            @Override
            public void onError(ANError error) {
                super.onError(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


}
