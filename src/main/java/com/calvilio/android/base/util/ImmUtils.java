/*
 * Hides the soft keyboard for an activity by passing the decor view's window token to the
 * InputMethodManager, so no focused view needs to be known.
 */
package com.calvilio.android.base.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ImmUtils {

    private ImmUtils() {

    }


    /**
     * Hide input method window.
     *
     * @param activity {@link android.app.Activity}
     */
    public static void hideSoftInputFromWindow(Activity activity) {
        View view = activity.getWindow().getDecorView();
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
