/*
 * Endpoint methods build a parameter map and pass it, with a path relative to the API root, to
 * get, post or multipart; five return a Request for the caller to send instead, and the paged-list
 * pair takes URLs that are already absolute. sendGet puts the parameters in the query string,
 * while sendPost and multipart put them in a POST body. Both end in execute, which adds the token
 * and enqueues the call on the one shared OkHttpClient. The body is read and parsed on OkHttp's
 * thread, and only the final onResponse, onError or onProgress call moves to the main looper
 * through onMain.
 */
package com.eltaren.dealersApp.client;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.eltaren.dealersApp.ApiConstants;
import com.eltaren.dealersApp.modules.app.MainApplication;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Every call to the dealers API. URL = BASE_URL + "/" + API_VERSION + "/" + path, read at call
 * time; the stored token goes as Authorization. The raw body goes through
 * handler.parseResponse, and the handler's callbacks run on the main thread. An HTTP status of
 * 400 or more, an IO failure or a body that doesn't parse reaches onError as an ANError.
 */
public class EltarenRestClient {

    /**
     * One static client for all calls, so they share its connection pool and dispatcher; uploads
     * get 60 s to write and slow answers 60 s to read.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    public static String getAbsoluteUrl(String relativeUrl) {
        // No slash is trimmed: "phones" gives BASE_URL + "/" + API_VERSION + "/phones", and a
        // leading slash in relativeUrl would give a double slash.
        return ApiConstants.BASE_URL + "/" + ApiConstants.API_VERSION + "/" + relativeUrl;
    }

    /**
     * The stored "Basic ..." token, or "" before login.
     */
    public static String getAuthKEy() {
        MainApplication app = MainApplication.getInstance();
        // Before the application or its prefs exist, the result is "" and execute then sends no
        // Authorization header.
        if (app == null || app.sMyPrefs == null) return "";
        String token = app.sMyPrefs.userAuthToken().get();
        return token != null ? token : "";
    }

    //region user and dealer
    public static <T> void postLogin(Map<String, ?> params, RequestJsonHandler<T> handler) {
        // Login goes through the same execute, so a token that is already stored is sent with it
        // as well.
        post("login", params, handler);
    }

    public static <T> void getLogOut(Map<String, ?> params, RequestJsonHandler<T> handler) {
        get("logout", params, handler);
    }

    public static <T> void getStatistics(Map<String, ?> params, RequestJsonHandler<T> handler) {
        get("statistics", params, handler);
    }

    public static <T> void getDealerInfo(Map<String, ?> params, RequestJsonHandler<T> handler) {
        get("dealer-info", params, handler);
    }

    public static <T> void postDealer(Map<String, ?> params, RequestJsonHandler<T> handler) {
        post("dealer", params, handler);
    }

    public static <T> void postDealerImage(File image, RequestJsonHandler<T> handler) {
        // No extra fields; only the file part, named "image", plus progress reporting.
        multipart(getAbsoluteUrl("dealer-image"), new HashMap<String, String>(), "image", image, handler);
    }

    public static <T> void postDealerBidSettings(Map<String, ?> params, RequestJsonHandler<T> handler) {
        post("dealer-bid-settings", params, handler);
    }

    public static <T> void postAddEditDeletePhone(Map<String, ?> params, RequestJsonHandler<T> handler) {
        post("add-edit-delete-phone", params, handler);
    }

    public static Request getPhonesList() {
        // Nothing is sent here; the returned Request holds the method, the absolute URL and empty
        // parameters.
        return new Request(Request.METHOD.GET, getAbsoluteUrl("phones"), new HashMap<String, String>());
    }

    public static <T> void getDataSite(RequestJsonHandler<T> handler) {
        get("data-site", new HashMap<String, String>(), handler);
    }

    public static <T> void postClearImageCash(String url, RequestJsonHandler<T> handler) {
        Map<String, String> params = new HashMap<>();
        // The image URL travels as the "url" form field.
        params.put("url", url);
        post("clear-image-cash", params, handler);
    }
    //endregion

    //region posts
    public static <T> void createPost(RequestJsonHandler<T> handler) {
        get("dealer-post/create-post", new HashMap<String, String>(), handler);
    }

    /**
     * url is a path under the API ("dealer-post/upload-image") or an absolute URL.
     */
    public static <T> void uploadPostImages(String url, String postId, File image, RequestJsonHandler<T> handler) {
        Map<String, String> params = new HashMap<>();
        params.put("post_id", postId);
        // The check is a plain prefix test, so a value starting with https is also taken as
        // absolute and used unchanged.
        multipart(url.startsWith("http") ? url : getAbsoluteUrl(url), params, "images", image, handler);
    }

