// Stand-in for banner v1 (com.youth.banner.listener.OnBannerListener), not served by any registry.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
