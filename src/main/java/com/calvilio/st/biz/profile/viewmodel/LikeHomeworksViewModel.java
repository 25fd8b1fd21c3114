/*
 * Loads the student's liked homeworks one page at a time and publishes each page through a
 * LiveData. getLikeHomeworks builds a result preset to CODE_UNKNOWN and asks HomeworkApi for the
 * page. On a CODE_OK reply it maps each HomeworkDTO to a LikeHomeworksVO with its id and like
 * count, leaving imageUrl unset. Every outcome (success, server error code or network failure)
 * ends in exactly one postValue. getHomeworksRespResult must be called before a reply arrives,
 * because the callbacks post straight to the field.
 */
package com.calvilio.st.biz.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.profile.vo.LikeHomeworksVO;
import com.calvilio.st.comm.api.HomeworkApi;
import com.calvilio.st.comm.api.dto.HomeworkDTO;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * @description 点赞的作业: pages of GET /api/homeworks/liked; each homework's first image comes
 * through the inherited getHomeworkMaterialsById / getMaterialsRespResult of MyHomeworkViewModel.
 */
@Tag(scope = "LikeHomeworksViewModel")
public class LikeHomeworksViewModel extends MyHomeworkViewModel {

    private MutableLiveData<LikeHomeworksResult> homeworksRespResult;

    public MutableLiveData<LikeHomeworksResult> getHomeworksRespResult() {
        if (null == homeworksRespResult) {
            homeworksRespResult = new MutableLiveData<>();
        }
        return homeworksRespResult;
    }

    /**
     * Posts one result per page; on CODE_OK the list is never null and last is never null (a
     * missing "last" counts as the last page).
     */
    public void getLikeHomeworks(int page) {
        // A fresh result per call, so a late reply for one page never changes the object already
        // posted for another.
        LikeHomeworksResult likeHomeworksResult = new LikeHomeworksResult();
        likeHomeworksResult.setHomeworksVOArrayList(new ArrayList<>());
        // The preset with an empty list means a network failure posts a well-formed failure with
        // no further setup.
        likeHomeworksResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeHomeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getLikeHomeworks(page, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // postValue, not setValue, so this may run off the main thread.
                homeworksRespResult.postValue(likeHomeworksResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // Both casts assume the API layer parsed the body into a GetMethodDTO
                        // holding HomeworkDTOs. A mismatch throws, here or in the loop, and lands
                        // in the catch below.
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<HomeworkDTO> homeworkArrayList = (ArrayList<HomeworkDTO>) getMethodDTO.getContent();
                        ArrayList<LikeHomeworksVO> likeHomeworksVOArrayList = new ArrayList<>();
                        // Null content is treated as an empty page.
                        if (homeworkArrayList != null) {
                            for (HomeworkDTO homeworkDTO : homeworkArrayList) {
                                LikeHomeworksVO likeHomeworksVO = new LikeHomeworksVO();
                                likeHomeworksVO.setHomeworkId(homeworkDTO.getHomeworkId());
                                // The guard keeps likeCount null instead of the text "null", which
                                // String.valueOf would give for a null object; a count of 7
                                // becomes "7".
                                if (homeworkDTO.getLikedCount() != null) {
                                    likeHomeworksVO.setLikeCount(String.valueOf(homeworkDTO.getLikedCount()));
                                }
                                likeHomeworksVOArrayList.add(likeHomeworksVO);
                            }
                        }
                        likeHomeworksResult.setHomeworksVOArrayList(likeHomeworksVOArrayList);
                        // Only an explicit false means more pages follow. If isLast() is null,
                        // Boolean.FALSE.equals(null) is false, so last becomes true, the same as
                        // for true.
                        likeHomeworksResult.setLast(!Boolean.FALSE.equals(getMethodDTO.isLast()));
                        likeHomeworksResult.setCode(code);
                        likeHomeworksResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        likeHomeworksResult.setCode(ErrorCode.CODE_UNKNOWN);
                        likeHomeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // A server error code passes through with its description, and the list stays
                    // empty.
                    likeHomeworksResult.setCode(code);
                    likeHomeworksResult.setDescription(ErrorCode.getDescription(code));
                }
                homeworksRespResult.postValue(likeHomeworksResult);
            }
        });
    }

    @Override
    public void cancelAll() {
        //取消所有网络请求
        HttpUtils.cancelAllRequestsByScope("LikeHomeworksViewModel");
        super.cancelAll();
    }
}
