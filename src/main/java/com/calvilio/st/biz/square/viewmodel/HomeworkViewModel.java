/*
 * Loads homework lists, homework materials, like state and like counts over HTTP, and publishes
 * each outcome through a LiveData holder. Each request method first builds a result object preset
 * to CODE_UNKNOWN. It then starts an asynchronous call through HomeworkApi or MaterialsApi, fills
 * the result in the callback, and posts it with postValue. Material results and like-check results
 * are added to shared concurrent queues, and the whole queue is posted each time. The callbacks
 * post to the holder fields directly, so the matching getter must be called before a request's
 * callback runs.
 */
package com.calvilio.st.biz.square.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.square.api.HomeworkApi;
import com.calvilio.st.biz.square.dto.LikeCountDTO;
import com.calvilio.st.biz.square.vo.HomeworkMaterialsVO;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.dto.HomeworkDTO;
import com.calvilio.st.comm.api.dto.HomeworkMaterialDTO;
import com.calvilio.st.comm.api.dto.LikeDTO;
import com.calvilio.st.comm.api.vo.HomeworkVO;
import com.calvilio.st.comm.api.vo.LessonVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

/**
 * The scope string is the same literal that cancelAll passes to
 * HttpUtils.cancelAllRequestsByScope, so the two are kept the same.
 */
@Tag(scope = "HomeworkViewModel")
public class HomeworkViewModel extends ViewModel {
    /**
     * Both paged homework requests post to this one holder, so an observer cannot tell from the
     * value which endpoint produced it.
     */
    private MutableLiveData<HomeworkResult> homeworksRespResult;
    /**
     * The value posted is always the same materialsQueue instance, not a snapshot of it.
     */
    private MutableLiveData<ConcurrentLinkedQueue<MaterialsResult>> materialsRespResult;
    private MutableLiveData<ConcurrentLinkedQueue<LikeResult>> checkLikeRespResult;
    private MutableLiveData<LikeCountResult> likeCountRespResult;
    private MutableLiveData<LikeResult> likeRespResult;

    /**
     * Results pile up here across calls until clearMaterialsQueue is called or an observer removes
     * them; a ConcurrentLinkedQueue lets callback threads offer while another thread reads without
     * locking.
     */
    private final ConcurrentLinkedQueue<MaterialsResult> materialsQueue = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<LikeResult> likeQueue = new ConcurrentLinkedQueue<>();

    /**
     * Creates the holder on the first call and returns the same instance afterwards; the getters
     * below follow the same pattern.
     */
    public MutableLiveData<HomeworkResult> getHomeworksRespResult() {
        if (null == homeworksRespResult) {
            homeworksRespResult = new MutableLiveData<>();
        }
        return homeworksRespResult;
    }

    public MutableLiveData<ConcurrentLinkedQueue<MaterialsResult>> getMaterialsRespResult() {
        if (null == materialsRespResult) {
            materialsRespResult = new MutableLiveData<>();
        }
        return materialsRespResult;
    }

    public MutableLiveData<ConcurrentLinkedQueue<LikeResult>> getCheckLikeRespResult() {
        if (null == checkLikeRespResult) {
            checkLikeRespResult = new MutableLiveData<>();
        }
        return checkLikeRespResult;
    }

    public MutableLiveData<LikeCountResult> getLikeCountRespResult() {
        if (null == likeCountRespResult) {
            likeCountRespResult = new MutableLiveData<>();
        }
        return likeCountRespResult;
    }

    public MutableLiveData<LikeResult> getLikeRespResult() {
        if (null == likeRespResult) {
            likeRespResult = new MutableLiveData<>();
        }
        return likeRespResult;
    }