    /**
     * An edited post's image goes by its id; a new post's temporary image by its key.
     */
    public static <T> void deleteImage(boolean isEdit, String imageId, RequestJsonHandler<T> handler) {
        Map<String, String> params = new HashMap<>();
        if (isEdit) {
            params.put("image_id", imageId);
            post("dealer-post/delete-image", params, handler);
        } else {
            // Temporary images are addressed by key and carry is_online "0"; only edited posts use
            // image_id.
            params.put("is_online", "0");
            params.put("key", imageId);
            post("dealer-post/delete-temp-image", params, handler);
        }
    }

    public static <T> void getTemplateCar(Map<String, ?> params, RequestJsonHandler<T> handler) {
        post("dealer-post/add-specs-template", params, handler);
    }

    /**
     * type is "add" or "edit".
     */
    public static <T> void finishPostCar(String type, Map<String, ?> params, RequestJsonHandler<T> handler) {
        // type is appended unchecked: "add" posts to dealer-post/add and "edit" to
        // dealer-post/edit.
        post("dealer-post/" + type, params, handler);
    }

    /**
     * The dealer's cars for the given filters (car_status, make_id, model_id, is_new, year).
     */
    public static Request getCarList(Map<String, String> params, int thumbSize) {
        // Copying leaves the caller's map untouched; the size put next replaces any PARAM_SIZE
        // already in params.
        Map<String, String> all = new HashMap<>(params);
        all.put(ApiConstants.PARAM_SIZE, thumbSize + "");
        return new Request(Request.METHOD.GET, getAbsoluteUrl("car-list"), all);
    }

    public static <T> void getPostView(long postId, int thumbSize, RequestJsonHandler<T> handler) {
        Map<String, String> params = new HashMap<>();
        // Numbers go as decimal strings, e.g. postId 42 and thumbSize 300 give id "42" and the
        // size "300".
        params.put("id", postId + "");
        params.put(ApiConstants.PARAM_SIZE, thumbSize + "");
        get("post-view", params, handler);
    }

    public static <T> void deletePost(long postId, RequestJsonHandler<T> handler) {
        // The id goes as the "id" form field in the POST body.
        post("delete-post", idParam(postId), handler);
    }

    public static <T> void soldPost(long postId, RequestJsonHandler<T> handler) {
        post("sold-post", idParam(postId), handler);
    }

    public static <T> void republishPost(long postId, RequestJsonHandler<T> handler) {
        post("republish-post", idParam(postId), handler);
    }
    //endregion

    //region bids
    public static Request getBids() {
        // Like getPhonesList, this builds the request but leaves sending it to the caller.
        return new Request(Request.METHOD.GET, getAbsoluteUrl("bids"), new HashMap<String, String>());
    }

    public static Request getBidsReport() {
        return new Request(Request.METHOD.GET, getAbsoluteUrl("bids-report"), new HashMap<String, String>());
    }

    public static <T> void getBidView(long bidId, RequestJsonHandler<T> handler) {
        get("bid-view", idParam(bidId), handler);
    }

    public static <T> void sendBidOffer(String bidId, String price, RequestJsonHandler<T> handler) {
        Map<String, String> params = new HashMap<>();
        // bidId and price are sent exactly as given, with no parsing or formatting.
        params.put("bid_id", bidId);
        params.put("price", price);
        post("bid-offer", params, handler);
    }
    //endregion

    //region finance
    public static Request getFinanceApplications() {
        return new Request(Request.METHOD.GET, getAbsoluteUrl("finance-applications"), new HashMap<String, String>());
    }

    public static <T> void getInstallmentView(long orderId, RequestJsonHandler<T> handler) {
        get("installment-view", idParam(orderId), handler);
    }

    public static <T> void getInstallmentPDFUrl(long orderId, RequestJsonHandler<T> handler) {
        get("installment-pdf-url", idParam(orderId), handler);
    }
    //endregion

    //region paged lists (MyRecyclerView)
    public static <T> void get(String url, int page, Map<String, String> params, RequestJsonHandler<T> handler) {
        // url is used as is, with no API prefix. The copy keeps params unchanged, and page 2 adds
        // PARAM_PAGE "2", replacing any page value already present.
        Map<String, String> all = new HashMap<>(params);
        all.put(ApiConstants.PARAM_PAGE, page + "");
        sendGet(url, all, handler);
    }

    public static <T> void postWithoutUrl(String url, Map<String, String> params, RequestJsonHandler<T> handler) {
        // The url is absolute and goes straight to sendPost, with no API prefix.
        sendPost(url, params, handler);
    }
    //endregion

    private static Map<String, String> idParam(long id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        return params;
    }

