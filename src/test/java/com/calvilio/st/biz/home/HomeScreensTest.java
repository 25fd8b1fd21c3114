/*
 * Robolectric tests of the screens reached from the Home page, each started fresh from login. The
 * home helper returns the Home fragment's view. open waits until an entry takes taps, taps it and
 * returns the screen that was started. openAndClose also waits for that screen's picture, taps
 * back and returns the picture's centre colour, which the tests match against the server's
 * solid-colour pictures. The video checks read the url of the player's current media item.
 */
package com.calvilio.st.biz.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calvilio.st.AppTestBase;
import com.calvilio.st.MainActivity;
import com.calvilio.st.biz.home.ui.AboutXxmActivity;
import com.calvilio.st.biz.home.ui.AcademicAchievementsActivity;
import com.calvilio.st.biz.home.ui.HomeFragment;
import com.calvilio.st.biz.home.ui.HowToStudyActivity;
import com.calvilio.st.biz.home.ui.OurTeamActivity;
import com.calvilio.st.biz.home.ui.PromotionalVideoActivity;
import com.calvilio.st.biz.home.ui.TeachingMindMapActivity;
import com.calvilio.st.biz.home.ui.VideoActivity;
import com.calvilio.st.biz.home.viewmodel.TeachingMindMapVideoResult;
import com.calvilio.st.biz.home.viewmodel.TeachingMindMapViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The screens the Home page opens, from the start. Real pixels, so a loaded image tells which of
 * the server's solid-colour pictures (stubs/server/files) it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest extends AppTestBase {
    /**
     * Centre colours of the server's pictures, written without alpha to match what colour returns.
     */
    private static final int ORANGE = 0xFFB74D, PURPLE = 0x9575CD, TEAL = 0x4DB6AC, GREEN = 0x81C784,
            BLUE = 0x4A90D9, RED = 0xE57373, BROWN = 0x8D6E63;

    @Test
    public void imageScreensShowTheirPictureAndBackCloses() throws Exception {
        View home = home(startLoggedIn());
        // how_to_learn_image; the second of home_our_team_images / home_academic_achievements_images; home_about_xxm_image
        assertEquals(GREEN, openAndClose(home, R.id.how_to_study, HowToStudyActivity.class, R.id.how_to_study_image));
        assertEquals(PURPLE, openAndClose(home, R.id.our_team_cover_image, OurTeamActivity.class, R.id.detail_image));
        assertEquals(TEAL, openAndClose(home, R.id.academic_achievements_cover_image, AcademicAchievementsActivity.class, R.id.detail_image));
        assertEquals(PURPLE, openAndClose(home, R.id.about_xxm, AboutXxmActivity.class, R.id.home_about_xxm_image));
    }

    @Test
    public void mindMapShowsThePassedImagesAndAThumbnailPlaysItsVideo() throws Exception {
        View home = home(startLoggedIn());
        TeachingMindMapActivity map = open(home, R.id.teaching_mind_map_cover_image, TeachingMindMapActivity.class);
        ImageView[] images = {map.findViewById(R.id.detail_image), map.findViewById(R.id.video_thumb_0),
                map.findViewById(R.id.video_thumb_1), map.findViewById(R.id.video_thumb_2), map.findViewById(R.id.logo_and_qr_code)};
        // All five views must hold bitmaps, and the third thumbnail must have a click listener
        // before it is tapped; an earlier tap would start nothing.
        waitFor(() -> Arrays.stream(images).allMatch(v -> v.getDrawable() instanceof BitmapDrawable)
                && images[3].hasOnClickListeners());
        // The colours are compared in the array's order: map picture, thumbnails 0 to 2, then the
        // logo.
        assertEquals(Arrays.asList(BLUE, RED, ORANGE, PURPLE, BROWN), Arrays.stream(images).map(HomeScreensTest::colour)
                .collect(java.util.stream.Collectors.toList()));

        // images[2] is video_thumb_1, which plays the second url, mindmap2.mp4.
        images[2].performClick();
        assertEquals(server.baseUrl() + "/files/mindmap2.mp4", url(next(VideoActivity.class)));
    }

    @Test
    public void aboutVideoPlaysFullScreenAndClosesOnBackOrAtItsEnd() throws Exception {
        View home = home(startLoggedIn());
        VideoActivity video = open(home, R.id.about_xxm_video, VideoActivity.class);
        assertEquals(server.baseUrl() + "/files/about.mp4", url(video));
        // getPlayWhenReady true means playback starts by itself once the media is ready.
        assertTrue(player(video).getPlayWhenReady());
        // The full-screen check is that the system bars come back only as transient bars on a
        // swipe.
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                video.getWindow().getInsetsController().getSystemBarsBehavior());
        // The back button is looked up inside the player view, since the test finds it under
        // R.id.video.
        video.findViewById(R.id.video).findViewById(R.id.back).performClick();
        assertTrue(video.isFinishing());

        VideoActivity again = open(home, R.id.about_xxm_video, VideoActivity.class);
        // the server's 2 s placeholder video plays to its end, and the screen closes itself
        waitFor(again::isFinishing);

        // Built directly from a plain intent with no extras, the promotional screen must still
        // start playback with a media item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionalVideoActivity.class);
        PromotionalVideoActivity promo = Robolectric.buildActivity(PromotionalVideoActivity.class, intent).setup().get();
        assertTrue(player(promo).getPlayWhenReady() && player(promo).getCurrentMediaItem() != null);
    }

    @Test
    public void customerServiceAndSubscribeAskWeChatAndTheHomeStaysUsable() throws Exception {
        MainActivity main = startLoggedIn();
        View home = home(main);
        // The log is cleared first, so the count below covers only these two taps.
        ShadowLog.clear();
        home.findViewById(R.id.customer_service).performClick();
        home.findViewById(R.id.subscribe_button).performClick();
        // the real SDK got both requests; with no WeChat app here it answers false
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(l -> l.msg.startsWith("sendReq failed")).count());
        // A failed WeChat request must leave the main screen open.
        assertFalse(main.isFinishing());
        // Tapping close must hide the subscribe container.
        home.findViewById(R.id.close).performClick();
        assertFalse(shown(home.findViewById(R.id.subscribe_container)));
        // Opening another entry afterwards shows the Home page still answers taps.
        open(home, R.id.how_to_study, HowToStudyActivity.class);
    }

    @Test
    public void mindMapThumbnailWithoutAVideoOpensNothing() throws Exception {
        View cover = home(startLoggedIn()).findViewById(R.id.teaching_mind_map_cover_image);
        // The cover gets its click listener only later, so the tap waits for it.
        waitFor(cover::hasOnClickListeners);
        cover.performClick();
        // Only create() runs. The screen is not started, so LiveData observers do not yet receive
        // values, and the view model's answer can be replaced before they act.
        ActivityController<TeachingMindMapActivity> map = Robolectric.buildActivity(TeachingMindMapActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create();
        // The server's three urls wait for the screen to start; two urls take their place.
        MutableLiveData<TeachingMindMapVideoResult> answer = new ViewModelProvider(map.get())
                .get(TeachingMindMapViewModel.class).getTeachingMindMapVideoRespResult();
        // The server's three-url answer must land first, or it could overwrite the two-url value
        // set below.
        waitFor(() -> answer.getValue() != null);
        TeachingMindMapVideoResult two = new TeachingMindMapVideoResult();
        two.setCode("CODE_OK");
        two.setVideoUrls(server.baseUrl() + "/files/mindmap1.mp4," + server.baseUrl() + "/files/mindmap2.mp4");
        answer.setValue(two);
        map.start().resume();
        // With two urls, thumbnail index 2 has no video, so its tap must start nothing.
        map.get().findViewById(R.id.video_thumb_2).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Thumbnail 1 maps to the second url, mindmap2.mp4.
        map.get().findViewById(R.id.video_thumb_1).performClick();
        assertEquals(server.baseUrl() + "/files/mindmap2.mp4", url(next(VideoActivity.class)));
    }

    // ---- helpers ----

    private static View home(MainActivity main) {
        // get() throws if the main screen has no HomeFragment added.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        return home.requireView();
    }

    /** Taps the Home page's entry once it answers taps, and returns the screen it started. */
    private static <T extends Activity> T open(View home, int entry, Class<T> type) {
        View view = home.findViewById(entry);
        // Entries get their click listeners after the screen's data arrives, so the tap waits for
        // one.
        waitFor(view::hasOnClickListeners);
        view.performClick();
        return next(type);
    }

    /** Opens the screen, waits for its picture, taps its back button; returns the picture's colour. */
    private static int openAndClose(View home, int entry, Class<? extends Activity> type, int image) {
        Activity screen = open(home, entry, type);
        ImageView view = screen.findViewById(image);
        // The colour can only be read from a BitmapDrawable, so the back tap waits until one is
        // set.
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        // The view is read after the screen finishes; its bitmap is still held, so the colour can
        // be taken.
        return colour(view);
    }

    private static Player player(Activity screen) {
        return ((PlayerView) screen.findViewById(R.id.video)).getPlayer();
    }

    private static String url(Activity screen) {
        return player(screen).getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** The centre colour (RGB) of the view's picture. */
    private static int colour(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The mask drops alpha; a pixel of 0xFF81C784 becomes 0x81C784, which equals GREEN.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }
}
