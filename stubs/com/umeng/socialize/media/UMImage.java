// Stand-in for Umeng Share (com.umeng.socialize.media.UMImage), not served by any registry.
// A share thumbnail: an image address or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public int getResId() {
        return resId;
    }
}
