/*
 * Drives the login screen under Robolectric against the test server held by the base class. The
 * tests cover the first-start splash and consent dialog, SMS-code login with its refusals, reuse
 * of a stored token, logout mode, the recycled-app redirect, consent after recreation and a
 * response cut off mid-body. Each test builds its activities itself, steps the UI by clicks, then
 * polls with the base class's waitFor until asynchronous answers land. The helpers read
 * Robolectric's shadow state: the latest shown dialog, the next started activity intent, and an
 * answer captured from the app's own ProfileApi call. getNextStartedActivity removes the intent it
 * returns, so each started() call consumes exactly one started screen.
 */
package com.calvilio.st.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.Button;
import android.widget.TextView;

import com.calvilio.android.base.core.application.AppStatusConstant;
import com.calvilio.android.base.core.application.AppStatusManager;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.biz.login.ui.LoginActivity;
import com.calvilio.st.biz.login.ui.PrivacyActivity;
import com.calvilio.st.biz.login.ui.UserAgreementActivity;
import com.calvilio.st.comm.api.ProfileApi;
import com.calvilio.st.comm.api.dto.UserProfileDTO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

public class LoginTest extends AppTestBase {
    /**
     * The student of smsLogin, distinct from the base class's PHONE; the server must hold no SMS
     * code for it until the test asks for one.
     */
    private static final String NEW_PHONE = "13900000021";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstStartSplashThenConsent() {
        // the splash tick runs in real time, so the splash is looked at before the slower steps
        ActivityController<LoginActivity> start = Robolectric.buildActivity(LoginActivity.class).create();
        LoginActivity first = start.get();
        assertTrue(shown(first.findViewById(R.id.splash_screen)));
        assertFalse(shown(first.findViewById(R.id.login_layout)));
        // The rest of the lifecycle must run before the consent dialog can appear;
        // postCreate(null) passes no saved state, as on a fresh start.
        start.start().postCreate(null).resume().visible();
        // With null, consent accepts any dialog that is showing, since none was shown before.
        Dialog dialog = consent(null);
        // on the host's 320x470 dp screen the buttons show whole and the texts keep to one line
        for (int id : new int[]{R.id.negative_button, R.id.confirm_button, R.id.privacy_text}) {
            TextView text = dialog.findViewById(id);
            Rect seen = new Rect();
            // getGlobalVisibleRect is false when the view is fully clipped; a visible height equal
            // to the full height means nothing is cut off, and a line count of 1 means the text
            // did not wrap.
            assertTrue(text.getGlobalVisibleRect(seen) && seen.height() == text.getHeight() && text.getLineCount() == 1);
        }
        // Each link starts an activity, and started() pops that intent so the next check sees only
        // the following one.
        dialog.findViewById(R.id.agreement_text).performClick();
        assertEquals(UserAgreementActivity.class.getName(), started());
        dialog.findViewById(R.id.privacy_text).performClick();
        assertEquals(PrivacyActivity.class.getName(), started());
        dialog.findViewById(R.id.negative_button).performClick();
        // Declining finishes the screen instead of leaving it open without consent.
        assertTrue(first.isFinishing());

        // disagreeing stored nothing, so the next start asks again; agreeing is kept
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passing the dismissed first dialog makes consent wait for a new one, so the old dialog
        // is not taken for the second prompt.
        Dialog again = consent(dialog);
        again.findViewById(R.id.confirm_button).performClick();
        // Confirming must both dismiss the dialog and reveal the form; the change may not be
        // immediate, so it is polled.
        waitFor(() -> !again.isShowing() && shown(second.findViewById(R.id.login_layout)));
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> shown(third.findViewById(R.id.login_layout)));
        // The third start showed the form without a new dialog: the latest dialog is still the one
        // agreed to.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void smsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Consent is agreed first, since the form only appears after it.
        consent(null).findViewById(R.id.confirm_button).performClick();
        waitFor(() -> shown(login.findViewById(R.id.login_layout)));
        TextView phone = login.findViewById(R.id.login_input_phone);
        TextView code = login.findViewById(R.id.login_input_code);
        Button getCode = login.findViewById(R.id.get_code_btn);
        Button button = login.findViewById(R.id.login_button);

        // refusals, each with its own message, and nothing sent
        phone.setText("23900000021");
        code.setText("123456");
        // A number starting with 2 shows the inline phone error as soon as it is typed, before any
        // click.
        assertTrue(shown(login.findViewById(R.id.phone_error)));
        button.performClick();
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText(NEW_PHONE);
        // With a valid phone but the agreement box unchecked, the code button and the login button
        // refuse with different wording.
        getCode.performClick();
        assertEquals("请阅读并勾选《用户协议》与《隐私政策》", ShadowToast.getTextOfLatestToast());
        button.performClick();
        assertEquals("请阅读并勾选底部的协议", ShadowToast.getTextOfLatestToast());
        code.setText("12345");
        assertFalse(button.isEnabled());
        // A five-digit code leaves the button disabled, yet performClick still reaches its
        // handler, which reports the bad format.
        button.performClick();
        assertEquals("验证码格式错误", ShadowToast.getTextOfLatestToast());
        // None of the refused actions reached the server: it has issued no code for this number.
        assertNull(server.smsCode(NEW_PHONE));

