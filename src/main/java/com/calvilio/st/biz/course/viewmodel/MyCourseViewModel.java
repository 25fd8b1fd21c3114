/*
 * Fetches the enrolled courses and, for each course, the main cover image from its extra
 * materials, then hands each answer to observers through LiveData. Each request builds its result
 * object before the call with CODE_UNKNOWN, so a network failure posts that default unchanged,
 * while a server answer overwrites the code and description. The callbacks post to the LiveData
 * fields directly, so the matching getter has to have run once before a request is made, or the
 * field is still null. postValue is used so that a callback may deliver from any thread, and
 * cancelAll cancels the requests tagged with this class's scope.
 */
package com.calvilio.st.biz.course.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.course.vo.MyCourseVO;
import com.calvilio.st.comm.api.CourseApi;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.domain.MaterialInfoList;
import com.calvilio.st.comm.api.dto.CourseDTO;
import com.calvilio.st.comm.api.dto.CourseExtraMaterialsDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

@Tag(scope = "MyCourseViewModel")
public class MyCourseViewModel extends ViewModel {

    /**
     * The getter creates this lazily and then reuses it, so every call to getMyCourse posts to the
     * same LiveData.
     */
    private MutableLiveData<MyCourseResult> myCourseRespResult;
    private MutableLiveData<ConcurrentLinkedQueue<CourseIntroExtraMaterialResult>> courseExtraRespResult;
    // Shared queue collecting every extra-material result; the whole queue is posted each time
    private final ConcurrentLinkedQueue<CourseIntroExtraMaterialResult> courseExtraQueueResults = new ConcurrentLinkedQueue<>();

    public MutableLiveData<ConcurrentLinkedQueue<CourseIntroExtraMaterialResult>> getCourseExtraRespResult() {
        if (courseExtraRespResult == null) {
            courseExtraRespResult = new MutableLiveData<>();
        }
        return courseExtraRespResult;
    }

    public MutableLiveData<MyCourseResult> getMyCourseRespResult() {
        if (myCourseRespResult == null) {
            myCourseRespResult = new MutableLiveData<>();
        }
        return myCourseRespResult;
    }

    /**
     * Each call creates its own result object, so overlapping calls post separately, and the value
     * left on the LiveData comes from whichever answer arrives last.
     */
    public void getMyCourse() {
        MyCourseResult myCourseResult = new MyCourseResult();
        myCourseResult.setMyCourseArrayList(new ArrayList<>());
        myCourseResult.setCode(ErrorCode.CODE_UNKNOWN);
        myCourseResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        CourseApi.getEnrolledCourse(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myCourseRespResult.postValue(myCourseResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();

                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        myCourseResult.getMyCourseArrayList().clear();

                        // The content is cast to a list of CourseDTO, and each one becomes a
                        // MyCourseVO with only its id, image URL and name copied. A failed cast or
                        // null content lands in the catch, which posts CODE_UNKNOWN with whatever
                        // entries were added before the exception.
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        for (int i = 0; i < ((ArrayList<?>) getMethodDTO.getContent()).size(); i++) {
                            MyCourseVO myCourseVO = new MyCourseVO();
                            myCourseVO.setId(((CourseDTO) ((ArrayList<?>) getMethodDTO.getContent()).get(i)).getId());
                            myCourseVO.setImageUrl(((CourseDTO) ((ArrayList<?>) getMethodDTO.getContent()).get(i)).getImageUrl());
                            myCourseVO.setName(((CourseDTO) ((ArrayList<?>) getMethodDTO.getContent()).get(i)).getName());
                            myCourseResult.getMyCourseArrayList().add(myCourseVO);
                        }


                        myCourseResult.setCode(ErrorCode.CODE_OK);
                        myCourseResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                        myCourseRespResult.postValue(myCourseResult);
                    } catch (Exception e) {
                        myCourseResult.setCode(ErrorCode.CODE_UNKNOWN);
                        myCourseResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        myCourseRespResult.postValue(myCourseResult);
                    }

                } else {
                    // A non-OK server code is passed through as is, with the description looked up
                    // for that code, and the list stays empty.
                    myCourseResult.setCode(code);
                    myCourseResult.setDescription(ErrorCode.getDescription(code));
                    myCourseRespResult.postValue(myCourseResult);
                }
            }
        });
    }

    /**
     * Each call makes its own result object. The caller's position is echoed back in the result
     * only on the success path, and every outcome ends up in the shared queue.
     */
    public void getCourseExtraMaterials(String courseId, int position) {
        CourseIntroExtraMaterialResult courseIntroExtraMaterialResult = new CourseIntroExtraMaterialResult();
        courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
        courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getCourseExtraMaterial(courseId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                courseExtraQueueResults.offer(courseIntroExtraMaterialResult);
                courseExtraRespResult.postValue(courseExtraQueueResults);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();

                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        String mainCoverImageUrl = "";
                        // Scans the materials for the first one whose key is cover_main and stops
                        // there; if none matches, the cover URL stays empty. For example, a
                        // cover_main entry whose info list is [a, b] gives a, and a null or empty
                        // info list gives an empty string.
                        for (CourseExtraMaterialsDTO courseExtraMaterialsDTO : (ArrayList<CourseExtraMaterialsDTO>) getMethodDTO.getContent()) {
                            if ("cover_main".equals(courseExtraMaterialsDTO.getKey())) {
                                mainCoverImageUrl = Optional.ofNullable(courseExtraMaterialsDTO.getMaterialInfoList()).map(MaterialInfoList::getInfo).map(item -> item.size() > 0 ? item.get(0) : null).orElse("");
                                break;
                            }
                        }
                        courseIntroExtraMaterialResult.setMainCoverImageUrl(mainCoverImageUrl);
                        courseIntroExtraMaterialResult.setPosition(position);
                        courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_OK);
                        courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));

                    } catch (Exception e) {
                        // Any exception, such as content that is not a list of
                        // CourseExtraMaterialsDTO, downgrades the result to CODE_UNKNOWN; the
                        // result is still queued and posted below.
                        courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
                        courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }

                } else {
                    courseIntroExtraMaterialResult.setCode(code);
                    courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(code));
                }

                // Every response adds one result to the queue, whatever its code. Nothing in this
                // class removes entries, so each post also carries all earlier results again.
                courseExtraQueueResults.offer(courseIntroExtraMaterialResult);
                courseExtraRespResult.postValue(courseExtraQueueResults);
            }
        });
    }

    public void cancelAll() {
        HttpUtils.cancelAllRequestsByScope("MyCourseViewModel");
    }

}
