/*
 * Robolectric tests of the launcher screen: the start-up category, drawer switching, opening a
 * card in FullQuoteActivity, copy, share, the overflow dialog and a native ad row inside the quote
 * list. The card helper scrolls first because RecyclerView binds only positions it lays out. Each
 * tap is followed by idling the main looper so debounced clicks and posted work settle.
 */
package com.cytalia.qoutations.ui.activities;

import static com.cytalia.qoutations.TestSupport.forgetFileProviderRoots;
import static com.cytalia.qoutations.TestSupport.idle;
import static com.cytalia.qoutations.TestSupport.resId;
import static com.cytalia.qoutations.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cytalia.qoutations.R;
import com.cytalia.qoutations.constants.Constants;
import com.cytalia.qoutations.model.DrawerItem;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.adapters.QuotesAdapter;
import com.cytalia.qoutations.utils.DataUtils;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView rvQuotes;

    @Before
    public void setUp() throws Exception {
        // The share test writes through FileProvider, whose cached roots would point at an earlier
        // test's folders.
        forgetFileProviderRoots();
        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        rvQuotes = activity.findViewById(R.id.rvQuotes);
    }

    @After
    public void tearDown() {
        idle();
    }

    private View card(int position) {
        rvQuotes.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition gives null for an unbound position, hence the scroll
        // and idle above.
        return rvQuotes.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void startShowsTheFirstCategorysQuotes() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // At start the first drawer item, Friendship, is shown with its three quotes.
        assertEquals("Friendship", activity.getTitle().toString());
        assertEquals(3, rvQuotes.getAdapter().getItemCount());
        assertEquals("A friend is the one who stays after the party is over.", text(card(0), R.id.tvQuote));
    }

    @Test
    public void eachDrawerItemLoadsItsOwnCategory() {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navView)).getMenu();
        ArrayList<DrawerItem> drawerList = DataUtils.getInstance().getDrawerList();
        ArrayList<String> firstQuotes = new ArrayList<>();
        // Walks the drawer backwards so the first tap already switches away from the category
        // shown at start; the distinct-first-quote check catches a tap that loads the wrong file.
        for (int i = drawerList.size() - 1; i >= 0; i--) {
            // Item ids are list indexes, as MainActivity assigns them.
            assertTrue(menu.performIdentifierAction(i, 0));
            idle();
            ArrayList<Quote> quotes = DataUtils.getInstance().getQuotes(drawerList.get(i).getFileName());
            assertFalse(quotes.isEmpty());
            assertEquals(drawerList.get(i).getName(), activity.getTitle().toString());
            assertEquals(quotes.size(), rvQuotes.getAdapter().getItemCount());
            assertEquals(quotes.get(0).getQuote(), text(card(0), R.id.tvQuote));
            assertFalse(firstQuotes.contains(quotes.get(0).getQuote()));
            firstQuotes.add(quotes.get(0).getQuote());
        }
    }

    @Test
    public void tappingACardOpensTheQuoteWithTheSameBackground() {
        View card = card(1);
        // llCapture is the part of a card that opens the editor.
        card.findViewById(R.id.llCapture).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullQuoteActivity.class.getName(), intent.getComponent().getClassName());
        Quote quote = intent.getParcelableExtra("QUOTE");
        assertEquals(text(card, R.id.tvQuote), quote.getQuote());

        FullQuoteActivity full = Robolectric.buildActivity(FullQuoteActivity.class, intent).setup().get();
        assertEquals(quote.getQuote(), text(full.getWindow().getDecorView(), R.id.tvQuote));
        assertEquals(text(card, R.id.tvAuthor), text(full.getWindow().getDecorView(), R.id.tvAuthor));
        // The card carries its background as the ImageView background and the editor as its
        // drawable; a nonzero id proves one was set.
        int cardBackground = resId(((ImageView) card.findViewById(R.id.ivBg)).getBackground());
        assertTrue(cardBackground != 0);
        assertEquals(cardBackground, resId(((ImageView) full.findViewById(R.id.ivBg)).getDrawable()));
    }

    @Test
    public void aTapWhileTheListRefreshesIsIgnored() {
        View card = card(0);
        // Between notifyDataSetChanged and the next layout, a tap on a held card starts nothing.
        rvQuotes.getAdapter().notifyDataSetChanged();
        card.findViewById(R.id.llCapture).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copyPutsQuoteAndAuthorOnTheClipboard() {
        View card = card(0);
        card.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text is the quote, a newline, then the author in parentheses; a toast with
        // a custom view says Copied.
        assertEquals(text(card, R.id.tvQuote) + "\n(" + text(card, R.id.tvAuthor) + ")",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", text(ShadowToast.getLatestToast().getView(), R.id.dialog_text));
    }

    @Test
    public void shareWritesTheCardPictureAndSharesItsUri() {
        card(0).findViewById(R.id.ivShare).performClick();
        File file = new File(activity.getCacheDir(), "images/shared_image.png");
        // Sharing writes the card picture to the cache and sends it as a PNG stream via the
        // FileProvider URI.
        assertTrue(file.length() > 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.simbaone.quotestudio.provider/images/shared_image.png", uri.toString());
    }

    private View moreDialogButton(int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The overflow item was added by title only, so its id is 0; opening it shows the more
        // dialog.
        assertTrue(toolbar.getMenu().performIdentifierAction(0, 0));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    @Test
    public void moreDialogOpensTheStoreSharesTheLinkAndRunsTheAd() {
        // Rate us and More apps both open the store page link.
        for (int id : new int[]{R.id.btnRateUs, R.id.btnMoreApps}) {
            moreDialogButton(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Constants.PLAYSTORE_LINK, intent.getDataString());
            // Idling between taps lets the debouncer re-enable clicks before the dialog opens
            // again.
            idle();
        }
        moreDialogButton(R.id.btnShare).performClick();
        // Share wraps an ACTION_SEND carrying the store link in a chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Constants.PLAYSTORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        idle();
        moreDialogButton(R.id.btnWatchAd).performClick();
        // With no ad to load, Watch ad ends with the dialog closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAdRowKeepsTapsOnTheRightQuote() {
        QuotesAdapter adapter = (QuotesAdapter) rvQuotes.getAdapter();
        String second = text(card(1), R.id.tvQuote);
        // An empty UnifiedNativeAd inserted at position 1 turns that row into the ad view and
        // pushes the second quote to position 2.
        adapter.addNative(new UnifiedNativeAd() {
        }, 1);
        idle();
        assertEquals(QuotesAdapter.NATIVE_AD, adapter.getItemViewType(1));
        assertEquals(R.id.ad_view, card(1).getId());
        // Tapping the card now at position 2 must open the quote that was second before the ad
        // went in.
        card(2).findViewById(R.id.llCapture).performClick();
        Quote quote = shadowOf(activity).getNextStartedActivity().getParcelableExtra("QUOTE");
        assertEquals(second, quote.getQuote());
    }
}
