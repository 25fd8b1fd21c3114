/*
 * Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload), which no package
 * registry serves. Only the members this app calls, doing the real work over plain HTTP:
 *
 * start() sends every added file, in order, on a thread of its own. For each file it first calls
 * onUploadStarted, where the app sets the upload auth and address (setUploadAuthAndAddress); then
 * it sends
 *     PUT <uploadAddress>            (uploadAddress is a full http(s) URL given by the server's
 *                                     upload-info answer)
 *     X-Upload-Auth: <uploadAuth>
 *     Content-Type: guessed from the file name (image/jpeg for .jpg), else application/octet-stream
 *     body: the file's raw bytes
 * Any 2xx answer is success (onUploadSucceed); 401/403 calls onUploadTokenExpired; any other
 * answer, a missing file or address, or an I/O error calls onUploadFailed. The server stores the
 * bytes and serves them at the imageUrl of the same upload-info answer.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODUploadClientImpl {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback = new VODUploadCallback() {
    };
    private volatile boolean stopped;
    private volatile Call currentCall;

    public VODUploadClientImpl(Context context) {
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuthAndAddress(uploadAuth, uploadAddress);
    }

    public void start() {
        final List<UploadFileInfo> pending;
        synchronized (this) {
            pending = new ArrayList<>(files);
            files.clear();
        }
        stopped = false;
        Thread thread = new Thread(() -> {
            for (UploadFileInfo info : pending) {
                if (stopped) {
                    return;
                }
                upload(info);
            }
        }, "VODUpload");
        thread.start();
    }

    public void stop() {
        stopped = true;
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }

    private void upload(UploadFileInfo info) {
        callback.onUploadStarted(info);
        if (stopped) {
            return;
        }
        File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        if (file == null || !file.isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath());
            return;
        }
        String address = info.getUploadAddress();
        if (address == null || !(address.startsWith("http://") || address.startsWith("https://"))) {
            callback.onUploadFailed(info, "InvalidUploadAddress", "no http upload address: " + address);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody body = RequestBody.create(file,
                MediaType.parse(type != null ? type : "application/octet-stream"));
        Request.Builder request = new Request.Builder().url(address).put(body);
        if (info.getUploadAuth() != null) {
            request.header("X-Upload-Auth", info.getUploadAuth());
        }
        Call call = CLIENT.newCall(request.build());
        currentCall = call;
        try (Response response = call.execute()) {
            if (response.isSuccessful()) {
                callback.onUploadProgress(info, file.length(), file.length());
                callback.onUploadSucceed(info);
            } else if (response.code() == 401 || response.code() == 403) {
                callback.onUploadTokenExpired();
            } else {
                callback.onUploadFailed(info, "HTTP" + response.code(), response.message());
            }
        } catch (IOException e) {
            if (!stopped) {
                callback.onUploadFailed(info, "NetworkError", String.valueOf(e.getMessage()));
            }
        } finally {
            currentCall = null;
        }
    }
}
