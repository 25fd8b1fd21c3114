/*
 * Fetches one text material by code through MaterialsApi and publishes the outcome as a
 * TeachingMindMapVideoResult on a LiveData that is created lazily. Both callbacks post straight to
 * the field, so getTeachingMindMapVideoRespResult must be called before
 * getTeachingMindMapVideoUrls, or the field is still null when the response arrives. cancelAll
 * drops pending requests by the same scope string that the @Tag annotation names.
 */
package com.calvilio.st.biz.home.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.domain.MaterialInfo;
import com.calvilio.st.comm.api.dto.MaterialTextInfoDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;

import okhttp3.Call;

@Tag(scope = "TeachingMindMapViewModel")
public class TeachingMindMapViewModel extends ViewModel {
    private MutableLiveData<TeachingMindMapVideoResult> teachingMindMapVideoRespResult;

    /**
     * Creates the LiveData on the first call and returns that same instance on every later call.
     */
    public MutableLiveData<TeachingMindMapVideoResult> getTeachingMindMapVideoRespResult() {
        if (teachingMindMapVideoRespResult == null) {
            teachingMindMapVideoRespResult = new MutableLiveData<>();
        }
        return teachingMindMapVideoRespResult;
    }

    public void getTeachingMindMapVideoUrls(String materialCode) {
        // A new result object for each request, preset to the unknown error so that any path which
        // posts without reaching success reports a failure.
        final TeachingMindMapVideoResult teachingMindMapVideoResult = new TeachingMindMapVideoResult();
        teachingMindMapVideoResult.setCode(ErrorCode.CODE_UNKNOWN);
        teachingMindMapVideoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        MaterialsApi.getAppTextMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                teachingMindMapVideoResult.setCode(ErrorCode.CODE_UNKNOWN);
                teachingMindMapVideoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                // postValue is used because the network callback may run off the main thread;
                // LiveData hands the value to observers on the main thread.
                teachingMindMapVideoRespResult.postValue(teachingMindMapVideoResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                // Only an OK code reads the data; any other code skips to the post below and sends
                // the preset unknown result.
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    try {
                        // Walks from data to its content list, the first element, that element's
                        // material info and its info text; a null at any step gives the empty
                        // string, and so does an empty list, because it maps to null (for example,
                        // content [] yields "").
                        String videoContent = Optional.ofNullable((GetMethodDTO<ArrayList<MaterialTextInfoDTO>>) response.getData())
                                .map(GetMethodDTO::getContent)
                                .map(list -> list.size() > 0 ? list.get(0) : null)
                                .map(MaterialTextInfoDTO::getMaterialInfo)
                                .map(MaterialInfo::getInfo).orElse("");
                        teachingMindMapVideoResult.setVideoUrls(videoContent);
                        teachingMindMapVideoResult.setCode(ErrorCode.CODE_OK);
                        teachingMindMapVideoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        teachingMindMapVideoResult.setCode(ErrorCode.CODE_UNKNOWN);
                        teachingMindMapVideoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        teachingMindMapVideoRespResult.postValue(teachingMindMapVideoResult);
                    }
                }
                // Reached on every response path, so observers get the OK result after a
                // successful read and the preset unknown result otherwise.
                teachingMindMapVideoRespResult.postValue(teachingMindMapVideoResult);
            }
        });
    }


    public void cancelAll() {
        // Cancels pending requests registered under this scope string; it has to match the @Tag
        // scope to reach them.
        HttpUtils.cancelAllRequestsByScope("TeachingMindMapViewModel");
    }
}
