/*
 * Fetches course categories, the courses in a category, pages of homework for a course, and the
 * first material image of a homework, posting each outcome through LiveData. Categories and
 * courses are posted as one result per call. Homework pages and material results are appended to
 * long-lived queues, and the whole queue is posted, so several replies that land before observers
 * run are all still present. Each request starts from a CODE_UNKNOWN result that success
 * overwrites. Callbacks post to the LiveData fields directly, so their getters must be called
 * first.
 */
package com.calvilio.st.biz.profile.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.profile.vo.HomeworkMaterialsVO;
import com.calvilio.st.biz.profile.vo.MyHomeworkVO;
import com.calvilio.st.comm.api.CourseApi;
import com.calvilio.st.comm.api.HomeworkApi;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.dto.CategoriesDTO;
import com.calvilio.st.comm.api.dto.CourseDTO;
import com.calvilio.st.comm.api.dto.HomeworkDTO;
import com.calvilio.st.comm.api.dto.HomeworkMaterialDTO;
import com.calvilio.st.comm.api.dto.LessonDTO;
import com.calvilio.st.comm.api.vo.CourseCategory;
import com.calvilio.st.comm.api.vo.LessonVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

@Tag(scope = "MyHomeworkViewModel")
public class MyHomeworkViewModel extends ViewModel {

    private MutableLiveData<CategoriesResult> categoriesRespResult;
    private MutableLiveData<CourseListResult> courseListRespResult;
    /**
     * One reply per course, queued like the materials results below, so replies posted together
     * are all applied.
     */
    private MutableLiveData<ConcurrentLinkedQueue<MyHomeworkResult>> myHomeworkRespResult;
    private MutableLiveData<ConcurrentLinkedQueue<MaterialsResult>> materialsRespResult;
    /**
     * Shared by every getHomeworkMaterialsById call and posted as a whole; nothing in this class
     * ever removes entries, so draining them is up to whoever reads the LiveData.
     */
    private final ConcurrentLinkedQueue<MaterialsResult> materialsQueue = new ConcurrentLinkedQueue<>();
    /**
     * Same role as materialsQueue, for homework page results.
     */
    private final ConcurrentLinkedQueue<MyHomeworkResult> homeworkQueue = new ConcurrentLinkedQueue<>();

    /**
     * Created on first call; the posting callbacks use the field without this check.
     */
    public MutableLiveData<ConcurrentLinkedQueue<MyHomeworkResult>> getMyHomeworkRespResult() {
        if (null == myHomeworkRespResult) {
            myHomeworkRespResult = new MutableLiveData<>();
        }
        return myHomeworkRespResult;
    }

    public MutableLiveData<ConcurrentLinkedQueue<MaterialsResult>> getMaterialsRespResult() {
        if (null == materialsRespResult) {
            materialsRespResult = new MutableLiveData<>();
        }
        return materialsRespResult;
    }

    public MutableLiveData<CategoriesResult> getCategoriesRespResult() {
        if (null == categoriesRespResult) {
            categoriesRespResult = new MutableLiveData<>();
        }
        return categoriesRespResult;
    }

    public MutableLiveData<CourseListResult> getCourseListRespResult() {
        if (null == courseListRespResult) {
            courseListRespResult = new MutableLiveData<>();
        }
        return courseListRespResult;
    }

