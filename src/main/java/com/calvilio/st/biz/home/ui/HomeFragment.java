/*
 * Builds the home screen. Once the view exists it wires the static buttons and pull-to-refresh,
 * subscribes to each of the HomeViewModel result streams, and then fires the initial requests.
 * Each observer acts only when the result code equals ErrorCode.CODE_OK. It fills the banner, one
 * of the two course-image lists, or a cover image, and may attach a click that opens a detail
 * screen with data from that same result. The categories response starts a second round of
 * requests, so the course sections fill only after categories arrive. Pull-to-refresh and
 * onDestroy both cancel pending view-model work.
 */
package com.calvilio.st.biz.home.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.calvilio.android.comm.ui.common.banner.Banner;
import com.calvilio.android.comm.ui.common.banner.indicator.CircleIndicator;
import com.calvilio.android.comm.ui.fragment.BaseFragment;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.home.R;
import com.calvilio.st.biz.home.databinding.BizHomeFragmentBinding;
import com.calvilio.st.biz.home.viewmodel.HomeViewModel;
import com.calvilio.st.biz.home.vo.BannerVO;
import com.calvilio.st.comm.api.vo.CourseCategory;
import com.calvilio.st.comm.api.vo.CourseVO;
import com.calvilio.st.comm.tencent.wechat.pay.WxSdkUtils;

import java.util.ArrayList;
import java.util.Optional;

public class HomeFragment extends BaseFragment {
    private final String TAG = "HomeFragment";

    private BizHomeFragmentBinding binding;
    private HomeViewModel homeViewModel;

    /**
     * Taken from the binding in onViewCreated; setBannerAdapter needs it set, which holds because
     * the observers are registered after that assignment.
     */
    private Banner<BannerVO, HomeBannerAdapter> banner;
    /**
     * Backing list given to each new HomeBannerAdapter; it is cleared and refilled on every
     * successful course-list result, so it holds one entry per course in the latest response.
     */
    private final ArrayList<BannerVO> carouselData = new ArrayList<>();

    /**
     * First course of the latest non-empty experience-course list; the hot-selling button opens it
     * and does nothing while this is still null.
     */
    private CourseVO hotSellingCourse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onViewCreated because every init step there calls into it;
        // ViewModelProvider(this) scopes it to the fragment, so a rebuilt view gets the same
        // instance.
        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned root view itself.
        binding = BizHomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner field must be set before the observers exist, since the course-list observer
        // uses it through setBannerAdapter.
        banner = binding.banner;

