/*
 * Plays one promotional video fullscreen from a fixed remote address and leaves the screen when
 * playback ends or the back control is tapped. onCreate inflates the layout, enters fullscreen,
 * wires the back control and then builds the player. The player field is shared with onPause,
 * which pauses it while it is playing, and onDestroy, which releases it. Both check it for null
 * because it is assigned only if the builder inside initVideoView succeeds.
 */
package com.calvilio.st.biz.home.ui;

import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.calvilio.android.comm.ui.activity.FullscreenActivity;
import com.calvilio.st.biz.home.R;
import com.calvilio.st.biz.home.databinding.BizHomePromotionalVideoActivityBinding;

public class PromotionalVideoActivity extends FullscreenActivity {
    private final String TAG = "PromotionalVideoActivity";
    private BizHomePromotionalVideoActivityBinding binding;

    private final String promotionalVideoUrl = "https://app-cdn.example/sv/2e44426c-17f9335ece6/2e44426c-17f9335ece6.m4v";

    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizHomePromotionalVideoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enterFullscreen();
        initEventHandler();
        initVideoView();
    }

    /**
     * Builds the player, attaches it to the layout's video view, queues the single media item, and
     * then prepares and starts it.
     */
    void initVideoView () {
        try {
            player = new ExoPlayer.Builder(this)
                    .build();
            binding.video.setPlayer(player);
            MediaItem mediaItem = MediaItem.fromUri(promotionalVideoUrl);
            player.addMediaItem(mediaItem);
            player.prepare();
            player.play();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    // Leave once the video has finished
                    if (Player.STATE_ENDED == playbackState) {
                        // STATE_ENDED is reached once after the last frame, so this leaves through
                        // the same path as the back control.
                        PromotionalVideoActivity.this.onBackPressed();
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    void initEventHandler () {
        // The lookup runs inside the video view rather than the activity root, so the back control
        // must be among that view's descendants or the call on the result fails.
        binding.video.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Releasing frees the player's decoders and network connections, which would otherwise
            // outlive the activity.
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isPlaying check means a player that is still buffering or already paused is left
        // alone.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }
}
