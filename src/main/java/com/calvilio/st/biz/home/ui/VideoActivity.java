/*
 * Plays one video full screen with ExoPlayer from the "video_url" extra. The screen closes when
 * playback ends or when the back control inside the player view is tapped. The player is built in
 * onCreate, paused in onPause and released in onDestroy. A missing or empty URL leaves the player
 * null, and both hooks check for that.
 */
package com.calvilio.st.biz.home.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.calvilio.android.comm.ui.activity.FullscreenActivity;
import com.calvilio.st.biz.home.R;
import com.calvilio.st.biz.home.databinding.BizHomePromotionalVideoActivityBinding;

public class VideoActivity extends FullscreenActivity {

    private BizHomePromotionalVideoActivityBinding binding;

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizHomePromotionalVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final String url = getIntent().getStringExtra("video_url");
        // Without a URL nothing is set up: no fullscreen, no back handler and no player.
        if (url != null && !TextUtils.isEmpty(url)) {
            enterFullscreen();
            initEventHandler();
            initVideoView(url);
        }
    }

    void initVideoView(String url) {
        try {
            player = new ExoPlayer.Builder(VideoActivity.this).build();
            // The player is attached to the view first, then given its single item, prepared and
            // started.
            binding.video.setPlayer(player);

            MediaItem mediaItem = MediaItem.fromUri(url);
            player.addMediaItem(mediaItem);

            player.prepare();
            player.play();

            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    // Leave when playback finishes
                    if (Player.STATE_ENDED == playbackState) {
                        onBackPressed();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    void initEventHandler() {
        // The back view is looked up inside the player view's own hierarchy rather than the
        // activity layout.
        binding.video.findViewById(R.id.back).setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(player != null) {
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This class has no onResume, so after returning to the screen the video stays paused at
        // its position.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
