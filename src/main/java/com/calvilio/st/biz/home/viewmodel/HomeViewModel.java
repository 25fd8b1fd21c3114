/*
 * Loads the home screen's content from the course and materials APIs and publishes each outcome
 * through its own LiveData field. Each request method builds a result object that starts as
 * CODE_UNKNOWN and captures it in an HttpCallback. The callback fills the object from the response
 * and posts it with postValue, which LiveData allows from any thread. The callbacks write to the
 * fields directly, but only the getters create those fields. So a caller must call the matching
 * getter before starting a request, or the post dereferences null. cancelAll drops outstanding
 * requests by the same scope string given in the class's @Tag.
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
import com.calvilio.st.biz.home.vo.CategoriesResult;
import com.calvilio.st.comm.api.CourseApi;
import com.calvilio.st.comm.api.MaterialsApi;
import com.calvilio.st.comm.api.dto.CategoriesDTO;
import com.calvilio.st.comm.api.dto.CourseDTO;
import com.calvilio.st.comm.api.dto.MaterialInfoDTO;
import com.calvilio.st.comm.api.dto.MaterialTextInfoDTO;
import com.calvilio.st.comm.api.vo.CourseCategory;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;

import okhttp3.Call;

/**
 * The scope literal here is the same string cancelAll passes to
 * HttpUtils.cancelAllRequestsByScope, so the two must be changed together.
 */
@Tag(scope = "HomeViewModel")
public class HomeViewModel extends ViewModel {
    /**
     * Every field below stays null until its getter runs once; nothing else in the class assigns
     * them.
     */
    private MutableLiveData<AboutXxmVideoResult> aboutXxmVideoRespResult;
    private MutableLiveData<TeachingMindMapResult> teachingMindMapRespResult;
    private MutableLiveData<AcademicAchievementsResult> academicAchievementsRespResult;
    private MutableLiveData<OurTeamImagesResult> ourTeamImagesRespResult;
    private MutableLiveData<CategoriesResult> categoriesRespResult;
    /**
     * Both this field and experienceCourseRespResult are filled from
     * CourseApi.getCourseByCategories. Which one receives a response depends only on whether
     * getSystemByCategories or getExperienceByCategories started the call.
     */
    private MutableLiveData<GetCourseResult> systemCourseRespResult;
    private MutableLiveData<GetCourseResult> experienceCourseRespResult;
    private MutableLiveData<CourseListResult> courseListRespResult;
    private MutableLiveData<GetCoverImageResult> xxmCoverRespResult;

    /**
     * Creates the LiveData on first call and returns the same instance afterwards, so every
     * observer and every later request share one stream. The getters below follow the same
     * pattern.
     */
    public MutableLiveData<AboutXxmVideoResult> getAboutXxmVideoRespResult(){
        if(aboutXxmVideoRespResult == null){
            aboutXxmVideoRespResult = new MutableLiveData<>();
        }
        return aboutXxmVideoRespResult;
    }

    public MutableLiveData<TeachingMindMapResult> getTeachingMindMapRespResult(){
        if(teachingMindMapRespResult == null){
            teachingMindMapRespResult = new MutableLiveData<>();
        }
        return teachingMindMapRespResult;
    }

    public MutableLiveData<AcademicAchievementsResult> getAcademicAchievementsRespResult(){
        if(academicAchievementsRespResult == null){
            academicAchievementsRespResult = new MutableLiveData<>();
        }
        return academicAchievementsRespResult;
    }

    public MutableLiveData<OurTeamImagesResult> getOurTeamImagesRespResult() {
        if(ourTeamImagesRespResult == null){
            ourTeamImagesRespResult = new MutableLiveData<>();
        }
        return ourTeamImagesRespResult;
    }

    public MutableLiveData<CategoriesResult> getCategoriesRespResult() {
        if(categoriesRespResult == null){
            categoriesRespResult = new MutableLiveData<>();
        }
        return categoriesRespResult;
    }

    public MutableLiveData<GetCourseResult> getSystemCourseRespResult() {
        if(systemCourseRespResult == null){
            systemCourseRespResult = new MutableLiveData<>();
        }
        return systemCourseRespResult;
    }

    public MutableLiveData<GetCourseResult> getExperienceCourseRespResult() {
        if(experienceCourseRespResult == null){
            experienceCourseRespResult = new MutableLiveData<>();
        }
        return experienceCourseRespResult;
    }

