package watermark;

import com.android.theme.xiu.parse.Platform;

public class ParserResolver {
    public ParserResolver()
    {
    }

    /**
     * Plain substring test, so the domain may match anywhere in the text. shareUrl must not be
     * null.
     */
    private boolean isMatch(String shareUrl, Platform platform) {
        return shareUrl.contains(platform.getDomain());
    }

    /**
     * Returns the parser of the first matching platform, or null when none match.
     */
    public VideoParser resolve(String shareUrl) {
        for (Platform platform : Platforms.PLATFORMS) {
            if (isMatch(shareUrl, platform)) {
                return platform.getParser();
            }
        }
        return null;
    }

    public boolean isSupported(String shareUrl) {
        for (Platform platform : Platforms.PLATFORMS) {
            if (isMatch(shareUrl, platform)) {
                return true;
            }
        }
        return false;
    }
}
