/*
 * Splash callbacks: show an ad, receive raw ad data, launch main, finish an ad.
 */
package app.splash;

import com.jess.arms.mvp.IView;

public interface BzSplashView extends IView {
    void showSplashAd();
    void onSuccess(String adsRaw);
    void launchMain();
    void onAdFinished();
}
