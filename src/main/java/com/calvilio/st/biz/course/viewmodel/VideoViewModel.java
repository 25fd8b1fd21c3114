/*
 * Looks up the play URL of a video by id and posts it through LiveData as a VideoResult. The
 * result starts as CODE_UNKNOWN, so a network failure posts it unchanged. The callback posts to
 * the field directly, so getVideoRespResult must have run first. cancelAll cancels the requests
 * tagged with this class's scope.
 */
package com.calvilio.st.biz.course.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.Param.aliyun.PlayInfoDTO;

import java.io.IOException;
import java.util.Optional;

import okhttp3.Call;

@Tag(scope = "VideoViewModel")
public class VideoViewModel extends ViewModel {

    private MutableLiveData<VideoResult> videoRespResult;

    public MutableLiveData<VideoResult> getVideoRespResult() {
        if (videoRespResult == null) {
            videoRespResult = new MutableLiveData<>();
        }
        return videoRespResult;
    }

    public void getVideoUrlById(String videoId) {
        VideoResult videoResult = new VideoResult();
        videoResult.setCode(ErrorCode.CODE_UNKNOWN);
        videoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAliyunPlayInfoById(videoId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                videoRespResult.postValue(videoResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();

                if (ErrorCode.CODE_OK.equals(code)) {
                    // Takes the play URL of the first play-info entry. Null data, a null or empty
                    // list, a null first entry or a null URL all collapse to an empty string.
                    String playUrl = Optional.ofNullable((PlayInfoDTO) response.getData())
                            .map(PlayInfoDTO::getPlayInfoList)
                            .map(item -> item.isEmpty() ? null : item.get(0))
                            .map(item -> item.getPlayUrl())
                            .orElse("");
                    // An OK answer with no usable URL leaves the result as CODE_UNKNOWN with no
                    // video URL, so observers see CODE_OK only together with a non-empty URL.
                    if (!TextUtils.isEmpty(playUrl)) {
                        videoResult.setVideoUrl(playUrl);
                        videoResult.setCode(ErrorCode.CODE_OK);
                        videoResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    }
                } else {
                    // A non-OK server code is passed through with its looked-up description.
                    videoResult.setCode(code);
                    videoResult.setDescription(ErrorCode.getDescription(code));
                }

                videoRespResult.postValue(videoResult);
            }
        });
    }

    public void cancelAll() {
        HttpUtils.cancelAllRequestsByScope("VideoViewModel");
    }

}
