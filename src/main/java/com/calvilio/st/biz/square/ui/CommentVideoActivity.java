/*
 * Plays one video full screen from the URL in the "comment_video_url" intent extra, using an
 * ExoPlayer attached to the layout's player view. The player is created in initVideoView, paused
 * in onPause, and released in onDestroy.
 */
package com.calvilio.st.biz.square.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.calvilio.android.comm.ui.activity.FullscreenActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.st.biz.square.R;
import com.calvilio.st.biz.square.databinding.BizSquareCommentVideoActivityBinding;

public class CommentVideoActivity extends FullscreenActivity {

    private BizSquareCommentVideoActivityBinding binding;
    private ExoPlayer player;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizSquareCommentVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enterFullscreen();
        initVideoView();
    }

    void initVideoView() {
        try {
            String commentVideoUrl = getIntent().getStringExtra("comment_video_url");
            // Built first so the null-URL and empty-URL cases show the same dialog. Its positive
            // button leaves the screen.
            AlertDialog errorDialog = new AlertDialog.Builder()
                    .setFragmentManager(getSupportFragmentManager())
                    .setMessage("视频播放失败")
                    .setCanceledOnTouchOutside(false)
                    .setPositiveText("确定")
                    .setPositiveButtonOnClickListener(dialog -> onBackPressed())
                    .build();
            // A null URL creates no player. An empty URL creates and attaches a player but gives
            // it no media, then shows the error dialog.
            if (commentVideoUrl != null) {
                player = new ExoPlayer.Builder(this).build();
                binding.video.setPlayer(player);
                if (!TextUtils.isEmpty(commentVideoUrl)) {
                    MediaItem mediaItem = MediaItem.fromUri(commentVideoUrl);
                    player.addMediaItem(mediaItem);
                    player.prepare();
                    player.play();
                } else {
                    errorDialog.show();
                }
                // The back button lives inside the player view's own layout, so it is looked up
                // there.
                ImageView backButton = binding.video.findViewById(R.id.back);
                backButton.setOnClickListener(v -> onBackPressed());
            } else {
                errorDialog.show();
            }
        } catch (Exception e) {
            // Any exception thrown during setup is reduced to a short toast, and the activity
            // stays open.
            Toast.makeText(this, "播放错误", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null when the URL was null or setup failed before it was built.
        if (player != null) {
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a playing player. Nothing here resumes playback when the activity returns.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
