/*
 * Tests the Utils helpers for saving, sharing and toasts under Robolectric, with a new
 * MainActivity for each test. Saving writes a PNG, returns a content URI from the app's file
 * provider and broadcasts a media scan request. Sharing sends ACTION_SEND aimed at a named package
 * or at any app, and shows a toast when there is nothing to share or the app is missing. The tests
 * also cover the chooser from shareText, the bounds of getRandomNumber and NinjaToast's own view.
 * setUp calls forgetFileProviderRoots before the activity starts.
 */
package com.cytalia.qoutations.utils;

import static com.cytalia.qoutations.TestSupport.forgetFileProviderRoots;
import static com.cytalia.qoutations.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.cytalia.qoutations.App;
import com.cytalia.qoutations.R;
import com.cytalia.qoutations.constants.Constants;
import com.cytalia.qoutations.ui.activities.MainActivity;
import com.cytalia.qoutations.ui.widgets.NinjaToast;

import java.io.File;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Activity activity;
    /**
     * Width 6 is checked again after decoding the saved file, which shows that the PNG holds this
     * bitmap.
     */
    private final Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    /**
     * NinjaToast uses a custom view, so its text is read from R.id.dialog_text rather than through
     * getTextOfLatestToast, which the plain toast at the null-URI case uses.
     */
    private static String ninjaToastText() {
        return text(ShadowToast.getLatestToast().getView(), R.id.dialog_text);
    }

    /**
     * Each call takes the next recorded started intent, so repeated calls read the intents in the
     * order they were started.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void saveImageToStorageWritesAPngUnderTheSaveFolderAndAsksForAScan() {
        // On a device the public Pictures folder lies under the external storage root; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.SAVE_FOLDER_PATH).getParentFile().getParentFile().toPath());
        Uri uri = Utils.saveImageToStorage(activity, bitmap);
        File[] saved = new File(Constants.SAVE_FOLDER_PATH).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        // The provider maps the save folder to /saved/, so the URI path is that prefix plus the
        // new file's name.
        assertEquals("com.simbaone.quotestudio.provider", uri.getAuthority());
        assertEquals("/saved/" + saved[0].getName(), uri.getPath());
        assertEquals(6, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        // The scan request is broadcast on the application, and it carries the file URI rather
        // than the content URI.
        Intent scan = shadowOf(App.getInstance()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareImageUriAimsAtThePackageOrAnyAppOrSaysWhy() {
        // The shareBitmap call further down is expected to return this same URI, so the cache copy
        // keeps one fixed name.
        Uri uri = Utils.saveImageToCache(activity, bitmap);
        Utils.shareImageUri(activity, "com.example.chat", uri);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals("com.example.chat", intent.getPackage());
        assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // An empty package name is treated like none, so the intent goes to any app.
        Utils.shareImageUri(activity, "", uri);
        assertNull(nextStarted().getPackage());
        Utils.shareImageUri(activity, uri);
        assertNull(nextStarted().getPackage());
        Utils.shareBitmap(activity, bitmap);
        intent = nextStarted();
        assertNull(intent.getPackage());
        assertEquals(uri, intent.getParcelableExtra(Intent.EXTRA_STREAM));

        // A null URI gives the plain "Unable to share" toast instead of starting anything.
        Utils.shareImageUri(activity, "com.example.chat", null);
        assertEquals("Unable to share", ShadowToast.getTextOfLatestToast());
        // From here on, Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves. That is what makes the missing package produce "App not found".
        shadowOf(App.getInstance()).checkActivities(true);
        Utils.shareImageUri(activity, "com.example.missing", uri);
        assertEquals("App not found", ninjaToastText());
    }

    @Test
    public void shareTextOffersAChooserAndRandomNumbersStayInBounds() {
        Utils.shareText(activity, "Some words");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using Quotations", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Some words", send.getStringExtra(Intent.EXTRA_TEXT));
        // Started from the application context rather than an activity, the intent must carry
        // FLAG_ACTIVITY_NEW_TASK; the mask isolates that bit.
        Utils.shareText(App.getInstance(), "Some words");
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(App.getInstance()).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        HashSet<Integer> seen = new HashSet<>();
        // 300 draws from three values make missing one very unlikely (about 3·(2/3)^300). Seeing
        // all three proves both ends, 3 and 5, are inclusive.
        for (int i = 0; i < 300; i++) {
            int number = Utils.getRandomNumber(3, 5);
            assertTrue(number >= 3 && number <= 5);
            seen.add(number);
        }
        assertEquals(3, seen.size());
    }

    @Test
    public void ninjaToastShowsTextFromAStringOrAResource() {
        NinjaToast.show(activity, "Hello");
        assertEquals("Hello", ninjaToastText());
        // The toast's root view must be the NinjaToast layout, not the default toast view.
        assertEquals(R.id.dialog_toast, ShadowToast.getLatestToast().getView().getId());
        NinjaToast.show(activity, R.string.app_name);
        assertEquals("Quotations", ninjaToastText());
    }
}
