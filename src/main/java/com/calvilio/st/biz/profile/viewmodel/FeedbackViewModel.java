/*
 * Uploads a feedback image and submits feedback, reporting each outcome through LiveData. An image
 * upload is a two-step chain: getImageUploadUrl fetches an upload auth, an upload address and the
 * final image URL, then UploadApi.upload sends the local file with that auth. The single
 * UploadImageResult built at the start is posted from whichever step ends the chain. uploadClient
 * holds the running upload so cancelAll can stop it along with the scoped HTTP requests. Callbacks
 * post straight to the LiveData fields, so a caller must fetch them through their getters before
 * starting a request.
 */
package com.calvilio.st.biz.profile.viewmodel;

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
import com.calvilio.st.biz.profile.api.FeedbackApi;
import com.calvilio.st.biz.profile.param.FeedbackParam;
import com.calvilio.st.comm.aliyun.UploadApi;
import com.calvilio.st.comm.aliyun.dto.ImageAuthDTO;
import com.calvilio.st.comm.aliyun.param.UploadParam;
import com.calvilio.st.comm.aliyun.vo.UploadedImageVO;

import java.io.IOException;

import okhttp3.Call;

@Tag(scope = "FeedbackViewModel")
public class FeedbackViewModel extends ViewModel {

    /**
     * Assigned from UploadApi.upload and set back to null in both of its callbacks, so it is
     * non-null only while an upload started here may still be running; cancelAll relies on that.
     */
    private VODUploadClientImpl uploadClient;

    private MutableLiveData<UploadImageResult> uploadImageRespResult;
    private MutableLiveData<ResponseNothingResult> commitFeedbackRespResult;

    /**
     * Created on first call; uploadFeedbackImage posts to the field without this check, so this
     * must run first.
     */
    public MutableLiveData<UploadImageResult> getUploadImageRespResult() {
        if (null == uploadImageRespResult) {
            uploadImageRespResult = new MutableLiveData<>();
        }
        return uploadImageRespResult;
    }

    public MutableLiveData<ResponseNothingResult> getCommitFeedbackRespResult() {
        if (null == commitFeedbackRespResult) {
            commitFeedbackRespResult = new MutableLiveData<>();
        }
        return commitFeedbackRespResult;
    }


    public void uploadFeedbackImage(Context context, String imagePath) {
        UploadImageResult uploadImageResult = new UploadImageResult();
        // Starts as CODE_UNKNOWN so a non-OK reply to the auth request, which posts the result
        // untouched, still carries a code and description.
        uploadImageResult.setCode(ErrorCode.CODE_UNKNOWN);
        uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        getImageUploadUrl(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every transport failure is reported as TIMEOUT, whatever the IOException was.
                uploadImageResult.setCode(ErrorCode.TIMEOUT);
                uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.TIMEOUT));
                uploadImageRespResult.postValue(uploadImageResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // A wrong data type or a null DTO throws here and lands in the catch below
                        // as CODE_UNKNOWN, with no upload started.
                        ImageAuthDTO imageAuthDTO = (ImageAuthDTO) response.getData();
                        UploadParam uploadParam = new UploadParam();
                        uploadParam.setUploadAuth(imageAuthDTO.getUploadAuth());
                        uploadParam.setUploadAddress(imageAuthDTO.getUploadAddress());
                        uploadParam.setFilePath(imagePath);
                        VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle("images");
                        uploadParam.setVodInfo(vodInfo);
                        // The callback below captures imageAuthDTO, because the uploaded image's
                        // URL comes from the auth reply, not from the upload reply.
                        uploadClient = UploadApi.upload(context, uploadParam, new HttpCallback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                uploadImageResult.setCode(ErrorCode.TIMEOUT);
                                uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.TIMEOUT));
                                uploadImageRespResult.postValue(uploadImageResult);
                                uploadClient = null;
                            }

                            @Override
                            public void onResponse(Call call, HttpResponse response) throws IOException {
                                // Cleared before reporting so a later cancelAll does not stop a
                                // finished client.
                                uploadClient = null;
                                String code = response.getError().getCode();
                                if (ErrorCode.CODE_OK.equals(code)) {
                                    UploadedImageVO uploadedImage = new UploadedImageVO();
                                    uploadedImage.setImageUrl(imageAuthDTO.getImageUrl());
                                    uploadImageResult.setUploadedImageVO(uploadedImage);
                                }
                                // The upload reply's code is copied even when it is not OK; only
                                // CODE_OK also attaches the image URL.
                                uploadImageResult.setCode(code);
                                uploadImageResult.setDescription(ErrorCode.getDescription(code));
                                uploadImageRespResult.postValue(uploadImageResult);
                            }
                        });
                    } catch (Exception e) {
                        uploadImageResult.setCode(ErrorCode.CODE_UNKNOWN);
                        uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        uploadImageRespResult.postValue(uploadImageResult);
                    }
                } else {
                    // The server's code is not copied here, so observers see CODE_UNKNOWN for any
                    // non-OK auth reply.
                    uploadImageRespResult.postValue(uploadImageResult);
                }
            }
        });
    }

    /**
     * Passes both callbacks through unchanged and always requests with the fixed argument
     * "default".
     */
    private void getImageUploadUrl(HttpCallback httpCallback) {
        UploadApi.getImageUploadUrl("default", new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpCallback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                httpCallback.onResponse(call, response);
            }
        });
    }

    public void uploadFeedBack(FeedbackParam feedbackParam) {
        // The result starts as CODE_UNKNOWN, which is what a transport failure posts; unlike the
        // image upload, a failure here is not mapped to TIMEOUT.
        ResponseNothingResult responseNothingResult = new ResponseNothingResult();
        responseNothingResult.setCode(ErrorCode.CODE_UNKNOWN);
        responseNothingResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        FeedbackApi.userFeedback(feedbackParam, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                commitFeedbackRespResult.postValue(responseNothingResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                // Any server code, OK or not, is copied with its description; there is no payload
                // to read.
                responseNothingResult.setDescription(ErrorCode.getDescription(code));
                responseNothingResult.setCode(code);
                commitFeedbackRespResult.postValue(responseNothingResult);
            }
        });
    }

    public void cancelAll() {
        //取消上传
        if (null != uploadClient) {
            uploadClient.stop();
        }
        //取消所有网络请求
        HttpUtils.cancelAllRequestsByScope("FeedbackViewModel");
    }

}
