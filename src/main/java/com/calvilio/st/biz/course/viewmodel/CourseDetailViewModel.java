/*
 * Loads what the course detail screen shows: the chapter tree, per-row lesson info with its
 * materials, homework upload status and the detail cover image. Results are posted through lazily
 * created LiveData. Lesson loading is a two-step chain: getLessonInfoByCourseSectionId fetches the
 * first lesson of a section, then getLessonMaterial adds its font images and video ids before
 * queuing the result. Per-row answers carry their position and collect in concurrent queues that
 * are posted whole after each answer. Callbacks post through the fields, so each getter must be
 * called before its request completes.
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
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.course.vo.ChapterInfoVO;
import com.calvilio.st.biz.course.vo.LessonVO;
import com.calvilio.st.biz.course.vo.UploadHomeworkVO;
import com.calvilio.st.comm.api.CourseApi;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.domain.ChapterTree;
import com.calvilio.st.comm.api.domain.MaterialInfoList;
import com.calvilio.st.comm.api.dto.CourseExtraMaterialsDTO;
import com.calvilio.st.comm.api.dto.LessonDTO;
import com.calvilio.st.comm.api.dto.LessonMaterialDTO;
import com.calvilio.st.comm.api.dto.UploadHomeworkDTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

@Tag(scope = "CourseChapterViewModel")
public class CourseDetailViewModel extends ViewModel {

    /**
     * Both queues grow only through offer in this class; cancelAll is what empties them.
     */
    private final ConcurrentLinkedQueue<CourseDetailResult> lessonQueueResults = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<UploadHomeworkResult> uploadQueueResults = new ConcurrentLinkedQueue<>();

    private MutableLiveData<ChapterResult> chapterRespResult;
    private MutableLiveData<CourseDetailExtraMaterialResult> courseExtraRespResult;
    private MutableLiveData<ConcurrentLinkedQueue<CourseDetailResult>> lessonRespResult;
    private MutableLiveData<ConcurrentLinkedQueue<UploadHomeworkResult>> uploadRespResult;

    public MutableLiveData<CourseDetailExtraMaterialResult> getCourseExtraRespResult() {
        if (courseExtraRespResult==null){
            courseExtraRespResult=new MutableLiveData<>();
        }
        return courseExtraRespResult;
    }

    public MutableLiveData<ChapterResult> getChaptersRespResult() {
        if (chapterRespResult == null) {
            chapterRespResult = new MutableLiveData<>();
        }
        return chapterRespResult;
    }

    public MutableLiveData<ConcurrentLinkedQueue<CourseDetailResult>> getLessonRespResult() {
        if (lessonRespResult == null) {
            lessonRespResult = new MutableLiveData<>();
        }
        return lessonRespResult;
    }

    public MutableLiveData<ConcurrentLinkedQueue<UploadHomeworkResult>> getUploadRespResult() {
        if (uploadRespResult == null) {
            uploadRespResult = new MutableLiveData<>();
        }
        return uploadRespResult;
    }

    /**
     * 树形课表转换成课程章节信息
     *
     * @param chapterVOS 递归的课程结构
     * @return 课程结构
     */
    ArrayList<ChapterInfoVO> convertChapterTreeToChapterInfo(ArrayList<ChapterTree> chapterVOS) {
        // Walks the tree depth-first, keeping sibling order. For example, chapter A with sections
        // A1 and A2 becomes one ChapterInfoVO A whose children are A1 and A2.
        ArrayList<ChapterInfoVO> chapterInfoList = new ArrayList<>();

        for (ChapterTree chapterTree : chapterVOS) {
            ChapterInfoVO chapterVO = new ChapterInfoVO();
            chapterVO.setId(chapterTree.getId());
            chapterVO.setName(chapterTree.getName());

            // Leaves never get setChildren called. A null children list throws here, and
            // getCourseChapters reports that as CODE_UNKNOWN.
            if (!chapterTree.getChildren().isEmpty()) {
                chapterVO.setChildren(convertChapterTreeToChapterInfo(chapterTree.getChildren()));
            }

            chapterInfoList.add(chapterVO);
        }
        return chapterInfoList;
    }

    /**
     * 获取课程列表
     *
     * @param courseId 课程id
     */
    public void getCourseChapters(String courseId) {
        // Preset to unknown with no chapters list set, so failed requests post a result whose list
        // is null.
        ChapterResult chapterResult = new ChapterResult();
        chapterResult.setCode(ErrorCode.CODE_UNKNOWN);
        chapterResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        CourseApi.getCourseChapters(courseId, new HttpCallback() {
            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // Unlike the other handlers, this one treats the response data as the
                        // chapter list itself rather than a GetMethodDTO wrapper.
                        ArrayList<ChapterTree> chapterTreeArrayList = (ArrayList<ChapterTree>) response.getData();
                        ArrayList<ChapterInfoVO> chapterInfoVOList = convertChapterTreeToChapterInfo(chapterTreeArrayList);
                        chapterResult.setChaptersList(chapterInfoVOList);
                        chapterResult.setCode(ErrorCode.CODE_OK);
                        chapterResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        chapterResult.setCode(ErrorCode.CODE_UNKNOWN);
                        chapterResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    chapterResult.setCode(code);
                    chapterResult.setDescription(ErrorCode.getDescription(code));
                }
                chapterRespResult.postValue(chapterResult);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                chapterRespResult.postValue(chapterResult);
            }
        });
    }

    /**
     * 获取课程信息
     *
     * @param courseSectionId 课程小节id
     */
    public void getLessonInfoByCourseSectionId(String courseSectionId, int position) {
        // No result is preset here. A transport failure, a non-OK code, an empty content list or
        // an exception posts nothing, so the row at this position gets no answer.
        CourseApi.getLessonInfoByCourseSectionId(courseSectionId, new HttpCallback() {
            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        if (!((ArrayList<LessonDTO>) getMethodDTO.getContent()).isEmpty()) {
                            // Only the first lesson in the content is used; any further entries
                            // are ignored.
                            LessonDTO lesson = ((ArrayList<LessonDTO>) getMethodDTO.getContent()).get(0);
                            LessonVO lessonVO = new LessonVO();
                            lessonVO.setLessonId(lesson.getLessonId());
                            lessonVO.setCourseId(lesson.getCourseId());
                            lessonVO.setCourseName(lesson.getCourseName());
                            lessonVO.setHasLearned(lesson.getHasLearned());
                            lessonVO.setName(lesson.getName());
                            lessonVO.setImageUrl(lesson.getImageUrl());
                            lessonVO.setCourseSectionName(lesson.getCourseSectionName());
                            lessonVO.setIsExperience(lesson.getIsExperience());
                            // Hands off to the material request, which queues and posts the result
                            // for this position.
                            getLessonMaterial(lessonVO, position);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 获取lesson的资源，字体图片以及视频id
     *
     * @param lessonVO 更新后的lesson的资源
     */
    private void getLessonMaterial(LessonVO lessonVO, int position) {
        // Preset to OK because the lesson info has already loaded. If the material request fails,
        // the result is still OK, with the font image and video id lists left unset.
        CourseDetailResult courseDetailResult = new CourseDetailResult();
        courseDetailResult.setPosition(position);
        courseDetailResult.setLessonVO(lessonVO);
        courseDetailResult.setCode(ErrorCode.CODE_OK);
        courseDetailResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
        // Without a lesson id, no material request is made and the lesson is queued as it is.
        if (!TextUtils.isEmpty(lessonVO.getLessonId())) {
            MaterialsApi.getLessonMaterial(lessonVO.getLessonId(), new HttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    lessonQueueResults.offer(courseDetailResult);
                    lessonRespResult.postValue(lessonQueueResults);
                }

                @Override
                public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                    String code = response.getError().getCode();
                    if (ErrorCode.CODE_OK.equals(code)) {
                        try {
                            GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                            ArrayList<LessonMaterialDTO> lessonMaterialDTOList = (ArrayList<LessonMaterialDTO>) getMethodDTO.getContent();
                            // There is no break, so every entry is checked; if a key repeats, the
                            // last matching entry wins.
                            for (LessonMaterialDTO lessonMaterialDTO : lessonMaterialDTOList) {
                                String key = lessonMaterialDTO.getKey();
                                if ("font_image".equals(key)) {
                                    // A missing material info list yields an empty list rather
                                    // than null.
                                    ArrayList<String> fontImageList =
                                            Optional.ofNullable(lessonMaterialDTO.getMaterialInfoList())
                                                    .map(MaterialInfoList::getInfo).orElse(new ArrayList<>());
                                    lessonVO.setFontImageList(fontImageList);
                                }
                                if ("video".equals(key)) {
                                    ArrayList<String> videoIdList = Optional.ofNullable(lessonMaterialDTO.getMaterialInfoList())
                                            .map(MaterialInfoList::getInfo).orElse(new ArrayList<>());
                                    lessonVO.setVideoIdList(videoIdList);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Reached on OK, on non-OK and on parse failure alike, so each material answer
                    // queues one result.
                    lessonQueueResults.offer(courseDetailResult);
                    lessonRespResult.postValue(lessonQueueResults);
                }
            });
        }else {
            lessonQueueResults.offer(courseDetailResult);
            lessonRespResult.postValue(lessonQueueResults);
        }
    }

    /**
     * 获取课程详情图片
     * @param courseId 课程id
     */
    public void getCourseExtraMaterials(String courseId) {
            // Follows the same flow as the cover lookup in ChooseCourseViewModel, but keyed
            // cover_detail and without a position. It posts a single value that replaces the
            // previous one.
            CourseDetailExtraMaterialResult courseDetailExtraMaterialResult=new CourseDetailExtraMaterialResult();
            courseDetailExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
            courseDetailExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
            MaterialsApi.getCourseExtraMaterial(courseId, new HttpCallback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    courseExtraRespResult.postValue(courseDetailExtraMaterialResult);
                }

                @Override
                public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                    String code = response.getError().getCode();
                    if (ErrorCode.CODE_OK.equals(code)) {
                        try {
                            GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                            ArrayList<CourseExtraMaterialsDTO> materialsDTOS = (ArrayList<CourseExtraMaterialsDTO>) getMethodDTO.getContent();
                            String imageUrl = "";
                            // The first cover_detail entry wins. With none, the URL stays empty
                            // and the code is still OK.
                            for (CourseExtraMaterialsDTO extraMaterials : materialsDTOS) {
                                String key = extraMaterials.getKey();
                                if ("cover_detail".equals(key)) {
                                    // A missing material list or an empty info list gives an empty
                                    // string; otherwise the first info value is used.
                                    imageUrl = Optional.ofNullable(extraMaterials.getMaterialInfoList())
                                            .map(MaterialInfoList::getInfo)
                                            .map(infoList -> infoList.size() > 0 ? infoList.get(0) : null).orElse("");
                                    break;
                                }
                            }
                            courseDetailExtraMaterialResult.setDetailCoverImageUrl(imageUrl);
                            courseDetailExtraMaterialResult.setCode(ErrorCode.CODE_OK);
                            courseDetailExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                        } catch (Exception e) {
                            courseDetailExtraMaterialResult.setCode(ErrorCode.CODE_UNKNOWN);
                            courseDetailExtraMaterialResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        }
                    } else {
                        courseDetailExtraMaterialResult.setCode(code);
                        courseDetailExtraMaterialResult.setDescription(ErrorCode.getDescription(code));
                    }
                    courseExtraRespResult.postValue(courseDetailExtraMaterialResult);
                }
            });
    }

    /**
     * 检查作业上传情况
     * @param lessonId  课时ID
     */
    public void checkUploadById(String lessonId,int position) {
        // Preset with the position, so a transport failure still queues an unknown-error result
        // for this row.
        UploadHomeworkResult uploadResult = new UploadHomeworkResult();
        uploadResult.setCode(ErrorCode.CODE_UNKNOWN);
        uploadResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        uploadResult.setPosition(position);
        CourseApi.checkHomeworkById(lessonId, new HttpCallback() {
            @Override
            public void onResponse(Call call, HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                // The upload VO is filled only on CODE_OK. For other codes it stays unset, while
                // the server code and its description are still copied.
                if (ErrorCode.CODE_OK.equals(code)) {
                    UploadHomeworkDTO uploadHomeworkDTO = (UploadHomeworkDTO) response.getData();
                    UploadHomeworkVO uploadHomeworkVO = new UploadHomeworkVO();
                    uploadHomeworkVO.setValue(uploadHomeworkDTO.getValue());
                    uploadResult.setUploadHomeworkVO(uploadHomeworkVO);
                }
                uploadResult.setCode(code);
                uploadResult.setDescription(ErrorCode.getDescription(code));
                // Queued with earlier upload answers and posted as one queue, so an observer may
                // see several rows at once.
                uploadQueueResults.offer(uploadResult);
                uploadRespResult.postValue(uploadQueueResults);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                uploadQueueResults.offer(uploadResult);
                uploadRespResult.postValue(uploadQueueResults);
            }
        });
    }

    /**
     * 取消当前请求
     */
    public void cancelAll() {
        // Passes the same scope string as this class's @Tag annotation, CourseChapterViewModel.
        HttpUtils.cancelAllRequestsByScope("CourseChapterViewModel");
        // Answers already queued but not yet applied go too: they are applied by position, so
        // after a chapter switch they would land in the new chapter's rows, or past its end.
        lessonQueueResults.clear();
        uploadQueueResults.clear();
    }
}
