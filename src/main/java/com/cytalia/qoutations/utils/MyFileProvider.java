/*
 * A subclass of the AndroidX FileProvider that adds no behaviour. Utils.getUri builds content URIs
 * through it.
 */
package com.cytalia.qoutations.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
