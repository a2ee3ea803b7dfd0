// Stand-in for Tencent LiteAV player (com.tencent.rtmp.TXVodPlayConfig), not served by any registry.
// Holds the settings the app passes; TXVodPlayer reads the progress interval.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    String cacheFolderPath;
    int maxCacheItems;
    int progressInterval = 500;
    float maxPreloadSize;
    float maxBufferSize;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }

    /** Milliseconds between two PLAY_EVT_PLAY_PROGRESS events. */
    public void setProgressInterval(int intervalMs) {
        progressInterval = intervalMs;
    }

    public void setMaxPreloadSize(float sizeMb) {
        maxPreloadSize = sizeMb;
    }

    public void setMaxBufferSize(float sizeMb) {
        maxBufferSize = sizeMb;
    }
}
