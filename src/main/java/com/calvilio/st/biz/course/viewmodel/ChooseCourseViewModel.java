/*
 * Fetches data for the course-choosing screen (categories, the courses of one category and each
 * course's main cover image) and publishes each result through LiveData. Every request method
 * builds a result preset to CODE_UNKNOWN and sends it through CourseApi or MaterialsApi. The
 * callback then overwrites the code, description and data before posting. The callbacks post
 * through the LiveData fields directly, so the matching getter must have been called before a
 * request completes. Cover results for several rows share one queue that is posted whole after
 * each answer.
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
import com.calvilio.st.biz.course.vo.ChooseCourseVO;
import com.calvilio.st.comm.api.CourseApi;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.domain.MaterialInfoList;
import com.calvilio.st.comm.api.dto.CategoriesDTO;
import com.calvilio.st.comm.api.dto.CourseDTO;
import com.calvilio.st.comm.api.dto.CourseExtraMaterialsDTO;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

@Tag(scope = "ChooseCourseViewModel")
public class ChooseCourseViewModel extends ViewModel {

    /**
     * This class only adds to this queue, and cancelAll does not clear it. The same queue instance
     * is posted after each answer, so an observer sees every result that has arrived and not yet
     * been removed.
     */
    private final ConcurrentLinkedQueue<CourseIntroExtraMaterialResult> courseExtraQueueResults=new ConcurrentLinkedQueue<>();
    private MutableLiveData<ConcurrentLinkedQueue<CourseIntroExtraMaterialResult>> courseExtraRespResult;
    private MutableLiveData<CategoriesResult> categoriesRespResult;
    private MutableLiveData<ChooseCourseResult> sortCourseRespResult;

    /**
     * Lazily creates the LiveData so that observers and the callbacks below share one instance.
     */
    public MutableLiveData<ConcurrentLinkedQueue<CourseIntroExtraMaterialResult>> getCourseExtraRespResult() {
        if (courseExtraRespResult==null){
            courseExtraRespResult=new MutableLiveData<>();
        }
        return courseExtraRespResult;
    }

    public MutableLiveData<CategoriesResult> getCategoriesRespResult() {
        if (categoriesRespResult==null){
            categoriesRespResult=new MutableLiveData<>();
        }
        return categoriesRespResult;
    }

    public MutableLiveData<ChooseCourseResult> getSortCourseRespResult() {
        if (sortCourseRespResult==null){
            sortCourseRespResult=new MutableLiveData<>();
        }
        return sortCourseRespResult;
    }

    /**
     * 获取课程额外资源
     * @param courseId 课程id
     */
    public void getCourseExtraMaterials(String courseId,int position) {
        // Preset to an unknown-error state, so any path that posts without reaching the success
        // branch reports failure for this row.
        CourseIntroExtraMaterialResult courseIntroExtraMaterialResult=new CourseIntroExtraMaterialResult();
        courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
        courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        courseIntroExtraMaterialResult.setPosition(position);
            // Requests run asynchronously, and answers for several positions can arrive in any
            // order. For that reason each result carries its position and goes into a concurrent
            // queue.
            MaterialsApi.getCourseExtraMaterial(courseId, new HttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The position is set before the request, so failure results also carry the
                    // row passed in.
                    courseExtraQueueResults.offer(courseIntroExtraMaterialResult);
                    courseExtraRespResult.postValue(courseExtraQueueResults);
                }

                @Override
                public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                    // A server-side error code is passed on as-is with its description. Only
                    // CODE_OK leads to parsing the content.
                    String code = response.getError().getCode();
                    if (ErrorCode.CODE_OK.equals(code)) {
                        try {
                            GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                            ArrayList<CourseExtraMaterialsDTO> materialsDTOS = (ArrayList<CourseExtraMaterialsDTO>) getMethodDTO.getContent();
                            String imageUrl = "";
                            // Stops at the first entry keyed cover_main. If none matches, the URL
                            // stays empty and the result is still reported as OK.
                            for (CourseExtraMaterialsDTO extraMaterials : materialsDTOS) {
                                String key = extraMaterials.getKey();
                                if ("cover_main".equals(key)) {
                                    // Falls back to an empty string when the entry has no material
                                    // info list or its info list is empty. Otherwise it takes the
                                    // first value; for example, info [a.png, b.png] gives a.png.
                                    imageUrl = Optional.ofNullable(extraMaterials.getMaterialInfoList())
                                            .map(MaterialInfoList::getInfo)
                                            .map(infoList -> infoList.size() > 0 ? infoList.get(0) : null).orElse("");
                                    break;
                                }
                            }
                            courseIntroExtraMaterialResult.setMainCoverImageUrl(imageUrl);
                            courseIntroExtraMaterialResult.setPosition(position);
                            courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_OK);
                            courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                        } catch (Exception e) {
                            // Any exception while unpacking the content, such as a failed cast or
                            // a null list, is reported as unknown.
                            courseIntroExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
                            courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        }
                    } else {
                        courseIntroExtraMaterialResult.setCode(code);
                        courseIntroExtraMaterialResult.setDescription(ErrorCode.getDescription(code));
                    }
                    // Success and error results alike are queued before the whole queue is posted.
                    // postValue allows this to run on the network callback thread.
                    courseExtraQueueResults.offer(courseIntroExtraMaterialResult);
                    courseExtraRespResult.postValue(courseExtraQueueResults);
                }
            });
    }

    /**
     * 获取课程分类
     */
    public void getCategories() {
        // 初始化失败状态
        CategoriesResult categoriesResult=new CategoriesResult();
        categoriesResult.setCode(ErrorCode.CODE_UNKNOWN);
        // The empty list lets observers iterate the result even when the request fails.
        categoriesResult.setCategoriesArrayList(new ArrayList<>());
        categoriesResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        CourseApi.getCourseCategories(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                categoriesRespResult.postValue(categoriesResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CategoriesDTO> categoriesDTOArrayList = (ArrayList<CategoriesDTO>) getMethodDTO.getContent();
                        ArrayList<CourseCategory> courseCategories=new ArrayList<>();
                        // Copies only id and name from each DTO, keeping the server's order.
                        for (CategoriesDTO categoriesDTO : categoriesDTOArrayList) {
                            CourseCategory courseCategory = new CourseCategory();
                            courseCategory.setId(categoriesDTO.getId());
                            courseCategory.setName(categoriesDTO.getName());
                            courseCategories.add(courseCategory);
                        }
                        // The new list replaces the empty one only after the loop finishes, so an
                        // exception partway through leaves the empty list in place.
                        categoriesResult.setCategoriesArrayList(courseCategories);
                        categoriesResult.setCode(code);
                        categoriesResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        categoriesResult.setCode(ErrorCode.CODE_UNKNOWN);
                        categoriesResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    categoriesResult.setCode(code);
                    categoriesResult.setDescription(ErrorCode.getDescription(code));
                }
                // Each call posts its own CategoriesResult, and the LiveData keeps only the latest
                // one.
                categoriesRespResult.postValue(categoriesResult);
            }
        });
    }

    /**
     * 根据分类获取课程
     */
    public void getCourseByCategories(String id){
        ChooseCourseResult sortCourseResult = new ChooseCourseResult();
        // The empty list lets observers read a failed result without a null check.
        sortCourseResult.setCommendVoArrayList(new ArrayList<>());
        sortCourseResult.setCode(ErrorCode.CODE_UNKNOWN);
        sortCourseResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        CourseApi.getCourseByCategories(id,new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sortCourseRespResult.postValue(sortCourseResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseDTO> courseDTOS= (ArrayList<CourseDTO>) getMethodDTO.getContent();
                        ArrayList<ChooseCourseVO> courseVOS=new ArrayList<>();
                        // Maps each DTO to a view object, keeping the server's order. The DTO's
                        // landing page URL goes into landingUrl.
                        for (CourseDTO courseDTO : courseDTOS) {
                            ChooseCourseVO courseVO = new ChooseCourseVO();
                            courseVO.setId(courseDTO.getId());
                            courseVO.setImageUrl(courseDTO.getImageUrl());
                            courseVO.setLandingUrl(courseDTO.getLandingPageUrl());
                            courseVO.setName(courseDTO.getName());
                            courseVOS.add(courseVO);
                        }
                        // Set only after every DTO converts, so a failure mid-loop posts the
                        // preset empty list with CODE_UNKNOWN.
                        sortCourseResult.setCommendVoArrayList(courseVOS);
                        sortCourseResult.setCode(code);
                        sortCourseResult.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e) {
                        sortCourseResult.setCode(ErrorCode.CODE_UNKNOWN);
                        sortCourseResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    sortCourseResult.setCode(code);
                    sortCourseResult.setDescription(ErrorCode.getDescription(code));
                }
                sortCourseRespResult.postValue(sortCourseResult);
            }
        });
    }

    /**
     * 取消当前请求
     */
    public void cancelAll() {
        // Passes the same scope string as this class's @Tag annotation. Results already in
        // courseExtraQueueResults are left in place.
        HttpUtils.cancelAllRequestsByScope("ChooseCourseViewModel");
    }
}
