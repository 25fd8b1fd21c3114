/*
 * Fetches an app material by id and reduces it to one image URL, delivered as an
 * AboutXxmImageResult through a lazily created LiveData. The result starts as CODE_UNKNOWN and
 * becomes CODE_OK only after the response data has been walked. A network failure, a non-OK server
 * code or an exception while reading the data each post the unknown code. Outstanding requests are
 * cancelled by the same scope name that the class's @Tag declares.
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

@Tag(scope = "AboutXxmViewModel")
public class AboutXxmViewModel extends ViewModel {

    private MutableLiveData<AboutXxmImageResult> aboutXxmImageRespResult;

    /**
     * The LiveData is created on first call. The callbacks post to the field directly, so a caller
     * obtains it here before calling getAboutXxmImage.
     */
    public MutableLiveData<AboutXxmImageResult> getAboutXxmImageRespResult() {
        if (aboutXxmImageRespResult == null) {
            aboutXxmImageRespResult = new MutableLiveData<>();
        }
        return aboutXxmImageRespResult;
    }

    public void getAboutXxmImage(final String materialId) {
        // Each request gets a fresh result object, which only that request's callbacks change and
        // post.
        final AboutXxmImageResult aboutXxmImageResult = new AboutXxmImageResult();
        aboutXxmImageResult.setCode(ErrorCode.CODE_UNKNOWN);
        aboutXxmImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        MaterialsApi.getAppMaterial(materialId, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                aboutXxmImageResult.setCode(ErrorCode.CODE_UNKNOWN);
                aboutXxmImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                aboutXxmImageRespResult.postValue(aboutXxmImageResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> httpResponse) throws IOException {
                // Any other server code skips parsing and reaches the final post with the unknown
                // code preset above.
                if (ErrorCode.CODE_OK.equals(httpResponse.getError().getCode())) {
                    try {
                        // In an Optional chain a null at any step becomes empty, so missing data,
                        // null content, an empty content list, a null info list or null info all
                        // end in an empty list. The cast is unchecked; a payload of another shape
                        // throws ClassCastException when elements are used, and the catch below
                        // handles it.
                        ArrayList<String> list = Optional.ofNullable((GetMethodDTO<ArrayList<MaterialInfoDTO>>) httpResponse.getData())
                                .map(response -> response.getContent())
                                .map(contents -> {
                                    if (contents.size() > 0) {
                                        return contents.get(0);
                                    } else {
                                        return null;
                                    }
                                })
                                .map(queryMaterialResponse -> queryMaterialResponse.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());
                        // Only the first entry is used, so ["a.png","b.png"] gives "a.png". No
                        // entries give "" together with CODE_OK, so observers must treat an empty
                        // image as a success.
                        if (list.size() > 0) {
                            aboutXxmImageResult.setImage(list.get(0));
                        } else {
                            aboutXxmImageResult.setImage("");
                        }
                        aboutXxmImageResult.setCode(ErrorCode.CODE_OK);
                        aboutXxmImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        aboutXxmImageResult.setCode(ErrorCode.CODE_UNKNOWN);
                        aboutXxmImageResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        aboutXxmImageRespResult.postValue(aboutXxmImageResult);
                    }
                }
                aboutXxmImageRespResult.postValue(aboutXxmImageResult);
            }
        });
    }

    public void cancelAll() {
        // This string must stay identical to the @Tag scope above.
        HttpUtils.cancelAllRequestsByScope("AboutXxmViewModel");
    }
}
