/*
 * Owns one process-wide OkHttpClient and builds GET, POST, PUT and multipart upload requests. Each
 * request is enqueued asynchronously and its Call is returned, so callers can cancel it. Every
 * request passes through TokenInterceptor, which reads the mutable token field when the call is
 * actually sent. Overloads without a tag parameter attach a RequestTag taken from the nearest
 * class on the current stack that carries @Tag. Overloads with a tag store the caller's object
 * under Object.class instead, so those requests carry no RequestTag.
 */
package com.calvilio.android.base.core.network;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP管理类
 */
@SuppressWarnings({"NullableProblems"})
public class HttpManager {

    // Created eagerly when the class loads, so getInstance needs no locking and every caller
    // shares one client and one token.
    private static final HttpManager INSTANCE = new HttpManager();// 本类实例
    /**
     * JSON MediaType
     */
    public final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 请求超时时间，单位为秒
     */
    private final long TIMEOUT = 10;
    /**
     * OkHttpClient 客户端实例
     */
    private final OkHttpClient okHttpClient;
    // Read by TokenInterceptor on each outgoing request. An empty or null value means no
    // Authorization header is added.
    private String token = "";// Token

    /**
     * 构造函数，私有化，禁止构建实例
     */
    private HttpManager() {

        // callTimeout bounds the whole call, from connecting to reading the body, at TIMEOUT (10)
        // seconds, independent of HttpConfig.timeout. The interceptor is added as an application
        // interceptor, so it runs once per call.
        okHttpClient = new OkHttpClient().newBuilder()
                .callTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    /**
     * 同步获取唯一实例接口
     *
     * @return 唯一实例
     */
    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取 OkHttpClient 实例
     *
     * @return OkHttpClient实例
     */
    public OkHttpClient getOkHttpClient() {
        // Exposed so HttpUtils can reach the dispatcher to cancel calls.
        return okHttpClient;
    }

    /**
     * 获取令牌
     *
     * @return 令牌字符串
     */
    public String getToken() {
        return token;
    }

    /**
     * 设置新令牌
     *
     * @param token 令牌
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 使用完整网址进行get请求
     *
     * @param url         完整网址
     * @param headers     请求头
     * @param queryParams 查询参数
     * @param callback    callback
     * @return Call
     */
    public Call get(final String url,
                    final Map<String, String> headers,
                    final Map<String, String> queryParams,
                    final Callback callback) {

        Request.Builder requestBuilder = new Request.Builder();

        // 添加查询参数
        HttpUrl.Builder httpBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
        // HttpUrl.parse returns null for text that is not an http or https URL; requireNonNull
        // then throws NullPointerException before anything is sent. Each entry is percent-encoded
        // and appended after any query already in url. A null or empty map leaves the URL
        // unchanged.
        if (queryParams != null && queryParams.size() > 0) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        requestBuilder.url(httpBuilder.build());

        // 添加当前调用标签
        requestBuilder.tag(RequestTag.class, getRequestTag());

        // 添加请求头
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = requestBuilder.build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        // enqueue returns at once. The callback runs later on an OkHttp dispatcher thread, not on
        // the caller's thread.
        call.enqueue(callback);

        // Returning the Call lets the caller cancel this one request directly.
        return call;
    }

    /**
     * 使用完整网址进行get请求
     *
     * @param url         完整网址
     * @param headers     请求头
     * @param queryParams 查询参数
     * @param callback    callback
     * @param tag         自定义数据
     * @return Call
     */
    public Call get(final String url,
                    final Map<String, String> headers,
                    final Map<String, String> queryParams,
                    final Callback callback,
                    final Object tag) {

        // Same as the previous get, except that the caller's tag is stored under Object.class.
        // request.tag(RequestTag.class) is therefore null, and cancelAllRequestsByScope never
        // matches this call, even when tag is itself a RequestTag.
        Request.Builder requestBuilder = new Request.Builder();

        // 添加查询参数
        HttpUrl.Builder httpBuilder = Objects.requireNonNull(HttpUrl.parse(url)).newBuilder();
        if (queryParams != null && queryParams.size() > 0) {
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        requestBuilder.url(httpBuilder.build());

        // 添加当前调用标签
        requestBuilder.tag(tag);

        // 添加请求头
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        Request request = requestBuilder.build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * 使用完整网址进行post请求
     *
     * @param url      完整网址
     * @param json     json请求正文
     * @param callback {@link Callback}
     * @return Call
     */
    public Call post(final String url, final String json, final Callback callback) {

        // The JSON media type carries charset=utf-8, so the string is encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(json, JSON);
        // Request.Builder.url(String) throws IllegalArgumentException for a malformed or non-HTTP
        // URL, whereas get fails through requireNonNull.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(RequestTag.class, getRequestTag())
                .build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * 使用完整网址进行post请求
     *
     * @param url      完整网址
     * @param json     json请求正文
     * @param callback {@link Callback}
     * @param tag      自定义参数
     * @return Call
     */
    public Call post(final String url, final String json, final Callback callback, final Object tag) {

        // Tagged variant of post; the plain tag works as in the tagged get, so this call has no
        // RequestTag.
        RequestBody requestBody = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(tag)
                .build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * 使用完整网址进行put请求
     *
     * @param url      完整网址
     * @param json     json请求正文
     * @param callback {@link Callback}
     * @return Call
     */
    public Call put(final String url, final String json, final Callback callback) {

        // PUT counterpart of post: the same UTF-8 JSON body and the same RequestTag taken from the
        // calling stack.
        RequestBody requestBody = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .tag(RequestTag.class, getRequestTag())
                .build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * PUT 请求
     *
     * @param url      完整网址
     * @param json     JSON请求内容
     * @param callback 返回解析
     * @param tag      自定义参数
     * @return Call
     */
    public Call put(final String url, final String json, final Callback callback, final Object tag) {

        RequestBody requestBody = RequestBody.create(json, JSON);
        Request request = new Request.Builder()
                .url(url)
                .put(requestBody)
                .tag(tag)
                .build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * 上传文件
     *
     * @param url           上传地址
     * @param srcLocalFile 本地文件路径
     * @param destFileName  目标文件名
     * @param callback      回调
     * @return HTTP Call
     */
    public Call uploadFile(final String url,
                           final String srcLocalFile,
                           final String destFileName,
                           final Callback callback) {


        // The file is opened and streamed only when the body is written on the dispatcher thread.
        // A missing file therefore arrives as an IOException in callback.onFailure rather than
        // being thrown here. The part is named "file" and uses destFileName as its filename.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", destFileName,
                        RequestBody.create(new File(srcLocalFile), MediaType.parse("multipart/form-data")))
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .tag(RequestTag.class, getRequestTag())
                .build();

        // 服务器请求管理
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);

        return call;
    }

    /**
     * 获取 Tag
     *
     * @return tag
     */
    private RequestTag getRequestTag() {
        // The stack runs from the most recent frame downward. Frames for getStackTrace, this
        // method and the HttpManager and HttpUtils methods carry no @Tag, so the first match is
        // the nearest calling class that does.
        StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();

        for (StackTraceElement stackElement : stackElements) {

            String className = stackElement.getClassName();

            try {
                // Class.forName loads and initializes the frame's class, and frames whose class
                // cannot be found are skipped. Only the frame's own class is checked: an inner
                // class or lambda of an annotated class does not match, but the enclosing class's
                // own frame further down still can.
                Class<?> clz = Class.forName(className);
                Tag annotation = clz.getAnnotation(Tag.class);

                if (annotation != null) {

                    return new RequestTag(annotation.scope(), annotation.tag());
                }

            } catch (ClassNotFoundException ignored) {
            }
        }

        // With no annotated class on the stack, the request gets no RequestTag. It can then be
        // cancelled only through its Call or through cancelAllRequests.
        return null;
    }

    /**
     * 自定义 Token Interceptor
     */
    class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request original = chain.request();
            Request request;
            // TextUtils.isEmpty treats null and "" alike. addHeader appends rather than replaces,
            // so an Authorization header passed in by the caller is sent alongside this one.
            if (!TextUtils.isEmpty(token)) {
                request = original.newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .build();
            } else {
                request = original;
            }

            // newBuilder makes a copy, so call.request() still shows the original request without
            // the Authorization header.
            return chain.proceed(request);
        }
    }

}
