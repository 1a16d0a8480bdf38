/*
 * Checks the custom widgets under Robolectric, with a fresh MainActivity for each test. Font views
 * take the font named by the fontName layout attribute or fall back to a default, and keep it
 * after bold or italic is turned on and off again. Every font the data layer lists must exist
 * under the fonts assets. The quotes SnappyRecyclerView must end each fling or scroll with one
 * item lined up at the left edge.
 */
package com.cytalia.qoutations.ui.widgets;

import static com.cytalia.qoutations.TestSupport.font;
import static com.cytalia.qoutations.TestSupport.idle;
import static com.cytalia.qoutations.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.model.FontModel;
import com.cytalia.qoutations.sharedPref.AppPreferences;
import com.cytalia.qoutations.ui.activities.MainActivity;
import com.cytalia.qoutations.utils.DataUtils;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
    }

    /**
     * Builds an attribute set holding only fontName, as a layout XML would pass it to the view's
     * constructor.
     */
    private AttributeSet withFont(String fontName) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, fontName).build();
    }

    @Test
    public void fontViewsTakeTheLayoutFontOrTheirDefault() throws Exception {
        FontTextView fontTextView = new FontTextView(activity, withFont("world_of_water.ttf"));
        assertEquals("fonts/world_of_water.ttf", font(fontTextView));
        fontTextView.setBold(true);
        fontTextView.setBold(false);
        assertEquals("fonts/world_of_water.ttf", font(fontTextView));
        fontTextView.setItalic(true);
        fontTextView.setItalic(false);
        assertEquals("fonts/world_of_water.ttf", font(fontTextView));
        // With no attribute this view keeps Typeface.DEFAULT even after bold is toggled.
        // FontEditText instead falls back to Roboto-Medium, and TextViewPref to the font stored in
        // AppPreferences.
        FontTextView plain = new FontTextView(activity, Robolectric.buildAttributeSet().build());
        plain.setBold(true);
        plain.setBold(false);
        assertEquals(Typeface.DEFAULT, plain.getTypeface());

        assertEquals("fonts/Spantaran.otf", font(new FontEditText(activity, withFont("Spantaran.otf"))));
        assertEquals("fonts/Roboto-Medium.ttf", font(new FontEditText(activity, Robolectric.buildAttributeSet().build())));
        assertEquals("fonts/high_school_usa_sans.ttf", font(new TextViewPref(activity, withFont("high_school_usa_sans.ttf"))));
        assertEquals("fonts/" + AppPreferences.getFontName(), font(new TextViewPref(activity, Robolectric.buildAttributeSet().build())));

        // Opening a listed font that is not in the assets throws IOException and fails the test;
        // close releases each stream.
        for (FontModel fontModel : DataUtils.getInstance().getFonts()) {
            activity.getAssets().open("fonts/" + fontModel.getFontName()).close();
        }
    }

    /**
     * Shared wait after every gesture, so the snap has finished before positions are read.
     */
    private static void settle() {
        idleFor(3);
    }

    @Test
    public void snappyRecyclerViewSnapsFlingsAndSettlesOneItemAtATime() {
        SnappyRecyclerView rvQuotes = activity.findViewById(R.id.rvQuotes);
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvQuotes.getLayoutManager();

        // A 40-pixel drag followed by a slow 500 px/s fling is expected to fall back to item 0
        // with its left edge at 0.
        rvQuotes.scrollBy(40, 0);
        rvQuotes.fling(500, 0);
        settle();
        assertEquals(0, layoutManager.findFirstVisibleItemPosition());
        assertEquals(0, rvQuotes.getChildAt(0).getLeft());

        // A fast 3000 px/s fling moves on by exactly one item, not several, and that item lines up
        // at the left edge.
        rvQuotes.scrollBy(40, 0);
        rvQuotes.fling(3000, 0);
        settle();
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(0, rvQuotes.getChildAt(0).getLeft());

        rvQuotes.scrollBy(-40, 0);
        rvQuotes.fling(-3000, 0);
        settle();
        assertEquals(0, layoutManager.findFirstCompletelyVisibleItemPosition());

        // Two thirds of the width (for example 720 of 1080 pixels) should settle on item 1,
        // aligned at 0.
        rvQuotes.smoothScrollBy(rvQuotes.getWidth() * 2 / 3, 0);
        settle();
        assertEquals(1, layoutManager.findFirstCompletelyVisibleItemPosition());
        assertEquals(0, rvQuotes.getChildAt(0).getLeft());
    }
}
