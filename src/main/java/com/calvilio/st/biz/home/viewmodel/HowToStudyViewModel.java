/*
 * Loads one material by code and publishes its first image URL for a study guide screen. It has
 * one LiveData and one request path. The request's callback posts to the field directly, so
 * getHowToStudyRespResult must be called before getImage. cancelAll drops pending requests under
 * the class's @Tag scope.
 */
package com.calvilio.st.biz.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.dto.MaterialInfoDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;

import okhttp3.Call;

@Tag(scope = "HowToStudyViewModel")
public class HowToStudyViewModel extends ViewModel {
    private MutableLiveData<GetCoverImageResult> howToStudyRespResult;

    /**
     * Creates the LiveData once; later calls return the same instance.
     */
    public MutableLiveData<GetCoverImageResult> getHowToStudyRespResult(){
        if(howToStudyRespResult == null){
            howToStudyRespResult = new MutableLiveData<>();
        }
        return howToStudyRespResult;
    }

    /**
     * A non-OK server code skips parsing and posts the CODE_UNKNOWN default.
     */
    public void getImage(String materialCode){
        GetCoverImageResult result = new GetCoverImageResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.setCode(ErrorCode.CODE_UNKNOWN);
                result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                howToStudyRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // Any null step or an empty content list yields the empty list. Non-empty
                        // content uses only its first entry's info list.
                        ArrayList<String> studyCoverUrls = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialInfoDTO>) getMethodDTO.getContent())
                                .map(materialInfoDTOS -> materialInfoDTOS.size() > 0 ? materialInfoDTOS.get(0) : null)
                                .map(materialInfoDTO -> materialInfoDTO.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());

                        // Keeps only the first URL, or "" when there is none; both cases report
                        // CODE_OK.
                        if (studyCoverUrls.size() > 0) {
                            result.setStudyImage(studyCoverUrls.get(0));
                        } else {
                            result.setStudyImage("");
                        }
                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        howToStudyRespResult.postValue(result);
                    }
                }
                howToStudyRespResult.postValue(result);
            }
        });
    }

    public void cancelAll(){
        // Must stay equal to the @Tag scope string on the class.
        HttpUtils.cancelAllRequestsByScope("HowToStudyViewModel");
    }
}
