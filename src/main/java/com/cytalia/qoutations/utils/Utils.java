/*
 * Static helpers for the clipboard, text sharing, drawing views into bitmaps, and writing PNGs
 * either to the cache or to a save folder. Images are shared by writing them to the cache, turning
 * the file into a content URI through MyFileProvider, and sending that URI in an ACTION_SEND
 * intent with read permission granted. Toasts and file locations use the App singleton, so these
 * helpers need the application to be running.
 */
package com.cytalia.qoutations.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cytalia.qoutations.App;
import com.cytalia.qoutations.R;
import com.cytalia.qoutations.constants.Constants;
import com.cytalia.qoutations.ui.widgets.NinjaToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Random;

public class Utils {

    /**
     * The result includes both bounds. For example, min 1 and max 3 gives nextInt(3), which is 0
     * to 2, plus 1, so 1 to 3. If max is less than min, the bound is not positive and nextInt
     * throws.
     */
    public static int getRandomNumber(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    public static void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the app name.
        ClipData clipData = ClipData.newPlainText(App.getstring(R.string.app_name), text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static void shareText(Context context, String quote) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, quote);
        // NEW_TASK on the chooser, which is what is started, lets this start from a non-activity
        // context such as the application.
        context.startActivity(Intent.createChooser(sendIntent, "Share using " + App.getstring(R.string.app_name))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void toastShort(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The bitmap takes the view's current size, so the view must already be laid out. A zero width
     * or height makes createBitmap throw. The view is laid out again at its current bounds before
     * it is drawn.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        int left = view.getLeft();
        int top = view.getTop();
        int right = view.getRight();
        int bottom = view.getBottom();
        view.layout(left, top, right, bottom);
        view.draw(canvas);
        return returnedBitmap;
    }

    public static Uri getUri(Context context, String path) {
        // FileProvider throws if no provider with this authority is declared, or if the file lies
        // outside the paths configured for it.
        return MyFileProvider.getUriForFile(context, "com.simbaone.quotestudio.provider", new File(path));
    }

    public static Uri saveImageToCache(Context context, Bitmap bitmap) {
        Uri uri = null;
        // If the directory cannot be created, opening the stream fails with an IOException and the
        // method returns null.
        File path = new File(App.getInstance().getCacheDir(), "images");
        try {
            path.mkdirs();
            // The file name is fixed, so each share overwrites the image from the previous one.
            File file = new File(path, "shared_image.png");
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            uri = getUri(context, file.getPath());
        } catch (IOException e) {
            Log.d("Utils", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return uri;
    }


    public static Uri saveImageToStorage(Context context, Bitmap bitmap) {
        Uri uri = null;
        // If the save folder can neither be found nor created, the image goes to the app cache
        // instead.
        File path = new File(Constants.SAVE_FOLDER_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        if (!path.exists()) {
            path = App.getInstance().getCacheDir();
        }
        try {
            // The name is the app name followed by a timestamp down to the second, plus .png. Two
            // saves within the same second produce the same name, and the second overwrites the
            // first.
            File file = new File(path,
                    String.format(App.getstring(R.string.app_name) + "%s.png",
                            new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                                    .format(System.currentTimeMillis())));
            FileOutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            uri = getUri(context, file.getPath());

            // The media scanner takes a file URI; the provider content URI is only for sharing.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (IOException e) {
            Log.d("Utils", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return uri;
    }

    /**
     * Picks its folder the same way as saveImageToStorage. It returns a timestamped name that ends
     * in an underscore and has no extension, and it does not create the file.
     */
    private static File getImageFile() {
        File path = new File(Constants.SAVE_FOLDER_PATH);
        if (!path.exists()) {
            path.mkdirs();
        }
        if (!path.exists()) {
            path = App.getInstance().getCacheDir();
        }
        return new File(path,
                String.format(App.getstring(R.string.app_name) + "%s_",
                        new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
                                .format(System.currentTimeMillis())));
    }


    /**
     * A null URI, such as one from a failed cache write, shows a toast and returns without
     * sharing. The intent carries the image stream, a read grant for the URI, and the link
     * constant as text.
     */
    public static void shareImageUri(Context context, Uri uri) {
        if (uri == null) {
            toastShort("Unable to share");
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.PLAYSTORE_LINK);
        context.startActivity(shareIntent);
    }

    /**
     * An empty package name leaves the choice of app open, while any other name sends the intent
     * only to that package. If no matching activity exists, a toast is shown instead of the
     * exception reaching the caller.
     */
    public static void shareImageUri(Context context, String packageName, Uri uri) {
        if (uri == null) {
            toastShort("Unable to share");
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/png");
        if (!packageName.equals(""))
            shareIntent.setPackage(packageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.PLAYSTORE_LINK);
        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException exception) {
            NinjaToast.show(context, "App not found");
        }
    }

    /**
     * Writes the bitmap to the fixed cache file, then shares it. A failed write passes a null URI,
     * which ends in the "Unable to share" toast.
     */
    public static void shareBitmap(Context context, Bitmap textBitmap) {
        Uri uri = saveImageToCache(context, textBitmap);
        shareImageUri(context, uri);
    }
}
