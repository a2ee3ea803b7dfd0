package app.util2;

import android.text.TextUtils;

import prefs.PrefsUtil;

/**
 * Keeps the H5 statistics URLs for the next start (H5TabManager reads "ldx_urls" and "ldx_url"
 * back). validResDomain is "invalid#valid" as H5TabManager joins it: a URL still on the invalid
 * domain is moved to the valid one before it is stored.
 */
public final class StatisticsReporter {

    private StatisticsReporter() {
    }

    public static void report(String ldxUrls, String validResDomain, String ldxUrl) {
        String urls = moveDomain(ldxUrls, validResDomain);
        String url = moveDomain(ldxUrl, validResDomain);
        ThreadUtils.execute(() -> {
            if (!TextUtils.isEmpty(urls)) {
                PrefsUtil.putString("ldx_urls", urls);
            }
            if (!TextUtils.isEmpty(url)) {
                PrefsUtil.putString("ldx_url", url);
            }
        });
    }

    private static String moveDomain(String value, String validResDomain) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(validResDomain)) {
            return value;
        }
        String[] domains = validResDomain.split("#");
        if (domains.length != 2 || TextUtils.isEmpty(domains[0]) || TextUtils.isEmpty(domains[1])) {
            return value;
        }
        return value.replace(domains[0], domains[1]);
    }
}
