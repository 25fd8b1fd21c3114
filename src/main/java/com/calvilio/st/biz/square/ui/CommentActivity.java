/*
 * Shows a teacher's comment on one student homework. The homework passed in the launching intent
 * fills the student, lesson and image views, while the view model supplies the teacher's ratings,
 * a comment video and the like state through LiveData observers. Taps on the like and share icons
 * go back to the view model, and each response arrives in the matching observer, which either
 * updates the icon or, for a created snapshot, opens a WeChat share sheet. Values from both
 * sources (ratings, lesson, teacher, video URL) are kept in fields so the share request can be
 * built later, and the loaded homework bitmap becomes the share thumbnail.
 */
package com.calvilio.st.biz.square.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.thread.ThreadPool;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.common.gallery.Gallery;
import com.calvilio.android.comm.ui.dialog.BottomDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.android.comm.ui.util.VideoUtils;
import com.calvilio.st.biz.square.R;
import com.calvilio.st.biz.square.databinding.BizSquareCommentActivityBinding;
import com.calvilio.st.biz.square.viewmodel.CommentActivityViewModel;
import com.calvilio.st.biz.square.viewmodel.CommentMaterialsResult;
import com.calvilio.st.biz.square.vo.HomeworkSnapshotVO;
import com.calvilio.st.biz.square.vo.RateVO;
import com.calvilio.st.biz.square.vo.TeacherVO;
import com.calvilio.st.comm.api.Param.homework.LikeParam;
import com.calvilio.st.comm.api.Param.homework.ShareHomeworkParam;
import com.calvilio.st.comm.api.domain.Material;
import com.calvilio.st.comm.api.vo.HomeworkVO;
import com.calvilio.st.comm.api.vo.LessonVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CommentActivity extends BaseActivity {
    private final String TAG = "CommentActivity";

    private BizSquareCommentActivityBinding binding;

    private CommentActivityViewModel commentActivityViewModel;

    /**
     * Grade thresholds compared with the sum of the five rating components in setCommentMaterials,
     * checked from highest to lowest.
     */
    private final int EXCELLENT_SCORE = 20;
    private final int GOOD_SCORE = 15;
    private final int NORMAL_SCORE = 10;
    /**
     * Passed as the first argument of every setStars call, alongside the component's own value.
     */
    private final int STAR_QUANTITY = 5;

    /**
     * Side length in pixels of the square thumbnail attached to the WeChat share message; the
     * homework bitmap is scaled to it without keeping its aspect ratio.
     */
    private final int wxShareThumbWidth = 128;
    private final int wxShareThumbHeight = 128;

    private HomeworkVO homework;
    /**
     * Last like state confirmed by the server. A tap sends its negation, and only the like
     * observer changes it.
     */
    private Boolean isLike = false;
    /**
     * Set while a snapshot request is in flight so repeated share taps are ignored; the snapshot
     * observer clears it on any response.
     */
    private boolean isCreatingShareInfo = false;
    private String commentVideoUrl;
    private Gallery gallery;
    private BottomDialog bottomDialog;

    /**
     * Homework image as delivered by Glide in setHomeworkMaterials. wechatShare shows its dialog
     * only once this is non-null, because it becomes the share thumbnail.
     */
    private Bitmap homeworkBitmap;
    //评论
    private Integer flower;
    /**
     * Rating components, with flower above, are copied from the comment response in
     * setCommentMaterials and stay null until that succeeds; the share click passes them into
     * ShareHomeworkParam.
     */
    private Integer coin;
    private Integer stroke;
    private Integer structure;
    private Integer wall;
    /**
     * Captured while filling the views so the share click can reuse them; each one is an empty
     * string when its source value is missing.
     */
    private String lessonName;
    private String teacherAvatar;
    private String teacherName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BizSquareCommentActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers the loader the preview library uses to draw images, which has to be in place
        // before the homework image click starts GPreviewBuilder.
        ZoomMediaLoader.getInstance().init(new HomeworkImageLoader());

        // Posted so it runs after the first layout pass, when rootView has a real height. The
        // status bar is made transparent and the root is lengthened by the status-bar height, so
        // the content extends beneath it: for example, a 1800 px root with a 60 px status bar
        // becomes 1860 px. Any exception here is swallowed and the layout stays as inflated.
        binding.rootView.post(() -> {
            try {
                int statusBarHeight = getStatusBarHeight();
                int rootViewHeight = binding.rootView.getHeight();
                int requestedHeight = statusBarHeight + rootViewHeight;
                setStatusBarTransparent();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, requestedHeight);
                binding.rootView.setLayoutParams(lp);
            } catch (Exception e) {
            }
        });

        gallery = new Gallery.Builder()
                .setFragmentManager(getSupportFragmentManager())
                .build();

        // The view model must exist before observers are attached and before requestInitialData
        // issues requests. Observers are attached first so the initial responses reach them.
        initViewModel();

        initViewModelObserver();

        initViewEventHandler();

        requestInitialData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded against a null view model; when one exists, cancelAll is called as the screen is
        // destroyed.
        if (null != commentActivityViewModel) {
            commentActivityViewModel.cancelAll();
        }

    }

    void initViewModel() {
        commentActivityViewModel = new ViewModelProvider(this).get(CommentActivityViewModel.class);
    }

    void initViewEventHandler() {
        binding.homeworkImage.setOnClickListener(v -> {
            // An empty URL (no homework or no image) makes the tap do nothing. Otherwise a
            // one-item preview opens at index 0 with scaling enabled and drag disabled.
            String url = Optional.ofNullable(homework).map(HomeworkVO::getHomeworkImageUrl).orElse("");
            if (!TextUtils.isEmpty(url)) {
                List<SingleHomeworkViewInfo> viewInfoList = new ArrayList<>();
                SingleHomeworkViewInfo info = new SingleHomeworkViewInfo(url);
                viewInfoList.add(info);

                GPreviewBuilder.from(this)
                        .setData(viewInfoList)
                        .isDisableDrag(true)
                        .setIsScale(true)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.likeIcon.setOnClickListener(v -> {
            LikeParam param = new LikeParam();
            // Requests the opposite of the current isLike; the icon only changes when
            // getLikeRespResult reports success.
            param.setHomeworkId(homework.getHomeworkId());
            param.setLiked(!isLike);
            commentActivityViewModel.likeHomework(param);
        });

        binding.shareIcon.setOnClickListener(v -> {
            if (isCreatingShareInfo) {
                return;
            }
            if (null == homework) {
                return;
            }
            // The flag is set before the request so that a second tap during the round trip
            // returns early at the check above.
            isCreatingShareInfo = true;
            String homeworkImage = Optional.of(homework).map(HomeworkVO::getHomeworkImageUrl).orElse("");
            String avatar = Optional.of(homework).map(HomeworkVO::getAvatarUrl).orElse("");
            String nickname = Optional.of(homework).map(HomeworkVO::getNickname).orElse("");

            // The snapshot is requested only when the homework has an image URL. Teacher, lesson
            // and rating values come from whatever the earlier responses stored, and are null or
            // empty if those have not arrived.
            if(!TextUtils.isEmpty(homeworkImage)) {
                ShareHomeworkParam param = new ShareHomeworkParam.Builder()
                        .setHomeworkImageUrl(homeworkImage)
                        .setStudentAvatar(avatar)
                        .setTeacherAvatar(teacherAvatar)
                        .setTeacherName(teacherName)
                        .setStudentName(nickname)
                        .setLessonName(lessonName)
                        .setCommentedVideo(commentVideoUrl)
                        .setLessonName(lessonName)
                        .setFlower(flower)
                        .setCoin(coin)
                        .setStroke(stroke)
                        .setStructure(structure)
                        .setWall(wall)
                        .build();
                commentActivityViewModel.createHomeworkSnapshot(param);
            }
        });
    }

    void initViewModelObserver() {
        commentActivityViewModel.getMaterialsRespResult().observe(this, result -> {

            // Non-OK responses are dropped, leaving the rating section as inflated.
            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                setCommentMaterials(result);
            }
        });

        commentActivityViewModel.getLikeRespResult().observe(this, result -> {

            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                // A missing like value in a successful response is treated as not liked.
                isLike = Optional.ofNullable(result.getLike()).orElse(false);
                if (isLike) {
                    binding.likeIcon.setImageResource(R.drawable.biz_square_like);
                } else {
                    binding.likeIcon.setImageResource(R.drawable.biz_square_unlike);
                }

            }
        });

        commentActivityViewModel.getCreateSnapshotRespResult().observe(this, result -> {

            if (ErrorCode.CODE_OK.equals(result.getCode())) {
                // A successful response without a snapshot id shows no share dialog.
                String snapshotId = Optional.ofNullable(result.getSnapshotVO()).map(HomeworkSnapshotVO::getId).orElse("");
                if (!TextUtils.isEmpty(snapshotId)) {
                    wechatShare(snapshotId);
                }
            }
            // Cleared after failures as well as successes, so the share icon works again after any
            // response.
            isCreatingShareInfo = false;
        });
    }


    void requestInitialData() {
        try {
            Intent intent = getIntent();
            // The homework arrives as a Serializable extra under the key "homework". If it is
            // missing, homework.getHomeworkId() throws, the catch swallows it, and neither the
            // materials request nor the view setup runs.
            homework = (HomeworkVO) intent.getSerializableExtra("homework");
            commentActivityViewModel.getHomeworkMaterials(homework.getHomeworkId());
            // Fills the student-side views and triggers the like check from the same homework
            // object.
            setHomeworkMaterials(homework);
        } catch (Exception e) {
        }

    }

    void setCommentMaterials(CommentMaterialsResult result) {
        try {
            // A null rate, or a null component unboxed in the sum below, throws; the catch then
            // skips the grade, stars and teacher views. The video section after the try block
            // still runs.
            RateVO rate = result.getRate();
            flower = rate.getFlower();
            coin = rate.getCoin();
            stroke = rate.getStroke();
            structure = rate.getStructure();
            wall = rate.getWall();
            // The sum of the five components picks the grade. Ratings of 4 each sum to 20 and give
            // A+, 3 each give 15 and A, 2 each give 10 and B+, and any sum below 10 gives B.
            int starScore = flower + coin + stroke + structure + wall;

            if (starScore >= EXCELLENT_SCORE) {
                binding.finalScoreText.setText("综合评价： A+");
            } else if (starScore >= GOOD_SCORE) {
                binding.finalScoreText.setText("综合评价： A");
            } else if (starScore >= NORMAL_SCORE) {

                binding.finalScoreText.setText("综合评价： B+");
            } else {

                binding.finalScoreText.setText("综合评价： B");
            }

            binding.flowerRating.setStars(STAR_QUANTITY, rate.getFlower());

            binding.moneyRating.setStars(STAR_QUANTITY, rate.getCoin());


            binding.wallRating.setStars(STAR_QUANTITY, rate.getWall());


            binding.strokesRating.setStars(STAR_QUANTITY, rate.getStroke());


            binding.structRating.setStars(STAR_QUANTITY, rate.getStructure());

            // Stored for the share parameters even when empty; the title is only rewritten when a
            // name exists.
            teacherName = Optional.ofNullable(result.getTeacher()).map(TeacherVO::getTeacherName).orElse("");
            if (!TextUtils.isEmpty(teacherName)) {
                binding.teacherNickname.setText(getString(R.string.biz_square_comment_title, teacherName));
            }

            teacherAvatar = Optional.ofNullable(result.getTeacher()).map(TeacherVO::getTeacherAvatar).orElse("");
            if (!TextUtils.isEmpty(teacherAvatar)) {
                // Loaded as a circle-cropped bitmap into a custom target that sets it on the view
                // directly. onLoadCleared does nothing, so a cleared load leaves the last bitmap
                // in place.
                GlideApp.with(binding.teacherAvatar)
                        .asBitmap()
                        .load(teacherAvatar)
                        .apply(RequestOptions.circleCropTransform())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                binding.teacherAvatar.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } catch (Exception e) {

        }


        // Takes the path of the first video only. A null list, an empty list (mapped to null,
        // which empties the Optional) or a null path all give an empty string, which skips both
        // the thumbnail and the click handler.
        commentVideoUrl = Optional.of(result)
                .map(CommentMaterialsResult::getVideoList)
                .map(list -> {
                    if (list.size() > 0) {
                        return list.get(0);
                    }
                    return null;
                })
                .map(Material::getPath)
                .orElse("");
        if (!TextUtils.isEmpty(commentVideoUrl)) {

            // Frame extraction from the video URL runs on the shared thread pool, off the main
            // thread. Only a non-null result is posted back to the UI thread to be set on the
            // view.
            ThreadPool.getInstance().getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap videoBitmap = VideoUtils.getVideoThumb(commentVideoUrl);
                    if (null != videoBitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.commentVideo.setImageBitmap(videoBitmap);
                            }
                        });
                    }
                }
            });

            // Opens CommentVideoActivity with the URL under the "comment_video_url" extra. This
            // listener is only installed when a video path exists.
            binding.commentVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CommentActivity.this, CommentVideoActivity.class);
                    intent.putExtra("comment_video_url", commentVideoUrl);
                    startActivity(intent);
                }
            });
        }
    }

    void setHomeworkMaterials(HomeworkVO homeworkVO) {

        String nickname = Optional.ofNullable(homeworkVO).map(HomeworkVO::getNickname).orElse("");

        // Without a nickname, both the name and the title fall back to placeholder strings.
        // Otherwise the nickname also fills the formatted homework title.
        if (TextUtils.isEmpty(nickname)) {
            binding.studentNickname.setText(R.string.biz_square_nickname_placeholder);
            binding.commentTitle.setText(R.string.biz_square_comment_title_placeholder);
        } else {
            binding.studentNickname.setText(nickname);
            binding.commentTitle.setText(getString(R.string.biz_square_homework_title, nickname));
        }

        // The like check is issued only when a homework id exists; its result arrives in the
        // getLikeRespResult observer.
        Optional.ofNullable(homeworkVO)
                .map(HomeworkVO::getHomeworkId)
                .ifPresent(id -> commentActivityViewModel.checkHomeworkLike(id));

        // The lesson name is stored for sharing; the course stage label is only changed when it is
        // non-empty.
        lessonName = Optional.ofNullable(homeworkVO).map(HomeworkVO::getLessonVO).map(LessonVO::getName).orElse("");
        if (!TextUtils.isEmpty(lessonName)) {
            binding.courseStage.setText(getString(R.string.biz_square_course_stage, lessonName));
        }

        String avatarUrl = Optional.ofNullable(homeworkVO).map(HomeworkVO::getAvatarUrl).orElse("");
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideApp.with(binding.userAvatar)
                    .asBitmap()
                    .load(avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.userAvatar.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // With no avatar URL, the bundled default avatar is shown instead, circle-cropped the
            // same way.
            GlideApp.with(binding.userAvatar)
                    .load(R.drawable.biz_square_default_avatar)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.userAvatar);
        }

        String homeworkImageUrl = Optional.ofNullable(homeworkVO).map(HomeworkVO::getHomeworkImageUrl).orElse("");
        if (!TextUtils.isEmpty(homeworkImageUrl)) {
            // Corners are rounded by 20 px, and the loaded bitmap is kept in homeworkBitmap so
            // wechatShare can build its thumbnail. Until it arrives, the share dialog does not
            // appear.
            GlideApp.with(binding.homeworkImage)
                    .asBitmap()
                    .load(homeworkImageUrl)
                    .apply(new RequestOptions().transform(new RoundedCorners(20)))
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            homeworkBitmap = resource;
                            binding.homeworkImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * 分享作品
     */
    void wechatShare(String snapshotId) {
        String nickname = Optional.ofNullable(homework).map(HomeworkVO::getNickname).orElse("");
        // A created snapshot opens the dialog only if the homework image has already loaded;
        // otherwise nothing is shown.
        if (homeworkBitmap != null) {
            bottomDialog = new BottomDialog.Builder()
                    .setFragmentManager(getSupportFragmentManager())
                    .setLayout(R.layout.biz_square_share_bottom_dialog)
                    .setViewEventHandler(view -> {
                        View cancel = view.findViewById(R.id.cancel);
                        cancel.setOnClickListener(v -> {
                            bottomDialog.dismiss();
                        });

                        WXWebpageObject webpage = new WXWebpageObject();
                        // The link is the server base URL plus the share page route, with the
                        // snapshot id as the id query inside the hash fragment.
                        webpage.webpageUrl = HttpConfig.getServerBaseUrl() + "/share-homework/index.html#/?id=" + snapshotId;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        // The title is the nickname followed by a suffix meaning "'s homework", so
                        // an empty nickname leaves just the suffix. The lesson name becomes the
                        // description.
                        msg.title = nickname +" 的作业";
                        String lessonName = Optional.ofNullable(homework).map(HomeworkVO::getLessonVO).map(LessonVO::getName).orElse("");
                        msg.description = lessonName;
                        // Scaled to 128 by 128 without filtering and regardless of the source's
                        // aspect ratio.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(homeworkBitmap, wxShareThumbWidth, wxShareThumbHeight, false);
                        msg.setThumbImage(thumbBmp);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = msg;


                        // The API handle is created with this context and the fixed app id string.
                        // Both share buttons below reuse it together with the same request object.
                        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

                        View wechatFriends = view.findViewById(R.id.wechat_friends);
                        wechatFriends.setOnClickListener(v -> {

                            // The scene is set just before sending, so the shared request goes to
                            // a chat session here and to Moments in the other handler. The dialog
                            // closes after either send.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                            bottomDialog.dismiss();
                        });

                        View wechatMoments = view.findViewById(R.id.wechat_moments);
                        wechatMoments.setOnClickListener(v -> {

                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            api.sendReq(req);
                            bottomDialog.dismiss();
                        });
                    })
                    .build();
            // bottomDialog is assigned before show, and the cancel and share handlers dismiss the
            // dialog through that field.
            bottomDialog.show();
        }
    }

}
