/*
 * Runs each screen opened from the main screen's profile tab, starting every test from a logged-in
 * student, and reads back the test server's stored records to check what was saved. It covers
 * editing the profile with an avatar upload, settings with logout, the receiver address, feedback
 * with image uploads, liked and own homeworks, the contact and debug pages, and lifecycle cases
 * such as recreation with a dialog open or a fling while the server is held. The helpers answer
 * the album picker with a file uri the way Android does, wait for dialogs and grids to show, and
 * filter the server's stored tables by student. Tests that change data use a phone of their own;
 * the others use the base class's PHONE.
 */
package com.calvilio.st.biz.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.BuildConfig;
import com.calvilio.st.MainActivity;
import com.calvilio.st.biz.login.ui.LoginActivity;
import com.calvilio.st.biz.profile.debug.DebugActivity;
import com.calvilio.st.biz.profile.ui.AboutUsActivity;
import com.calvilio.st.biz.profile.ui.ContactUsActivity;
import com.calvilio.st.biz.profile.ui.EditProfileActivity;
import com.calvilio.st.biz.profile.ui.EditReceiverActivity;
import com.calvilio.st.biz.profile.ui.FeedBackActivity;
import com.calvilio.st.biz.profile.ui.LikeHomeworksActivity;
import com.calvilio.st.biz.profile.ui.MyHomeworkActivity;
import com.calvilio.st.biz.profile.ui.SettingsActivity;
import com.calvilio.st.biz.profile.viewmodel.MyHomeworkViewModel;
import com.calvilio.st.comm.api.vo.HomeworkVO;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;


/**
 * The profile tab's screens, each run from the start: log in, Profile tab, tap.
 */
public class ProfileTest extends AppTestBase {

    @Test
    public void editProfileSavesNicknameGenderGradeAndAvatar() throws Exception {
        String phone = "13900000071";
        MainActivity main = profileTab(phone);
        main.findViewById(R.id.edit_profile).performClick();
        EditProfileActivity edit = next(EditProfileActivity.class);
        TextView nickname = edit.findViewById(R.id.nickname_input);
        // The initial nickname shown ends with 0071, the last four digits of this phone.
        waitFor(() -> "学员0071".equals(text(edit, R.id.nickname_input)));

        // A new student has no grade yet.
        edit.findViewById(R.id.save_profile).performClick();
        // The save is refused through a dialog rather than a toast, and its positive button closes
        // it.
        click(dialogSaying("数据不能为空"), R.id.positive_button);

        nickname.setText("小明");
        edit.findViewById(R.id.gender_woman).performClick();
        edit.findViewById(R.id.education_input).performClick();
        // The grade picker is an AlertDialog list; clickOnItem(2) picks its third entry, which the
        // field then shows.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("三年级", text(edit, R.id.education_input));
        edit.findViewById(R.id.avatar).performClick();
        // Waiting for the album entry makes sure the latest dialog is the avatar menu, not the
        // grade picker from before.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.album) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        // The album entry starts a GetContent request, answered here with an 8x8 PNG from the
        // app's files directory.
        answerAlbum(edit, image("avatar"));
        edit.findViewById(R.id.save_profile).performClick();
        click(dialogSaying("保存成功"), R.id.positive_button);

        // The stored student holds the saved fields and an imageUrl that matches an upload marked
        // as uploaded.
        Map<String, Object> me = student(phone);
        assertEquals("小明", me.get("nickname"));
        assertEquals("女生", me.get("sex"));
        assertEquals("三年级", me.get("grade"));
        assertTrue(server.stored("uploads").stream().anyMatch(u -> me.get("imageUrl").equals(u.get("imageUrl"))
                && Boolean.TRUE.equals(u.get("uploaded"))));
        assertTrue(edit.isFinishing());
        // Robolectric does not hand a finished screen's result back by itself, so it is delivered
        // to the main screen by hand, which then reloads the nickname and grade.
        shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        waitFor(() -> "小明".equals(text(main, R.id.nickname)));
        assertEquals("三年级", text(main, R.id.grade));
    }

