/*
 * Shows one course's chapters and the lessons of the selected chapter, loads a cover image, and
 * lets the user pick a homework photo for a lesson. Startup reads "course_id" and requests
 * chapters and extra materials; the chapters observer builds the chapter picker and calls
 * getChapterInfo, which fills lessonVOArrayList with one empty LessonVO per lesson and requests
 * each by its index. Lesson results are copied into the row at their index, and each loaded lesson
 * id triggers an upload-status request for that same row. An upload tap stores the lesson id and
 * opens a camera/album menu; the chosen image is compressed and, when a lesson id is set, sent in
 * submitHomeworkParam to ConfirmSubmitActivity.
 */
package com.calvilio.st.biz.course.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.calvilio.android.base.util.FileUtils;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.android.comm.ui.dialog.BottomDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.databinding.BizCourseCourseDetailActivityBinding;
import com.calvilio.st.biz.course.ui.adapter.CourseDetailRecyclerViewAdapter;
import com.calvilio.st.biz.course.viewmodel.CourseDetailResult;
import com.calvilio.st.biz.course.viewmodel.CourseDetailViewModel;
import com.calvilio.st.biz.course.viewmodel.UploadHomeworkResult;
import com.calvilio.st.biz.course.vo.ChapterInfoVO;
import com.calvilio.st.biz.course.vo.LessonVO;
import com.calvilio.st.biz.course.vo.UploadHomeworkVO;
import com.calvilio.st.comm.api.Param.homework.SubmitHomeworkParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.Optional;

public class CourseDetailActivity extends BaseActivity {

    private final String TAG = CourseDetailActivity.class.getSimpleName();
    /**
     * Backing list shared with the adapter; row i matches child i of the selected chapter, so
     * results that carry an index land in the right row.
     */
    private final ArrayList<LessonVO> lessonVOArrayList = new ArrayList<>();
    private BizCourseCourseDetailActivityBinding binding;
    private CourseDetailViewModel viewModel;
    private ArrayList<ChapterInfoVO> chapterInfoArrayList;
    private CourseDetailRecyclerViewAdapter adapter;
    private OptionPicker picker;
    private BottomDialog dialog;
    /**
     * Kept so the anonymous adapter listener can use the activity as a Context, where `this` would
     * be the listener.
     */
    private CourseDetailActivity courseDetailActivity;
    /**
     * Index into chapterInfoArrayList of the chapter being shown; 0 means the first chapter is
     * shown when chapters first load.
     */
    private int chapterPosition = 0;

    /**
     * Target the camera writes into, created in startCamera; the camera result reads it, so it
     * must be set before the camera launches.
     */
    private Uri homeworkUri;
    private String homeworkLocalPath;
    //压缩质量
    private final int homeworkQuality = 50;

    /**
     * Carries the tapped lesson id and the image list, and travels whole as the "homework_param"
     * extra.
     */
    private final SubmitHomeworkParam submitHomeworkParam = new SubmitHomeworkParam();
    /**
     * Reused for every pick and cleared first, so it holds a single compressed path at a time.
     */
    private final ArrayList<String> imageArrayList = new ArrayList<>();