    /**
     * The defaults (an empty list, last = true, CODE_UNKNOWN) are what a network failure posts, so
     * the observer receives an empty final page with an unknown-error code; the page size comes
     * from HttpConfig.getDefaultSize().
     */
    public void getLatestCommentedHomeworks(int page) {
        HomeworkResult homeworksResult = new HomeworkResult();
        homeworksResult.setHomeworkVoList(new ArrayList<HomeworkVO>());
        homeworksResult.setLast(true);
        homeworksResult.setCode(ErrorCode.CODE_UNKNOWN);
        homeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getLatestCommentedHomeworks(page, HttpConfig.getDefaultSize(), new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                homeworksRespResult.postValue(homeworksResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                // The branch is chosen by the server's error code inside the response body, not by
                // the HTTP transport outcome.
                String code = response.getError().getCode();
                handleResponse(code, response.getData(), homeworksResult);
            }
        });
    }

    /**
     * Same flow as getLatestCommentedHomeworks but against the latest-uploaded endpoint, posting
     * to the same holder.
     */
    public void getLatestUploadedHomeworks(int page) {
        HomeworkResult homeworksResult = new HomeworkResult();
        homeworksResult.setHomeworkVoList(new ArrayList<HomeworkVO>());
        homeworksResult.setLast(true);
        homeworksResult.setCode(ErrorCode.CODE_UNKNOWN);
        homeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getLatestUploadedHomeworks(page, HttpConfig.getDefaultSize(), new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                homeworksRespResult.postValue(homeworksResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                handleResponse(code, response.getData(), homeworksResult);
            }
        });
    }

    /**
     * Package-private shared mapper for both list requests: on CODE_OK it turns each HomeworkDTO
     * into a HomeworkVO with a nested LessonVO, and any exception resets the code to CODE_UNKNOWN.
     * Items already added stay in the list, so if the third DTO has a null lesson, the list holds
     * two items, itemCount is not set, last stays true and the code is CODE_UNKNOWN.
     */
    void handleResponse(String code, Object data, HomeworkResult homeworksResult) {
        if (ErrorCode.CODE_OK.equals(code)) {
            try {
                GetMethodDTO homeworksResp = (GetMethodDTO) data;
                // The list element type is erased, so the cast to HomeworkDTO happens per element
                // while iterating, and a wrong type fails inside the try.
                for (HomeworkDTO homeworkDTO : (ArrayList<HomeworkDTO>) homeworksResp.getContent()) {
                    HomeworkVO homeworkVO = new HomeworkVO();

                    LessonVO lessonVO = new LessonVO();
                    lessonVO.setLessonId(homeworkDTO.getLessonDto().getLessonId());
                    lessonVO.setCourseId(homeworkDTO.getLessonDto().getCourseId());
                    lessonVO.setHasLearned(homeworkDTO.getLessonDto().getHasLearned());
                    lessonVO.setName(homeworkDTO.getLessonDto().getName());

                    homeworkVO.setHomeworkId(homeworkDTO.getHomeworkId());
                    homeworkVO.setLiked(homeworkDTO.getLiked());
                    homeworkVO.setLikedCount(homeworkDTO.getLikedCount());
                    homeworkVO.setNickname(homeworkDTO.getStudentDto().getNickname());
                    homeworkVO.setAvatarUrl(homeworkDTO.getStudentDto().getImageUrl());
                    homeworkVO.setLessonVO(lessonVO);
                    homeworksResult.getHomeworkVoList().add(homeworkVO);
                }
                // itemCount comes from the server's numberOfElements, not from the size of the
                // built list.
                homeworksResult.setItemCount(homeworksResp.getNumberOfElements());
                homeworksResult.setLast(homeworksResp.isLast());
                homeworksResult.setCode(ErrorCode.CODE_OK);
                homeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
            } catch (Exception e) {
                homeworksResult.setCode(ErrorCode.CODE_UNKNOWN);
                homeworksResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
            }
        } else {
            // The server code is passed through with its own description, while the list stays
            // empty and last stays true.
            homeworksResult.setCode(code);
            homeworksResult.setDescription(ErrorCode.getDescription(code));
        }
        // Reached on every branch, so each response posts exactly one value.
        homeworksRespResult.postValue(homeworksResult);
    }

    /**
     * position travels with the result so the observer can match it to a list row, because results
     * from several calls share one queue and can arrive in any order.
     */
    public void getHomeworkMaterialsById(String homeworkId, int position) {
        MaterialsResult materialsResult = new MaterialsResult();
        materialsResult.setPosition(position);
        materialsResult.setCode(ErrorCode.CODE_UNKNOWN);
        materialsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        MaterialsApi.getHomeworkMaterialsById(homeworkId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                materialsQueue.offer(materialsResult);
                // 立刻返回给观察者立即刷新数据
                materialsRespResult.postValue(materialsQueue);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // A null payload or an empty image list throws inside the try
                        // (NullPointerException or IndexOutOfBoundsException) and is reported as
                        // CODE_UNKNOWN.
                        HomeworkMaterialDTO homeworkMaterialDTO = (HomeworkMaterialDTO) response.getData();
                        HomeworkMaterialsVO materialsVO = new HomeworkMaterialsVO();

                        // 只取第一张作业
                        materialsVO.setHomeworkImageUrl(homeworkMaterialDTO.getImageList().get(0).getPath());

                        materialsResult.setHomeworkMaterialsVO(materialsVO);
                        materialsResult.setCode(ErrorCode.CODE_OK);
                        materialsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        materialsResult.setCode(ErrorCode.CODE_UNKNOWN);
                        materialsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    materialsResult.setCode(code);
                    materialsResult.setDescription(ErrorCode.getDescription(code));
                }
                // postValue can coalesce several posts into one dispatch. Because the same queue
                // instance is posted each time, a dropped intermediate post loses no results; they
                // remain in the queue.
                materialsQueue.offer(materialsResult);
                // 立刻返回给观察者立即刷新数据
                materialsRespResult.postValue(materialsQueue);
            }
        });
    }

    /**
     * position is set before the call, so failure and error results also carry it.
     */
    public void checkHomeworkLike(String homeworkId, int position) {
        LikeResult likeResult = new LikeResult();
        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        likeResult.setPosition(position);
        HomeworkApi.getHomeworkIsLike(homeworkId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                likeQueue.offer(likeResult);
                checkLikeRespResult.postValue(likeQueue);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        LikeDTO like = (LikeDTO) response.getData();
                        // The liked state is read from the server's LikeDTO.
                        likeResult.setLike(like.getLiked());
                        likeResult.setCode(ErrorCode.CODE_OK);
                        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
                        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    likeResult.setCode(code);
                    likeResult.setDescription(ErrorCode.getDescription(code));
                }
                // The whole likeQueue is posted, as with materials; entries stay until an observer
                // removes them.
                likeQueue.offer(likeResult);
                checkLikeRespResult.postValue(likeQueue);
            }
        });
    }

    /**
     * position is set only on CODE_OK, so failure or error results posted from here have a null
     * position.
     */
    public void likeHomework(LikeParam param, int position) {
        LikeResult likeResult = new LikeResult();
        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.likeHomework(param, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                likeRespResult.postValue(likeResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    // The like state is echoed from the request parameter rather than read from
                    // the response payload.
                    likeResult.setLike(param.getLiked());
                    likeResult.setCode(ErrorCode.CODE_OK);
                    likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    likeResult.setPosition(position);
                } else {
                    likeResult.setCode(code);
                    likeResult.setDescription(ErrorCode.getDescription(code));
                }
                likeRespResult.postValue(likeResult);
            }
        });
    }

    /**
     * position is set only on CODE_OK; on failure or a server error the posted result has a null
     * position and a null count.
     */
    public void getLikeCount(String homeworkId, int position) {
        LikeCountResult likeCountResult = new LikeCountResult();
        likeCountResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeCountResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getLikeCount(homeworkId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                likeCountRespResult.postValue(likeCountResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    // This cast and the access that follows are outside any try block, so a wrong
                    // or null payload throws out of onResponse and nothing is posted for this
                    // call.
                    LikeCountDTO likeCountDTO = (LikeCountDTO) response.getData();
                    // The count is taken from the DTO's getLiked value.
                    likeCountResult.setCount(likeCountDTO.getLiked());
                    likeCountResult.setPosition(position);
                    likeCountResult.setCode(ErrorCode.CODE_OK);
                    likeCountResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                } else {
                    likeCountResult.setCode(code);
                    likeCountResult.setDescription(ErrorCode.getDescription(code));
                }
                likeCountRespResult.postValue(likeCountResult);
            }
        });
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Cancels by the class's tag scope; callbacks for cancelled calls may still reach
        // onFailure depending on HttpUtils.
        HttpUtils.cancelAllRequestsByScope("HomeworkViewModel");
    }

    /**
     * Empties the queue in place without posting, so an observer holding the queue from an earlier
     * post now sees it empty.
     */
    public void clearMaterialsQueue() {
        materialsQueue.clear();
    }
}
