/*
 * Submits homework and uploads a homework image in two steps: it first fetches an upload
 * authorization, then sends the first image file with it through the Aliyun VOD upload client.
 * Each operation builds its result with CODE_UNKNOWN before starting and posts it to its own
 * LiveData. The callbacks use those fields directly, so the matching getter must have run first.
 * The running upload client is kept in a field so cancelAll can stop it along with the scoped HTTP
 * requests, and both upload callbacks clear it when the upload ends.
 */
package com.calvilio.st.biz.course.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.st.comm.aliyun.UploadApi;
import com.calvilio.st.comm.aliyun.dto.ImageAuthDTO;
import com.calvilio.st.comm.aliyun.param.UploadParam;
import com.calvilio.st.comm.api.HomeworkApi;
import com.calvilio.st.comm.api.Param.homework.SubmitHomeworkParam;

import java.io.IOException;

import okhttp3.Call;

@Tag(scope = "SubmitHomeworkViewModel")
public class SubmitHomeworkViewModel extends ViewModel {

    private MutableLiveData<SubmitHomeworkResult> submitHomeworkRespResult;
    private MutableLiveData<UploadHomeworkImageResult> uploadImageRespResult;
    /**
     * Holds the client only while an upload is running: it is set from UploadApi.upload, cleared
     * by both upload callbacks, and stopped by cancelAll.
     */
    private VODUploadClientImpl uploadClient;

    public MutableLiveData<SubmitHomeworkResult> getSubmitHomeworkRespResult() {
        if (submitHomeworkRespResult == null) {
            submitHomeworkRespResult = new MutableLiveData<>();
        }
        return submitHomeworkRespResult;
    }

    public MutableLiveData<UploadHomeworkImageResult> getUploadImageRespResult() {
        if (uploadImageRespResult == null) {
            uploadImageRespResult = new MutableLiveData<>();
        }
        return uploadImageRespResult;
    }

    /**
     * Each call makes its own result object, and a network failure posts its CODE_UNKNOWN default
     * unchanged.
     */
    public void submitHomework(SubmitHomeworkParam submitHomeworkParam) {

        SubmitHomeworkResult submitHomeworkResult = new SubmitHomeworkResult();
        submitHomeworkResult.setCode(ErrorCode.CODE_UNKNOWN);
        submitHomeworkResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        HomeworkApi.submitHomework(submitHomeworkParam, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                submitHomeworkRespResult.postValue(submitHomeworkResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                // Only an OK code changes the result; any other server code leaves the
                // CODE_UNKNOWN default in place for the final post.
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    submitHomeworkResult.setCode(response.getError().getCode());
                    submitHomeworkResult.setDescription(ErrorCode.getDescription(response.getError().getCode()));
                    submitHomeworkRespResult.postValue(submitHomeworkResult);
                }

                submitHomeworkRespResult.postValue(submitHomeworkResult);
            }
        });
    }

    /**
     * Chains two requests: the authorization fetch and then, only if it answers OK and the param
     * is usable, the upload itself. Whichever step ends the call posts its result.
     */
    public void uploadHomeworkImage(Context context, SubmitHomeworkParam submitHomeworkParam) {

        UploadHomeworkImageResult uploadHomeworkImageResult = new UploadHomeworkImageResult();
        uploadHomeworkImageResult.setCode(ErrorCode.CODE_UNKNOWN);
        uploadHomeworkImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        uploadHomeworkImageResult.setUploadImageUrl("");

        getImageUploadUrl(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure while fetching the authorization is reported as TIMEOUT, not
                // as CODE_UNKNOWN.
                uploadHomeworkImageResult.setCode(ErrorCode.TIMEOUT);
                uploadHomeworkImageResult.setDescription(ErrorCode.getDescription(ErrorCode.TIMEOUT));
                uploadImageRespResult.postValue(uploadHomeworkImageResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    try {
                        ImageAuthDTO imageAuthDTO = (ImageAuthDTO) response.getData();
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setUploadAuth(imageAuthDTO.getUploadAuth());
                        uploadParam.setUploadAddress(imageAuthDTO.getUploadAddress());
                        // Only the first image path is uploaded. An empty image list throws here
                        // and is caught below, which posts CODE_UNKNOWN without starting an
                        // upload.
                        uploadParam.setFilePath(submitHomeworkParam.getImagesArrayList().get(0));
                        VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle("images");
                        uploadParam.setVodInfo(vodInfo);

                        uploadClient = UploadApi.upload(context, uploadParam, new HttpCallback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // A failed upload is reported as TIMEOUT, the same code as a
                                // failed authorization fetch, so a receiver cannot tell the two
                                // steps apart by code.
                                uploadHomeworkImageResult.setCode(ErrorCode.TIMEOUT);
                                uploadHomeworkImageResult.setDescription(ErrorCode.getDescription(ErrorCode.TIMEOUT));
                                uploadImageRespResult.postValue(uploadHomeworkImageResult);
                                uploadClient = null;
                            }

                            @Override
                            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                                uploadClient = null;

                                // When the upload answers with a non-OK code, the result is
                                // posted as CODE_UNKNOWN.
                                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                                    uploadHomeworkImageResult.setCode(response.getError().getCode());
                                    uploadHomeworkImageResult.setDescription(ErrorCode.getDescription(response.getError().getCode()));
                                    // The URL given to observers is the one issued with the
                                    // authorization, which is known before the upload starts.
                                    uploadHomeworkImageResult.setUploadImageUrl(imageAuthDTO.getImageUrl());
                                }
                                uploadImageRespResult.postValue(uploadHomeworkImageResult);
                            }
                        });
                    } catch (Exception e) {
                        // Covers a failed cast of the authorization data or a missing image path;
                        // in that case no upload client is stored.
                        uploadHomeworkImageResult.setCode(ErrorCode.CODE_UNKNOWN);
                        uploadHomeworkImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        uploadImageRespResult.postValue(uploadHomeworkImageResult);
                    }
                } else {
                    // A non-OK auth answer is posted as CODE_UNKNOWN; an upload started above
                    // posts its own result when it ends.
                    uploadImageRespResult.postValue(uploadHomeworkImageResult);
                }
            }
        });
    }

    /**
     * Relays both outcomes of the authorization request straight to the caller's callback, and
     * passes the "default" argument through unchanged.
     */
    private void getImageUploadUrl(HttpCallback httpCallback) {
        UploadApi.getImageUploadUrl("default", new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpCallback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                httpCallback.onResponse(call, response);
            }
        });
    }

    /**
     * Stops a running upload, if there is one, then cancels the requests tagged with this class's
     * scope.
     */
    public void cancelAll() {
        if (uploadClient != null) {
            uploadClient.stop();
        }
        HttpUtils.cancelAllRequestsByScope("SubmitHomeworkViewModel");
    }

}
