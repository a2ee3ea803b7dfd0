package watermark;

import com.android.theme.xiu.parse.Platform;

class Platforms
{
    /**
     * ParserResolver scans this array in order, so the first domain match wins.
     */
    public static final Platform[] PLATFORMS = new Platform[]
            {
                    Platform.DOUYIN,
                    Platform.KUAISHOU,
                    Platform.XIGUA,
            };
}
