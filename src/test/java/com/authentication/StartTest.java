/*
 * Checks that the manifest's launcher entry resolves to LoginActivity and that starting it shows
 * the phone, password and login views. The launch intent comes from the package manager. Its
 * component class is loaded by name and narrowed to Activity. The same intent then drives the
 * activity through its full setup lifecycle.
 */
package com.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.authentication.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app: the launcher activity is resolved from the manifest and started.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers from the app's manifest, so this intent carries the
        // component marked as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(LoginActivity.class, launcher);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // isShown needs the view and every ancestor to be visible and attached to a window, so a
        // hidden container would also fail here.
        for (int id : new int[]{R.id.phone, R.id.password, R.id.btn_login}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
