package com.cytalia.qoutations;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the roots it first resolved for the whole process, while Robolectric gives
 * every test new data folders: each test that shares a file forgets the previous test's roots.
 */
public class FileProviderRoots {
    public static void forget() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