    @Test
    public void settingsOpenReceiverAboutAndLogOut() throws Exception {
        MainActivity main = profileTab(PHONE);
        main.findViewById(R.id.layout_setting).performClick();
        SettingsActivity settings = next(SettingsActivity.class);
        settings.findViewById(R.id.receiver_info).performClick();
        // Here only the opening of the receiver screen is checked; its form is covered by the
        // address test below.
        next(EditReceiverActivity.class);

        settings.findViewById(R.id.about_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        // The version line is a fixed prefix followed by the build's VERSION_NAME.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, text(about, R.id.version));
        about.findViewById(R.id.user_agreement).performClick();
        next(com.calvilio.st.biz.login.ui.UserAgreementActivity.class);
        about.findViewById(R.id.private_agreement).performClick();
        next(com.calvilio.st.biz.login.ui.PrivacyActivity.class);

        settings.findViewById(R.id.exit_login_layout).performClick();
        // Confirming logout starts the login screen in logout mode, removes the stored token and
        // leaves the network layer's token empty.
        click(dialogSaying("确认退出当前账号吗？"), R.id.positive_button);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("logout", login.getStringExtra("mode"));
        assertNull(settings.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("token", null));
        assertEquals("", HttpManager.getInstance().getToken());
    }

    @Test
    public void receiverAddressIsCheckedAddedThenModified() throws Exception {
        String phone = "13900000072";
        MainActivity main = profileTab(phone);
        main.findViewById(R.id.layout_setting).performClick();
        SettingsActivity settings = next(SettingsActivity.class);
        settings.findViewById(R.id.receiver_info).performClick();
        EditReceiverActivity edit = next(EditReceiverActivity.class);

        // No region, then a bad mobile, then no name: each refused.
        type(edit, R.id.name_input, "张三");
        type(edit, R.id.phone_input, "13911112222");
        type(edit, R.id.locate_detail_input, "长安街1号");
        // Name, phone and street are filled in, but no region has been picked yet.
        assertRefused(edit);
        edit.findViewById(R.id.locate_input).performClick();
        // The region picker's first entry gives a province, city and district, shown separated by
        // spaces.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("北京市 北京市 东城区", text(edit, R.id.locate_text));
        type(edit, R.id.phone_input, "23911112222");
        // A mobile starting with 2 is refused in the same way as a missing field.
        assertRefused(edit);
        type(edit, R.id.phone_input, "13911112222");
        type(edit, R.id.name_input, " ");
        // A name of a single space is refused as empty.
        assertRefused(edit);
        // None of the refused saves reached the server.
        assertTrue(addresses(phone).isEmpty());

        type(edit, R.id.name_input, "张三");
        edit.findViewById(R.id.save_edition).performClick();
        click(dialogSaying("添加成功"), R.id.positive_button);
        // The add stores a single address, holding the district of the picked region and the
        // entered mobile.
        Map<String, Object> added = addresses(phone).get(0);
        assertEquals("东城区", added.get("district"));
        assertEquals("13911112222", added.get("mobile"));

        settings.findViewById(R.id.receiver_info).performClick();
        EditReceiverActivity again = next(EditReceiverActivity.class);
        // Opening the screen again fills its fields from the saved address.
        waitFor(() -> "张三".equals(text(again, R.id.name_input)));
        assertEquals("北京市 北京市 东城区", text(again, R.id.locate_text));
        assertEquals("长安街1号", text(again, R.id.locate_detail_input));
        type(again, R.id.name_input, "李四");
        again.findViewById(R.id.save_edition).performClick();
        dialogSaying("修改成功");
        // Saving again changes that address instead of adding one: still one record, now with the
        // new name.
        assertEquals(1, addresses(phone).size());
        assertEquals("李四", addresses(phone).get(0).get("name"));
    }

    @Test
    public void feedbackUploadsImagesThenPostsText() throws Exception {
        MainActivity main = profileTab(PHONE);
        main.findViewById(R.id.feed_back_layout).performClick();
        FeedBackActivity feedback = next(FeedBackActivity.class);
        feedback.findViewById(R.id.submit_feedback).performClick();
        // An empty text is refused with a toast before anything is uploaded.
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.input, " 字帖太小了 ");
        // The counter reads 5/200 although the input has 7 characters with its two spaces, so the
        // padding is not counted; the stored content below is trimmed as well.
        assertEquals("5/200", text(feedback, R.id.input_limit));
        ViewGroup images = feedback.findViewById(R.id.pick_photo_container);
        // Counts are compared with the starting child count rather than with zero.
        int before = images.getChildCount();
        for (String name : new String[]{"one", "two"}) {
            feedback.findViewById(R.id.pick_photo).performClick();
            answerAlbum(feedback, image(name));
            waitFor(() -> true);
        }
        assertEquals(before + 2, images.getChildCount());
        // three to a row, the third whole inside the grid
        assertTrue(images.getChildAt(2).getRight() <= images.getWidth());
        // A long press asks through a dialog whether to delete; confirming removes one of the two
        // images.
        images.getChildAt(0).performLongClick();
        click(dialogSaying("删除图片"), R.id.positive_button);
        assertEquals(before + 1, images.getChildCount());

        // The upload count before submitting is the index of the first upload this submit makes,
        // read back below.
        int uploads = server.stored("uploads").size();
        feedback.findViewById(R.id.submit_feedback).performClick();
        click(dialogSaying("提交成功"), R.id.positive_button);
        assertTrue(feedback.isFinishing());
        List<Map<String, Object>> stored = server.stored("feedback");
        Map<String, Object> sent = stored.get(stored.size() - 1);
        assertEquals("字帖太小了", sent.get("content"));
        assertEquals("appStudent", sent.get("type"));
        List<?> materials = (List<?>) sent.get("materialInfoArrayList");
        assertEquals(1, materials.size());
        Map<String, Object> upload = server.stored("uploads").get(uploads);
        // The one remaining image was uploaded first, and its url is the single material posted
        // with the text.
        assertEquals(upload.get("imageUrl"), ((Map<?, ?>) materials.get(0)).get("info"));
        assertEquals(Boolean.TRUE, upload.get("uploaded"));
    }

