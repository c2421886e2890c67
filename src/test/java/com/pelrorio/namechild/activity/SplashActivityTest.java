/*
 * Checks where the splash screen sends the user. With the privacy consent flag stored, the next
 * screen depends on whether an account is logged in and whether name info is saved. Without the
 * flag, the policy dialog is started for a result, and cancelling it closes the splash and leaves
 * the flag unset. The policy dialog itself must store the flag only when its agree button is
 * pressed.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ScreenTest {
    /**
     * Launches a fresh splash each time, so the route reflects the prefs as they are at that call.
     * It advances the main looper by three seconds before checking that the splash finished, then
     * returns the class of the activity the splash started.
     */
    private Class<?> route() {
        SplashActivity splash = launch(SplashActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    @Test
    public void withConsentTheSplashRoutesByLogInAndNameInfo() {
        PrefUtils.putBoolean(context, PolicyDialogActivity.KEY_AGREE_PRIVACY, true);
        // The three routes share one set of prefs, so the order matters: each step adds one
        // condition, first no login, then a login without name info, then both.
        assertEquals(UserLogInActivity.class, route());
        logIn();
        assertEquals(ConfigNameInfoActivity.class, route());
        saveNameInfo("王", "boy", 2);
        assertEquals(MainActivity.class, route());
    }

    @Test
    public void withoutConsentThePolicyComesFirstAndRefusingIt() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // The policy screen is read with getNextStartedActivityForResult because the splash starts
        // it for a result, which the test then answers.
        Intent policy = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(PolicyDialogActivity.class.getName(), policy.getComponent().getClassName());

        // Returning RESULT_CANCELED stands for refusing the policy: the splash must finish, and
        // the flag must still read as the default false.
        shadowOf(splash).receiveResult(policy, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertFalse(PrefUtils.getBoolean(context, PolicyDialogActivity.KEY_AGREE_PRIVACY, false));
    }

    @Test
    public void agreeingStoresTheConsentAndDisagreeingDoesNot() {
        // Disagree is tested first, on its own dialog instance, so the false reading cannot come
        // from an earlier agree.
        PolicyDialogActivity disagree = launch(PolicyDialogActivity.class);
        click(disagree, com.pelrorio.namechild.R.id.btn_disagree);
        assertTrue(disagree.isFinishing());
        assertFalse(PrefUtils.getBoolean(context, PolicyDialogActivity.KEY_AGREE_PRIVACY, false));

        PolicyDialogActivity agree = launch(PolicyDialogActivity.class);
        click(agree, com.pelrorio.namechild.R.id.btn_agree);
        assertTrue(agree.isFinishing());
        assertTrue(PrefUtils.getBoolean(context, PolicyDialogActivity.KEY_AGREE_PRIVACY, false));
    }
}