    /**
     * path is relative to the API root; getAbsoluteUrl adds the prefix.
     */
    private static <T> void get(String path, Map<String, ?> params, RequestJsonHandler<T> handler) {
        sendGet(getAbsoluteUrl(path), params, handler);
    }

    private static <T> void post(String path, Map<String, ?> params, RequestJsonHandler<T> handler) {
        sendPost(getAbsoluteUrl(path), params, handler);
    }

    private static <T> void sendGet(String url, Map<String, ?> params, RequestJsonHandler<T> handler) {
        HttpUrl parsed = HttpUrl.parse(url);
        // A malformed URL still reports through the main looper, so onError never runs inside the
        // caller's own call.
        if (parsed == null) {
            deliverError(handler, new ANError(0, null, new IllegalArgumentException("Bad url: " + url)));
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Null values are dropped; others become String.valueOf text, which HttpUrl then
            // percent-encodes.
            if (e.getValue() != null) builder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
        }
        execute(new okhttp3.Request.Builder().url(builder.build()).get(), handler);
    }

    private static <T> void sendPost(String url, Map<String, ?> params, RequestJsonHandler<T> handler) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            // Null values are skipped here too, and the form body is URL-encoded.
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        execute(url, form.build(), handler);
    }

    /**
     * A multipart form with the fields and the file under fileField; onProgress follows the bytes
     * written.
     */
    private static <T> void multipart(String url, Map<String, String> fields, String fileField, File file,
                                      RequestJsonHandler<T> handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            // Fields with null values are left out of the multipart form.
            if (e.getValue() != null) body.addFormDataPart(e.getKey(), e.getValue());
        }
        // With no file, the form carries only the fields.
        if (file != null) {
            // The type is guessed from the file name's extension, e.g. "car.jpg" gives image/jpeg;
            // an unknown extension falls back to application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart(fileField, file.getName(),
                    RequestBody.create(file, MediaType.parse(type != null ? type : "application/octet-stream")));
        }
        // The same handler receives both the progress calls and the final result.
        execute(url, withProgress(body.build(), handler), handler);
    }

    private static <T> void execute(String url, RequestBody body, RequestJsonHandler<T> handler) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(handler, new ANError(0, null, new IllegalArgumentException("Bad url: " + url)));
            return;
        }
        execute(new okhttp3.Request.Builder().url(parsed).post(body), handler);
    }

    private static <T> void execute(okhttp3.Request.Builder request, final RequestJsonHandler<T> handler) {
        // The token is read for each request, so a login or logout takes effect on the next call;
        // an empty token adds no header.
        String auth = getAuthKEy();
        if (!TextUtils.isEmpty(auth)) request.header("Authorization", auth);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No response came back, so the code stays 0 and there is no body.
                deliverError(handler, new ANError(0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String body;
                // try-with-resources closes the body after string() reads it in full; a missing
                // body counts as "".
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody != null ? responseBody.string() : "";
                } catch (IOException e) {
                    deliverError(handler, new ANError(0, null, e));
                    return;
                }
                // For example, a 401 becomes ANError(401, body, null), and parseResponse is never
                // called. Codes below 400, such as a 204 with an empty body, go on to parsing.
                if (code >= 400) {
                    deliverError(handler, new ANError(code, body, null));
                    return;
                }
                final T result;
                try {
                    // Parsing runs on OkHttp's thread, not the main one. Catching Throwable turns
                    // any parse failure into code 0 with the raw body kept.
                    result = handler.parseResponse(body, false);
                } catch (Throwable t) {
                    deliverError(handler, new ANError(0, body, t));
                    return;
                }
                // result is final so the lambda can carry it to the main thread.
                onMain(() -> handler.onResponse(result));
            }
        });
    }

    private static void deliverError(final RequestJsonHandler<?> handler, final ANError error) {
        // Every error path passes through here, so onError always runs on the main looper.
        onMain(() -> handler.onError(error));
    }

    private static void onMain(Runnable runnable) {
        // Runnables go to the main looper's queue and run in the order they were posted, so
        // progress calls come before the result call.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static RequestBody withProgress(final RequestBody body, final RequestJsonHandler<?> handler) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // OkHttp reports -1 when the length is unknown, and onProgress then receives total
                // -1.
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    // Each writeTo call wraps the sink anew, so the count starts from 0 again if
                    // the body is written more than once.
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // Bytes are counted only after the wrapped sink accepts them.
                        super.write(source, byteCount);
                        written += byteCount;
                        // now is captured because written keeps growing before the posted runnable
                        // runs.
                        final long now = written;
                        onMain(() -> handler.onProgress(now, total));
                    }
                });
                body.writeTo(counting);
                // The buffer holds the last bytes until flushed; without this they would not reach
                // the sink, and their progress would never be reported.
                counting.flush();
            }
        };
    }

}
