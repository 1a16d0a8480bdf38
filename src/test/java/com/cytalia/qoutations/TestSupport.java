package com.cytalia.qoutations;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** What the Robolectric tests share. */
public class TestSupport {

    /**
     * FileProvider keeps the roots it first resolved for the whole process, while Robolectric
     * gives every test new data folders: each test that shares a file forgets the previous test's.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // The field is private, so it is reached by reflection and needs setAccessible.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs what is queued on the main thread, such as the click debouncer's re-enable. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main thread's clock run on, as when that time passes on a device. */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static String text(View root, int id) {
        // Throws if the id is missing or is not a TextView, failing the test at that point.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The asset path of the view's font. */
    public static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    public static int resId(Drawable drawable) {
        // Zero when the drawable was not loaded from a resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
