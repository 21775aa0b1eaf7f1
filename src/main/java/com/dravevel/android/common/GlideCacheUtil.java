/*
 * Reports and clears Glide's image cache through one shared instance that is created lazily. The
 * size is the recursive sum of file lengths under Glide's photo cache directory, shown in
 * megabytes. Clearing empties both memory and disk, and picks the thread for each from the
 * caller's looper.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of Glide's image cache, for the settings screen.
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /** The size of Glide's disk cache in megabytes, e.g. "0M" or "12.5M". */
    public String getCacheSize(Context context) {
        // The byte count is divided by 1024 twice; for example, 13107200 bytes give 12.5, shown as
        // "12.5M".
        double mb = folderSize(Glide.getPhotoCacheDir(context)) / 1024.0 / 1024.0;
        // "0.##" keeps at most two decimals and drops trailing zeros, so 3.0 shows as "3M".
        return new DecimalFormat("0.##").format(mb) + "M";
    }

    /**
     * Empties Glide's memory cache and its disk cache. Glide wants the memory cleared on the main
     * thread and the disk on another one, so from the main thread the disk is cleared in a new thread.
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            // The disk is cleared on a new thread, so a getCacheSize call made right after may
            // still report the old size.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    glide.clearDiskCache();
                }
            }).start();
        } else {
            // Off the main thread only the disk is cleared, and the memory cache stays.
            glide.clearDiskCache();
        }
    }

    private long folderSize(File file) {
        // A missing file or directory counts as 0 bytes.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when the directory cannot be read, and such a directory then adds
        // nothing.
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }
}