        // no token yet: the server's 401 reaches the app as CODE_UNKNOWN
        HttpResponse<?> before = profile();
        assertEquals(401, before.getStatus());
        assertEquals("CODE_UNKNOWN", before.getError().getCode());

        // Ticking the box lets the code request go out; the button is disabled at once, before the
        // answer arrives.
        login.findViewById(R.id.agree_check_box).performClick();
        getCode.performClick();
        assertFalse(getCode.isEnabled());
        waitForToast("获取验证码成功");
        // The code the server issued is read back from it, as a user would read it from the SMS.
        String right = server.smsCode(NEW_PHONE);
        // Waits until the countdown label reads 58s, so it has ticked at least once, and the
        // button stays disabled while it runs.
        waitFor(() -> "58s".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());

        // a wrong code: the server's 400 LACK_OF_DATA as the screen words it
        code.setText("000000".equals(right) ? "111111" : "000000");
        button.performClick();
        waitForToast("登录信息错误");
        // A failed login starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        code.setText(right);
        button.performClick();
        // Logging in with the issued code starts the main screen and saves a token in the userinfo
        // preferences.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.calvilio.st.MainActivity", started());
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .getString("token", "");
        // The empty default of getString would fail this check, so a token must have been saved.
        assertTrue(token.startsWith("tok-"));

        // the app's next request carries the token and is answered for this student
        HttpResponse<?> after = profile();
        assertEquals("CODE_OK", after.getError().getCode());
        assertEquals(NEW_PHONE, ((UserProfileDTO) after.getData()).getMobile());
    }

    @Test
    public void storedTokenSkipsFormAndLogoutSkipsSplash() {
        // A token the server issued for the base class's PHONE is written to the preferences the
        // app reads at start; commit() writes synchronously, so it is there before the activity is
        // built.
        String token = server.token(PHONE);
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        LoginActivity auto = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a stored token the screen goes straight to the main screen: the form stays hidden,
        // no consent dialog appears and the network layer already holds the token.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.calvilio.st.MainActivity", started());
        assertFalse(shown(auto.findViewById(R.id.login_layout)));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(token, HttpManager.getInstance().getToken());

        // The mode extra set to logout makes the screen skip the splash and show the form at once.
        Intent logout = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("mode", "logout");
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, logout).setup().get();
        assertFalse(shown(form.findViewById(R.id.splash_screen)));
        assertTrue(shown(form.findViewById(R.id.login_layout)));
    }

    @Test
    public void restoredScreenOfRecycledAppGoesToLogin() {
        // With the app marked as recycled, building another screen (here the privacy page) starts
        // the login screen instead.
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_RECYCLED);
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The flags must equal CLEAR_TOP alone, with no other flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        // once the login screen has run, screens open normally
        Robolectric.buildActivity(LoginActivity.class, back).setup().destroy();
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        // No intent is pending, so this time the privacy page did not redirect.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The consent dialog once it is shown, other than the one given. */
    private static Dialog consent(Dialog previous) {
        // The dialog must exist, differ from the given one (null matches any) and be showing; the
        // same latest dialog is then returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String started() {
        // Pops the next started intent and returns its class name; if nothing was started,
        // getNextStartedActivity returns null and this throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** The profile as the app asks for it, through its own network layer. */
    private static HttpResponse<?> profile() {
        // The callback may run on another thread, so an AtomicReference carries the answer back to
        // the test, which polls until it is set.
        AtomicReference<HttpResponse<?>> answer = new AtomicReference<>();
        ProfileApi.getUserProfile(new HttpCallback() {
            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) {
                answer.set(httpResponse);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void consentComesBackWhenTheScreenIsRecreated() {
        // recreate() rebuilds the activity; passing the first dialog makes consent wait for the
        // one the new instance shows.
        ActivityController<LoginActivity> start = Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog first = consent(null);
        start.recreate();
        Dialog again = consent(first);
        again.findViewById(R.id.confirm_button).performClick();
        // start.get() now returns the recreated instance, whose form must show after agreeing.
        waitFor(() -> !again.isShowing() && shown(start.get().findViewById(R.id.login_layout)));
    }

    @Test
    public void answerCutOffInItsBodyIsAFailure() throws Exception {
        // A loopback socket on a port the system picks (port 0), with a backlog of 1, answers the
        // single request by hand.
        try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = cut.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads header lines up to the blank line that ends them, so the reply is
                    // written only after the whole request has arrived.
                    while (!request.readLine().isEmpty()) {
                    }
                    // The reply announces 100 body bytes but sends only a few before the socket
                    // closes, so the body is cut short.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"mobile\"".getBytes());
                } catch (IOException ignored) {
                }
            }).start();
            // Points the app's network layer at this socket for the rest of the test.
            HttpConfig.setServerBaseUrl("http://127.0.0.1:" + cut.getLocalPort());
            AtomicReference<Object> answer = new AtomicReference<>();
            ProfileApi.getUserProfile(new HttpCallback() {
                @Override
                public void onResponse(Call call, HttpResponse<?> httpResponse) {
                    // If a response arrived instead, its error code is stored, which fails the
                    // instanceof check below.
                    answer.set(httpResponse.getError().getCode());
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    answer.set(e);
                }
            });
            waitFor(() -> answer.get() != null);
            // The truncated body must reach onFailure as an IOException rather than being handled
            // as a response.
            assertTrue(answer.get() instanceof IOException);
        }
    }
}