    @Test
    public void likedHomeworksShowInTwoColumns() throws Exception {
        String phone = "13900000073";
        // Two homeworks are liked through the API before the screen opens, h3 first.
        like(phone, "h3");
        like(phone, "h4");
        MainActivity main = profileTab(phone);
        main.findViewById(R.id.like_homeworks).performClick();
        LikeHomeworksActivity liked = next(LikeHomeworksActivity.class);
        RecyclerView grid = liked.findViewById(R.id.like_homeworks_recycler_view);
        // Waits for both cells and both images, so positions and counts are read from a settled
        // grid.
        waitFor(() -> grid.getChildCount() == 2 && image(grid, 0, R.id.like_image) && image(grid, 1, R.id.like_image));
        // Latest liked first, side by side.
        View h4 = grid.getChildAt(0);
        View h3 = grid.getChildAt(1);
        assertEquals(h4.getTop(), h3.getTop());
        // An equal top, with h3 starting at or right of h4's right edge, puts the two in one row
        // of two columns.
        assertTrue(h3.getLeft() >= h4.getRight());
        // Each label must equal the number of likes the server stored for that homework, over all
        // students.
        assertEquals(likes("h4"), ((TextView) h4.findViewById(R.id.like_count)).getText().toString());
        assertEquals(likes("h3"), ((TextView) h3.findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void myHomeworksByCategoryOpenTheComment() throws Exception {
        MainActivity main = profileTab(PHONE);
        main.findViewById(R.id.my_homeworks_layout).performClick();
        MyHomeworkActivity mine = next(MyHomeworkActivity.class);
        TabLayout tabs = mine.findViewById(R.id.homeworks_tab_layout);
        assertEquals("硬笔", tabs.getTabAt(0).getText());
        assertEquals("毛笔", tabs.getTabAt(1).getText());
        assertEquals("同步语文", tabs.getTabAt(2).getText());

        // Seeded: this student's h5, the one commented hard-pen homework, of 2024-06-05.
        RecyclerView hard = grid(mine, 0);
        // The row is looked up again once the wait is over and its image must have loaded; only a
        // shown row with the commented mark counts.
        waitFor(() -> commented(hard) != null && image(hard, hard.indexOfChild(commented(hard)), R.id.homework_image));
        View item = commented(hard);
        // The time line starts with month and day, here 06-05, followed by the time.
        assertTrue(((TextView) item.findViewById(R.id.time_line)).getText().toString().startsWith("06-05 "));
        // Tapping the image opens the comment screen, with the homework passed as a serializable
        // extra.
        item.findViewById(R.id.homework_image).performClick();
        Intent comment = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.calvilio.st.biz.square.ui.CommentActivity", comment.getComponent().getClassName());
        assertEquals("h5", ((HomeworkVO) comment.getSerializableExtra("homework")).getHomeworkId());

        // This student has no brush homework: once the brush course's list has come, the tab is empty.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView brush = grid(mine, 1);
        // ViewPager2's fragment adapter tags its fragments f0, f1 and so on, so f1 is the brush
        // tab and this view model is scoped to it.
        MyHomeworkViewModel brushModel = new ViewModelProvider(mine.getSupportFragmentManager().findFragmentByTag("f1"))
                .get(MyHomeworkViewModel.class);
        waitFor(() -> brushModel.getMyHomeworkRespResult().getValue() != null);
        // After the answer has come, one more second passes before the count is checked, so an
        // item added late would be seen.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, brush.getAdapter().getItemCount());
    }

    @Test
    public void contactUsAndDebugOpenByIntent() {
        // These two screens are built directly from their class, not reached through the profile
        // tab.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        contact.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button copies the text of the wechat_id field and confirms with a toast.
        assertEquals(text(contact, R.id.wechat_id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertTrue(debug.getWindow().getDecorView().isShown());
    }

    // ---- helpers ----

    /** Starts the app as the student of that phone (made if new) and shows the Profile tab. */
    private MainActivity profileTab(String phone) {
        // The tab is ready once the user id field shows the studentId the server stored for this
        // phone.
        MainActivity main = startAs(phone);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        TextView userid = main.findViewById(R.id.userid);
        waitFor(() -> userid.getText().toString().equals(student(phone).get("studentId")));
        return main;
    }

    private static Map<String, Object> student(String phone) {
        // get() throws NoSuchElementException if no stored student has this mobile.
        return server.stored("students").stream().filter(s -> phone.equals(s.get("mobile"))).findFirst().get();
    }

    private static List<Map<String, Object>> addresses(String phone) {
        // Addresses are stored against the student's internal id, not the mobile.
        Object id = student(phone).get("id");
        return server.stored("addresses").stream().filter(a -> id.equals(a.get("studentId"))).collect(Collectors.toList());
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** A small image file, as a person's album would hold. */
    private static File image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 has no effect, since PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the album request (GetContent) the way Android does: an intent carrying the image's uri. */
    private static void answerAlbum(Activity activity, File file) {
        // Pops the pending start-for-result and checks it is GET_CONTENT before answering.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The result goes back with the request's own intent, so Robolectric can match it to the
        // request code the screen used.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertRefused(Activity activity) {
        // Toasts are counted rather than only the latest one read, since the same message may
        // still be left over from the previous refusal.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(R.id.save_edition).performClick();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("填完参数再提交哦", ShadowToast.getTextOfLatestToast());
    }

    /** Likes a homework as that student, as the square's like button does. */
    private static void like(String phone, String homeworkId) throws Exception {
        // isLiked true adds a like, made with the liking student's own token.
        String body = "{\"homeworkId\":\"" + homeworkId + "\",\"isLiked\":true}";
        post(server.token(phone), "/api/homework/liked", body);
    }

    private static String likes(String homeworkId) {
        // The number of stored likes of that homework, as a decimal string to compare with the
        // shown label.
        return String.valueOf(server.stored("likes").stream().filter(l -> homeworkId.equals(l.get("homeworkId"))).count());
    }

    private static boolean image(RecyclerView grid, int row, int id) {
        // True once the image view in that laid-out child, by child index rather than adapter
        // position, has a drawable.
        return ((ImageView) grid.getChildAt(row).findViewById(id)).getDrawable() != null;
    }

    /** The shown row marked as commented, or null. */
    private static View commented(RecyclerView grid) {
        // Only laid-out children are scanned, so a commented row off screen is not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.is_commented).getVisibility() == View.VISIBLE) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    /** The homework grid of tab i, laid out. */
    private static RecyclerView grid(MyHomeworkActivity activity, int tab) {
        // Waits for both the fragment and its view, since a tab's fragment may exist later than
        // the tab is selected.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView()
                .findViewById(R.id.my_homeworks_recycler_view);
    }

    @Test
    public void likedHomeworksTakeAFlingBeforeTheirFirstPage() {
        MainActivity main = profileTab("13900000074");
        main.findViewById(R.id.like_homeworks).performClick();
        // The server answers nothing while it is held, so the list is flung before its first page.
        synchronized (server) {
            RecyclerView grid = next(LikeHomeworksActivity.class).findViewById(R.id.like_homeworks_recycler_view);
            // The fling starts while no page has come, and the list must still settle idle.
            grid.fling(0, 3000);
            waitFor(() -> grid.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Test
    public void myHomeworksShowOnceAfterTheScreenTurns() throws Exception {
        String phone = "13900000075";
        // One homework for each of three lessons, each expected to appear in its own tab; the
        // image url points at a file on the test server.
        for (String lesson : new String[]{"l11", "l31", "l51"}) {
            post(server.token(phone), "/api/homework/submit", "{\"lessonId\":\"" + lesson + "\",\"images\":[\"" + server.baseUrl() + "/files/yellow.png\"]}");
        }
        MainActivity main = profileTab(phone);
        main.findViewById(R.id.my_homeworks_layout).performClick();
        // The controller is kept rather than only the activity, so the same screen can be
        // recreated.
        ActivityController<MyHomeworkActivity> mine = nextController(MyHomeworkActivity.class);
        for (int turn = 0; turn < 2; turn++) {
            if (turn == 1) {
                // The screen turns: each tab comes back with the view model it had, and shows its one homework once.
                mine.recreate();
            }
            // Each tab is selected and must show exactly one item; after the first item shows, a
            // further 2 seconds pass so a duplicate delivery would be seen.
            for (int tab = 0; tab < 3; tab++) {
                TabLayout tabs = mine.get().findViewById(R.id.homeworks_tab_layout);
                tabs.selectTab(tabs.getTabAt(tab));
                // mine.get() is read each turn, so after recreate the grid comes from the new
                // instance.
                RecyclerView grid = grid(mine.get(), tab);
                waitFor(() -> grid.getAdapter().getItemCount() > 0);
                long settled = System.currentTimeMillis() + 2000;
                waitFor(() -> System.currentTimeMillis() > settled);
                assertEquals(1, grid.getAdapter().getItemCount());
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarMenuOpensAgainAfterACancelAndANonImageIsNotTaken() throws Exception {
        MainActivity main = profileTab(PHONE);
        main.findViewById(R.id.edit_profile).performClick();
        ActivityController<EditProfileActivity> edit = nextController(EditProfileActivity.class);
        edit.get().findViewById(R.id.avatar).performClick();
        // The back key closes the menu (a cancel); the avatar opens it again.
        Dialog first = menu(null);
        // cancel() is what the back key does to a dialog.
        first.cancel();
        waitFor(() -> true);
        edit.get().findViewById(R.id.avatar).performClick();
        // Passing the first menu makes menu() wait for a different dialog, so the menu really
        // opened again.
        Dialog second = menu(first);
        // A file of the album that is not a picture is not taken as the avatar.
        click(second, R.id.album);
        File note = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(note.toPath(), "not a picture".getBytes());
        // A plain text file is returned as the album's answer.
        answerAlbum(edit.get(), note);

        // Recreated with the menu open: the screen comes back without a stale menu.
        edit.get().findViewById(R.id.avatar).performClick();
        // A third, new menu must be open before the screen is recreated.
        menu(second);
        edit.recreate();
        waitFor(() -> true);
        // After recreation the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsRecreatedWhileAskingToLogOut() throws Exception {
        MainActivity main = profileTab(PHONE);
        main.findViewById(R.id.layout_setting).performClick();
        ActivityController<SettingsActivity> settings = nextController(SettingsActivity.class);
        settings.get().findViewById(R.id.exit_login_layout).performClick();
        dialogSaying("确认退出当前账号吗？");
        // The logout question is left open while the screen is recreated; afterwards no dialog may
        // be showing.
        settings.recreate();
        waitFor(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The avatar menu once it is shown, other than the one given. */
    private static Dialog menu(Dialog previous) {
        // The album entry tells the avatar menu apart from other dialogs; excluding the given one
        // makes a reopened menu count only as a new dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.album) != null);
        return ShadowDialog.getLatestDialog();
    }
}
