/*
 * Robolectric tests of the course screens. Each test logs in through the shared base class and
 * reaches a screen by the taps a user would make. It then checks what the screen shows against the
 * test server's data, or what the server stored afterwards. Images are drawn with native graphics,
 * so the centre pixel of a loaded bitmap tells which of the server's solid-colour pictures it is.
 * The helpers at the end do the navigation (detail, menu) and poll for readiness (rowsLoaded,
 * shows, loaded), and they read back the server's stored records (last, uploaded). Every tap that
 * needs server data is preceded by a waitFor on such a condition.
 */
package com.calvilio.st.biz.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.android.comm.ui.dialog.LoadingDialog;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.MainActivity;
import com.calvilio.st.biz.course.debug.DebugActivity;
import com.calvilio.st.biz.course.ui.ConfirmSubmitActivity;
import com.calvilio.st.biz.course.ui.CourseDetailActivity;
import com.calvilio.st.biz.course.ui.IntroductionActivity;
import com.calvilio.st.biz.course.ui.VideoActivity;
import com.calvilio.st.biz.course.ui.fragment.CourseFragment;
import com.calvilio.st.biz.course.vo.LessonVO;
import com.calvilio.st.biz.home.ui.HomeFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The course screens, each run from the start: log in, Home page or Course tab, tap. Real pixels,
 * so a loaded image tells which of the server's pictures it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseScreensTest extends AppTestBase {
    // The server's solid-colour pictures (stubs/server/files).
    private static final int TEAL = 0x4DB6AC, YELLOW = 0xFFF176, BROWN = 0x8D6E63;
    // Upload icons: none uploaded yet ("0" from the server), or uploaded.
    private static final int UPLOAD = R.drawable.biz_course_upload, UPLOADED = R.drawable.biz_course_uploaded, ANY = 0;

    @Test
    public void introductionShowsTheLandingImageAndEnrollOpensPay() throws Exception {
        // The Home page asks the server for its system courses, so the tap waits until both course
        // images have been added.
        MainActivity main = startLoggedIn();
        ViewGroup system = fragment(main, HomeFragment.class).requireView().findViewById(R.id.systemCourseImagesLayout);
        waitFor(() -> system.getChildCount() == 2);
        system.getChildAt(0).performClick();
        IntroductionActivity intro = next(IntroductionActivity.class);
        ImageView landing = intro.findViewById(R.id.introduction_image);
        waitFor(() -> loaded(landing));
        // c1's landing page picture
        assertEquals(TEAL, colour(landing));
        intro.findViewById(R.id.enroll).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so the later null
        // check sees only starts made after this one.
        Intent pay = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.calvilio.st.biz.shop.ui.PayActivity", pay.getComponent().getClassName());
        assertEquals("c1", pay.getStringExtra("course_id"));

        // Without a course: the error toast, and enroll opens nothing.
        IntroductionActivity none = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // Built with no extras, the screen has no course id, and the error toast must appear as
        // soon as setup() returns.
        assertEquals("错误", ShadowToast.getTextOfLatestToast());
        none.findViewById(R.id.enroll).performClick();
        // A null here means the enroll tap queued no start at all.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The debug screen, which nothing in the app opens, opens by intent.
        Intent debug = new Intent(app(), DebugActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A non-null resolve shows the manifest declares the screen, even though no app screen
        // links to it.
        assertNotNull(app().getPackageManager().resolveActivity(debug, 0));
        // The start comes from the application context rather than an activity, so Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        app().startActivity(debug);
        assertNotNull(next(DebugActivity.class).findViewById(R.id.container));
    }

    @Test
    public void courseDetailListsTheChosenChaptersFirstLessons() throws Exception {
        CourseDetailActivity detail = detail(startLoggedIn());
        RecyclerView list = detail.findViewById(R.id.chapter_recyclerview);
        ImageView cover = detail.findViewById(R.id.cover);
        // Both rows must be filled in, the first showing UPLOADED and the second any icon, and the
        // cover must hold a bitmap before any colour is read.
        waitFor(() -> shows(list, UPLOADED, ANY) && loaded(cover));
        // c1: cover_detail yellow; 第一章 with its two sections, each with its first lesson's
        // font image; the student's seeded homework on 横的写法 marks it uploaded.
        assertEquals(YELLOW, colour(cover));
        assertEquals("第一章 基本笔画", text(detail, R.id.chapter_title));
        assertEquals(Arrays.asList("第一节 横", "横的写法", "第二节 竖", "竖的写法"),
                Arrays.asList(text(row(list, 0), R.id.item_title), text(row(list, 0), R.id.item_description),
                        text(row(list, 1), R.id.item_title), text(row(list, 1), R.id.item_description)));
        assertEquals(BROWN, colour(row(list, 0).findViewById(R.id.font_image)));

        // The chapter chooser lists both chapters; the second one's single section replaces the rows.
        detail.findViewById(R.id.chapter_container).performClick();
        // The chooser is the framework AlertDialog, so its list view's adapter gives the chapter
        // count.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getListView().getAdapter().getCount());
        // Index 1 is the second chapter; it has one section, so the list must shrink to a single
        // row with the plain UPLOAD icon.
        shadowOf(picker).clickOnItem(1);
        waitFor(() -> shows(list, UPLOAD));
        assertEquals("第二章 偏旁部首", text(detail, R.id.chapter_title));
        assertEquals("第一节 单人旁", text(row(list, 0), R.id.item_title));

        // Without a course id
        Robolectric.buildActivity(CourseDetailActivity.class).setup();
        // Built with no extras, this screen has no course id, so the failure toast is shown.
        assertEquals("获取课程失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonVideoPlaysTheServersUrlOrSaysItFailed() throws Exception {
        CourseDetailActivity detail = detail(startLoggedIn());
        RecyclerView list = detail.findViewById(R.id.chapter_recyclerview);
        waitFor(() -> rowsLoaded(list, 2));
        row(list, 0).findViewById(R.id.font_image).performClick();
        VideoActivity video = next(VideoActivity.class);
        // The intent extra carries the tapped row's lesson, whose video id list holds only v11.
        assertEquals(Arrays.asList("v11"), ((LessonVO) video.getIntent().getSerializableExtra("lesson_info")).getVideoIdList());
        PlayerView player = video.findViewById(R.id.video);
        // The player is attached after the screen starts, so its media item is read only once
        // getPlayer is non-null.
        waitFor(() -> player.getPlayer() != null);
        assertEquals(server.baseUrl() + "/files/lesson1.mp4",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // Reaching STATE_ENDED shows the served file actually plays through, not just that its url
        // was set.
        waitFor(() -> player.getPlayer().getPlaybackState() == Player.STATE_ENDED);

        // 单人旁's video is one the server does not have: the failure notice, whose button leaves.
        detail.findViewById(R.id.chapter_container).performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> rowsLoaded(list, 1));
        // A tap on the row's title also opens the video screen, as the font image tap did above.
        row(list, 0).findViewById(R.id.item_title).performClick();
        VideoActivity refused = next(VideoActivity.class);
        // The failure dialog's positive button must finish the video screen.
        dialogSaying("视频播放失败").findViewById(R.id.positive_button).performClick();
        assertTrue(refused.isFinishing());
    }

    @Test
    public void homeworkPhotoIsUploadedAndSubmitted() throws Exception {
        // The camera permission is granted before login, so the photo tap runs with it already
        // held.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startLoggedIn();
        CourseDetailActivity detail = detail(main);
        RecyclerView list = detail.findViewById(R.id.chapter_recyclerview);
        // The seeded homework covers only the first lesson, so the second row (UPLOAD) is the one
        // to submit for.
        waitFor(() -> shows(list, UPLOADED, UPLOAD));

        // The camera writes its picture to the file behind the uri it was given.
        menu(row(list, 1)).findViewById(R.id.take_photo).performClick();
        // The menu tap's capture intent is taken from the detail activity's queue of starts for a
        // result.
        ShadowActivity.IntentForResult camera = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A PNG is written into the cache dir under the uri's last path segment, where the camera
        // would have written; this relies on the uri naming a file directly in that dir.
        image(new File(detail.getCacheDir(), output.getLastPathSegment()));
        // Android recreates the screen while the camera has it.
        shadowOf(recreated(detail)).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ConfirmSubmitActivity confirm = next(ConfirmSubmitActivity.class);
        waitFor(() -> loaded(confirm.findViewById(R.id.upload_homework_image)));

        confirm.findViewById(R.id.submit_homework_button).performClick();
        // The loading dialog is a fragment added on submit, and committing pending transactions
        // puts it in the fragment list before the search.
        confirm.getSupportFragmentManager().executePendingTransactions();
        // findFirst().get() throws if no LoadingDialog was added, so the submit must have shown
        // one.
        LoadingDialog loading = (LoadingDialog) confirm.getSupportFragmentManager().getFragments().stream()
                .filter(LoadingDialog.class::isInstance).findFirst().get();
        assertEquals("上传中", text(loading.requireView(), R.id.text));
        dialogSaying("上传成功").findViewById(R.id.positive_button).performClick();
        assertTrue(confirm.isFinishing());

        // Stored: the homework on 竖的写法 with the photo uploaded to the server, which serves it.
        Map<String, Object> homework = last("homeworks", h -> "l12".equals(h.get("lessonId")) && "s1".equals(h.get("studentId")));
        String url = (String) ((List<?>) homework.get("images")).get(0);
        // The homework's first image url must match an upload record marked uploaded, which ties
        // the stored homework to a finished upload.
        assertNotNull(last("uploads", u -> url.equals(u.get("imageUrl")) && Boolean.TRUE.equals(u.get("uploaded"))));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = served.body().bytes();
            Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The test picture is 16 by 16 and pixel (8,8) lies inside it. The check below sums
            // the colour differences: a decoded (0x35,0x64,0xCE) gives 2+2+2=6, which is under 24
            // and passes.
            int rgb = jpeg.getPixel(8, 8);
            // the photo's colour, give or take the JPEG compression
            assertTrue(Math.abs(Color.red(rgb) - 0x33) + Math.abs(Color.green(rgb) - 0x66) + Math.abs(Color.blue(rgb) - 0xCC) < 24);
        }

        // The course's detail screen then shows that lesson as uploaded.
        CourseDetailActivity again = detail(main);
        RecyclerView rows = again.findViewById(R.id.chapter_recyclerview);
        // A fresh detail screen queries the server again, and both rows must now show UPLOADED.
        waitFor(() -> shows(rows, UPLOADED, UPLOADED));
    }

    @Test
    public void albumHomeworkIsRefusedWhenTheSessionEndsDuringTheUpload() throws Exception {
        CourseDetailActivity detail = detail(startLoggedIn());
        RecyclerView list = detail.findViewById(R.id.chapter_recyclerview);
        waitFor(() -> rowsLoaded(list, 2));
        // The album entry sits in the same bottom menu as the camera entry, here for the first
        // row.
        menu(row(list, 0)).findViewById(R.id.photo_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        assertEquals("image/*", album.intent.getType());
        // The picked file goes in the files dir and comes back to the activity as a file uri in
        // the result's data.
        File picked = image(new File(detail.getFilesDir(), "album.png"));
        shadowOf(detail).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ConfirmSubmitActivity confirm = next(ConfirmSubmitActivity.class);
        waitFor(() -> loaded(confirm.findViewById(R.id.upload_homework_image)));

        // The image reaches the server; then the session ends, so the submit is refused.
        int homeworks = server.stored("homeworks").size();
        // Counts taken before the submit let the test see when this upload arrives and that no
        // homework gets added.
        int uploaded = uploaded();
        confirm.findViewById(R.id.submit_homework_button).performClick();
        // Polls every 20 ms for up to 15 seconds until the uploaded count rises. The token changes
        // only after this loop, so the image upload goes through and only the submit that follows
        // meets the ended session.
        long end = System.currentTimeMillis() + 15000;
        while (uploaded() == uploaded && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Replacing the shared client's token with "ended" is how the session ends here.
        HttpManager.getInstance().setToken("ended");
        // Only the failure dialog's appearance matters here, so its return value is dropped.
        dialogSaying("上传失败");
        // The stored homework count must equal the one taken before the submit.
        assertEquals(homeworks, server.stored("homeworks").size());
    }

    @Test
    public void uploadTapOnALessonNotYetLoadedKeepsNoEarlierLesson() throws Exception {
        CourseDetailActivity detail = detail(startLoggedIn());
        RecyclerView list = detail.findViewById(R.id.chapter_recyclerview);
        waitFor(() -> rowsLoaded(list, 2));
        // An upload tap on 竖的写法; then, right after a chapter switch, one on a row whose lesson
        // has not come yet: the picked image goes to no lesson, not to 竖的写法.
        menu(row(list, 1)).findViewById(R.id.cancel).performClick();
        detail.findViewById(R.id.chapter_container).performClick();
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // Measuring and laying out the list by hand binds the new chapter's row at once, before
        // its lesson has come from the server.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // The empty title shows the row is bound but has no lesson yet.
        assertEquals("", text(row(list, 0), R.id.item_title));
        menu(row(list, 0)).findViewById(R.id.photo_album).performClick();
        // The album intent is taken from the application's queue of started intents.
        Intent album = shadowOf(app()).getNextStartedActivity();
        File picked = image(new File(detail.getFilesDir(), "album.png"));
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // No confirm screen was started, so the picked image was not given to the earlier lesson.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first added fragment of the type; get() throws if there is none.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Course tab, 我的课程, the first enrolled course (c1): its detail screen. */
    private static CourseDetailActivity detail(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_course);
        CourseFragment course = fragment(main, CourseFragment.class);
        // FragmentStateAdapter tags its pages "f" plus the item id, so "f0" shows the pager has
        // begun creating pages before the third tab is selected.
        waitFor(() -> course.getChildFragmentManager().findFragmentByTag("f0") != null);
        ((TabLayout) course.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        // The lookup runs again on each poll, because page f2, its view and its first row can each
        // be null until they are created.
        Supplier<ImageView> first = () -> {
            Fragment mine = course.getChildFragmentManager().findFragmentByTag("f2");
            View row = mine == null || mine.getView() == null ? null
                    : row(mine.getView().findViewById(R.id.my_course_recycler_view), 0);
            return row == null ? null : row.findViewById(R.id.my_course_image);
        };
        // The tap waits for a loaded image as well as the row, so the first enrolled course (c1)
        // is the one opened.
        waitFor(() -> first.get() != null && loaded(first.get()));
        first.get().performClick();
        return next(CourseDetailActivity.class);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null when the position has no bound view holder, for example before layout or
        // off screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** count rows, each with its lesson's section, font image and upload state. */
    private static boolean rowsLoaded(RecyclerView list, int count) {
        // Checking the item count first stops the loop from reading rows left over from another
        // chapter.
        if (list.getAdapter().getItemCount() != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            // A row counts only with a title, a bitmap in its font image and a visible upload
            // icon, each of which fills in from a separate server answer.
            if (row == null || text(row, R.id.item_title).isEmpty() || !loaded(row.findViewById(R.id.font_image))
                    || row.findViewById(R.id.upload_homework_icon).getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** The rows show these upload icons (one a row), once the server's answers have come. */
    private static boolean shows(RecyclerView list, int... icons) {
        // The icon count doubles as the row count, so shows(list, UPLOAD) means one row only.
        if (!rowsLoaded(list, icons.length)) {
            return false;
        }
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = row(list, i).findViewById(R.id.upload_homework_icon);
            // Robolectric records the resource a drawable was made from; ANY (0) skips the check
            // for that row.
            if (icons[i] != ANY && shadowOf(icon.getDrawable()).getCreatedFromResId() != icons[i]) {
                return false;
            }
        }
        return true;
    }

    /** Taps the row's upload icon: the bottom menu. */
    private static View menu(View row) {
        row.findViewById(R.id.upload_homework_icon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.take_photo) != null);
        // The take-photo button's root view is the whole menu, so callers can find the camera,
        // album and cancel entries from it.
        return ShadowDialog.getLatestDialog().findViewById(R.id.take_photo).getRootView();
    }

    /** A small picture written to file, as a camera or an album would hold it. */
    private static File image(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 16 by 16 bitmap filled with one colour, saved as PNG, gives the upload checks a
            // known pixel.
            Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int uploaded() {
        // Counts only upload records whose uploaded flag is Boolean TRUE; a missing or false flag
        // is not counted.
        return (int) server.stored("uploads").stream().filter(u -> Boolean.TRUE.equals(u.get("uploaded"))).count();
    }

    private static Map<String, Object> last(String kind, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.stored(kind);
        // The scan runs from the end, so the newest matching record wins, and null is returned
        // when none match.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (keep.test(rows.get(i))) {
                return rows.get(i);
            }
        }
        return null;
    }

    private static boolean loaded(ImageView view) {
        // Only a BitmapDrawable counts as loaded; a drawable of any other type is treated as not
        // loaded.
        return view.getDrawable() instanceof BitmapDrawable;
    }

    /** The centre colour (RGB) of the view's picture. */
    private static int colour(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The mask drops alpha so the result compares with the six-digit constants; 0xFF4DB6AC
        // becomes 0x4DB6AC (TEAL).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
