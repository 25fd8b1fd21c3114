/*
 * Scripts a first start and SMS login under Robolectric with native graphics, then saves three
 * screens as PNG files in target/. The login activity is built first. The first dialog is
 * confirmed, the phone is typed, the agree box is ticked and a code is requested. The code the
 * test server recorded for PHONE is typed and the login is tapped. Each tap waits on a condition
 * first, so the order matters: the dialog must exist before its confirm button is clicked, and the
 * code must be on the server before it is read back.
 */
package com.calvilio.st;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.calvilio.st.biz.login.R;
import com.calvilio.st.biz.login.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command (see README), not a test: the host's part only. It starts the server
 * stand-in, starts the app from its launcher activity, lets a person's taps go through the first
 * start and the SMS login, and saves each screen as a PNG in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The base url is printed so a person running this can point at the same server.
        System.out.println("server stand-in at " + server.baseUrl());
        // setup() runs the activity through create, start and resume, so its views exist before
        // the first capture.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        save(login, "target/screen-splash.png");
        // The latest dialog is null until the screen shows one, so the confirm click waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        TextView phone = login.findViewById(R.id.login_input_phone);
        phone.setText(PHONE);
        login.findViewById(R.id.agree_check_box).performClick();
        login.findViewById(R.id.get_code_btn).performClick();
        // The code is read from the server only after the get-code tap has reached it; reading
        // earlier would type an absent code.
        waitFor(() -> server.smsCode(PHONE) != null);
        ((TextView) login.findViewById(R.id.login_input_code)).setText(server.smsCode(PHONE));
        save(login, "target/screen-login.png");
        login.findViewById(R.id.login_button).performClick();
        // Robolectric only queues the started intent, so the test first waits for the login to
        // have started something before taking the main screen.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        // The deadline is fixed here, so the wait below is a plain three-second pause that gives
        // the main screen time to load before it is captured.
        long until = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > until);
        save(main, "target/screen-main.png");
        System.out.println("screens saved in target/: screen-splash.png, screen-login.png, screen-main.png");
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so the activity must be laid out first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the saved pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
