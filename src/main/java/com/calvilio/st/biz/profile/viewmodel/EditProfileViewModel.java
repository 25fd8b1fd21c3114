/*
 * Loads and updates the user's profile and uploads an avatar image, publishing each outcome on
 * LiveData. The upload runs in two steps. UploadApi.getImageUploadUrl returns upload credentials
 * and the image's final URL, and UploadApi.upload then sends the local file with them; on success
 * that URL is reported. The running upload client is kept in a field so cancelAll can stop it
 * along with the scoped HTTP requests, and both upload callbacks clear it. Each LiveData is
 * created by its getter, which must run before a callback posts to it.
 */
package com.calvilio.st.biz.profile.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.st.biz.profile.param.UserProfileParam;
import com.calvilio.st.comm.aliyun.UploadApi;
import com.calvilio.st.comm.aliyun.dto.ImageAuthDTO;
import com.calvilio.st.comm.aliyun.param.UploadImageParam;
import com.calvilio.st.comm.aliyun.param.UploadParam;
import com.calvilio.st.comm.aliyun.vo.UploadedImageVO;
import com.calvilio.st.comm.api.Param.profile.UpdateProfileParam;
import com.calvilio.st.comm.api.ProfileApi;
import com.calvilio.st.comm.api.dto.UserProfileDTO;

import java.io.IOException;

import okhttp3.Call;

/**
 * Groups this class's HTTP requests under the scope string that cancelAll passes to HttpUtils.
 */
@Tag(scope = EditProfileViewModel.scope)
public class EditProfileViewModel extends ViewModel {

    final static String scope = "EditProfileViewModel";

    // 头像上传接口结果
    private MutableLiveData<UploadImageResult> uploadImageRespResult;

    // 个人资料查询结果
    private MutableLiveData<UserProfileResult> userProfileRespResult;

    /**
     * True only for an OK reply; transport failures and non-OK codes both post false, with no code
     * kept.
     */
    private MutableLiveData<Boolean> updateProfileRespResult;

    /**
     * Set from UploadApi.upload's return value, cleared by either upload callback, and read by
     * cancelAll.
     */
    private VODUploadClientImpl uploadClient;

    @NonNull
    public MutableLiveData<UploadImageResult> getUploadImageRespResult() {
        if (uploadImageRespResult == null) {
            uploadImageRespResult = new MutableLiveData<>();
        }
        return uploadImageRespResult;
    }

    @NonNull
    public MutableLiveData<UserProfileResult> getUserProfileRespResult() {
        if (userProfileRespResult == null) {
            userProfileRespResult = new MutableLiveData<>();
        }
        return userProfileRespResult;
    }

    @NonNull
    public MutableLiveData<Boolean> getUpdateProfileRespResult() {
        if (updateProfileRespResult == null) {
            updateProfileRespResult = new MutableLiveData<>();
        }
        return updateProfileRespResult;
    }

    public void getProfile() {

        // Preset to unknown, which onFailure posts unchanged.
        UserProfileResult userProfileResult = new UserProfileResult();
        userProfileResult.setCode(ErrorCode.CODE_UNKNOWN);
        userProfileResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        ProfileApi.getUserProfile(new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                userProfileRespResult.postValue(userProfileResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                String respCode = rsp.getError().getCode();
                if (ErrorCode.CODE_OK.equals(respCode)) {
                    // 请求成功
                    try {
                        UserProfileDTO userProfileDTO = (UserProfileDTO) rsp.getData();
                        // The DTO's image URL becomes the avatar and its sex field the gender.
                        userProfileResult.setAvatarUrl(userProfileDTO.getImageUrl());
                        userProfileResult.setNickname(userProfileDTO.getNickname());
                        userProfileResult.setGender(userProfileDTO.getSex());
                        userProfileResult.setGrade(userProfileDTO.getGrade());
                        userProfileResult.setCode(ErrorCode.CODE_OK);
                        userProfileResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        // Unlike the address lookup, a cast or access error here reports unknown
                        // rather than the reply's OK code.
                        userProfileResult.setCode(ErrorCode.CODE_UNKNOWN);
                        userProfileResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // 请求失败
                    userProfileResult.setCode(respCode);
                    userProfileResult.setDescription(ErrorCode.getDescription(respCode));
                }
                // 更新LiveData
                userProfileRespResult.postValue(userProfileResult);
            }
        });
    }