    public MutableLiveData<CourseListResult> getCourseListRespResult() {
        if(courseListRespResult == null){
            courseListRespResult = new MutableLiveData<>();
        }
        return courseListRespResult;
    }

    public MutableLiveData<GetCoverImageResult> getXxmCoverRespResult() {
        if(xxmCoverRespResult == null){
            xxmCoverRespResult = new MutableLiveData<>();
        }
        return xxmCoverRespResult;
    }

    /**
     * Requests all courses and maps each CourseDTO to a CourseVO. It posts a single
     * CourseListResult whether the call fails, the server returns a non-OK code, or parsing
     * throws.
     */
    public void getCourseInfo(){
        // Defaults to CODE_UNKNOWN so the network-failure path can post this object untouched. No
        // course list is set on that path.
        CourseListResult result = new CourseListResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        CourseApi.getCourseInfo(new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                courseListRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                // Read outside the try, so anything thrown while reading the error code is not
                // turned into CODE_UNKNOWN by the catch below.
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)){
                    try {
                        // The casts here are unchecked. A payload of another type throws
                        // ClassCastException, and a null getData() throws NullPointerException at
                        // getContent(); the catch below maps both to CODE_UNKNOWN.
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseVO> list = new ArrayList<>();
                        for (CourseDTO courseDTO : (ArrayList<CourseDTO>) getMethodDTO.getContent()) {
                            CourseVO courseVo = new CourseVO();
                            courseVo.setId(courseDTO.getId());
                            courseVo.setName(courseDTO.getName());
                            courseVo.setImageUrl(courseDTO.getImageUrl());
                            courseVo.setAdImageUrl(courseDTO.getAdImageUrl());
                            // Only this mapping copies carousel URLs; the category-based course
                            // lists leave them unset.
                            courseVo.setCarouselUrls(courseDTO.getCarouselUrl());
                            courseVo.setLandingPageUrl(courseDTO.getLandingPageUrl());
                            list.add(courseVo);
                        }
                        // The list is attached only after the loop finishes. If an element fails
                        // midway, no partial list reaches observers.
                        result.setCourseVoArrayList(list);
                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e){
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                }else{
                    // A non-OK server code is passed through unchanged together with its looked-up
                    // description.
                    result.setCode(code);
                    result.setDescription(ErrorCode.getDescription(code));
                }
                courseListRespResult.postValue(result);
            }
        });
    }

    /**
     * Requests course categories and posts id and name pairs as CourseCategory objects.
     */
    public void getCategories(){
        CategoriesResult result = new CategoriesResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        // The empty list is set up front, so observers get a non-null list on failure, on a non-OK
        // code, or when parsing throws.
        result.setCategoriesArrayList(new ArrayList<>());
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        CourseApi.getCourseCategories(new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                categoriesRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)){
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseCategory> arrayList = new ArrayList<>();
                        for (CategoriesDTO categoriesDTO : (ArrayList<CategoriesDTO>) getMethodDTO.getContent()) {
                            CourseCategory courseCategory = new CourseCategory();
                            courseCategory.setId(categoriesDTO.getId());
                            courseCategory.setName(categoriesDTO.getName());
                            arrayList.add(courseCategory);
                        }
                        result.setCategoriesArrayList(arrayList);
                        // At this point code equals CODE_OK, because this branch runs only on that
                        // match.
                        result.setCode(code);
                        result.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e){
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                }else{
                    result.setCode(code);
                    result.setDescription(ErrorCode.getDescription(code));
                }
                categoriesRespResult.postValue(result);
            }
        });
    }

    /**
     * Loads the courses of one category into systemCourseRespResult. The mapping matches
     * getExperienceByCategories, except for the LiveData it posts to.
     */
    public void getSystemByCategories(String categoryID){
        GetCourseResult result = new GetCourseResult();
        // Starts with an empty course list, so every failure path still hands observers a non-null
        // list.
        result.setCommendVoArrayList(new ArrayList<>());
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        CourseApi.getCourseByCategories(categoryID, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                systemCourseRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)){
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseVO> arrayList = new ArrayList<>();
                        // Copies id, ad image, image, landing page and name; carousel URLs are not
                        // mapped here.
                        for (CourseDTO courseDTO : (ArrayList<CourseDTO>) getMethodDTO.getContent()) {
                            CourseVO courseVO = new CourseVO();
                            courseVO.setId(courseDTO.getId());
                            courseVO.setAdImageUrl(courseDTO.getAdImageUrl());
                            courseVO.setImageUrl(courseDTO.getImageUrl());
                            courseVO.setLandingPageUrl(courseDTO.getLandingPageUrl());
                            courseVO.setName(courseDTO.getName());
                            arrayList.add(courseVO);
                        }
                        result.setCommendVoArrayList(arrayList);
                        result.setCode(code);
                        result.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e){
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                }else{
                    result.setCode(code);
                    result.setDescription(ErrorCode.getDescription(code));
                }
                systemCourseRespResult.postValue(result);
            }
        });
    }

    /**
     * Same request and mapping as getSystemByCategories, but the result goes to
     * experienceCourseRespResult. Running both with different category ids keeps the two lists
     * apart.
     */
    public void getExperienceByCategories(String categoryID){
        GetCourseResult result = new GetCourseResult();
        result.setCommendVoArrayList(new ArrayList<>());
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        CourseApi.getCourseByCategories(categoryID, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                experienceCourseRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)){
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                        ArrayList<CourseVO> arrayList = new ArrayList<>();
                        for(CourseDTO courseDto : (ArrayList<CourseDTO>)getMethodDTO.getContent()){
                            CourseVO courseVO = new CourseVO();
                            courseVO.setId(courseDto.getId());
                            courseVO.setImageUrl(courseDto.getImageUrl());
                            courseVO.setAdImageUrl(courseDto.getAdImageUrl());
                            courseVO.setLandingPageUrl(courseDto.getLandingPageUrl());
                            courseVO.setName(courseDto.getName());
                            arrayList.add(courseVO);
                        }
                        result.setCommendVoArrayList(arrayList);
                        result.setCode(code);
                        result.setDescription(ErrorCode.getDescription(code));
                    } catch (Exception e){
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                }else{
                    result.setCode(code);
                    result.setDescription(ErrorCode.getDescription(code));
                }
                experienceCourseRespResult.postValue(result);
            }
        });
    }

    /**
     * Fetches a material by code and publishes its first image URL as the study image on
     * xxmCoverRespResult.
     */
    public void getAboutXxmVideoCover(String materialCode){
        GetCoverImageResult result = new GetCoverImageResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any IOException is reported as TIMEOUT here, whereas the other material requests
                // report CODE_UNKNOWN on failure.
                result.setCode(ErrorCode.TIMEOUT);
                result.setDescription(ErrorCode.getDescription(ErrorCode.TIMEOUT));
                xxmCoverRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                // There is no else branch, so a non-OK server code leaves the result at
                // CODE_UNKNOWN instead of passing the server's code through.
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // Each map step that yields null empties the Optional, so a null payload,
                        // an empty content list, a null info list or null info all fall to the
                        // empty list. For example, content [A, B] uses
                        // A.getMaterialInfoList().getInfo().
                        ArrayList<String> studyCoverUrls = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialInfoDTO>) getMethodDTO.getContent())
                                .map(materialInfoDTOS -> materialInfoDTOS.size() > 0 ? materialInfoDTOS.get(0) : null)
                                .map(materialInfoDTO -> materialInfoDTO.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());

                        // Only the first URL is kept. Info ["u1","u2"] gives "u1", and an empty
                        // list gives "" with code CODE_OK.
                        if (studyCoverUrls.size() > 0) {
                            result.setStudyImage(studyCoverUrls.get(0));
                        } else {
                            result.setStudyImage("");
                        }
                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        xxmCoverRespResult.postValue(result);
                    }
                }
                xxmCoverRespResult.postValue(result);
            }
        });
    }

    /**
     * Fetches a material by code and publishes its whole list of image URLs as team images.
     */
    public void getOurTeamImages(String materialCode){
        OurTeamImagesResult result = new OurTeamImagesResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.setCode(ErrorCode.CODE_UNKNOWN);
                result.setDescription(ErrorCode.CODE_UNKNOWN);
                ourTeamImagesRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                // As with the cover request, a non-OK code leaves CODE_UNKNOWN in place and skips
                // parsing.
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        ArrayList<String> teamImageUrls = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialInfoDTO>) getMethodDTO.getContent())
                                .map(materialInfoDTOS -> materialInfoDTOS.size() > 0 ? materialInfoDTOS.get(0) : null)
                                .map(materialInfoDTO -> materialInfoDTO.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());

                        // May be an empty list when the Optional chain found nothing, and it is
                        // still reported as CODE_OK.
                        result.setImageList(teamImageUrls);
                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        ourTeamImagesRespResult.postValue(result);
                    }
                }
                ourTeamImagesRespResult.postValue(result);
            }
        });
    }

    /**
     * Same material lookup as getOurTeamImages; the info list is published as academic achievement
     * images on its own LiveData.
     */
    public void getAcademicAchievementsImages(String materialCode){
        AcademicAchievementsResult result = new AcademicAchievementsResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.setCode(ErrorCode.CODE_UNKNOWN);
                result.setDescription(ErrorCode.CODE_UNKNOWN);
                academicAchievementsRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        ArrayList<String> achievementImageUrls = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialInfoDTO>) getMethodDTO.getContent())
                                .map(materialInfoDTOS -> materialInfoDTOS.size() > 0 ? materialInfoDTOS.get(0) : null)
                                .map(materialInfoDTO -> materialInfoDTO.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());

                        // An empty list here means the material had no entries or a null step; the
                        // code is still CODE_OK.
                        result.setImageList(achievementImageUrls);

                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        academicAchievementsRespResult.postValue(result);
                    }
                }
                academicAchievementsRespResult.postValue(result);
            }
        });
    }

    /**
     * Same material lookup; the info list becomes the teaching mind map image list.
     */
    public void getTeachingMindMapImages(String materialCode){
        TeachingMindMapResult result = new TeachingMindMapResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.setCode(ErrorCode.CODE_UNKNOWN);
                result.setDescription(ErrorCode.CODE_UNKNOWN);
                teachingMindMapRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        ArrayList<String> teachingImageUrls = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialInfoDTO>) getMethodDTO.getContent())
                                .map(materialInfoDTOS -> materialInfoDTOS.size() > 0 ? materialInfoDTOS.get(0) : null)
                                .map(materialInfoDTO -> materialInfoDTO.getMaterialInfoList())
                                .map(materialInfoList -> materialInfoList.getInfo())
                                .orElse(new ArrayList<>());
                        
                        // The list comes straight from the Optional chain, so it is empty rather
                        // than null when any step was missing.
                        result.setTeacherImageArrayList(teachingImageUrls);

                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        teachingMindMapRespResult.postValue(result);
                    }
                }
                teachingMindMapRespResult.postValue(result);
            }
        });
    }

    /**
     * Uses the text-material endpoint. Each content entry carries a single MaterialInfo whose info
     * is one string, used here as a video URL.
     */
    public void getAboutXxmVideoUrls(String materialCode){
        AboutXxmVideoResult result = new AboutXxmVideoResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        MaterialsApi.getAppTextMaterial(materialCode, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.setCode(ErrorCode.CODE_UNKNOWN);
                result.setDescription(ErrorCode.CODE_UNKNOWN);
                aboutXxmVideoRespResult.postValue(result);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                String code = response.getError().getCode();
                if(ErrorCode.CODE_OK.equals(code)) {
                    try {
                        // The chain yields a String, defaulting to "" when the payload, the first
                        // entry, its MaterialInfo or its info is null, or when the content list is
                        // empty.
                        String videoUrl = Optional.ofNullable((GetMethodDTO) response.getData())
                                .map(getMethodDTO -> (ArrayList<MaterialTextInfoDTO>) getMethodDTO.getContent())
                                .map(materialTextInfoDTOS -> materialTextInfoDTOS.size() > 0 ? materialTextInfoDTOS.get(0) : null)
                                .map(materialTextInfoDTO -> materialTextInfoDTO.getMaterialInfo())
                                .map(materialInfo -> materialInfo.getInfo())
                                .orElse("");
                        result.setVideoUrl(videoUrl);

                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    }catch (Exception e){
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        aboutXxmVideoRespResult.postValue(result);
                    }
                }
                aboutXxmVideoRespResult.postValue(result);
            }
        });
    }

    public void cancelAll(){
        HttpUtils.cancelAllRequestsByScope("HomeViewModel");
    }
}
