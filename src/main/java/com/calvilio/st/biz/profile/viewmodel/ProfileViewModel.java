/*
 * Fetches a user profile through ProfileApi and posts it as one UserProfileResult on
 * userProfileRespResult. That LiveData must be obtained from its getter first, because callbacks
 * post to the field directly. cancelAll cancels requests under the same scope text as the class's
 * @Tag.
 */
package com.calvilio.st.biz.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.st.comm.api.ProfileApi;
import com.calvilio.st.comm.api.dto.UserProfileDTO;

import java.io.IOException;

import okhttp3.Call;

@Tag(scope = "ProfileViewModel")
public class ProfileViewModel extends ViewModel {

    /**
     * Public, and also created lazily by the getter; the field stays null until the getter runs.
     */
    public MutableLiveData<UserProfileResult> userProfileRespResult;

    public MutableLiveData<UserProfileResult> getUserProfileRespResult() {
        if (null == userProfileRespResult) {
            userProfileRespResult = new MutableLiveData<>();
        }
        return userProfileRespResult;
    }

    public void getUserProfile() {
        UserProfileResult userProfileResult = new UserProfileResult();
        userProfileResult.setCode(ErrorCode.CODE_UNKNOWN);
        // Starts as CODE_UNKNOWN, which a transport failure posts unchanged.
        userProfileResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        ProfileApi.getUserProfile(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                userProfileRespResult.postValue(userProfileResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        UserProfileDTO userProfileDTO = (UserProfileDTO) response.getData();
                        userProfileResult.setAvatarUrl(userProfileDTO.getImageUrl());
                        userProfileResult.setNickname(userProfileDTO.getNickname());
                        userProfileResult.setGender(userProfileDTO.getSex());
                        userProfileResult.setId(userProfileDTO.getStudentId());
                        userProfileResult.setMobile(userProfileDTO.getMobile());
                        userProfileResult.setGrade(userProfileDTO.getGrade());
                        // The OK code is set only after every field is copied, so a mapping
                        // failure leaves CODE_UNKNOWN.
                        userProfileResult.setCode(ErrorCode.CODE_OK);
                        userProfileResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception ignored) {
                    }
                } else {
                    userProfileResult.setCode(code);
                    userProfileResult.setDescription(ErrorCode.getDescription(code));
                }
                userProfileRespResult.postValue(userProfileResult);
            }
        });
    }

    public void cancelAll(){
        //取消所有网络请求
        HttpUtils.cancelAllRequestsByScope("ProfileViewModel");
    }

}
