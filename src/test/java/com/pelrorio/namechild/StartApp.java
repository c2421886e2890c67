/*
 * Runs the app from its launcher activity in Robolectric against an in-process NameServer and
 * prints what the first screens show, asserting nothing. The API client is pointed at the server
 * through the system property before the splash activity is built. For up to three screens, the
 * main looper runs, the screen's class name and visible texts are printed, and the activity it
 * started next is built from that intent.
 */
package com.pelrorio.namechild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelrorio.namechild.activity.SplashActivity;
import com.pelrorio.namechild.retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.NameServer;

/**
 * Starts the app as its users start it: NameApp and the launcher activity, in Robolectric, against
 * the stand-in server; prints what the first screens show. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // 0 is passed as the port, and the address to use is read back from server.url() on the
        // next line.
        NameServer server = NameServer.start(0);
        // Set before the first activity is built, so requests made during the splash screen's
        // setup already go to this server.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        // setup() takes the activity through create, start and resume, so its views exist before
        // the loop reads them.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Stops after three screens, or earlier as soon as a screen starts no activity.
        for (int i = 0; i < 3 && screen != null; i++) {
            // Runs main-looper work due within three seconds of simulated time, so delayed
            // navigation and posted UI updates happen before the screen is printed.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // getNextStartedActivity removes the intent it returns, so each screen's start is read
            // only once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The intent is passed on so its extras reach the next screen; asSubclass throws if
            // the named class is not an Activity.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }

    /**
     * Depth-first walk: a view that is not VISIBLE is skipped together with its whole subtree, and
     * any TextView, including buttons and edit fields, prints its text if it is not empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
