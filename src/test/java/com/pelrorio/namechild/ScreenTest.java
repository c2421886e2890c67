package com.pelrorio.namechild;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.PrefUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import storage.NameInfoStore;

/**
 * Screens against the stand-in server: the stored states a screen starts from, and what it shows
 * or starts.
 */
public abstract class ScreenTest extends ServerTest {
    protected final Context context = RuntimeEnvironment.getApplication();

    protected void logIn() {
        PrefUtils.putString(context, "login_token", "token-" + System.nanoTime());
        PrefUtils.putString(context, "login_phone", "13800138000");
    }

    protected NameInfoModel saveNameInfo(String lastName, String sex, int length) {
        NameInfoModel info = new NameInfoModel();
        info.setLastName(lastName);
        info.setSex(sex);
        info.setFirstNameLength(length);
        info.setBirthday("2024-05-01 08:30");
        info.setWeight(3.3);
        NameInfoStore.save(context, info);
        return info;
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(context, screen));
    }

    /** The screen the activity started last, or null. */
    protected static Class<?> started(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the view; the bound click listeners let one tap through until the main looper runs.
     */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The row at the position, scrolled into place and laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Runs what the test left queued, such as the re-enabling of the bound click listeners.
     */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