    /**
     * 打开相册Activity
     */
    private final ActivityResultLauncher<String> openAlbumActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(),
                    result -> {
                        // GetContent returns null when the user leaves the picker without
                        // choosing, and then nothing changes.
                        if (result != null) {
                            imageArrayList.clear();
                            homeworkLocalPath = FileUtils.copyAndCompress(this,result,homeworkQuality);
                            imageArrayList.add(homeworkLocalPath);

                            submitHomeworkParam.setImagesArrayList(imageArrayList);
                            // Without a lesson id the image is still compressed and stored, but no
                            // confirmation screen opens.
                            if (!TextUtils.isEmpty(submitHomeworkParam.getLessonId())) {
                                Intent intent = new Intent(this, ConfirmSubmitActivity.class);
                                intent.putExtra("homework_param", submitHomeworkParam);
                                startActivity(intent);
                            }
                        }
                    });
    /**
     * 相机拍照Activity
     */
    private final ActivityResultLauncher<Uri> cameraActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(),
                    result -> {
                        // TakePicture reports true only when the camera saved a photo to
                        // homeworkUri.
                        if (result) {
                            imageArrayList.clear();
                            homeworkLocalPath = FileUtils.copyAndCompress(this,homeworkUri,homeworkQuality);
                            imageArrayList.add(homeworkLocalPath);

                            submitHomeworkParam.setImagesArrayList(imageArrayList);
                            if (!TextUtils.isEmpty(submitHomeworkParam.getLessonId())) {
                                Intent intent = new Intent(this, ConfirmSubmitActivity.class);
                                intent.putExtra("homework_param", submitHomeworkParam);
                                startActivity(intent);
                            }
                        }
                    });

    //申请Camera权限的回调
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    result -> {
                        // On grant the camera opens at once; on denial a dialog points the user to
                        // system settings.
                        if (result) {
                            startCamera();
                        } else {
                            new AlertDialog.Builder()
                                    .setMessage("无相机访问权限。请到系统设置中打开相机权限。")
                                    .setPositiveText("确定")
                                    .setPositiveButtonOnClickListener((dialog) -> {
                                        dialog.dismiss();
                                    })
                                    .setFragmentManager(getSupportFragmentManager())
                                    .build()
                                    .show();
                        }
                    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizCourseCourseDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        courseDetailActivity = this;
        // Restored after a recreation while the camera or album was open, for its result.
        if (savedInstanceState != null) {
            homeworkUri = savedInstanceState.getParcelable("homework_uri");
            submitHomeworkParam.setLessonId(savedInstanceState.getString("lesson_id"));
        }
        // The adapter must exist before observers run, because they notify it and getChapterInfo
        // clears its list.
        viewModel = new ViewModelProvider(this).get(CourseDetailViewModel.class);
        initEventHandler();
        initRecyclerView();
        initViewModelObservers();
        requestInitialData();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("homework_uri", homeworkUri);
        outState.putString("lesson_id", submitHomeworkParam.getLessonId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending view model requests are cancelled through cancelAll, as a chapter switch also
        // does.
        viewModel.cancelAll();
    }

    void initEventHandler() {
        binding.backIcon.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.chapterContainer.setOnClickListener(v -> {
            showPicker();
        });
    }

    void initRecyclerView() {
        adapter = new CourseDetailRecyclerViewAdapter(lessonVOArrayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.chapterRecyclerview.setAdapter(adapter);
        binding.chapterRecyclerview.setLayoutManager(layoutManager);
        adapter.setOnClickListener(new CourseDetailRecyclerViewAdapter.onClickListener() {
            @Override
            public void onPlayVideoListener(int position) {
                // Guards against a position beyond the list, for example after a chapter switch
                // has cleared it.
                if (lessonVOArrayList.size() > position) {
                    Intent intent = new Intent(courseDetailActivity, VideoActivity.class);
                    LessonVO lessonVO = lessonVOArrayList.get(position);
                    intent.putExtra("lesson_info",lessonVO);
                    startActivity(intent);
                }
            }

            @Override
            public void onUploadClickListener(int position) {
                if(lessonVOArrayList.size() > position){
                    showBottomMenu();
                    // A null row maps to an empty id, so a tap on an unloaded row still overwrites
                    // the previous id.
                    String lessonId = Optional.ofNullable(lessonVOArrayList.get(position))
                            .map(LessonVO::getLessonId)
                            .orElse("");
                    // An empty or missing id (details not loaded yet) replaces the stored one too,
                    // so the image is not submitted for the lesson of an earlier tap.
                    submitHomeworkParam.setLessonId(lessonId);
                }
            }
        });
    }

    void initViewModelObservers() {
        viewModel.getChaptersRespResult().observe(this, result -> {
            // Responses whose code is not OK are ignored, leaving the picker unset and the list
            // empty.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                chapterInfoArrayList = result.getChaptersList();
                if (chapterInfoArrayList != null && chapterInfoArrayList.size() > 0) {
                    initOptionPicker(chapterInfoArrayList);
                    // chapterPosition is not reset here, so a repeated load keeps the chapter
                    // already selected.
                    binding.chapterTitle.setText(chapterInfoArrayList.get(chapterPosition).getName());
                    getChapterInfo();
                }
            }
        });
        viewModel.getCourseExtraRespResult().observe(this, result -> {
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                String url = Optional.ofNullable(result
                        .getDetailCoverImageUrl())
                        .orElse("");
                if (!TextUtils.isEmpty(url)) {
                    // Glide is bound to the cover view, and the bitmap is set by hand in
                    // onResourceReady.
                    GlideApp.with(binding.cover).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.cover.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }

            }

        });
        viewModel.getLessonRespResult().observe(this, result -> {
            // Each emission carries a queue, and draining it until poll returns null applies every
            // result queued since the last emission, not only the latest.
            CourseDetailResult courseDetailResult = result.poll();
            while (Objects.nonNull(courseDetailResult)) {
                if (ErrorCode.CODE_OK.equals(courseDetailResult.getCode())) {
                    // The index is the one passed in getChapterInfo; e.g. the third child was
                    // requested with 2 and updates row 2.
                    int position = courseDetailResult.getPosition();
                    LessonVO newLessonVO = courseDetailResult.getLessonVO();

                    //lessonVOArrayList刷新数据
                    lessonVOArrayList.get(position).setCourseSectionName(newLessonVO.getCourseSectionName());
                    // Fields are copied into the existing placeholder instead of replacing it, so
                    // the object the list already holds stays in place.
                    lessonVOArrayList.get(position).setVideoIdList(newLessonVO.getVideoIdList());
                    lessonVOArrayList.get(position).setHasLearned(newLessonVO.getHasLearned());
                    lessonVOArrayList.get(position).setLessonId(newLessonVO.getLessonId());
                    lessonVOArrayList.get(position).setFontImageList(newLessonVO.getFontImageList());
                    lessonVOArrayList.get(position).setName(newLessonVO.getName());
                    //查询课程是否上传作业
                    if(newLessonVO.getLessonId()!=null){
                        viewModel.checkUploadById(newLessonVO.getLessonId(),position);
                    }else {
                        lessonVOArrayList.get(position).setUploaded(null);
                    }
                    //刷新列表
                    adapter.notifyItemChanged(position);
                }
                courseDetailResult = result.poll();
            }
        });
        viewModel.getUploadRespResult().observe(this, result -> {
            UploadHomeworkResult uploadHomeworkResult = result.poll();
            while (Objects.nonNull(uploadHomeworkResult)){
                if (ErrorCode.CODE_OK.equals(uploadHomeworkResult.getCode())){
                    int position = uploadHomeworkResult.getPosition();
                    UploadHomeworkVO uploadHomeworkVO = uploadHomeworkResult.getUploadHomeworkVO();

                    // Uploaded is true when no VO came back or its value equals "0"; any other
                    // value, e.g. "1", gives false.
                    lessonVOArrayList.get(position)
                            .setUploaded(uploadHomeworkVO==null || "0".equals(uploadHomeworkVO.getValue()));
                    adapter.notifyItemChanged(position);
                }
                uploadHomeworkResult = result.poll();
            }
        });
    }

    void getChapterInfo() {
        // The children of the selected chapter supply the ids used to fetch each lesson.
        ArrayList<ChapterInfoVO> lessonArrayList = chapterInfoArrayList
                .get(chapterPosition)
                .getChildren();

        // Rows are cleared and the adapter told before new placeholders are added, so old rows
        // don't stay on screen.
        lessonVOArrayList.clear();
        adapter.notifyDataSetChanged();
        if (lessonArrayList != null && lessonArrayList.size() > 0) {
            for (int index = 0; index < lessonArrayList.size(); index++) {
                // An empty placeholder per child keeps indices valid for results that arrive in
                // any order.
                lessonVOArrayList.add(new LessonVO());
                viewModel.getLessonInfoByCourseSectionId(lessonArrayList.get(index).getId(),
                        index);
            }
        }
    }

    void initOptionPicker(ArrayList<ChapterInfoVO> chaptersList) {
        // Names are added in chapter order, so a picked position indexes both this list and
        // chapterInfoArrayList.
        ArrayList<String> chaptersArrayList = new ArrayList<>();
        for (int index = 0; index < chaptersList.size(); index++) {
            chaptersArrayList.add(chaptersList.get(index).getName());
        }
        picker = new OptionPicker(this);
        picker.setData(chaptersArrayList);
        picker.setOnOptionPickedListener((position, item) -> {
            // Picking the chapter already shown does nothing.
            if (chapterPosition != position) {
                chapterPosition = position;
                binding.chapterTitle.setText(chaptersArrayList.get(position));
                picker.setDefaultPosition(position);
                // Pending requests are cancelled before rows are rebuilt, since lesson results are
                // matched to rows only by index.
                viewModel.cancelAll();
                getChapterInfo();
            }
        });
    }

    void showPicker() {
        // The picker is built only after chapters load, so a tap before then does nothing.
        if (picker != null) {
            picker.show();
        }
    }

    void showBottomMenu() {
        // A new dialog is built on each tap; the field keeps the latest one for dismissBottomMenu.
        dialog = new BottomDialog
                .Builder()
                .setLayout(R.layout.biz_course_submit_homework_popup_menu)
                .setFragmentManager(courseDetailActivity.getSupportFragmentManager())
                .setViewEventHandler(v -> {

                    // Each option closes the menu before starting its own action.
                    v.findViewById(R.id.take_photo).setOnClickListener((t) -> {
                        dismissBottomMenu();
                        takePhoto();
                    });
                    v.findViewById(R.id.photo_album).setOnClickListener((t) -> {
                        dismissBottomMenu();
                        openAlbum();
                    });
                    v.findViewById(R.id.cancel).setOnClickListener((t) -> {
                        dismissBottomMenu();
                    });
                })
                .build();
        dialog.show();
    }

    void dismissBottomMenu() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    void startCamera() {
        // The current time in milliseconds makes each photo a new file name, e.g. "IMAGE_"
        // followed by the millis.
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        String imageFileName = "IMAGE_" + timeStamp;
        homeworkUri = FileUtils.createFileUri(courseDetailActivity,imageFileName);
        cameraActivityResultLauncher.launch(homeworkUri);
    }

    void openAlbum() {
        openAlbumActivityResultLauncher.launch("image/*");
    }

    void takePhoto() {
        //首先判断是否拥有此条权限
        int cameraPermission = ContextCompat.checkSelfPermission(courseDetailActivity,
                Manifest.permission.CAMERA);
        // Granted permission goes straight to the camera; otherwise the rationale check picks
        // between a dialog and a request.
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            //有此权限，直接开启相机操作
            startCamera();
        } else {
            //还没有用户授权的情况下，需要进行询问授权
            boolean shouldShowRequestPermission = courseDetailActivity
                    .shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            // The rationale flag is true after an earlier denial, and then only a dialog is shown;
            // when it is false, including on a first request, the system request is launched and
            // its callback handles the answer.
            if (shouldShowRequestPermission) {
                new AlertDialog.Builder()
                        .setMessage("无相机访问权限。请到系统设置中打开相机权限。")
                        .setPositiveText("确定")
                        .setPositiveButtonOnClickListener((dialog) -> {
                            dialog.dismiss();
                        })
                        .setFragmentManager(courseDetailActivity.getSupportFragmentManager())
                        .build()
                        .show();
            } else {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }

    void requestInitialData() {
        String courseId = getIntent().getStringExtra("course_id");
        // With no course id nothing is requested and a long toast is shown.
        if (!TextUtils.isEmpty(courseId)) {
            viewModel.getCourseChapters(courseId);
            viewModel.getCourseExtraMaterials(courseId);
        } else {
            Toast.makeText(this, "获取课程失败", Toast.LENGTH_LONG).show();
        }
    }
}
