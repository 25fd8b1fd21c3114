package com.calvilio.st.zzscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.biz.profile.R;
import com.calvilio.st.biz.profile.ui.*;
import com.calvilio.st.biz.profile.debug.DebugActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileScratchCheck extends AppTestBase {

    String tok;

    void login() throws Exception {
        tok = token();
        HttpManager.getInstance().setToken(tok);
    }

    String call(String method, String path, String body) throws Exception {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + tok);
        if (body != null) b.method(method, RequestBody.create(body, MediaType.get("application/json")));
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        }
    }

    static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        View m = d.findViewById(com.calvilio.android.comm.ui.R.id.message);
        return m == null ? null : String.valueOf(((TextView) m).getText());
    }

    static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void editProfile() throws Exception {
        login();
        EditProfileActivity a = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TextView nick = a.findViewById(R.id.nickname_input);
        waitFor(() -> nick.getText().length() > 0);
        System.out.println("loaded nickname " + nick.getText());
        nick.setText("新名字");
        a.findViewById(R.id.gender_man).performClick();
        a.findViewById(R.id.education_input).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ListView lv = picker.getListView();
        shadowOf(lv).performItemClick(2);
        assertEquals("三年级", ((TextView) a.findViewById(R.id.education_input)).getText().toString());
        save(a, "/tmp/profile-edit.png");
        a.findViewById(R.id.save_profile).performClick();
        waitFor(() -> "保存成功".equals(dialogMessage()));
        String s = call("GET", "/api/student", null);
        System.out.println(s);
        assertTrue(s.contains("新名字") && s.contains("三年级") && s.contains("男生"));
    }

    @Test
    public void address() throws Exception {
        login();
        EditReceiverActivity a = Robolectric.buildActivity(EditReceiverActivity.class).setup().get();
        waitFor(() -> true);
        ((TextView) a.findViewById(R.id.name_input)).setText("张三");
        ((TextView) a.findViewById(R.id.phone_input)).setText("1380000000");
        a.findViewById(R.id.save_edition).performClick();
        assertEquals("填完参数再提交哦", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.phone_input)).setText("13800000001");
        a.findViewById(R.id.locate_input).performClick();
        android.app.AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker.getListView()).performItemClick(5);
        System.out.println("locate " + ((TextView) a.findViewById(R.id.locate_text)).getText());
        ((TextView) a.findViewById(R.id.locate_detail_input)).setText("某路1号");
        save(a, "/tmp/profile-address.png");
        a.findViewById(R.id.save_edition).performClick();
        waitFor(() -> "添加成功".equals(dialogMessage()));
        System.out.println(call("GET", "/api/address-books?page=0&size=20", null));
        EditReceiverActivity b = Robolectric.buildActivity(EditReceiverActivity.class).setup().get();
        TextView lt = b.findViewById(R.id.locate_text);
        waitFor(() -> lt.getText().length() > 0);
        System.out.println("reloaded " + lt.getText());
        b.findViewById(R.id.locate_input).performClick();
        android.app.AlertDialog p2 = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("checked " + p2.getListView().getCheckedItemPosition());
        assertEquals(5, p2.getListView().getCheckedItemPosition());
    }

    @Test
    public void likedAndMine() throws Exception {
        login();
        String hws = call("GET", "/api/homeworks/other-student?sort=createdDate,desc&page=0&size=20", null);
        com.google.gson.JsonArray arr = new com.google.gson.Gson().fromJson(hws, com.google.gson.JsonObject.class).getAsJsonArray("content");
        for (int i = 0; i < Math.min(3, arr.size()); i++) {
            call("POST", "/api/homework/liked", "{\"homeworkId\":\"" + arr.get(i).getAsJsonObject().get("id").getAsString() + "\",\"isLiked\":true}");
        }
        LikeHomeworksActivity a = Robolectric.buildActivity(LikeHomeworksActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.like_homeworks_recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        long until = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > until);
        System.out.println("liked rows " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        save(a, "/tmp/profile-liked.png");

        MyHomeworkActivity m = Robolectric.buildActivity(MyHomeworkActivity.class).setup().get();
        long until2 = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > until2);
        save(m, "/tmp/profile-mine.png");
    }

    @Test
    public void feedbackAndOthers() throws Exception {
        login();
        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        f.findViewById(R.id.submit_feedback).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        ((TextView) f.findViewById(R.id.input)).setText("很好");
        assertEquals("2/200", ((TextView) f.findViewById(R.id.input_limit)).getText().toString());
        f.findViewById(R.id.submit_feedback).performClick();
        waitFor(() -> "提交成功".equals(dialogMessage()));
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        save(s, "/tmp/profile-settings.png");
        s.findViewById(R.id.receiver_info).performClick();
        assertEquals(EditReceiverActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        AboutUsActivity ab = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        System.out.println("version " + ((TextView) ab.findViewById(R.id.version)).getText());
        Robolectric.buildActivity(ContactUsActivity.class).setup();
        Robolectric.buildActivity(DebugActivity.class).setup();
    }
}
