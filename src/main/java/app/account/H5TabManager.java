/*
 * Holds the H5 tab settings and a set of resource-domain and URL strings for the app. The tab
 * config is read from SpHelper when the single instance is built and is saved again by
 * updateTabConfig. The domain and URL fields start out null. They are filled either by the setters
 * or by loadDomainsAsync, which copies values stored in PrefsUtil on a background thread. The
 * setters and the loader both ignore empty values, so only the clear methods can blank a field.
 */
package app.account;

import com.android.theme.xiu.model.entity.AppConfig;
import com.android.theme.xiu.model.entity.H5TabConfig;

import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.SpHelper;

import prefs.PrefsUtil;

public class H5TabManager {
    /**
     * volatile, so the double-checked getInstance sees a fully built instance.
     */
    private static volatile H5TabManager instance;
    private boolean enabled;
    private String validResDomain;
    private String ringUrl;
    private String ringUrls;
    private String ldxUrl;
    private String ldxUrls;
    private H5TabConfig tabConfig;
    private boolean loaded;

    public H5TabManager() {
        // Falls back to an empty H5TabConfig, so tabConfig is never null when getTabH5Url reads
        // it.
        tabConfig = SpHelper.getInstance().getObject("key_h5_tab_config", H5TabConfig.class);
        if (null == tabConfig) {
            tabConfig = new H5TabConfig();
        }
    }

    public static H5TabManager getInstance() {
        if (null == instance) {
            synchronized (H5TabManager.class) {
                if (null == instance) {
                    instance = new H5TabManager();
                }
            }
        }
        return instance;
    }

    private void loadDomains() {
        try {
            String invalidDomain = PrefsUtil.getString("invalid_res_domain");
            String validDomain = PrefsUtil.getString("valid_res_domain");
            if (StringUtils.isNotEmpty(invalidDomain) && StringUtils.isNotEmpty(validDomain)) {
                // Joins both stored domains with '#', so stored values a and b give "a#b"; if
                // either one is empty, the field keeps its previous value.
                validResDomain = invalidDomain + "#" + validDomain;
            }
            String ldxUrlList = PrefsUtil.getString("ldx_urls");
            if (StringUtils.isNotEmpty(ldxUrlList)) {
                ldxUrls = ldxUrlList;
            }
            String ldx = PrefsUtil.getString("ldx_url");
            if (StringUtils.isNotEmpty(ldx)) {
                ldxUrl = ldx;
            }
            String rdxUrlList = PrefsUtil.getString("ring_urls");
            if (StringUtils.isNotEmpty(rdxUrlList)) {
                ringUrls = rdxUrlList;
            }
            String rdx = PrefsUtil.getString("ring_url");
            if (StringUtils.isNotEmpty(rdx)) {
                ringUrl = rdx;
            }
        } catch (Throwable ignored) {
        }
    }

    public void clearRingUrls() {
        ringUrls = "";
        ringUrl = "";
    }

    public void clearLdxUrls() {
        ldxUrls = "";
        ldxUrl = "";
    }

    public String getValidResDomain() {
        return validResDomain;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public String getRingUrls() {
        return ringUrls;
    }

    public String getTabH5Url() {
        return tabConfig.getTab_h5_url();
    }

    public String getLdxUrl() {
        return ldxUrl;
    }

    public String getLdxUrls() {
        return ldxUrls;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void loadDomainsAsync() {
        // Returns before the copy is done; a value set through a setter in the meantime is
        // replaced if a non-empty value is stored for the same field.
        ThreadUtils.execute(() -> loadDomains());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void updateTabConfig(AppConfig appConfig) {
        // Builds a new config from four AppConfig fields and saves it, so the next instance built
        // from SpHelper starts with it; appConfig must not be null.
        tabConfig = new H5TabConfig(
                appConfig.isShow_h5_tab(),
                appConfig.getTab_h5_url(),
                appConfig.getTab_img_url(),
                appConfig.getTab_name());
        SpHelper.getInstance().putObject("key_h5_tab_config", tabConfig);
    }

    public void setValidResDomain(String domain) {
        if (StringUtils.isNotEmpty(domain)) {
            validResDomain = domain;
        }
    }

    public void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    public void setRingUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            ringUrl = url;
        }
    }

    public void setRingUrls(String urls) {
        if (StringUtils.isNotEmpty(urls)) {
            ringUrls = urls;
        }
    }

    public void setLdxUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            ldxUrl = url;
        }
    }

    public void setLdxUrls(String urls) {
        if (StringUtils.isNotEmpty(urls)) {
            ldxUrls = urls;
        }
    }
}
