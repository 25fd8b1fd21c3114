/*
 * Drives MainActivity under Robolectric against the test server. Each test logs in with
 * startLoggedIn or startAs, switches tabs through the BottomNavigationView, and uses waitFor to
 * run the main looper until views hold loaded data. Image checks read the centre pixel of each
 * loaded bitmap and compare its RGB with the server's solid colours, so a colour shows which
 * picture arrived. Helpers find tab fragments by class, course pages by tag and rows by adapter
 * position. They return null until a view exists, so waits can poll them. Expected counts come
 * from the server's stored data.
 */
package com.calvilio.st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvilio.android.comm.ui.common.banner.indicator.CircleIndicator;
import com.calvilio.st.biz.course.ui.fragment.CourseFragment;
import com.calvilio.st.biz.course.viewmodel.MyCourseViewModel;
import com.calvilio.st.biz.home.ui.HomeFragment;
import com.calvilio.st.biz.profile.ui.ProfileFragment;
import com.calvilio.st.biz.square.ui.SquareFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * MainActivity's bottom bar and the first level of its Home, Course and Profile tabs, from the
 * start. Real pixels, so a loaded image tells which of the server's pictures it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTabsTest extends AppTestBase {
    // The server's solid-colour pictures (stubs/server/files).
    private static final int ORANGE = 0xFFB74D, PURPLE = 0x9575CD, TEAL = 0x4DB6AC, YELLOW = 0xFFF176,
            GREEN = 0x81C784, BLUE = 0x4A90D9;

    @Test
    public void bottomBarSwitchesTabsThatKeepTheirState() throws Exception {
        MainActivity main = startLoggedIn();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        HomeFragment home = fragment(main, HomeFragment.class);
        // Waiting for the banner adapter makes sure Home's data has loaded before that adapter is
        // kept for the identity check at the end.
        waitFor(() -> onlyShown(main, home) && bannerPager(home).getAdapter() != null);
        RecyclerView.Adapter<?> banner = bannerPager(home).getAdapter();

        nav.setSelectedItemId(R.id.navigation_course);
        CourseFragment course = fragment(main, CourseFragment.class);
        // A bound row at position 1 shows the first course page holds at least two rows, which is
        // the count asserted at the end.
        waitFor(() -> onlyShown(main, course) && row(list(course, 0), 1) != null);
        RecyclerView hard = list(course, 0);
        nav.setSelectedItemId(R.id.navigation_square);
        waitFor(() -> onlyShown(main, fragment(main, SquareFragment.class)));
        nav.setSelectedItemId(R.id.navigation_person);
        waitFor(() -> onlyShown(main, fragment(main, ProfileFragment.class)));
        // The Profile tab tints the status bar app_primary, and Home later sets
        // comm_ui_background, so tab switches change the window colour both ways.
        assertEquals(main.getColor(R.color.app_primary), main.getWindow().getStatusBarColor());

        // Back on Home and Course: the same fragments, with what they had loaded.
        nav.setSelectedItemId(R.id.navigation_home);
        waitFor(() -> onlyShown(main, home));
        // assertSame, not assertEquals: the adapter must be the very same object, which shows Home
        // was hidden and shown again, not rebuilt.
        assertSame(banner, bannerPager(home).getAdapter());
        assertEquals(main.getColor(R.color.comm_ui_background), main.getWindow().getStatusBarColor());
        nav.setSelectedItemId(R.id.navigation_course);
        waitFor(() -> onlyShown(main, course));
        // The same list object with its two rows shows the Course tab kept its page and data while
        // hidden.
        assertSame(hard, list(course, 0));
        assertEquals(2, hard.getAdapter().getItemCount());
    }

    @Test
    public void homeShowsTheServersSectionsAndPullReloads() throws Exception {
        MainActivity main = startLoggedIn();
        View home = fragment(main, HomeFragment.class).requireView();
        ViewGroup system = home.findViewById(R.id.systemCourseImagesLayout);
        ViewGroup trial = home.findViewById(R.id.experienceCourseImagesLayout);
        ImageView[] covers = {home.findViewById(R.id.about_xxm_video), home.findViewById(R.id.our_team_cover_image),
                home.findViewById(R.id.academic_achievements_cover_image), home.findViewById(R.id.teaching_mind_map_cover_image)};
        // Waits for the four covers, both course image rows and the banner adapter together, since
        // each comes from its own request and they can finish in any order.
        waitFor(() -> loaded(covers) && loaded(children(system)) && loaded(children(trial))
                && bannerPager(fragment(main, HomeFragment.class)).getAdapter() != null);

        // Banner: one page per course of the student, with its indicator.
        ViewPager2 pager = bannerPager(fragment(main, HomeFragment.class));
        // One banner page per course in the server's stored courses list, so the adapter count
        // equals that list's size.
        assertEquals(server.stored("courses").size(), pager.getAdapter().getItemCount());
        CircleIndicator indicator = indicator((ViewGroup) pager.getParent());
        // Measuring with UNSPECIFIED gives the indicator its natural size; a positive width means
        // it laid out its dots.
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(indicator.getMeasuredWidth() > 0);
        // 系统课 c1, c2; 体验课 c3; the four covers as the app materials name them.
        assertEquals(Arrays.asList(ORANGE, PURPLE), colours(children(system)));
        assertEquals(Arrays.asList(TEAL), colours(children(trial)));
        // The order follows the covers array: about_xxm_video first, then team, achievements and
        // mind map.
        assertEquals(Arrays.asList(TEAL, ORANGE, YELLOW, GREEN), colours(covers));

        // A pull sends every request again: new banner data and new course images.
        RecyclerView.Adapter<?> banner = pager.getAdapter();
        View firstSystem = system.getChildAt(0);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        // The refresh listener is a private field, so reflection reads mListener and calls
        // onRefresh directly, as a real pull would do after setRefreshing(true).
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A new adapter and a new first child show both parts were rebuilt from fresh answers.
        // isRefreshing turning false shows the fragment stopped the spinner once done.
        waitFor(() -> !swipe.isRefreshing() && pager.getAdapter() != banner && system.getChildAt(0) != firstSystem
                && loaded(children(system)) && loaded(children(trial)));
        assertEquals(server.stored("courses").size(), pager.getAdapter().getItemCount());
        assertEquals(Arrays.asList(ORANGE, PURPLE), colours(children(system)));
    }

    @Test
    public void courseTabsListCategoryCoversAndEnrolledCoursesOrTheEmptyView() throws Exception {
        MainActivity main = startLoggedIn();
        CourseFragment course = courseTab(main);
        TabLayout tabs = course.requireView().findViewById(R.id.tab_layout);
        assertEquals("硬笔", tabs.getTabAt(0).getText());
        assertEquals("毛笔", tabs.getTabAt(1).getText());
        assertEquals("我的课程", tabs.getTabAt(2).getText());
        // 硬笔: c1, c3; 毛笔: c2; enrolled (seed): c1, c2.
        assertEquals(Arrays.asList(ORANGE, TEAL), covers(course, 0, R.id.choose_course_image, 2));
        tabs.getTabAt(1).select();
        assertEquals(Arrays.asList(PURPLE), covers(course, 1, R.id.choose_course_image, 1));
        tabs.getTabAt(2).select();
        assertEquals(Arrays.asList(ORANGE, PURPLE), covers(course, 2, R.id.my_course_image, 2));

        // A new student is enrolled in nothing: 我的课程 shows its empty view.
        MainActivity fresh = startAs("13900000099");
        CourseFragment freshCourse = courseTab(fresh);
        ((TabLayout) freshCourse.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitFor(() -> list(freshCourse, 2) != null);
        // Gets the MyCourseViewModel kept in that page's ViewModelStore. Waiting for its result
        // makes sure the empty case is decided before the views are checked.
        MyCourseViewModel model = new ViewModelProvider(page(freshCourse, 2)).get(MyCourseViewModel.class);
        waitFor(() -> model.getMyCourseRespResult().getValue() != null);
        View mine = page(freshCourse, 2).requireView();
        assertTrue(shown(mine.findViewById(R.id.course_without_data_layout)));
        assertFalse(shown(list(freshCourse, 2)));
        // The list is hidden and its adapter holds 0 items, so the empty view is the only content.
        assertEquals(0, list(freshCourse, 2).getAdapter().getItemCount());
    }

    @Test
    public void profileShowsTheStudentAndCopiesTheId() throws Exception {
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        View profile = fragment(main, ProfileFragment.class).requireView();
        ImageView avatar = profile.findViewById(R.id.avatar);
        // Waits on both the id text and the avatar bitmap, since the profile request and the image
        // load complete separately.
        waitFor(() -> "100001".equals(text(profile, R.id.userid)) && loaded(avatar));
        // Seeded 13800000000: 小书法家, 男生, 三年级, blue avatar.
        assertEquals("小书法家", text(profile, R.id.nickname));
        assertEquals("三年级", text(profile, R.id.grade));
        assertTrue(shown(profile.findViewById(R.id.grade)));
        // Checked through the Robolectric shadow of the background drawable, which records the
        // resource id it was created from.
        assertEquals(R.drawable.biz_profile_man,
                shadowOf(profile.findViewById(R.id.gender_image).getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList(BLUE), colours(avatar));

        // Both the clipboard and the toast are read right after the click with no wait, so the
        // click handler must set both before it returns.
        profile.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private static CourseFragment courseTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_course);
        CourseFragment course = fragment(main, CourseFragment.class);
        waitFor(() -> onlyShown(main, course));
        return course;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Takes the first attached fragment of that class. get throws NoSuchElementException if
        // none is attached yet, which fails the test rather than returning null.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The given tab's fragment is the only one shown. */
    private static boolean onlyShown(MainActivity main, Fragment tab) {
        // For each tab, being the given one must match being visible. The given tab must be not
        // hidden with a VISIBLE view; every other tab must be hidden or have a view that is not
        // VISIBLE.
        return tabs(main).stream().allMatch(f -> (f == tab) == (!f.isHidden() && shown(f.requireView())));
    }

    /** The four tab fragments (Glide adds one of its own to the activity). */
    private static List<Fragment> tabs(MainActivity main) {
        return Arrays.asList(fragment(main, HomeFragment.class), fragment(main, CourseFragment.class),
                fragment(main, SquareFragment.class), fragment(main, ProfileFragment.class));
    }

    private static ViewPager2 bannerPager(HomeFragment home) {
        // The pager is taken as the banner view's first child, so this depends on the child order
        // inside the banner.
        return (ViewPager2) ((ViewGroup) home.requireView().findViewById(R.id.banner)).getChildAt(0);
    }

    private static CircleIndicator indicator(ViewGroup banner) {
        // Scans every child of the banner's parent and returns the first CircleIndicator. It
        // throws if there is none.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof CircleIndicator) {
                return (CircleIndicator) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no indicator");
    }

    private static Fragment page(CourseFragment course, int tab) {
        // FragmentStateAdapter tags each page fragment with "f" plus its item id; with default ids
        // that equals the position, so page 2 is "f2". The result is null until that page has been
        // created.
        return course.getChildFragmentManager().findFragmentByTag("f" + tab);
    }

    /** The course tab's list on page tab, once its view exists. */
    private static RecyclerView list(CourseFragment course, int tab) {
        Fragment f = page(course, tab);
        // Page 2, 我的课程, uses my_course_recycler_view, and pages 0 and 1 use
        // choose_course_recycler_view. It returns null while the page or its view is missing, so
        // waits can poll it.
        return f == null || f.getView() == null ? null : f.getView().findViewById(
                tab == 2 ? R.id.my_course_recycler_view : R.id.choose_course_recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Null when the list is missing or the position has no bound holder yet, which lets waits
        // keep polling.
        RecyclerView.ViewHolder holder = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Colours of the covers in page tab's rows, once count rows have loaded them. */
    private static List<Integer> covers(CourseFragment course, int tab, int image, int count) {
        waitFor(() -> {
            RecyclerView list = list(course, tab);
            // Needs the exact count so a half-filled list does not pass. For example, with count 2
            // the wait goes on until both rows exist.
            if (list == null || list.getAdapter().getItemCount() != count) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                if (row(list, i) == null || !loaded((ImageView) row(list, i).findViewById(image))) {
                    return false;
                }
            }
            return true;
        });
        // Views are looked up again after the wait, by position, so the colours follow adapter
        // order.
        ImageView[] views = new ImageView[count];
        for (int i = 0; i < count; i++) {
            views[i] = row(list(course, tab), i).findViewById(image);
        }
        return colours(views);
    }

    private static ImageView[] children(ViewGroup layout) {
        ImageView[] views = new ImageView[layout.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            // Every child is cast to ImageView, so the layout must hold only images, or the cast
            // throws ClassCastException.
            views[i] = (ImageView) layout.getChildAt(i);
        }
        return views;
    }

    /** Every view shows a loaded picture (none empty), and there is at least one. */
    private static boolean loaded(ImageView... views) {
        // views.length > 0 is needed because allMatch is true on an empty stream, so an empty
        // layout would otherwise count as loaded.
        return views.length > 0 && Arrays.stream(views).allMatch(v -> v.getDrawable() instanceof BitmapDrawable);
    }

    /** The centre colour (RGB) of each view's picture. */
    private static List<Integer> colours(ImageView... views) {
        return Arrays.stream(views).map(v -> {
            Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
            // getPixel returns ARGB, and & 0xFFFFFF drops the alpha so the value compares with the
            // constants. For example, an opaque 0xFFFFB74D becomes 0xFFB74D, which is ORANGE.
            return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
        }).collect(java.util.stream.Collectors.toList());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recreatedMainScreenKeepsItsFourTabs() throws Exception {
        MainActivity main = startLoggedIn();
        courseTab(main);
        // Android recreates the screen (a rotation): the restored tabs, Course still shown, and
        // the bar switches those same tabs.
        MainActivity again = recreated(main);
        // Counts the fragments in fragment_container. Exactly four means the restored tabs were
        // reused and none were added again after recreation.
        assertEquals(4, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
        // fragment is called inside the wait on the new activity, because the restored fragments
        // are new objects, not the ones held by main.
        waitFor(() -> onlyShown(again, fragment(again, CourseFragment.class)));
        ((BottomNavigationView) again.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_home);
        waitFor(() -> onlyShown(again, fragment(again, HomeFragment.class)));
    }
}
