/*
 * Robolectric tests of the quote editor, reached the way a user reaches it. setUp opens
 * MainActivity, sends a life.json quote through StackManager and builds FullQuoteActivity from the
 * intent that call started. Tests tap views by id, then idle the main looper so posted work runs
 * before they assert; dialogs come from Robolectric's latest-dialog shadows. The nested Gallery
 * provider answers the image query for gallery picks, and the colour helper reads each swatch's
 * ColorDrawable so assertions compare against the colour actually tapped.
 */
package com.cytalia.qoutations.ui.activities;

import static com.cytalia.qoutations.TestSupport.font;
import static com.cytalia.qoutations.TestSupport.forgetFileProviderRoots;
import static com.cytalia.qoutations.TestSupport.idle;
import static com.cytalia.qoutations.TestSupport.idleFor;
import static com.cytalia.qoutations.TestSupport.resId;
import static com.cytalia.qoutations.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.App;
import com.cytalia.qoutations.R;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.StackManager;
import com.cytalia.qoutations.ui.widgets.FontTextView;
import com.cytalia.qoutations.utils.DataUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullQuoteActivityTest {
    private Quote quote;
    private FullQuoteActivity activity;
    private FontTextView tvQuote;

    @Before
    public void setUp() throws Exception {
        // The save test shares a file through FileProvider, so roots cached by an earlier test
        // must go first.
        forgetFileProviderRoots();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        quote = DataUtils.getInstance().getQuotes("life.json").get(0);
        // A fixed background replaces the random one MainActivity would assign, so background
        // asserts don't depend on chance.
        quote.setDrawableRes(R.drawable.bg_4);
        StackManager.startFullQuoteActivity(main, quote);
        // Built from MainActivity's started intent, so the quote arrives parcelled exactly as in
        // the app.
        activity = Robolectric.buildActivity(FullQuoteActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // Runs what onCreate posted before any test looks at the views.
        idle();
        tvQuote = activity.findViewById(R.id.tvQuote);
    }

    @After
    public void tearDown() {
        // Runs whatever the test's last step queued on the main looper.
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling after each tap lets the click debouncer re-enable views, so consecutive clicks in
        // one test register.
        idle();
    }

    private float textSizeSp() {
        // getTextSize is in pixels; dividing by scaledDensity gives sp, e.g. 40 px at
        // scaledDensity 2.0 reads as 20 sp.
        return tvQuote.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity;
    }

    /** Taps swatch `index` of the open colour picker, then the button `which`; gives the swatch's colour. */
    private static int pickColor(int index, int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The swatches are the direct children of the dialog's custom view, so index counts them
        // from the first.
        View swatch = ((ViewGroup) shadowOf(dialog).getView()).getChildAt(index);
        swatch.performClick();
        dialog.getButton(which).performClick();
        idle();
        // Read after the taps from the swatch itself, so the caller compares against whatever
        // colour that index holds.
        return ((ColorDrawable) swatch.getBackground()).getColor();
    }

    @Test
    public void showsTheQuoteInItsFontSizeAndBackground() {
        assertEquals(quote.getQuote(), tvQuote.getText().toString());
        assertEquals(quote.getAuthor(), text(activity.getWindow().getDecorView(), R.id.tvAuthor));
        assertEquals(R.drawable.bg_4, resId(((ImageView) activity.findViewById(R.id.ivBg)).getDrawable()));
        // The default font and 20 sp size, before any tool is used.
        assertEquals("fonts/high_school_usa_sans.ttf", font(tvQuote));
        assertEquals(20f, textSizeSp(), 0.01f);
    }

    @Test
    public void boldItalicAndAlignmentChangeTheQuote() {
        click(R.id.llTextBold);
        assertEquals(Typeface.BOLD, tvQuote.getTypeface().getStyle());
        // Italic replaces bold rather than adding to it: the expected style is ITALIC, not
        // BOLD_ITALIC.
        click(R.id.llTextItalic);
        assertEquals(Typeface.ITALIC, tvQuote.getTypeface().getStyle());
        click(R.id.llAlignLeft);
        // Left and right alignment keep vertical centring; only center sets Gravity.CENTER.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, tvQuote.getGravity());
        click(R.id.llAlignRight);
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, tvQuote.getGravity());
        click(R.id.llAlignCenter);
        assertEquals(Gravity.CENTER, tvQuote.getGravity());
    }

    @Test
    public void colourPickersSetTextAndShadowColourAndCancelKeepsThem() {
        click(R.id.llTextColor);
        // Swatch 3 becomes the text colour and swatch 7 the shadow colour, each confirmed with OK.
        int textColor = pickColor(3, DialogInterface.BUTTON_POSITIVE);
        assertEquals(textColor, tvQuote.getCurrentTextColor());
        click(R.id.llShadowColor);
        int shadowColor = pickColor(7, DialogInterface.BUTTON_POSITIVE);
        assertEquals(shadowColor, tvQuote.getShadowColor());
        // Applying a shadow colour also fixes radius 4 and offset 1,1.
        assertEquals(4f, tvQuote.getShadowRadius(), 0f);
        assertEquals(1f, tvQuote.getShadowDx(), 0f);
        assertEquals(1f, tvQuote.getShadowDy(), 0f);
        click(R.id.llTextColor);
        // Swatches tapped before Cancel must leave both colours as they were.
        pickColor(5, DialogInterface.BUTTON_NEGATIVE);
        click(R.id.llShadowColor);
        pickColor(5, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(textColor, tvQuote.getCurrentTextColor());
        assertEquals(shadowColor, tvQuote.getShadowColor());
    }

    @Test
    public void fontsDialogListsTheFontsAndAppliesThePickedOne() {
        click(R.id.llFont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rvFonts = dialog.findViewById(R.id.rvFonts);
        // Every font row is laid out, so the child count equals the size of the font list.
        assertEquals(DataUtils.getInstance().getFonts().size(), rvFonts.getChildCount());
        TextView row = (TextView) rvFonts.getChildAt(1);
        // Row 1 is World of water; tapping it applies that font and closes the dialog.
        assertEquals("World of water", row.getText().toString());
        row.performClick();
        idle();
        assertEquals("fonts/world_of_water.ttf", font(tvQuote));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void minusAndPlusStepTheTextSizeByOne() {
        // From 20 sp: minus gives 19, then two pluses give 21.
        click(R.id.llFontMinus);
        assertEquals(19f, textSizeSp(), 0.01f);
        click(R.id.llFontPlus);
        click(R.id.llFontPlus);
        assertEquals(21f, textSizeSp(), 0.01f);
    }

    private Dialog editDialog() {
        click(R.id.llChangeText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens prefilled with the quote's current text.
        assertEquals(tvQuote.getText().toString(), ((EditText) dialog.findViewById(R.id.etQuote)).getText().toString());
        return dialog;
    }

    @Test
    public void editDialogReplacesTheTextClearsTheAuthorOrCancels() {
        TextView tvAuthor = activity.findViewById(R.id.tvAuthor);
        Dialog dialog = editDialog();
        ((EditText) dialog.findViewById(R.id.etQuote)).setText("Changed");
        // Cancel closes without touching quote or author, even after the field was edited.
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(quote.getQuote(), tvQuote.getText().toString());
        assertEquals(quote.getAuthor(), tvAuthor.getText().toString());

        dialog = editDialog();
        ((EditText) dialog.findViewById(R.id.etQuote)).setText("My own words");
        dialog.findViewById(R.id.btnDone).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("My own words", tvQuote.getText().toString());
        // Done replaces the text and blanks the author line.
        assertEquals("", tvAuthor.getText().toString());

        dialog = editDialog();
        ((EditText) dialog.findViewById(R.id.etQuote)).setText("");
        // An empty entry is accepted and empties the quote.
        dialog.findViewById(R.id.btnDone).performClick();
        assertEquals("", tvQuote.getText().toString());
    }

    @Test
    public void toolTabsFlipTheToolsAndHighlightOnlyTheTappedTab() {
        View llBackground = activity.findViewById(R.id.llBackground);
        View llEdit = activity.findViewById(R.id.llEdit);
        ViewFlipper flipper = activity.findViewById(R.id.flipper);
        click(R.id.llEdit);
        // Tapping Edit shows the flipper's second child and moves the selected background from
        // Background to Edit.
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(R.drawable.selector_tool, resId(llEdit.getBackground()));
        assertEquals(R.drawable.ripple, resId(llBackground.getBackground()));
        click(R.id.llBackground);
        // Background brings back the tile list, and the highlight follows the tap.
        assertEquals(R.id.rvBackgrounds, flipper.getCurrentView().getId());
        assertEquals(R.drawable.selector_tool, resId(llBackground.getBackground()));
        assertEquals(R.drawable.ripple, resId(llEdit.getBackground()));
    }

    /** Gives the DATA column of a picked image, as the gallery does, or no row when there is no path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so a test can change the column name the cursor reports before a result arrives;
         * the test that changes it sets it back.
         */
        static String column = MediaStore.Images.Media.DATA;
        /**
         * File path put in the single row; null gives an empty cursor.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has one column named by column, whatever projection was asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{column});
            if (path != null)
                cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void backgroundTilesSetAPictureAColourOrAGalleryImage() throws Exception {
        RecyclerView rvBackgrounds = activity.findViewById(R.id.rvBackgrounds);
        ImageView ivBg = activity.findViewById(R.id.ivBg);
        // Tile 0 is the add-picture tile, tile 1 opens the colour picker and tile 2 shows bg_1.
        assertEquals(R.drawable.ic_add_pic, resId(((ImageView) rvBackgrounds.getChildAt(0)).getDrawable()));
        rvBackgrounds.getChildAt(2).performClick();
        assertEquals(R.drawable.bg_1, resId(ivBg.getDrawable()));

        rvBackgrounds.getChildAt(1).performClick();
        idle();
        int color = pickColor(2, DialogInterface.BUTTON_POSITIVE);
        // The colour tile paints ivBg with a ColorDrawable of the picked swatch.
        assertEquals(color, ((ColorDrawable) ivBg.getDrawable()).getColor());

        ShadowActivity shadow = shadowOf(activity);
        rvBackgrounds.getChildAt(0).performClick();
        // Without storage permissions the add-picture tile requests them; Robolectric records that
        // request as a started activity with ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rvBackgrounds.getChildAt(0).performClick();
        // With permissions granted, the same tile starts a chooser for result, with request code
        // 2, wrapping an image ACTION_PICK.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(2, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        Gallery.path = pickedImage(7, 5);
        // Registers Gallery under authority gallery, so the result URI below resolves to its
        // cursor and the 7 x 5 PNG path.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadow.receiveResult(chooser.intent, FullQuoteActivity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
        Bitmap shown = ((BitmapDrawable) ivBg.getDrawable()).getBitmap();
        // A 7 x 5 picture is shown at its own size, with no reduction.
        assertEquals(7, shown.getWidth());
        assertEquals(5, shown.getHeight());
    }

    /**
     * Writes a blank PNG of the given size to the cache folder and returns its path for the
     * Gallery cursor.
     */
    private String pickedImage(int width, int height) throws Exception {
        File image = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image.getPath();
    }

    @Test
    public void aGalleryPickWithoutAPathKeepsTheBackgroundAndALargeOneIsReduced() throws Exception {
        ImageView ivBg = activity.findViewById(R.id.ivBg);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Intent picked = new Intent().setData(Uri.parse("content://gallery/images/1"));
        // Two picks without a usable path: first the cursor lacks a DATA column, then it has no
        // row; bg_4 must survive both.
        Gallery.column = MediaStore.Images.Media.DISPLAY_NAME;
        Gallery.path = pickedImage(7, 5);
        // Calling onActivityResult directly with request code 2 mirrors the chooser's result.
        activity.onActivityResult(2, FullQuoteActivity.RESULT_OK, picked);
        Gallery.column = MediaStore.Images.Media.DATA;
        Gallery.path = null;
        activity.onActivityResult(2, FullQuoteActivity.RESULT_OK, picked);
        assertEquals(R.drawable.bg_4, resId(ivBg.getDrawable()));

        // The screen is 320 x 470: 1000 x 1000 halves once and still fills it.
        Gallery.path = pickedImage(1000, 1000);
        activity.onActivityResult(2, FullQuoteActivity.RESULT_OK, picked);
        Bitmap shown = ((BitmapDrawable) ivBg.getDrawable()).getBitmap();
        assertEquals(500, shown.getWidth());
        assertEquals(500, shown.getHeight());
    }

    @Test
    public void saveSharesTheComposedPicture() {
        // Save composes the picture into the cache's images/shared_image.png and sends it as a PNG
        // stream through the FileProvider URI.
        click(R.id.tvSave);
        assertTrue(new File(activity.getCacheDir(), "images/shared_image.png").length() > 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals("content://com.simbaone.quotestudio.provider/images/shared_image.png",
                intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void backAsksFirstAndYesFinishesWhileCancelStays() {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back first asks with a confirmation dialog; Cancel closes it and the activity stays,
        // while Yes finishes it.
        assertEquals("Your progress will be lost", text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        dialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdRefreshesEveryTenSecondsUntilTheScreenIsFinished() {
        View adView = activity.findViewById(R.id.ad_view);
        adView.setVisibility(View.VISIBLE);
        // AdUtils hides the ad view on each refresh, so setting it visible and waiting ten seconds
        // shows whether a refresh ran.
        idleFor(10);
        assertEquals(View.GONE, adView.getVisibility());
        adView.setVisibility(View.VISIBLE);
        idleFor(10);
        assertEquals(View.GONE, adView.getVisibility());
        activity.finish();
        adView.setVisibility(View.VISIBLE);
        // Once the activity is finishing, thirty seconds pass with no refresh, so the ad view
        // stays visible.
        idleFor(30);
        assertEquals(View.VISIBLE, adView.getVisibility());
    }
}
