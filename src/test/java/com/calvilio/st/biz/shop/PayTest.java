/*
 * Drives the course purchase flow on Robolectric against the server from AppTestBase. The
 * introduction screen's enroll button starts the pay screen, which loads price, goods image and
 * address, blocks confirming until an address exists, then creates an order whose id, amount and
 * creation time end up in StorageUtils. The WeChat result screen is then fed hand-built SDK reply
 * intents and shows those StorageUtils values. The helpers read started intents, dialog and view
 * text, and the stored order; the flow tests set their student's token on the shared HttpManager
 * before any request.
 */
package com.calvilio.st.biz.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.android.base.util.StorageUtils;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.R;
import com.calvilio.st.biz.course.ui.IntroductionActivity;
import com.calvilio.st.biz.shop.ui.PayActivity;
import com.calvilio.st.comm.api.vo.CourseVO;
import com.calvilio.st.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;


public class PayTest extends AppTestBase {
    /**
     * The student these tests register through server.token; order() finds that student, and then
     * its order, by this number.
     */
    private static final String NEW_PHONE = "13900000008";

    @Test
    public void buyCourseThenWeChatAnswers() throws Exception {
        // Starts the app logged in; the setToken call below replaces that token on the shared
        // HttpManager instance for every later request.
        startLoggedIn();
        // a student with no address and no order yet
        String token = server.token(NEW_PHONE);
        HttpManager.getInstance().setToken(token);
        CourseVO course = new CourseVO();
        course.setId("c3");
        // The introduction screen reads the course from the "course_vo" extra, and only the id is
        // filled in here.
        Intent intro = new Intent(RuntimeEnvironment.getApplication(), IntroductionActivity.class).putExtra("course_vo", course);
        // Under Robolectric the enroll click only queues a started intent; the pay screen is built
        // by hand from it, and its controller is kept so pause and resume can simulate coming back
        // from the address screen.
        Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get().findViewById(R.id.enroll).performClick();
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, nextIntent()).setup();
        PayActivity pay = controller.get();
        ImageView image = pay.findViewById(R.id.payment_image_description);
        // the goods image (64 px) in place of the placeholder (48 px)
        waitFor(() -> "¥9.90".equals(text(pay, R.id.price)) && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals("硬笔体验课", text(pay, R.id.payment_text_description));
        // the first address answer (none yet) is in, so it cannot come after the one on return
        waitFor(() -> HttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

        // With no address yet, confirming must stop at the address-check dialog and show the
        // missing-address placeholder instead of creating an order.
        pay.findViewById(R.id.confirm_button).performClick();
        waitFor(() -> "请检查地址".equals(dialogMessage()));
        assertTrue(shown(pay.findViewById(R.id.lack_address_placeholder)));
        pay.findViewById(R.id.select_address_container).performClick();
        // Tapping the address area must start the receiver editor; the editor is not run, only the
        // started class name is checked.
        assertEquals("com.calvilio.st.biz.profile.ui.EditReceiverActivity", nextIntent().getComponent().getClassName());
        // what the address screen saves, then back on the pay screen
        post(token, "/api/address-book", "{\"name\":\"张三\",\"mobile\":\"" + NEW_PHONE + "\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"district\":\"天河区\",\"detailAddress\":\"体育西路1号\"}");
        // Pausing and resuming simulates the return from the editor; the address shown afterwards
        // must come from the request made on resume.
        controller.pause().resume();
        waitFor(() -> shown(pay.findViewById(R.id.address_container)));
        // The label joins the name and the mobile with two spaces.
        assertEquals("张三  " + NEW_PHONE, text(pay, R.id.name_with_mobile));
        assertEquals("体育西路1号", text(pay, R.id.address_detail));
        assertFalse(shown(pay.findViewById(R.id.lack_address_placeholder)));

        pay.findViewById(R.id.confirm_button).performClick();
        // Done once the stored order has a payment entry and its id equals StorageUtils.orderId,
        // meaning the pay screen has created and recorded it; order() runs again on each poll
        // because the server list changes.
        waitFor(() -> order() != null && order().get("payment") != null && order().get("id").equals(StorageUtils.orderId));
        Map<String, Object> order = order();
        assertEquals("1", order.get("status"));
        // The order's address is province, city, district and detail joined with no separator,
        // nested under extraInfo.data.
        assertEquals("广东省广州市天河区体育西路1号", ((Map<?, ?>) ((Map<?, ?>) order.get("extraInfo")).get("data")).get("address"));
        // The amount is kept in the smallest currency unit: the price ¥9.90 is stored as 990.
        assertEquals(990L, StorageUtils.amount);
        // The server map may hold any Number type, so createdDate is compared as a long.
        assertEquals(((Number) order.get("createdDate")).longValue(), StorageUtils.createdDate);

        // WeChat answers the pay screen: success, then (same screen, new intent) cancel and failure
        RuntimeEnvironment.getApplication().startActivity(weChatAnswer(0));
        // The reply is taken from the started-activity queue and built as the result screen, as
        // the system would launch it.
        ActivityController<WXPayEntryActivity> result = Robolectric.buildActivity(WXPayEntryActivity.class, nextIntent()).setup();
        Activity a = result.get();
        assertTrue(shown(a.findViewById(R.id.payment_status_success)));
        // The money is shown without the currency sign: 990 becomes 9.90.
        assertEquals("9.90", text(a, R.id.money));
        assertEquals(order.get("id"), text(a, R.id.order_id));
        // The expected text uses the same pattern, with three spaces between date and time, in the
        // China locale and the JVM's default time zone.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss", Locale.CHINA).format(new Date(StorageUtils.createdDate)),
                text(a, R.id.order_created_date));
        // newIntent redelivers to the same instance, as FLAG_ACTIVITY_SINGLE_TOP does; errCode -2
        // must switch to the cancel state and hide both the success status and the money row.
        result.newIntent(weChatAnswer(-2));
        assertTrue(shown(a.findViewById(R.id.payment_status_cancel)));
        assertFalse(shown(a.findViewById(R.id.payment_status_success)) || shown(a.findViewById(R.id.money_container)));
        // errCode -1 is a failure, and the cancel state from the previous answer must be cleared
        // rather than left visible.
        result.newIntent(weChatAnswer(-1));
        assertTrue(shown(a.findViewById(R.id.payment_status_fail)));
        assertFalse(shown(a.findViewById(R.id.payment_status_cancel)));
    }

