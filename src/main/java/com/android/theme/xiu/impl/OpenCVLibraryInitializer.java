package com.android.theme.xiu.impl;

import util.Logger;

/**
 * Loads OpenCV's native library once per process, ahead of the album template's image work. A
 * build without the library only logs that it is missing.
 */
public class OpenCVLibraryInitializer {

    private static final String TAG = "OpenCVLibraryInitializer";
    private static final String LIBRARY = "opencv_java4";
    private static volatile boolean loaded;

    public void init() {
        if (loaded) {
            return;
        }
        synchronized (OpenCVLibraryInitializer.class) {
            if (loaded) {
                return;
            }
            try {
                System.loadLibrary(LIBRARY);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                Logger.w(TAG, "OpenCV library not available: " + e.getMessage());
            }
        }
    }
}
