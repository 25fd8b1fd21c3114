package com.calvilio.st.biz.course.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.calvilio.android.base.core.error.ErrorCode;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.calvilio.android.comm.ui.activity.FullscreenActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.st.biz.course.R;
import com.calvilio.st.biz.course.databinding.BizCourseVideoActivityBinding;
import com.calvilio.st.biz.course.viewmodel.VideoViewModel;
import com.calvilio.st.biz.course.vo.LessonVO;

import java.util.Optional;

/**
 * Plays the first video of the lesson passed as "lesson_info", fullscreen, with ExoPlayer. The
 * video id goes to the view model, whose result either builds the player or shows a failure dialog
 * whose button leaves the screen. The window is flagged secure, and playback pauses when the
 * activity pauses and is released on destroy.
 */
public class VideoActivity extends FullscreenActivity {

    private final String TAG = VideoActivity.class.getSimpleName();
    private BizCourseVideoActivityBinding binding;
    private VideoViewModel viewModel;
    private AlertDialog alertDialog;
    /**
     * Null until a video URL arrives, hence the null checks in onPause and onDestroy.
     */
    private ExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizCourseVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // Built once and reused for both failure cases; touching outside doesn't close it, and its
        // button goes back.
        alertDialog = new AlertDialog.Builder()
                .setFragmentManager(getSupportFragmentManager())
                .setMessage("视频播放失败")
                .setCanceledOnTouchOutside(false)
                .setPositiveText("确定")
                .setPositiveButtonOnClickListener((dialog) -> {
                    onBackPressed();
                })
                .build();
        enterFullscreen();
        initEventHandler();
        initViewModelObservers();
        requestInitialData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's decoders and other resources.
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the activity leaves the foreground.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    void initEventHandler(){
        // The back arrow is looked up inside the player view, not in the activity layout.
        ImageView backArrow = binding.video.findViewById(R.id.back);
        backArrow.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    void requestInitialData() {
        LessonVO lessonVO = (LessonVO) getIntent().getSerializableExtra("lesson_info");
        // A null lesson, null list or empty list all end as an empty id, since mapping to null
        // yields an empty Optional.
        String videoId =Optional.ofNullable(lessonVO)
                .map(LessonVO::getVideoIdList)
                .map(arrayList -> {
                    if(!arrayList.isEmpty()){
                        return arrayList.get(0);
                    }else {
                        return null;
                    }
                }).orElse("");

        viewModel.getVideoUrlById(videoId);
    }

    void initViewModelObservers() {
        viewModel.getVideoRespResult().observe(this, result -> {
            // A non-OK code and an empty URL both show the failure dialog.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                String videoUrl = result.getVideoUrl();
                if (!TextUtils.isEmpty(videoUrl)) {
                    initVideoView(videoUrl);
                } else {
                    alertDialog.show();
                }
            } else {
                alertDialog.show();
            }
        });
    }

    void initVideoView(String videoUrl) {
        // A new player is built for each successful result.
        player = new ExoPlayer
                .Builder(this)
                .build();
        binding.video.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(videoUrl);

        // The item is added to the playlist, and prepare must come before play so the media loads.
        player.addMediaItem(mediaItem);
        player.prepare();
        player.play();
    }
}
