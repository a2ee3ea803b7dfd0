// Stand-in for the Aliyun VOD common utilities (com.aliyun.vod.common.utils.DeviceUtils), not served by any registry.
package com.aliyun.vod.common.utils;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** dp to pixels for the context's screen density, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
