/*
 * Exercises the Square tab and the screens it leads to against the server from AppTestBase. It
 * covers the two homework grids, latest commented and latest uploaded, with likes and paging. It
 * also covers the comment page with its ratings, like toggling, image preview, video link and
 * sharing, the grade for several score sums, and the comment video player. The helpers find each
 * grid among the pager's child fragments by tag, build a CommentActivity from stored server
 * records the way a grid tap does, and tell loaded pictures from resource drawables through
 * Robolectric's drawable shadow. Like counts are read from the server rather than fixed.
 */
package com.calvilio.st.biz.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.MainActivity;
import com.calvilio.st.R;
import com.calvilio.st.biz.square.debug.DebugActivity;
import com.calvilio.st.biz.square.ui.CommentActivity;
import com.calvilio.st.biz.square.ui.CommentVideoActivity;
import com.calvilio.st.biz.square.ui.SquareFragment;
import com.calvilio.st.biz.square.viewmodel.CommentActivityViewModel;
import com.calvilio.st.comm.api.vo.HomeworkVO;
import com.calvilio.st.comm.api.vo.LessonVO;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.previewlibrary.GPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class SquareTest extends AppTestBase {

    @Test
    public void squareTabGridsPageAndLike() throws Exception {
        // Another student's uploads give the uploaded tab more than one page.
        SquareFragment square = squareAfterUploadsBy("13900000061");

        // latest commented, newest first: h5 (mine), h2, h1 (王小红, liked by one other student), h6
        waitFor(() -> grid(square, 0) != null && row(grid(square, 0), 2) != null
                && ((ImageView) row(grid(square, 0), 2).findViewById(R.id.commented_homework_image)).getDrawable() != null
                && ((ImageView) row(grid(square, 0), 2).findViewById(R.id.avatar)).getDrawable() != null);
        RecyclerView commented = grid(square, 0);
        assertEquals(2, ((GridLayoutManager) commented.getLayoutManager()).getSpanCount());
        assertEquals(4, commented.getAdapter().getItemCount());
        // Position 2 is h1 in the order given above, so this depends on that server ordering.
        View h1 = row(commented, 2);
        assertEquals("王小红", text(h1, R.id.student_nickname));
        // The expected count is read from the server's stored likes rather than written as a
        // number.
        assertEquals(String.valueOf(likes("h1")), text(h1, R.id.like_number));
        // icon compares the resource id the heart's drawable was created from; an unliked row
        // shows biz_square_unlike.
        assertEquals(R.drawable.biz_square_unlike, icon(h1));

        // the heart likes, then unlikes; the count follows the server
        int before = likes("h1");
        // After each click the row is looked up again by position, since the adapter can rebind
        // and the old view may no longer be the one shown.
        h1.findViewById(R.id.like_container).performClick();
        waitFor(() -> String.valueOf(before + 1).equals(text(row(commented, 2), R.id.like_number)));
        assertEquals(before + 1, likes("h1"));
        assertEquals(R.drawable.biz_square_like, icon(row(commented, 2)));
        row(commented, 2).findViewById(R.id.like_container).performClick();
        waitFor(() -> String.valueOf(before).equals(text(row(commented, 2), R.id.like_number)));
        assertEquals(R.drawable.biz_square_unlike, icon(row(commented, 2)));
        // the image opens the comment page on that homework
        row(commented, 2).findViewById(R.id.commented_homework_image).performClick();
        // The tapped row's HomeworkVO travels as the serializable "homework" extra, and its image
        // URL is absolute, built on the server's base URL.
        HomeworkVO tapped = (HomeworkVO) next(CommentActivity.class).getIntent().getSerializableExtra("homework");
        assertEquals("h1", tapped.getHomeworkId());
        assertEquals(server.baseUrl() + "/files/red.png", tapped.getHomeworkImageUrl());

        // latest uploaded: a page of 20, and the rest when scrolled to the bottom
        TabLayout tabs = square.requireView().findViewById(R.id.tab_layout);
        // Tab 1 is the uploaded list, and its pager fragment is tagged f1.
        tabs.getTabAt(1).select();
        waitFor(() -> grid(square, 1) != null && grid(square, 1).getAdapter().getItemCount() == 20);
        RecyclerView uploaded = grid(square, 1);
        assertEquals(2, ((GridLayoutManager) uploaded.getLayoutManager()).getSpanCount());
        // Counts homeworks by anyone except student s1, whose homeworks the expected length leaves
        // out.
        long others = server.stored("homeworks").stream().filter(h -> !"s1".equals(h.get("studentId"))).count();
        // The large scrollBy jumps to the end, and the one-pixel smooth scroll then makes the grid
        // report another scroll while it is at the bottom.
        uploaded.scrollBy(0, 100000);
        uploaded.smoothScrollBy(0, 1);
        // The expected total is capped at 40, two pages of 20: with 27 other homeworks the grid
        // ends at 27, and with 45 it stops at 40 because only one more page is loaded.
        waitFor(() -> uploaded.getAdapter().getItemCount() == Math.min(others, 40));
    }

    @Test
    public void commentPageShowsTheCommentLikesAndOpensPreviewAndVideo() throws Exception {
        HttpManager.getInstance().setToken(token());
        String video = server.baseUrl() + "/files/comment1.mp4";
        // Registers a 4x3 frame for the video URL at time 1, so a thumbnail bitmap can be produced
        // for comment_video without a real decoder.
        ShadowMediaMetadataRetriever.addFrame(video, new HashMap<>(), 1, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        CommentActivity page = open("h1");
        // All four images must be loaded bitmaps and the like state must be fetched before
        // anything is asserted, or the heart could still show its initial state.
        waitFor(() -> "王老师 老师点评".equals(text(page.getWindow().getDecorView(), R.id.teacher_nickname))
                && image(page, R.id.homework_image) && image(page, R.id.user_avatar) && image(page, R.id.comment_video)
                && image(page, R.id.teacher_avatar)
                && new ViewModelProvider(page).get(CommentActivityViewModel.class).getLikeRespResult().getValue() != null);
        View root = page.getWindow().getDecorView();
        assertEquals("王小红", text(root, R.id.student_nickname));
        assertEquals("王小红 的作业", text(root, R.id.comment_title));
        assertEquals("课程：横的写法", text(root, R.id.course_stage));
        assertEquals("综合评价： A+", text(root, R.id.final_score_text));
        // Each bar holds five star ImageViews; filled counts those created from
        // biz_square_star_filled, so for example the money bar needs 4 filled stars and 1 other.
        int[] bars = {R.id.flower_rating, R.id.money_rating, R.id.strokes_rating, R.id.struct_rating, R.id.wall_rating};
        int[] filled = {5, 4, 4, 5, 4};
        for (int i = 0; i < bars.length; i++) {
            ViewGroup bar = page.findViewById(bars[i]);
            assertEquals(5, bar.getChildCount());
            int stars = 0;
            for (int j = 0; j < 5; j++) {
                stars += resource(((ImageView) bar.getChildAt(j)).getDrawable()) == R.drawable.biz_square_star_filled ? 1 : 0;
            }
            assertEquals(filled[i], stars);
        }

        // the heart likes on the server, then unlikes
        ImageView heart = page.findViewById(R.id.like_icon);
        // The page starts unliked for s1, and each click must round-trip to the server, which is
        // checked through the stored likes.
        assertEquals(R.drawable.biz_square_unlike, resource(heart.getDrawable()));
        heart.performClick();
        waitFor(() -> resource(heart.getDrawable()) == R.drawable.biz_square_like);
        assertTrue(server.stored("likes").stream().anyMatch(l -> "h1".equals(l.get("homeworkId")) && "s1".equals(l.get("studentId"))));
        heart.performClick();
        waitFor(() -> resource(heart.getDrawable()) == R.drawable.biz_square_unlike);
        assertFalse(server.stored("likes").stream().anyMatch(l -> "h1".equals(l.get("homeworkId")) && "s1".equals(l.get("studentId"))));

        // the image opens the preview, which shows it through the app's loader
        page.findViewById(R.id.homework_image).performClick();
        // The preview screen is taken from the started-activity queue, and its image counts as
        // loaded only once a bitmap replaces any resource drawable.
        GPreviewActivity preview = next(GPreviewActivity.class);
        waitFor(() -> image(preview, R.id.previewlibrary_image));
        assertFalse(shown(preview.findViewById(R.id.loading)));
        assertEquals("1/1", text(preview.getWindow().getDecorView(), R.id.previewlibrary_indicator));

        // the video thumbnail opens the player on the comment video
        page.findViewById(R.id.comment_video).performClick();
        // nextIntent also asserts the started class before returning the intent.
        assertEquals(video, nextIntent(CommentVideoActivity.class).getStringExtra("comment_video_url"));
    }

    @Test
    public void gradeFollowsTheSummedScores() throws Exception {
        HttpManager.getInstance().setToken(token());
        // Each homework's summed scores give a different grade; every case opens a fresh page and
        // waits until the grade text is filled.
        String[][] cases = {{"h5", "A"}, {"h2", "B+"}, {"h6", "B"}};
        for (String[] c : cases) {
            CommentActivity page = open(c[0]);
            waitFor(() -> text(page.getWindow().getDecorView(), R.id.final_score_text).length() > 0);
            assertEquals("综合评价： " + c[1], text(page.getWindow().getDecorView(), R.id.final_score_text));
        }
    }

    @Test
    public void shareStoresTheSnapshotThenSendsToWeChat() throws Exception {
        HttpManager.getInstance().setToken(token());
        CommentActivity page = open("h1");
        // Sharing waits for the snapshot content to load, meaning the homework image and the
        // grade.
        waitFor(() -> image(page, R.id.homework_image) && text(page.getWindow().getDecorView(), R.id.final_score_text).length() > 0);
        // The share list is appended to, so the new record is at index before.
        int before = server.stored("shares").size();
        page.findViewById(R.id.share_icon).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wechat_friends) != null);
        List<Map<String, Object>> shares = server.stored("shares");
        assertEquals(before + 1, shares.size());
        Map<?, ?> data = (Map<?, ?>) shares.get(before).get("data");
        assertEquals("homework", data.get("type"));
        Map<?, ?> info = (Map<?, ?>) data.get("info");
        assertEquals("王小红", info.get("studentName"));
        assertEquals("王老师", info.get("teacherName"));
        assertEquals("横的写法", info.get("lessonName"));
        // Whole numbers come back from the stored JSON as Long, hence 5L.
        assertEquals(5L, info.get("flower"));
        assertEquals(server.baseUrl() + "/files/comment1.mp4", info.get("commentedVideo"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.wechat_moments) != null);
        // Clearing the logs means only lines from this send are searched.
        ShadowLog.clear();
        dialog.findViewById(R.id.wechat_friends).performClick();
        // The dialog must close after the friends target is tapped.
        waitFor(() -> !dialog.isShowing());
        // the real SDK got the request; with no WeChat app here it answers false
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
    }

    @Test
    public void commentVideoPlaysTheUrlOrFails() {
        String url = server.baseUrl() + "/files/comment1.mp4";
        // The player takes its URL from the "comment_video_url" extra and must start with
        // playWhenReady set.
        CommentVideoActivity player = Robolectric.buildActivity(CommentVideoActivity.class, videoIntent(url)).setup().get();
        Player exo = ((PlayerView) player.findViewById(R.id.video)).getPlayer();
        assertEquals(url, exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
        waitFor(() -> exo.getPlaybackState() == Player.STATE_ENDED);

        // An empty URL must fail playback, show an error dialog, and finish the screen when its
        // positive button is pressed.
        CommentVideoActivity failed = Robolectric.buildActivity(CommentVideoActivity.class, videoIntent("")).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("视频播放失败", text(dialog.getWindow().getDecorView(), R.id.message));
        dialog.findViewById(R.id.positive_button).performClick();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void debugScreenOpensByIntent() {
        // Only checks that the debug screen builds and has its container view.
        assertTrue(Robolectric.buildActivity(DebugActivity.class).setup().get().findViewById(R.id.container) != null);
    }

    /** A CommentActivity on one of the server's homeworks, with the extra the grid's tap gives. */
    /**
     * Another student uploads enough homeworks for a second page of the latest uploaded; then the
     * app starts logged in and opens the Square tab.
     */
    private SquareFragment squareAfterUploadsBy(String phone) throws Exception {
        // Twenty submissions with the same lesson and image add to what the server already stores,
        // so the uploaded tab needs more than a page of 20.
        String other = server.token(phone);
        for (int i = 0; i < 20; i++) {
            post(other, "/api/homework/submit", "{\"lessonId\":\"l11\",\"images\":[\"" + server.baseUrl() + "/files/yellow.png\"]}");
        }
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_square);
        return (SquareFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SquareFragment).findFirst().get();
    }

    private static CommentActivity open(String id) {
        // Fills the HomeworkVO from stored records: nickname and avatar from the student, the
        // first image, and the lesson name; find throws on an unknown id.
        Map<String, Object> h = find("homeworks", id);
        Map<String, Object> student = find("students", h.get("studentId"));
        HomeworkVO vo = new HomeworkVO();
        vo.setHomeworkId(id);
        vo.setNickname((String) student.get("nickname"));
        vo.setAvatarUrl((String) student.get("imageUrl"));
        vo.setHomeworkImageUrl((String) ((List<?>) h.get("images")).get(0));
        LessonVO lesson = new LessonVO();
        lesson.setName((String) find("lessons", h.get("lessonId")).get("name"));
        vo.setLessonVO(lesson);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("homework", vo);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static Map<String, Object> find(String kind, Object id) {
        // Compares with equals on the caller's id, so the id must have the same type as the stored
        // one.
        return server.stored(kind).stream().filter(x -> id.equals(x.get("id"))).findFirst().get();
    }

    private static Intent videoIntent(String url) {
        return new Intent(RuntimeEnvironment.getApplication(), CommentVideoActivity.class).putExtra("comment_video_url", url);
    }

    private static Intent nextIntent(Class<?> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The ImageView shows a loaded picture rather than nothing or its layout's default. */
    private static boolean image(Activity activity, int id) {
        Drawable d = ((ImageView) activity.findViewById(id)).getDrawable();
        // getCreatedFromResId is -1 for a drawable not created from a resource, so a
        // BitmapDrawable with -1 is a loaded picture rather than a placeholder.
        return d instanceof BitmapDrawable && resource(d) == -1;
    }

    private static int resource(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static RecyclerView grid(SquareFragment square, int page) {
        // Pager pages are child fragments tagged "f" plus the position, as ViewPager2's
        // FragmentStateAdapter names them; the result is null until both the page and its view
        // exist.
        Fragment f = square.getChildFragmentManager().findFragmentByTag("f" + page);
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.homework_recyclerview);
    }

    private static View row(RecyclerView grid, int position) {
        // Null while that position is not laid out, which lets waitFor poll this.
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int icon(View row) {
        return resource(((ImageView) row.findViewById(R.id.like_icon)).getDrawable());
    }

    private static int likes(String homeworkId) {
        // Counts the like records for the homework across all students.
        return (int) server.stored("likes").stream().filter(l -> homeworkId.equals(l.get("homeworkId"))).count();
    }

    @Test
    public void uploadedRefreshAfterPagingShowsTheFirstPage() throws Exception {
        // A different phone from the first test, so these uploads come from a separate student.
        SquareFragment square = squareAfterUploadsBy("13900000062");
        waitFor(() -> grid(square, 0) != null);
        ((TabLayout) square.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> grid(square, 1) != null && grid(square, 1).getAdapter().getItemCount() == 20);
        RecyclerView uploaded = grid(square, 1);
        uploaded.scrollBy(0, 100000);
        uploaded.smoothScrollBy(0, 1);
        waitFor(() -> uploaded.getAdapter().getItemCount() > 20);

        // a pull to refresh at the bottom: the first page again, laid out at its end
        SwipeRefreshLayout swipe = square.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.homework_swipe_layout);
        // setRefreshing does not call the listener, so the private mListener is fetched and
        // invoked, as a pull gesture would do.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Done when refreshing has stopped, layout has settled and row 19 exists; the count must
        // fall back to 20 instead of keeping the pages loaded before.
        waitFor(() -> !swipe.isRefreshing() && !uploaded.isLayoutRequested() && row(uploaded, 19) != null);
        assertEquals(20, uploaded.getAdapter().getItemCount());
    }
}
