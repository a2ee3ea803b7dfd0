package model;

/**
 * A loaded ad that shows itself (the Baidu interstitial and reward ads).
 */
public interface ShowableAd {
    void show();

    void destroy();
}
