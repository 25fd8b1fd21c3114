/*
 * Checks under Robolectric that an explicit intent naming WXEntryActivity resolves to a declared
 * activity, and that the activity, created and set up from that intent, shows its content view.
 */
package com.calvilio.st.wxapi;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calvilio.st.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WXEntryActivityTest extends AppTestBase {

    @Test
    public void weChatOpensItByIntent() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), WXEntryActivity.class.getName());
        // Null here means the manifest declares no such activity.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        assertTrue(shown(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().findViewById(android.R.id.content)));
    }
}
