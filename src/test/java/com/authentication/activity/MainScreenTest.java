/*
 * Checks MainActivity's startup request for usable models, the tab buttons that swap the visible
 * fragment, the state after recreation, and the double-back exit. The first test reads the
 * model-list request and waits until the first model's id is stored. It then clicks tabs and
 * compares the single unhidden fragment each time. The second test registers a home launcher in
 * the package manager so the second back press has a component to resolve.
 */
package com.authentication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.authentication.R;
import com.authentication.ServerTestBase;
import com.authentication.activity.evidence.ItemFragment;
import com.authentication.activity.home.HomeFrament;
import com.authentication.activity.persion.PersionFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** The main screen loads the usable model, switches tabs (one set after a restart) and leaves on a second back. */
public class MainScreenTest extends ServerTestBase {

    /**
     * Flushes pending transactions so earlier clicks have taken effect, then returns the class of
     * the only fragment not hidden, or null if all are hidden.
     */
    private Class<?> shown(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        Class<?> visible = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // A second unhidden fragment fails here, so at most one tab fragment may show at a
                // time.
                assertNull(visible);
                visible = fragment.getClass();
            }
        }
        return visible;
    }

    @Test
    public void loadsFirstModelAndTabsSwitchFragments() throws Exception {
        prefs.setuid("7");
        answer("/clerk/customer/getUsableModelList", 200,
                "{\"data\":[{\"customerModelId\":31,\"modelName\":\"a\"},{\"customerModelId\":32}]}");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = screen.get();

        RecordedRequest sent = request();
        assertEquals("/clerk/customer/getUsableModelList", sent.getPath());
        JSONObject body = new JSONObject(sent.getBody().readUtf8());
        assertEquals(1, body.getInt("page"));
        assertEquals(10, body.getInt("size"));
        assertEquals(7, body.getInt("uid"));
        assertEquals("SMRZ", body.getString("scode"));
        // The first entry's customerModelId 31 must be stored, not 32 from the second entry, so
        // the looper runs until that preference changes.
        idleUntil(() -> "31".equals(prefs.getMoudleId()));

        assertEquals(HomeFrament.class, shown(activity));
        // The third tab button is gone, so only buttons 1, 2 and 4 are clicked below.
        assertEquals(View.GONE, activity.findViewById(R.id.img_btn3).getVisibility());
        activity.findViewById(R.id.img_btn2).performClick();
        assertEquals(ItemFragment.class, shown(activity));
        activity.findViewById(R.id.img_btn4).performClick();
        assertEquals(PersionFragment.class, shown(activity));
        activity.findViewById(R.id.img_btn1).performClick();
        assertEquals(HomeFrament.class, shown(activity));

        activity.findViewById(R.id.img_btn2).performClick();
        // The activity is recreated while the second tab is selected, yet the home fragment shows
        // and only one fragment is attached afterwards.
        screen.recreate();
        assertEquals(HomeFrament.class, shown(screen.get()));
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void secondBackLeavesToHomeScreen() {
        prefs.setuid("7");
        // The fake launcher lets the home intent resolve; its class name is what the last
        // assertion expects on the started intent.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.launcher";
        launcher.activityInfo.name = "com.example.launcher.Home";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(home, launcher);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first back press only shows a toast and starts nothing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.example.launcher.Home", started.getComponent().getClassName());
    }
}