    @Test
    public void missingCourseIdShowsError() {
        // Built with no intent and therefore no course id; the screen must show an error dialog,
        // and that dialog's positive button must finish the screen.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        waitFor(() -> "错误".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        assertTrue(pay.isFinishing());
    }

    /** The intent WeChat sends back after a PayReq: the PayResp bundle and its message checksum. */
    private static Intent weChatAnswer(int errCode) {
        // Only errCode is set; toBundle writes the other PayResp fields with their defaults as
        // extras.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // The reply names the WeChat package as its sender; the checksum is computed from this
        // package, the content URI and the SDK version, the same three values put in the extras,
        // so all of them must stay in step.
        String wechat = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, wechat)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, wechat));
    }

    private static Map<String, Object> order() {
        // Looks up the student's server id by mobile; get() throws if no such student is stored
        // yet.
        Object me = server.stored("students").stream().filter(s -> NEW_PHONE.equals(s.get("mobile"))).findFirst().get().get("id");
        // The first order stored for that student, or null while there is none, which lets waitFor
        // keep polling.
        return server.stored("orders").stream().filter(o -> me.equals(o.get("studentId"))).findFirst().orElse(null);
    }

    private static Intent nextIntent() {
        // Removes the next started intent from the shadow application's queue, so each call
        // consumes one and calls must follow the order in which the screens were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null before any dialog has been shown, so waitFor can poll this before the dialog
        // appears.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void failedOrderIsToldAndCanBeConfirmedAgain() throws Exception {
        // A second phone keeps this student and their order apart from NEW_PHONE's; the address is
        // posted before the pay screen opens, so confirming goes straight to ordering.
        String token = server.token("13900000009");
        HttpManager.getInstance().setToken(token);
        post(token, "/api/address-book", "{\"name\":\"李四\",\"mobile\":\"13900000009\",\"province\":\"广东省\","
                + "\"city\":\"广州市\",\"district\":\"天河区\",\"detailAddress\":\"体育西路2号\"}");
        CourseVO course = new CourseVO();
        course.setId("c3");
        Intent intro = new Intent(RuntimeEnvironment.getApplication(), IntroductionActivity.class).putExtra("course_vo", course);
        Robolectric.buildActivity(IntroductionActivity.class, intro).setup().get().findViewById(R.id.enroll).performClick();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, nextIntent()).setup().get();
        waitFor(() -> "¥9.90".equals(text(pay, R.id.price)) && shown(pay.findViewById(R.id.address_container)));
        // the network is gone when the student confirms
        HttpConfig.setServerBaseUrl("http://127.0.0.1:1");
        // Nothing is expected to answer on loopback port 1, so the order request fails; the screen
        // must show the generic error toast.
        pay.findViewById(R.id.confirm_button).performClick();
        waitForToast("未知错误");
        // Confirm must be enabled again after the failure, so the student can retry.
        assertTrue(pay.findViewById(R.id.confirm_button).isEnabled());
    }
}
