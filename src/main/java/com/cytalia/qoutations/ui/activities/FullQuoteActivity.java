/*
 * Shows one quote, passed in the launching Intent under the "QUOTE" extra, over a background
 * image, and lets the user restyle it and export it as a picture. onGetReady fills the views from
 * the quote, marks the current tool tab, fills the horizontal background strip and starts a
 * repeating ad refresh. The two tool tabs flip a ViewFlipper between the background strip and the
 * text tools. Text edits go straight to tvQuote and background choices go to ivBg, while a gallery
 * pick returns through onActivityResult under request code 2. Saving and the confirmed back action
 * both wait for an interstitial ad to close, then render rlBg to a cached image or finish.
 */
package com.cytalia.qoutations.ui.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytalia.qoutations.App;
import com.cytalia.qoutations.R;
import com.cytalia.qoutations.ads.AdUtils;
import com.cytalia.qoutations.listeners.AdsListener;
import com.cytalia.qoutations.listeners.GenCallback;
import com.cytalia.qoutations.model.BgModel;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.StackManager;
import com.cytalia.qoutations.ui.adapters.BackgroundsAdapter;
import com.cytalia.qoutations.ui.base.BaseActivity;
import com.cytalia.qoutations.ui.widgets.Dialogs;
import com.cytalia.qoutations.ui.widgets.FontTextView;
import com.cytalia.qoutations.utils.Utils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FullQuoteActivity extends BaseActivity {
    private static final String TAG = "FullQuoteActivity";
    @BindView(R.id.rlBg)
    RelativeLayout rlBg;
    @BindView(R.id.tvAuthor)
    FontTextView tvAuthor;
    @BindView(R.id.tvQuote)
    FontTextView tvQuote;
    @BindView(R.id.rvBackgrounds)
    RecyclerView rvBackgrounds;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.llBackground)
    LinearLayout llSelected;
    @BindView(R.id.ivBg)
    ImageView ivBg;

    @BindView(R.id.tvSave)
    TextView tvSave;

    private int fontSizeIndex = 10;
    private float[] fontSize = new float[]{App.getdimen(R.dimen._10sdp), App.getdimen(R.dimen._11sdp), App.getdimen(R.dimen._12sdp), App.getdimen(R.dimen._13sdp),
            App.getdimen(R.dimen._14sdp), App.getdimen(R.dimen._15sdp), App.getdimen(R.dimen._16sdp), App.getdimen(R.dimen._17sdp),
            App.getdimen(R.dimen._18sdp), App.getdimen(R.dimen._19sdp), App.getdimen(R.dimen._20sdp), App.getdimen(R.dimen._22sdp),
            App.getdimen(R.dimen._24sdp), App.getdimen(R.dimen._25sdp), App.getdimen(R.dimen._26sdp), App.getdimen(R.dimen._27sdp),
            App.getdimen(R.dimen._28sdp), App.getdimen(R.dimen._30sdp)};
    /**
     * Current quote text size in sp, the unit TextView.setTextSize(float) takes; it starts at 20
     * and the minus and plus tools move it by one per tap, with no upper cap in increaseFontSize.
     */
    private float fontSiz = 20;

    private BackgroundsAdapter mBgAdapter;

    /**
     * Holds this activity so anonymous listeners and dialogs can pass it as a context without a
     * qualified this.
     */
    private FullQuoteActivity mCurrentActivity;
    private Uri imageUri;
    /**
     * The runnable reposts itself through this handler each time it runs, so the handler carries
     * the whole refresh schedule.
     */
    private Handler adHandler;
    private Runnable adRunnable;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_full_quote;
    }

    @Override
    public void onGetReady(Bundle savedInstanceState) {
        mCurrentActivity = FullQuoteActivity.this;

        getWindow().setStatusBarColor(App.getcolor(R.color.colorBlackLight));
        // The extra must be present: without it quote is null and the next line throws; the
        // quote's own drawable is the starting background.
        Quote quote = getIntent().getParcelableExtra("QUOTE");
        ivBg.setImageResource(quote.getDrawableRes());
        tvAuthor.setText(quote.getAuthor());
        tvQuote.setText(quote.getQuote());
        // Applied here so the first minus or plus tap steps from the same value the view shows.
        tvQuote.setTextSize(fontSiz);
        tvQuote.setFont("high_school_usa_sans.ttf");

        // initViews must run before any onToolClick, because it gives llSelected, bound to the
        // background tab, its selected style.
        initViews();

        initBackgrounds();

        // Refresh the native ad every 10 seconds while the activity is alive
        adHandler = new Handler();
        adRunnable = new Runnable() {
            @Override
            public void run() {
                // The check comes before the repost, so one false result both skips this refresh
                // and ends the chain for good.
                if (isSafe()) {
                    refreshNativeAd();
                    adHandler.postDelayed(this, 10000);
                }
            }
        };
        // The first run is delayed too, so the first refresh comes 10 seconds after setup, not at
        // once.
        adHandler.postDelayed(adRunnable, 10000);
    }

    /**
     * One dispatcher for the styling and navigation controls, told apart by view id; each branch
     * changes tvQuote directly, opens a dialog whose callback changes it, or leaves the screen.
     * Bold and italic only ever pass true, so a second tap does not undo them.
     */
    @OnClick({R.id.ivBack, R.id.llAlignCenter, R.id.llAlignRight, R.id.llAlignLeft, R.id.llTextBold,
            R.id.llTextColor, R.id.llShadowColor, R.id.tvSave, R.id.llFont, R.id.llFontMinus, R.id.llFontPlus, R.id.llTextItalic, R.id.llChangeText})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // The back arrow finishes at once, unlike the system back key, which goes through
                // the confirm dialog in onBackPressed.
                finish();
                break;
            case R.id.llTextBold:
                tvQuote.setBold(true);
                break;
            case R.id.llTextItalic:
                tvQuote.setItalic(true);
                break;
            case R.id.llAlignRight:
                // Left and right alignment keep the text centered vertically, while center sets
                // both axes.
                tvQuote.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            case R.id.llAlignLeft:
                tvQuote.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case R.id.llAlignCenter:
                tvQuote.setGravity(Gravity.CENTER);
                break;
            case R.id.llTextColor:
                showColorPicker();
                break;
            case R.id.llShadowColor:
                showShadowColorPicker();
                break;
            case R.id.llFont:
                // The dialog returns the chosen font name, and only then is it applied to the
                // quote.
                Dialogs.INSTANCE.showFontsDialog(mCurrentActivity, new GenCallback<String>() {
                    @Override
                    public void onCallback(String font) {
                        tvQuote.setFont(font);
                    }
                });
                break;
            case R.id.llFontMinus:
                decreaseFontSize();
                break;
            case R.id.llFontPlus:
                increaseFontSize();
                break;

            case R.id.llChangeText:
                editText();
                break;

            case R.id.tvSave:
                savePicture();
                break;
        }
    }

    /**
     * Moves the highlight between the two tool tabs: the old tab gets the plain ripple back,
     * llSelected is repointed at the tapped view, and that view gets the selected style. Child 0
     * of the flipper is the background strip and child 1 the text tools. Both tab views must be
     * LinearLayouts for the cast to hold.
     */
    @OnClick({R.id.llBackground, R.id.llEdit})
    void onToolClick(View v) {
        llSelected.setBackgroundResource(R.drawable.ripple);
        llSelected = (LinearLayout) v;
        switch (v.getId()) {
            case R.id.llBackground:
                flipper.setDisplayedChild(0);
                break;


            case R.id.llEdit:
                flipper.setDisplayedChild(1);
                break;

        }
        llSelected.setBackgroundResource(R.drawable.selector_tool);
    }

    /**
     * Opens a color wheel starting at the current text color; live selection does nothing, only ok
     * applies the color to tvQuote, and cancel leaves it as it was.
     */
    private void showColorPicker() {
        ColorPickerDialogBuilder
                .with(mCurrentActivity)
                .setTitle("Choose color")
                .initialColor(tvQuote.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        tvQuote.setTextColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Same wheel as the text color picker, also starting at the text color, but ok sets a shadow
     * of radius 4 offset by 1,1 in the chosen color; each pick replaces the previous shadow.
     */
    private void showShadowColorPicker() {
        ColorPickerDialogBuilder
                .with(mCurrentActivity)
                .setTitle("Choose color")
                .initialColor(tvQuote.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        tvQuote.setShadowLayer(4, 1, 1, selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Seeds the edit dialog with the current quote text; on save the quote is replaced and the
     * author line is emptied.
     */
    private void editText() {
        Dialogs.INSTANCE.showQuoteEditDialog(
                mCurrentActivity,
                tvQuote.getText().toString(),
                text -> {
                    tvQuote.setText(text);
                    tvAuthor.setText("");
                });
    }

    private void initViews() {
        llSelected.setBackgroundResource(R.drawable.selector_tool);
    }

    private void decreaseFontSize() {
        // The size stops at 1, so repeated taps never make the quote vanish.
        if (fontSiz <= 1)
            return;
        --fontSiz;
        tvQuote.setTextSize(fontSiz);
    }

    private void increaseFontSize() {
        ++fontSiz;
        tvQuote.setTextSize(fontSiz);
    }

    /**
     * The first two tiles are actions rather than backgrounds: the click listener compares the
     * tile's drawable id with ic_add_pic and ic_color_picker to open the gallery or the color
     * wheel, and any other tile's drawable becomes the background. Example: tapping the bg_1 tile
     * calls ivBg.setImageResource(R.drawable.bg_1).
     */
    private void initBackgrounds() {
        mBgAdapter = new BackgroundsAdapter();
        rvBackgrounds.setLayoutManager(new LinearLayoutManager(mCurrentActivity, LinearLayoutManager.HORIZONTAL, false));
        rvBackgrounds.setAdapter(mBgAdapter);
        mBgAdapter.setClickListener(new GenCallback<BgModel>() {
            @Override
            public void onCallback(BgModel bgModel) {
                if (bgModel.getDrawableRes() == R.drawable.ic_add_pic) {
                    openImagePicker();
                } else if (bgModel.getDrawableRes() == R.drawable.ic_color_picker) {
                    showBgColorPicker();
                } else {
                    ivBg.setImageResource(bgModel.getDrawableRes());

                }

            }

        });


        // List order is display order in the horizontal strip, so the two action tiles come first.
        ArrayList<BgModel> list = new ArrayList<>();
        list.add(new BgModel(R.drawable.ic_add_pic));
        list.add(new BgModel(R.drawable.ic_color_picker));
        list.add(new BgModel(R.drawable.bg_1));
        list.add(new BgModel(R.drawable.bg_4));

        list.add(new BgModel(R.drawable.blur_1));
        list.add(new BgModel(R.drawable.frame1));
        list.add(new BgModel(R.drawable.frame2));
        list.add(new BgModel(R.drawable.frame3));
        list.add(new BgModel(R.drawable.frame4));
        list.add(new BgModel(R.drawable.frame5));
        list.add(new BgModel(R.drawable.blur_3));
        list.add(new BgModel(R.drawable.blur_4));
        list.add(new BgModel(R.drawable.blur_6));
        list.add(new BgModel(R.drawable.blur_7));
        list.add(new BgModel(R.drawable.blur_8));
        list.add(new BgModel(R.drawable.blur_9));
        list.add(new BgModel(R.drawable.rectangle_primary));
        list.add(new BgModel(R.drawable.rectangle_accent));
        list.add(new BgModel(R.drawable.rectangle_purple));


        mBgAdapter.update(list);
    }

    /**
     * Background color picker: ok replaces ivBg's image with a plain ColorDrawable of the chosen
     * color; the wheel starts at the quote's text color.
     */
    private void showBgColorPicker() {
        ColorPickerDialogBuilder
                .with(mCurrentActivity)
                .setTitle("Choose color")
                .initialColor(tvQuote.getCurrentTextColor())
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        ivBg.setImageDrawable(new ColorDrawable(selectedColor));
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .build()
                .show();
    }

    /**
     * Requests storage read and write permission through the Permissions library, and only on
     * grant starts a chooser for ACTION_PICK on images under request code 2, the code
     * onActivityResult matches.
     */
    private void openImagePicker() {
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
            }
        });
    }

    /**
     * Shows an interstitial, and only after it closes renders rlBg, which holds background, quote
     * and author together, to a bitmap, saves it to the cache and opens the share screen with the
     * saved result.
     */
    private void savePicture() {
        AdUtils.getInstance().showInterstitial(new AdsListener() {
            @Override
            public void onAdClosed() {
                StackManager.startShareImageActivity(
                        mCurrentActivity
                        , Utils.saveImageToCache(
                                mCurrentActivity
                                , Utils.getBitmapFromView(rlBg)));
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the gallery request from openImagePicker; resultCode is not checked, so the
        // null checks on data and its URI are what stop an empty return.
        if (requestCode == 2) {
            if (data != null) {
                Uri imageUri = data.getData();
                // The file path is read from the DATA column of the picked content URI; a provider
                // without that column, or an empty result, leaves the background as it is.
                String[] imageProjection = {MediaStore.Images.Media.DATA};
                if (imageUri != null) {
                    Cursor cursor = getContentResolver().query(imageUri, imageProjection, null, null, null);
                    if (cursor != null) {
                        try {
                            int indexImage = cursor.getColumnIndex(imageProjection[0]);
                            if (cursor.moveToFirst() && indexImage >= 0) {
                                String imageFilePath = cursor.getString(indexImage);

                                // The file is decoded at the largest power-of-two reduction that
                                // still fills the screen, not at full size.
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // First pass reads only the image size into outWidth and
                                // outHeight, without allocating pixels.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(imageFilePath, options);
                                DisplayMetrics metrics = getResources().getDisplayMetrics();
                                options.inSampleSize = 1;
                                // Doubles the sample size while halving once more would still
                                // leave either side at or above the screen size. Example: a
                                // 4000x3000 file on a 1080x1920 screen: at 1, 4000/2 = 2000 >=
                                // 1080, so it becomes 2; then 4000/4 = 1000 and 3000/4 = 750 are
                                // both below, so decoding gives 2000x1500.
                                while (options.outWidth / (options.inSampleSize * 2) >= metrics.widthPixels
                                        || options.outHeight / (options.inSampleSize * 2) >= metrics.heightPixels)
                                    options.inSampleSize *= 2;
                                // Second pass decodes real pixels at the chosen sample size.
                                options.inJustDecodeBounds = false;
                                Bitmap bm = BitmapFactory.decodeFile(imageFilePath, options);
                                ivBg.setImageBitmap(bm);
                            }
                        } finally {
                            // Closed in finally, so an exception while reading or decoding still
                            // releases the cursor.
                            cursor.close();
                        }
                    }
                }

            }

        }
    }

    /**
     * Decodes a file at full size with no sampling, unlike the gallery path in onActivityResult.
     */
    public Bitmap getBitmap(String path) {
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream in = new FileInputStream(f);
            // ARGB_8888 keeps full color and alpha for each pixel. The stream is closed after
            // decoding, and any failure ends in a null result.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Back does not leave at once: a dialog warns that progress will be lost, and only its confirm
     * action shows an interstitial whose close finishes the activity.
     */
    @Override
    public void onBackPressed() {
        Dialogs.INSTANCE.showBackPressDialog(
                mCurrentActivity,
                "Your progress will be lost",
                (View v) -> {
                    AdUtils.getInstance().showInterstitial(new AdsListener() {
                        @Override
                        public void onAdClosed() {
                            finish();
                        }
                    });

                });
    }
}
