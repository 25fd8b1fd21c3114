/*
 * Runs the network calls behind a homework comment screen through HomeworkApi and reports each
 * outcome on its own LiveData: comment materials, like status, like toggle and share-snapshot
 * creation. Each call prepares a result marked CODE_UNKNOWN and switches it to CODE_OK only when
 * the response code is OK and its data can be read. Both the failure and response callbacks post,
 * so observers hear back whether the call fails or succeeds. The LiveData fields are created by
 * their getters, so a caller obtains the getter before starting the matching request. cancelAll
 * cancels outstanding requests through a scope string equal to the class's Tag scope.
 */
package com.calvilio.st.biz.square.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.st.biz.square.api.HomeworkApi;
import com.calvilio.st.biz.square.dto.GetCommentDTO;
import com.calvilio.st.biz.square.vo.HomeworkSnapshotVO;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.Param.homework.ShareHomeworkParam;
import com.calvilio.st.comm.api.dto.LikeDTO;

import java.io.IOException;

import okhttp3.Call;

/**
 * The scope string here is the same one cancelAll passes to HttpUtils.
 */
@Tag(scope = "CommentActivityViewModel")
public class CommentActivityViewModel extends ViewModel {

    private MutableLiveData<CommentMaterialsResult> materialsRespResult;
    private MutableLiveData<LikeResult> likeRespResult;
    private MutableLiveData<CreateSnapshotResult> createSnapshotRespResult;
    /**
     * One instance is reused by every getHomeworkMaterials call: each call resets code and
     * description, while rate, teacher and video list keep whatever an earlier success set.
     */
    private final CommentMaterialsResult homeworkMaterials = new CommentMaterialsResult();

    /**
     * Created lazily; request callbacks post straight to the field, so this getter must have been
     * called before getHomeworkMaterials runs, and the same holds for the two getters below.
     */
    public MutableLiveData<CommentMaterialsResult> getMaterialsRespResult() {
        if (materialsRespResult == null) {
            materialsRespResult = new MutableLiveData<>();
        }
        return materialsRespResult;
    }

    public MutableLiveData<LikeResult> getLikeRespResult() {
        if (likeRespResult == null) {
            likeRespResult = new MutableLiveData<>();
        }
        return likeRespResult;
    }

    public MutableLiveData<CreateSnapshotResult> getCreateSnapshotRespResult() {
        if (createSnapshotRespResult == null) {
            createSnapshotRespResult = new MutableLiveData<>();
        }
        return createSnapshotRespResult;
    }

    public void getHomeworkMaterials(String id) {
        // Reset to unknown first, so a failed call or a non-OK code reports CODE_UNKNOWN.
        homeworkMaterials.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        homeworkMaterials.setCode(ErrorCode.CODE_UNKNOWN);
        HomeworkApi.getHomeworksComment(id, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call,@NonNull IOException e) {
                // postValue may be called from any thread and delivers the value on the main
                // thread.
                materialsRespResult.postValue(homeworkMaterials);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                try {
                    // Data that is not a GetCommentDTO throws here, as does a null DTO on an OK
                    // code; either way the exception is caught and the unknown code stays.
                    GetCommentDTO commentDTO = (GetCommentDTO) response.getData();
                    if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                        homeworkMaterials.setCode(ErrorCode.CODE_OK);
                        homeworkMaterials.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                        homeworkMaterials.setRate(commentDTO.getRate());
                        homeworkMaterials.setTeacher(commentDTO.getTeacher());
                        homeworkMaterials.setVideoList(commentDTO.getVideoList());
                    }
                } catch (Exception e) {
                    materialsRespResult.postValue(homeworkMaterials);
                }
                materialsRespResult.postValue(homeworkMaterials);
            }
        });
    }


    public void checkHomeworkLike(String id) {
        // A fresh result per call keeps overlapping like checks from overwriting each other.
        final LikeResult likeResult = new LikeResult();
        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getHomeworkIsLike(id, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                likeRespResult.postValue(likeResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    try {
                        LikeDTO likeDTO = (LikeDTO) response.getData();
                        // The liked flag comes from the server's answer, and any failure to read
                        // it is reported as unknown.
                        likeResult.setLike(likeDTO.getLiked());
                        likeResult.setCode(ErrorCode.CODE_OK);
                        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
                        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    likeResult.setCode(ErrorCode.CODE_UNKNOWN);
                    likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                }
                likeRespResult.postValue(likeResult);
            }
        });
    }

    public void likeHomework(LikeParam likeParam) {
        final LikeResult likeResult = new LikeResult();
        likeResult.setCode(ErrorCode.CODE_UNKNOWN);
        likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.likeHomework(likeParam, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                likeRespResult.postValue(likeResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    // The reported state is the one requested in likeParam, not one read from the
                    // response body.
                    likeResult.setLike(likeParam.getLiked());
                    likeResult.setCode(ErrorCode.CODE_OK);
                    likeResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                }
                likeRespResult.postValue(likeResult);
            }
        });
    }

    public void createHomeworkSnapshot(ShareHomeworkParam shareHomeworkParam) {
        final CreateSnapshotResult createSnapshotResult = new CreateSnapshotResult();
        createSnapshotResult.setCode(ErrorCode.CODE_UNKNOWN);
        createSnapshotResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.createShareHomeworkSnapshot(shareHomeworkParam, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                createSnapshotRespResult.postValue(createSnapshotResult);
            }

            @Override
            public void onResponse(@NonNull Call call,@NonNull HttpResponse<?> response) throws IOException {
                if (ErrorCode.CODE_OK.equals(response.getError().getCode())) {
                    try {
                        // The data is expected to be the new snapshot's id string; any other type
                        // falls into the catch and reports unknown, while a non-OK code skips this
                        // block and posts the initial unknown result.
                        String id = (String) response.getData();
                        HomeworkSnapshotVO snapshotVO = new HomeworkSnapshotVO();
                        snapshotVO.setId(id);
                        createSnapshotResult.setSnapshotVO(snapshotVO);
                        createSnapshotResult.setCode(ErrorCode.CODE_OK);
                        createSnapshotResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        createSnapshotResult.setCode(ErrorCode.CODE_UNKNOWN);
                        createSnapshotResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                }
                createSnapshotRespResult.postValue(createSnapshotResult);
            }
        });
    }

    public void cancelAll() {
        // Cancels every request filed under this scope, including those started by the methods
        // above.
        HttpUtils.cancelAllRequestsByScope("CommentActivityViewModel");
    }

}