    /**
     * Maps each CategoriesDTO to a CourseCategory holding only its id and name; the empty list set
     * up front means a failed or non-OK call still posts a non-null list.
     */
    public void getCategories() {
        CategoriesResult categoriesResult = new CategoriesResult();
        categoriesResult.setCode(ErrorCode.CODE_UNKNOWN);
        categoriesResult.setCategoriesArrayList(new ArrayList<>());
        categoriesResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        CourseApi.getCourseCategories(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure posts the initial result as is: CODE_UNKNOWN with an empty
                // list.
                categoriesRespResult.postValue(categoriesResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        // Unchecked cast: a mismatched element type fails only inside the loop,
                        // and any exception there leaves the empty list from above in place and
                        // reports CODE_UNKNOWN.
                        ArrayList<CategoriesDTO> categoriesDTOArrayList = (ArrayList<CategoriesDTO>) getMethodDTO.getContent();

                        ArrayList<CourseCategory> categoriesArrayList = new ArrayList<>();
                        for (CategoriesDTO categoriesDTO : categoriesDTOArrayList) {
                            CourseCategory category = new CourseCategory();
                            category.setId(categoriesDTO.getId());
                            category.setName(categoriesDTO.getName());
                            categoriesArrayList.add(category);
                        }
                        categoriesResult.setCategoriesArrayList(categoriesArrayList);
                        categoriesResult.setCode(code);
                        categoriesResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        e.printStackTrace();
                        categoriesResult.setCode(ErrorCode.CODE_UNKNOWN);
                        categoriesResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // A non-OK server code is passed through with its description, and the list
                    // stays empty.
                    categoriesResult.setCode(code);
                    categoriesResult.setDescription(ErrorCode.getDescription(code));
                }
                // Posted once on every path of onResponse: success, catch or non-OK.
                categoriesRespResult.postValue(categoriesResult);
            }
        });
    }

    /**
     * Same shape as getCategories, but each CourseDTO is also mapped into a CourseCategory, so
     * courses and categories share one item type; categoryId goes to CourseApi unchanged.
     */
    public void getCourseByCategories(String categoryId) {
        CourseListResult courseListResult = new CourseListResult();
        courseListResult.setCourseCategoryArrayList(new ArrayList<>());
        courseListResult.setCode(ErrorCode.CODE_UNKNOWN);
        courseListResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        CourseApi.getCourseByCategories(categoryId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // As in getCategories, a failure posts CODE_UNKNOWN and an empty list.
                courseListRespResult.postValue(courseListResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseDTO> courseDTOArrayList = (ArrayList<CourseDTO>) getMethodDTO.getContent();
                        ArrayList<CourseCategory> courseArrayList = new ArrayList<>();
                        for (CourseDTO courseDTO : courseDTOArrayList) {
                            CourseCategory category = new CourseCategory();
                            category.setId(courseDTO.getId());
                            category.setName(courseDTO.getName());
                            courseArrayList.add(category);
                        }
                        courseListResult.setCourseCategoryArrayList(courseArrayList);
                        courseListResult.setCode(code);
                        courseListResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        e.printStackTrace();
                        courseListResult.setCode(ErrorCode.CODE_UNKNOWN);
                        courseListResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    courseListResult.setCode(code);
                    courseListResult.setDescription(ErrorCode.getDescription(code));
                }
                courseListRespResult.postValue(courseListResult);
            }
        });
    }

    /**
     * courseId and page are passed to HomeworkApi unchanged.
     */
    public void getHomeworkByCourseId(String courseId, int page) {
        // Each call creates its own result, so several pages or courses in flight never share one
        // object; only the queue is shared.
        MyHomeworkResult myHomeworkResult = new MyHomeworkResult();
        myHomeworkResult.setHomeworkVOArrayList(new ArrayList<>());
        myHomeworkResult.setCode(ErrorCode.CODE_UNKNOWN);
        myHomeworkResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        HomeworkApi.getHomeworkByCourseId(courseId, page, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure still queues a result, with CODE_UNKNOWN and the empty list,
                // so a failed request also yields an entry.
                homeworkQueue.offer(myHomeworkResult);
                myHomeworkRespResult.postValue(homeworkQueue);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<HomeworkDTO> homeworkArrayList = (ArrayList<HomeworkDTO>) getMethodDTO.getContent();
                        ArrayList<MyHomeworkVO> homeworkVOArrayList = new ArrayList<>();

                        for (HomeworkDTO homeworkDTO : homeworkArrayList) {
                            MyHomeworkVO myHomeworkVO = new MyHomeworkVO();
                            LessonVO lessonVO = new LessonVO();
                            // Lesson data is optional: with a null lesson DTO the LessonVO is
                            // still attached, with its id and name left unset.
                            Optional.ofNullable(homeworkDTO.getLessonDto()).map(LessonDTO::getLessonId).ifPresent(lessonVO::setLessonId);
                            Optional.ofNullable(homeworkDTO.getLessonDto()).map(LessonDTO::getName).ifPresent(lessonVO::setName);
                            myHomeworkVO.setId(homeworkDTO.getHomeworkId());
                            // The student DTO is not guarded like the lesson; a null here throws,
                            // and the catch reports the whole page as CODE_UNKNOWN with the empty
                            // list from above, since the mapped list is set only after the loop.
                            myHomeworkVO.setAvatar(homeworkDTO.getStudentDto().getImageUrl());
                            myHomeworkVO.setNickname(homeworkDTO.getStudentDto().getNickname());
                            myHomeworkVO.setLessonVO(lessonVO);
                            // The comment flag and the creation date are copied as the DTO gives
                            // them, with no conversion.
                            myHomeworkVO.setCommented(homeworkDTO.getHasComment());
                            myHomeworkVO.setCreateDate(homeworkDTO.getCreatedDate());
                            homeworkVOArrayList.add(myHomeworkVO);
                        }
                        myHomeworkResult.setHomeworkVOArrayList(homeworkVOArrayList);
                        myHomeworkResult.setCode(code);
                        myHomeworkResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        myHomeworkResult.setCode(ErrorCode.CODE_UNKNOWN);
                        myHomeworkResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    myHomeworkResult.setCode(code);
                    myHomeworkResult.setDescription(ErrorCode.getDescription(code));
                }
                // Offered before posting, so the queue already holds this result when the post is
                // delivered.
                homeworkQueue.offer(myHomeworkResult);
                myHomeworkRespResult.postValue(homeworkQueue);
            }
        });
    }

    /**
     * position is not sent to the server; it is stored on the result so the reply can be matched
     * back to the requesting item.
     */
    public void getHomeworkMaterialsById(String homeworkId, int position) {
        MaterialsResult materialsResult = new MaterialsResult();
        materialsResult.setPosition(position);
        materialsResult.setCode(ErrorCode.CODE_UNKNOWN);
        materialsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        MaterialsApi.getHomeworkMaterialsById(homeworkId, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure queues the result with CODE_UNKNOWN and no materials but with its
                // position set, so the reader can still tell which item failed.
                materialsQueue.offer(materialsResult);
                materialsRespResult.postValue(materialsQueue);
            }

            @Override
            public void onResponse(Call call, HttpResponse response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        HomeworkMaterialDTO homeworkMaterialDTO = (HomeworkMaterialDTO) response.getData();
                        HomeworkMaterialsVO homeworkMaterialsVO = new HomeworkMaterialsVO();
                        // Only the first image's path is kept; an empty or null image list throws
                        // and is reported as CODE_UNKNOWN with no materials set.
                        homeworkMaterialsVO.setImageUrl(homeworkMaterialDTO.getImageList().get(0).getPath());
                        materialsResult.setMaterialsVO(homeworkMaterialsVO);
                        // Writes the constant instead of code; the two are equal on this branch.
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
                // Every path of onResponse reaches here, so each response adds exactly one entry
                // for its position.
                materialsQueue.offer(materialsResult);
                materialsRespResult.postValue(materialsQueue);
            }
        });
    }

    public void cancelAll() {
        //取消所有网络请求
        HttpUtils.cancelAllRequestsByScope("MyHomeworkViewModel");
    }
}