    public void uploadImage(@NonNull Context context, @NonNull UploadImageParam uploadParam ) {

        UploadImageResult uploadImageResult = new UploadImageResult();
        uploadImageResult.setCode(ErrorCode.CODE_UNKNOWN);
        uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));


        // First step: only the image type is sent to obtain credentials; the local file is not
        // read yet.
        UploadApi.getImageUploadUrl(uploadParam.getType(), new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                uploadImageRespResult.postValue(uploadImageResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                String respCode = rsp.getError().getCode();
                if (ErrorCode.CODE_OK.equals(respCode)) {
                    // 请求成功
                    try {
                        ImageAuthDTO imageAuthDTO = (ImageAuthDTO) rsp.getData();

                        UploadParam param = new UploadParam();
                        // Credentials and address from the first reply plus the local path and
                        // title from the caller make up the second request.
                        param.setUploadAuth(imageAuthDTO.getUploadAuth());
                        param.setUploadAddress(imageAuthDTO.getUploadAddress());
                        param.setFilePath(uploadParam.getLocalPath());
                        VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle(uploadParam.getTitle());
                        param.setVodInfo(vodInfo);
                        // The same preset result object is reused by the inner callbacks, so a
                        // failed upload still posts the unknown code.
                        uploadClient = UploadApi.upload(context, param, new HttpCallback() {
                            @Override
                            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                // Cleared so cancelAll does not stop a client whose upload has
                                // already ended.
                                uploadClient = null;
                                uploadImageRespResult.postValue(uploadImageResult);
                            }

                            @Override
                            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                                String uploadCode = rsp.getError().getCode();
                                uploadClient = null;
                                // The reported URL comes from the first step's reply; the upload
                                // reply only supplies the code.
                                if (ErrorCode.CODE_OK.equals(uploadCode) && !TextUtils.isEmpty(imageAuthDTO.getImageUrl())) {
                                    UploadedImageVO uploadedImageVO = new UploadedImageVO();
                                    uploadedImageVO.setImageUrl(imageAuthDTO.getImageUrl());
                                    uploadImageResult.setUploadedImageVO(uploadedImageVO);
                                    uploadImageResult.setCode(ErrorCode.CODE_OK);
                                    uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                                } else {
                                    // An OK code without an image URL is no usable upload either.
                                    String code = ErrorCode.CODE_OK.equals(uploadCode) ? ErrorCode.CODE_UNKNOWN : uploadCode;
                                    uploadImageResult.setCode(code);
                                    uploadImageResult.setDescription(ErrorCode.getDescription(code));
                                }
                                // 更新LiveData
                                uploadImageRespResult.postValue(uploadImageResult);
                            }
                        });
                    } catch (Exception e) {
                        // Any error while building or starting the upload posts unknown, and no
                        // upload client is stored.
                        uploadImageResult.setCode(ErrorCode.CODE_UNKNOWN);
                        uploadImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        // 更新LiveData
                        uploadImageRespResult.postValue(uploadImageResult);
                    }
                } else {
                    // 请求失败
                    uploadImageResult.setCode(respCode);
                    uploadImageResult.setDescription(ErrorCode.getDescription(respCode));
                    // 更新LiveData
                    uploadImageRespResult.postValue(uploadImageResult);
                }
            }
        });
    }

    public void updateUserProfile(@NonNull UserProfileParam param) {

        // Maps the caller's avatarUrl to imageUrl and gender to sex for the update request.
        UpdateProfileParam profileParam = new UpdateProfileParam.Builder()
                .setImageUrl(param.getAvatarUrl())
                .setNickname(param.getNickname())
                .setGrade(param.getGrade())
                .setSex(param.getGender())
                .build();
        ProfileApi.updateUserProfile(profileParam, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                updateProfileRespResult.postValue(false);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                if (ErrorCode.CODE_OK.equals(rsp.getError().getCode())) {
                    updateProfileRespResult.postValue(true);
                } else {
                    updateProfileRespResult.postValue(false);
                }
            }
        });
    }

    public void cancelAll() {
        // Cancels pending profile, credential and update requests of this scope before stopping
        // any upload.
        HttpUtils.cancelAllRequestsByScope(scope);
        // 上传回调可能在其他线程将其置空，先取本地引用
        VODUploadClientImpl client = uploadClient;
        // Null means no upload was started or it has already finished.
        if (client != null) {
            client.stop();
        }
    }
}