        initSwipeRefresh();
        initViewEventHandler();
        // Observers go in before requestInitialData, and they use the view lifecycle owner so they
        // stop delivering once this view is destroyed.
        initViewModelObservers();
        requestInitialData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelled on fragment destruction, not view destruction, so view-model work keeps
        // running while only the view is torn down.
        homeViewModel.cancelAll();
    }

    void initViewModel() {
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    void initViewModelObservers() {
        // The course list feeds the banner; the refresh spinner is stopped on every response,
        // whether it succeeded or not.
        homeViewModel.getCourseListRespResult().observe(getViewLifecycleOwner(), result -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                setBannerAdapter(result.getCourseVoArrayList());
            }
        });

        // Categories are not displayed. Each category with a non-empty id whose name equals the
        // first literal triggers the system-course request for that id, and one matching the
        // second literal triggers the experience-course request. Other names and empty ids are
        // skipped, and a repeated matching name issues the same request again.
        homeViewModel.getCategoriesRespResult().observe(getViewLifecycleOwner(), result -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<CourseCategory> courseCategoryArrayList = result.getCategoriesArrayList();
                if(courseCategoryArrayList != null && courseCategoryArrayList.size() > 0) {
                    for(int i = 0; i < courseCategoryArrayList.size(); i++) {

                        String id = courseCategoryArrayList.get(i).getId();

                        if(!TextUtils.isEmpty(id)) {
                            if("系统课".equals(courseCategoryArrayList.get(i).getName())) {
                                homeViewModel.getSystemByCategories(id);
                            } else if("体验课".equals(courseCategoryArrayList.get(i).getName())) {
                                homeViewModel.getExperienceByCategories(id);
                            }
                        }
                    }
                }
            }
        });

        // A null or empty list leaves the current images in place, because clearing happens only
        // after new data is confirmed non-empty.
        homeViewModel.getExperienceCourseRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<CourseVO> courseVOArrayList = result.getCommendVoArrayList();
                if(courseVOArrayList != null && courseVOArrayList.size() > 0) {
                    clearExperienceCourseImages();
                    addExperienceCourseImages(courseVOArrayList);
                }
            }
        });

        // Same rule as the experience section, but it fills the system-course layout.
        homeViewModel.getSystemCourseRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                ArrayList<CourseVO> courseVOArrayList = result.getCommendVoArrayList();
                if(courseVOArrayList != null && courseVOArrayList.size() > 0) {
                    clearSystemCourseImages();
                    addSystemCourseImages(courseVOArrayList);
                }
            }
        });

        homeViewModel.getXxmCoverRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                // Only the cover bitmap is set here; the click that plays the video is attached
                // separately by the video-URL observer.
                GlideApp.with(binding.aboutXxmVideo).asBitmap().load(result.getStudyImage()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        binding.aboutXxmVideo.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        });

        homeViewModel.getOurTeamImagesRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                // Index 0 is the cover and index 1 the detail image. A null list, or one too
                // short, maps to the empty string, so the matching step is skipped. For example, a
                // one-element list shows the cover but attaches no click.
                String coverUrl = Optional.ofNullable(result.getImageList()).map(images -> images.size() > 0 ? images.get(0): null).orElse("");

                if(!TextUtils.isEmpty(coverUrl)) {
                    GlideApp.with(binding.ourTeamCoverImage).asBitmap().load(coverUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.ourTeamCoverImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }

                String detailImageUrl = Optional.ofNullable(result.getImageList()).map(images -> images.size() > 1 ? images.get(1): null).orElse("");
                if(!TextUtils.isEmpty(detailImageUrl)) {
                    // The listener is added only when a detail URL exists, and the URL travels
                    // under the extra key that OurTeamActivity reads back.
                    binding.ourTeamCoverImage.setOnClickListener(v -> {
                        Intent intent = new Intent(requireContext(), OurTeamActivity.class);
                        intent.putExtra("home_our_team_detail_image_url", detailImageUrl);
                        startActivity(intent);
                    });
                }
            }
        });
        
        homeViewModel.getAcademicAchievementsRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                // Same cover/detail split as the team section, here opening
                // AcademicAchievementsActivity with the second image.
                String coverUrl = Optional.ofNullable(result.getImageList()).map(images -> images.size() > 0 ? images.get(0): null).orElse("");

                if(!TextUtils.isEmpty(coverUrl)) {
                    GlideApp.with(binding.academicAchievementsCoverImage).asBitmap().load(coverUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.academicAchievementsCoverImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }

                String detailImageUrl = Optional.ofNullable(result.getImageList()).map(images -> images.size() > 1 ? images.get(1): null).orElse("");
                if(!TextUtils.isEmpty(detailImageUrl)) {
                    binding.academicAchievementsCoverImage.setOnClickListener(v -> {
                        Intent intent = new Intent(requireContext(), AcademicAchievementsActivity.class);
                        intent.putExtra("home_academic_achievements_detail_image_url", detailImageUrl);
                        startActivity(intent);
                    });
                }
            }
        });

        homeViewModel.getTeachingMindMapRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                // Unlike the two sections above, the whole list goes to the detail screen, and the
                // first entry doubles as the cover.
                String coverUrl = Optional.ofNullable(result.getTeacherImageArrayList()).map(images -> images.size() > 0 ? images.get(0): null).orElse("");

                if(!TextUtils.isEmpty(coverUrl)) {
                    GlideApp.with(binding.teachingMindMapCoverImage).asBitmap().load(coverUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.teachingMindMapCoverImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                }

                // Any non-null list makes the cover clickable, even an empty one that left no
                // cover loaded.
                if(result.getTeacherImageArrayList() != null) {
                    binding.teachingMindMapCoverImage.setOnClickListener(v -> {
                        Intent intent = new Intent(requireContext(), TeachingMindMapActivity.class);
                        // The lambda captures this result, so a click sends the list from the
                        // response that attached the listener.
                        intent.putStringArrayListExtra("home_teaching_mind_map_images", result.getTeacherImageArrayList());
                        startActivity(intent);
                    });
                }
            }
        });

        homeViewModel.getAboutXxmVideoRespResult().observe(getViewLifecycleOwner(), result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode())) {
                // A null URL becomes empty and no listener is attached, so the video tile stays
                // unclickable.
                String videoUrl = Optional.ofNullable(result.getVideoUrl()).orElse("");

                if(!TextUtils.isEmpty(videoUrl)) {
                    binding.aboutXxmVideo.setOnClickListener(v -> {
                        Intent intent = new Intent(requireContext(), VideoActivity.class);
                        intent.putExtra("video_url", videoUrl);
                        startActivity(intent);
                    });
                }
            }
        });
    }

    /**
     * Each request has its own observer, so their order does not decide what shows where. The
     * course-by-category requests are not here because they need ids from the categories response.
     */
    public void requestInitialData() {
        homeViewModel.getCourseInfo();
        homeViewModel.getCategories();
        homeViewModel.getAboutXxmVideoCover("home_about_xxx_video_cover");
        homeViewModel.getOurTeamImages("home_our_team_images");
        homeViewModel.getAcademicAchievementsImages("home_academic_achievements_images");
        homeViewModel.getTeachingMindMapImages("home_teaching_mind_map_images");
        homeViewModel.getAboutXxmVideoUrls("home_about_xxm_video_url");
    }

    void clearExperienceCourseImages() {
        // Removes the children without requesting a layout pass; the addView calls that follow
        // request one.
        binding.experienceCourseImagesLayout.removeAllViewsInLayout();
    }

    /**
     * Adds one image view per course, in list order, and remembers the first course for the
     * hot-selling button. Each view is added at once with the placeholder colour and rounded
     * corners of radius 20. It is sized only when its bitmap arrives.
     */
    void addExperienceCourseImages(ArrayList<CourseVO> courseVOArrayList) {
        try {
            if(courseVOArrayList != null && courseVOArrayList.size() > 0) {
                hotSellingCourse = courseVOArrayList.get(0);
                for(CourseVO courseVO: courseVOArrayList) {
                    ImageView imageView = new ImageView(requireContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    binding.experienceCourseImagesLayout.addView(imageView);

                    GlideApp.with(requireContext())
                            .asBitmap()
                            .load(courseVO.getAdImageUrl())
                            .placeholder(R.color.biz_home_color_placehoder)
                            .apply(new RequestOptions().transform(new RoundedCorners(20)))
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The width matches the layout and the height keeps the
                                    // bitmap's aspect ratio. For example, a 600×300 bitmap in a
                                    // layout 1080 pixels wide gets 1080×540, plus a 40-pixel top
                                    // margin from the next line.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binding.experienceCourseImagesLayout.getWidth(), (int) (binding.experienceCourseImagesLayout.getWidth() * (resource.getHeight() / (float) resource.getWidth())));
                                    layoutParams.setMargins(0, 40, 0, 0);
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setImageBitmap(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                    imageView.setOnClickListener(v -> {
                        try {
                            // The course screen is resolved by class name at run time, so there is
                            // no compile-time reference to it; if the class cannot be found, the
                            // click does nothing.
                            Intent intent = new Intent(requireContext(), Class.forName("com.calvilio.st.biz.course.ui.IntroductionActivity"));
                            intent.putExtra("course_vo", courseVO);
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {

                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    void clearSystemCourseImages() {
        binding.systemCourseImagesLayout.removeAllViewsInLayout();
    }

    /**
     * Works like addExperienceCourseImages, but it relies on the caller having checked that the
     * list is non-empty, and it records no hot-selling course.
     */
    void addSystemCourseImages(ArrayList<CourseVO> courseVOArrayList) {
        try {
            for(CourseVO courseVO: courseVOArrayList) {
                ImageView imageView = new ImageView(requireContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                binding.systemCourseImagesLayout.addView(imageView);

                GlideApp.with(requireContext())
                        .asBitmap()
                        .load(courseVO.getAdImageUrl())
                        .placeholder(R.color.biz_home_color_placehoder)
                        .apply(new RequestOptions().transform(new RoundedCorners(20)))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(binding.systemCourseImagesLayout.getWidth(), (int) (binding.systemCourseImagesLayout.getWidth() * (resource.getHeight() / (float) resource.getWidth())));
                                layoutParams.setMargins(0, 40, 0, 0);
                                imageView.setLayoutParams(layoutParams);
                                imageView.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });

                // Each image opens the course screen with its own course, which the lambda
                // captures per loop iteration.
                imageView.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(requireContext(), Class.forName("com.calvilio.st.biz.course.ui.IntroductionActivity"));
                        intent.putExtra("course_vo", courseVO);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {

                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the banner from one course list. Each course contributes its carousel URLs and
     * landing page as a BannerVO, and a fresh adapter with a circle indicator is set every time. A
     * banner position equals the index in courseRespVoArrayList, which is how a click finds its
     * course.
     */
    void setBannerAdapter(ArrayList<CourseVO> courseRespVoArrayList) {
        // 重置一个轮播图的数据
        carouselData.clear();
        for(int i = 0; i < courseRespVoArrayList.size(); i++) {
            carouselData.add(new BannerVO(courseRespVoArrayList.get(i).getCarouselUrls(), courseRespVoArrayList.get(i).getLandingPageUrl()));
        }

        banner.setAdapter(new HomeBannerAdapter(carouselData) {
            @Override
            public void onBindView(HomeBannerAdapter.BannerViewHolder holder, BannerVO data, int position, int size) {
                super.onBindView(holder, data, position, size);

                GlideApp.with(requireContext()).load(data.getImageUrl()).into(holder.imageView);

                holder.imageView.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent(requireContext(), Class.forName("com.calvilio.st.biz.course.ui.IntroductionActivity"));
                        // Reads the course list captured by this call rather than carouselData, so
                        // a click stays aligned with the data this adapter was built from.
                        intent.putExtra("course_vo", courseRespVoArrayList.get(position));
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {

                    }
                });
            }
        }).setIndicator(new CircleIndicator(requireContext()));
    }

    /**
     * Two buttons launch a mini-program path through WxSdkUtils with the release type, the others
     * open local screens, and close hides the subscribe panel until the view is rebuilt.
     */
    void initViewEventHandler() {
        binding.customerService.setOnClickListener(v -> {
            try {
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
                req.path = "/pages/serviceQrCode/serviceQrCode";
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                WxSdkUtils.launchMiniProgram(requireContext(), req);
            } catch (Exception e1) {

            }
        });

        binding.howToStudy.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), HowToStudyActivity.class));
        });

        // Does nothing until the experience-course list has loaded and set hotSellingCourse.
        binding.hotSelling.setOnClickListener(v -> {
            try {
                if(hotSellingCourse != null) {
                    Intent intent = new Intent(requireContext(), Class.forName("com.calvilio.st.biz.course.ui.IntroductionActivity"));
                    intent.putExtra("course_vo", hotSellingCourse);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                
            }
        });

        binding.aboutXxm.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), AboutXxmActivity.class));
        });

        binding.subscribeButton.setOnClickListener(v -> {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
            req.path = "/pages/subscribe-official-account/subscribe-official-account";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            WxSdkUtils.launchMiniProgram(requireContext(), req);
        });

        binding.close.setOnClickListener(v -> {
            binding.subscribeContainer.setVisibility(View.GONE);
        });
    }

    void initSwipeRefresh() {
        // Pending requests are cancelled, then the same seven requests as requestInitialData are
        // reissued; the spinner turns off when the course-list or categories response arrives.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            homeViewModel.cancelAll();
            homeViewModel.getCourseInfo();
            homeViewModel.getCategories();
            homeViewModel.getAboutXxmVideoCover("home_about_xxx_video_cover");
            homeViewModel.getOurTeamImages("home_our_team_images");
            homeViewModel.getAcademicAchievementsImages("home_academic_achievements_images");
            homeViewModel.getTeachingMindMapImages("home_teaching_mind_map_images");
            homeViewModel.getAboutXxmVideoUrls("home_about_xxm_video_url");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
