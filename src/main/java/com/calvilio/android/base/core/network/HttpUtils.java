/*
 * Wraps HttpManager with typed JSON helpers. Request objects, header beans and query beans are
 * turned into JSON or string maps through JsonUtils. Every OkHttp callback is routed into
 * handleFailure or handleResponse, which turn the raw outcome into an HttpResponse or an
 * IOException for the caller's HttpCallback. An IOException whose message is exactly "timeout" is
 * reported as a 408 response; other IO errors go to onFailure. Both callbacks run on OkHttp
 * dispatcher threads. The cancellation helpers act on the shared client's dispatcher, either on
 * every call or only on calls whose RequestTag has a given scope.
 */
package com.calvilio.android.base.core.network;

import androidx.annotation.NonNull;

import com.google.gson.JsonSyntaxException;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.dto.ErrorDTO;
import com.calvilio.android.base.core.util.JsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Response;

/**
 * HTTP访问类
 */
public class HttpUtils {

    private HttpUtils() {
    }

    /**
     * 不带路径变量，无查询参数，无当前调用标签，用于GET请求
     *
     * @param url          服务器访问API库地址
     * @param httpCallback 服务器访问回应处理接口
     * @param dataType     回应数据Data域类型
     * @return 本次服务器访问对象
     */
    public static Call getJson(String url,
                               final HttpCallback httpCallback,
                               final Type dataType) {

        // Null header and query maps make HttpManager skip both loops. The request still gets a
        // RequestTag from the calling stack.
        return HttpManager.getInstance().get(url, null, null,

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // handleResponse reads the body, then hands one HttpResponse or one
                        // IOException to httpCallback.
                        handleResponse(call, httpCallback, response, dataType);
                    }
                });
    }

    /**
     * 不带路径变量，无查询参数，带请求头，无当前调用标签，适用于GET请求
     *
     * @param url          服务器访问API库地址
     * @param headers      请求头
     * @param httpCallback 服务器访问回应处理接口
     * @param dataType     回应数据Data域类型
     * @return 本次服务器访问对象
     */
    public static Call getJson(String url,
                               Headers headers,
                               final HttpCallback httpCallback,
                               final Type dataType) {

        // headers goes through a JSON round trip, so the header names are the keys of its JSON
        // form as JsonUtils writes it.
        Map<String, String> requestHead = JsonUtils.jsonToMap(JsonUtils.toJson(headers));

        return HttpManager.getInstance().get(url, requestHead, null,

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        handleResponse(call, httpCallback, response, dataType);
                    }
                });
    }

    /**
     * 带查询参数，自定义当前调用标签，用于GET请求
     *
     * @param url          服务器访问API库地址
     * @param params       查询参数
     * @param httpCallback 服务器访问回应处理接口
     * @param dataType     回应数据Data域类型
     * @param curTag       自定义当前调用标签
     * @return 本次服务器访问对象
     */
    public static <T> Call getJson(String url,
                                   T params,
                                   final HttpCallback httpCallback,
                                   final Type dataType,
                                   Object curTag) {

        // Each field of params becomes one query parameter named after its JSON key. curTag goes
        // to the tagged get, so this call has no RequestTag and cancelAllRequestsByScope skips it.
        Map<String, String> queryParams = JsonUtils.jsonToMap(JsonUtils.toJson(params));

        return HttpManager.getInstance().get(url, null, queryParams,

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        handleResponse(call, httpCallback, response, dataType);
                    }
                }, curTag);
    }

    /**
     * 无数据请求
     *
     * @param url          服务器访问API库地址
     * @param httpCallback 服务器访问回应处理接口
     * @return 本次服务器访问对象
     */
    public static Call getWithoutResponseData(String url,
                                              final HttpCallback httpCallback) {

        // Uses the tagged get with a null tag, so no RequestTag is attached and the call falls
        // outside scope cancellation.
        return HttpManager.getInstance().get(url, null, null,

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // java.util.Objects.class is passed as the target type, so on a 200 to 202
                        // reply the body is handed to JsonUtils.parseJson with that class.
                        handleResponse(call, httpCallback, response, Objects.class);
                    }
                }, null);
    }

    /**
     * 无查询参数，无当前调用标签
     *
     * @param url          服务器访问API库地址
     * @param requestData  请求数据
     * @param httpCallback 服务器访问回应处理接口
     * @param dataType     回应数据Data域类型
     * @return 本次服务器访问对象
     */
    public static <T> Call post(String url,
                                T requestData,
                                final HttpCallback httpCallback,
                                final Type dataType) {

        // requestData is serialized here, on the caller's thread, before the call is enqueued, so
        // later changes to the object do not alter the body.
        return HttpManager.getInstance().post(url, JsonUtils.toJson(requestData),

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        handleResponse(call, httpCallback, response, dataType);
                    }
                });
    }

    /**
     * 无查询参数，无当前调用标签
     *
     * @param url          服务器访问API库地址
     * @param requestData  请求数据
     * @param httpCallback 服务器访问回应处理接口
     * @param dataType     回应数据Data域类型
     * @return 本次服务器访问对象
     */
    public static <T> Call put(String url,
                               T requestData,
                               final HttpCallback httpCallback,
                               final Type dataType) {

        // Same serialization and callback routing as post, sent as PUT.
        return HttpManager.getInstance().put(url, JsonUtils.toJson(requestData),

                new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        handleFailure(call, e, httpCallback);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        handleResponse(call, httpCallback, response, dataType);
                    }
                });
    }

    /**
     * OkHttpCallback#onFailure 处理
     *
     * @param call         当前服务器请求实例
     * @param e            异常内容
     * @param httpCallback 回调接口
     */
    static void handleFailure(@NonNull Call call, @NonNull IOException e, HttpCallback httpCallback) {
        String errorCode;

        // Only an exact "timeout" message counts, which is what OkHttp's call timeout produces. It
        // becomes a 408 HttpResponse with TIMEOUT, so callers handle it on the same path as server
        // errors. Any other IOException, including the one from a cancelled call, goes to
        // onFailure unchanged.
        if ("timeout".equals(e.getMessage())) {
            errorCode = ErrorCode.TIMEOUT;

            HttpResponse<Object> httpResponse = new HttpResponse<>(408,
                    null, new ErrorDTO(errorCode, ErrorCode.getDescription(errorCode)));

            // HttpCallback.onResponse declares IOException but handleFailure does not, so an
            // IOException thrown by the caller's handler here is dropped.
            try {
                httpCallback.onResponse(call, httpResponse);
            } catch (IOException ignored) {
            }

        } else {
            httpCallback.onFailure(call, e);
        }
    }

    /**
     * OkHttpCallback#onResponse 处理
     *
     * @param call         当前服务器请求实例
     * @param httpCallback 用户处理接口
     * @param response     服务器响应响应内容
     * @param type         Data域类型
     * @throws IOException 读入返回流异常
     */
    static void handleResponse(Call call, HttpCallback httpCallback, Response response, Type type) throws IOException {

        // Stays "{}" when there is no body, so parsing sees an empty object.
        String jsonStr = "{}";
        // The real status code is kept in the HttpResponse for every outcome, including statuses
        // the switch does not list.
        int code = response.code();

        // The default is CODE_UNKNOWN with null data. It survives for 500 and for every unlisted
        // status; for example, a 404 reaches the caller as code 404 with CODE_UNKNOWN.
        HttpResponse<Object> httpResponse = new HttpResponse<>(code,
                null, new ErrorDTO(ErrorCode.CODE_UNKNOWN, ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN)));

        try {
            if (response.body() != null) {
                // string() reads the whole body into memory, decodes it by the Content-Type
                // charset or UTF-8, and closes it; it may be called only once per response.
                jsonStr = response.body().string();
            }

        } catch (IOException e) {
            // A body cut off while being read is a failed call, not an empty answer.
            handleFailure(call, e, httpCallback);
            // handleFailure has already reported to httpCallback, so returning here prevents a
            // second callback.
            return;
        }

        switch (code) {
            // Only these three success codes are parsed into type. A 204 reply is not listed, so
            // it keeps CODE_UNKNOWN even though it succeeded.
            case 200:
            case 201:
            case 202:
                // 数据解析
                try {
                    // 解析为实体类
                    httpResponse.setData(JsonUtils.parseJson(jsonStr, type));
                    // 解析成功，状态设置为OK
                    httpResponse.setError(new ErrorDTO(ErrorCode.CODE_OK, ErrorCode.getDescription(ErrorCode.CODE_OK)));

                } catch (JsonSyntaxException ex) {
                    // 解析失败，忽略异常，状态设置为 JSON_SYNTAX_EXCEPTION
                    httpResponse.setError(new ErrorDTO(ErrorCode.JSON_SYNTAX_EXCEPTION, ErrorCode.getDescription(ErrorCode.JSON_SYNTAX_EXCEPTION)));
                }
                break;

            // For 400 and 403, the body is parsed as an ErrorDTO and replaces the default error
            // wholesale; data stays null.
            case 400:
            case 403:
                // 错误提示
                try {
                    ErrorDTO errorDTO = JsonUtils.parseJson(jsonStr, ErrorDTO.class);
                    httpResponse.setError(errorDTO);
                    break;

                } catch (JsonSyntaxException ex) {
                    // 解析失败，忽略异常，状态设置为 JSON_SYNTAX_EXCEPTION
                    httpResponse.setError(new ErrorDTO(ErrorCode.JSON_SYNTAX_EXCEPTION, ErrorCode.getDescription(ErrorCode.JSON_SYNTAX_EXCEPTION)));
                }
                break;

            // Resets the same CODE_UNKNOWN error set at construction, so the effect is the same as
            // the default branch.
            case 500:
                // 服务器内部错误，状态设置为 CODE_UNKNOWN
                httpResponse.setError(new ErrorDTO(ErrorCode.CODE_UNKNOWN, ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN)));
                break;

            default:
                break;
        }
        // 回调
        httpCallback.onResponse(call, httpResponse);
    }

    /**
     * 取消所有服务器请求
     */
    public static void cancelAllRequests() {
        // Cancels queued and running calls of every scope on the shared client. Each one reaches
        // handleFailure as an IOException and then httpCallback.onFailure.
        HttpManager.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    /**
     * 取消集合内的所有服务器请求
     */
    public static void cancelAllRequestsByScope(String scope) {
        // The dispatcher keeps queued and running calls in separate lists, so both are checked.
        // Each accessor returns a new list, so cancelling inside the loops does not disturb the
        // iteration.
        Dispatcher dispatcher = HttpManager.getInstance().getOkHttpClient().dispatcher();

        for (Call call : dispatcher.queuedCalls()) {
            RequestTag tag = call.request().tag(RequestTag.class);
            // Calls with no RequestTag are skipped, such as those from the tagged overloads or
            // from classes without @Tag. scope must not be null, or equals throws
            // NullPointerException.
            if (tag != null && scope.equals(tag.getScope()) && !call.isCanceled()) {
                call.cancel();
            }
        }

        for (Call call : dispatcher.runningCalls()) {
            RequestTag tag = call.request().tag(RequestTag.class);
            if (tag != null && scope.equals(tag.getScope()) && !call.isCanceled()) {
                call.cancel();
            }
        }
    }

    /**
     * 生成唯一标签
     *
     * @return 唯一标签
     */
    public static String getUniqueTag() {
        // Joins the nanosecond clock with a signed random int; for example, 123456789 and -42 give
        // "123456789-42". Two tags are unlikely to collide, but they can.
        return System.nanoTime() + "" + new Random().nextInt();
    }
}
