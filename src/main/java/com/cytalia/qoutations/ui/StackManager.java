/*
 * Static entry points for leaving a screen. They open the full-quote editor with the Quote
 * parcelled under the extra key QUOTE, share an image or the store link through Utils, and view
 * the store page. Each takes the Context it starts from.
 */
package com.cytalia.qoutations.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cytalia.qoutations.constants.Constants;
import com.cytalia.qoutations.model.Quote;
import com.cytalia.qoutations.ui.activities.FullQuoteActivity;
import com.cytalia.qoutations.utils.Utils;

public class StackManager {

    public static void startFullQuoteActivity(Context context, Quote quote) {
        Intent intent = new Intent(context, FullQuoteActivity.class);
        intent.putExtra("QUOTE", quote);
        context.startActivity(intent);
    }

    public static void startShareImageActivity(Context context, Uri uri) {
        Utils.shareImageUri(context, uri);
    }

    public static void startRateUsActivity(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_LINK)));
    }

    public static void startShareActivity(Context context) {
        Utils.shareText(context, Constants.PLAYSTORE_LINK);
    }
}
