/*
 * Creates, on every get, a new handle on one fixed folder under the context's cache directory.
 */
package com.example.tangpoetry.utils.cache;

import android.content.Context;

import java.io.File;

/**
 * A file cache in the app's cache folder.
 */
public class ACache {
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // mkdirs also makes missing parents and does nothing when the folder exists, so repeated
        // get calls are harmless.
        cacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }
}
