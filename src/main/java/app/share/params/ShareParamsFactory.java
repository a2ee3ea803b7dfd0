/*
 * Packs share inputs into one new ShareModel.Params, storing each argument in its matching field.
 */
package app.share.params;

import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;

import java.util.Map;

import app.share.model.ShareModel;

public class ShareParamsFactory {

    public static ShareModel.Params buildParams(Map<String, Object> apkSet, Map<String, Object> htmlSet,
                                  Map<String, Object> wmSet, Rect imageRect, String webUrl, PointF touchPoint,
                                  Map<String, Object> termSet, Object imageRes, Uri imageUri) {
        ShareModel.Params params = new ShareModel.Params();
        // The rect contributes only its size, e.g. Rect(10, 20, 110, 70) gives width 100 and
        // height 50. A null rect or touch point leaves those fields at their defaults.
        if (imageRect != null) {
            params.imageWidth = imageRect.width();
            params.imageHeight = imageRect.height();
        }
        params.webUrl = webUrl;

        if (touchPoint != null) {
            params.touchX = touchPoint.x;
            params.touchY = touchPoint.y;
        }

        params.imageRes = imageRes;
        params.imageUri = imageUri;
        // The maps are stored by reference, so later changes by the caller show through.
        params.wmSet = wmSet;
        params.termSet = termSet;
        params.htmlSet = htmlSet;
        params.apkSet = apkSet;
        return params;
    }

}
