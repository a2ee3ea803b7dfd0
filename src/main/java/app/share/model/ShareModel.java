package app.share.model;

import android.net.Uri;

import java.util.Map;

/**
 * What a share carries.
 */
public class ShareModel {

    /**
     * The share's parameters: the image (resource or uri, and its size), the web page, where the
     * user touched, and the extra settings of each share kind.
     */
    public static class Params {
        public int imageWidth;
        public int imageHeight;
        public String webUrl;
        public float touchX;
        public float touchY;
        public Object imageRes;
        public Uri imageUri;
        public Map<String, Object> wmSet;
        public Map<String, Object> termSet;
        public Map<String, Object> htmlSet;
        public Map<String, Object> apkSet;
    }
}
