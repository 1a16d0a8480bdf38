/*
 * Shared constants: the public Pictures folder's Quotations subfolder, resolved once on class
 * load, and the store page link.
 */
package com.cytalia.qoutations.constants;

import android.os.Environment;

public class Constants {
    public static final String SAVE_FOLDER_PATH =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Quotations";
    public static final String PLAYSTORE_LINK =
            "https://play.google.com/store/apps/details?id=com.cytalia.qoutations";
}
