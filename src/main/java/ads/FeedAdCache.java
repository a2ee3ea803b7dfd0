/*
 * Buffers ad objects of any type in separate in-memory lists for the list feed, the landscape
 * feed, the ring list and a pending queue, all on one shared instance. The native and landscape
 * lists work first-in-first-out: the add methods append objects not already present (by equals)
 * and, while the list then holds three or fewer, post a NetworkErrorEvent for that placement on
 * the default EventBus; the get methods take from the front. Ring ads are never removed when read;
 * a cursor cycles over them instead. The pending queue is peeked and popped separately and accepts
 * duplicates.
 */
package ads;

import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.model.entity.AdvertisConfigInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;

import app.event.NetworkErrorEvent;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

import org.simple.eventbus.EventBus;

public class FeedAdCache<T> {

    public static final String TAG = "a";

    private List<T> nativeAds = new ArrayList<>();

    private List<T> landscapeAds = new ArrayList<>();

    /**
     * Cursor into ringAds; it is not reset when ringAds is cleared, so getRingNativeFeedAd wraps
     * it back to 0 when it runs past the end.
     */
    private int ringIndex;

    private List<T> ringAds = new ArrayList<>();

    private List<T> pendingAds = new ArrayList<>();

    /**
     * Static and fetched from AdConfigManager on each getInstance call until a non-null list comes
     * back, then kept even if setConfig later changes the config.
     */
    private static List<AdvertisConfigInfo> advertisConfigs;

    /**
     * Raw type, so every caller shares one instance whatever T it uses.
     */
    private static class Holder {
        private static FeedAdCache instance = new FeedAdCache();

        static FeedAdCache getInstance() {
            return Holder.instance;
        }
    }

    public static FeedAdCache getInstance() {
        if (null == advertisConfigs) {
            advertisConfigs = AdConfigManager.getInstance().getAdvertisConfigs();
        }
        return Holder.getInstance();
    }

    public void addPendingAds(List<T> newPendingAds) {
        // Null or empty batches are ignored; unlike the other lists, duplicates are kept.
        if (null == newPendingAds || newPendingAds.isEmpty())
            return;
        if (pendingAds == null) {
            pendingAds = new ArrayList<>();
        }
        pendingAds.addAll(newPendingAds);
    }


    public void addLandscapeFeedAds(List<T> newLandscapeAds) {
        try {
            Logger.info("neil", " -> addLandScapeFeedAds");
            if (null == newLandscapeAds || newLandscapeAds.isEmpty()){
                return;
            }
            for (T newPendingAd : newLandscapeAds) {
                if (!this.landscapeAds.contains(newPendingAd)) {
                    this.landscapeAds.add(newPendingAd);
                }
            }
            Logger.info("neil", " -> addLandScapeFeedAds : " + this.landscapeAds.size());
            // The count is taken after adding: 1 stored plus 2 new distinct ads gives 3 and posts
            // the event, while 4 or more posts nothing.
            if (this.needsLandscapeAds()){
                EventBus.getDefault().post(new NetworkErrorEvent(MainActivity.class.getSimpleName(), EnumAdShowType.横屏视频图片信息流.getValue()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void addNativeFeedAds(List<T> newNativeAds) {
        try {
            Logger.info("neil", " -> addNativeFeedAds");
            if (null == newNativeAds || newNativeAds.isEmpty())
                return;
            for (T newPendingAd : newNativeAds) {
                if (!this.nativeAds.contains(newPendingAd)) {
                    this.nativeAds.add(newPendingAd);
                }
            }
            // Same rule as the landscape list; here the event is posted before the size is logged.
            if (needsNativeAds())
                EventBus.getDefault().post(new NetworkErrorEvent(MainActivity.class.getSimpleName(), EnumAdShowType.视频图片列表信息流.getValue()));
            Logger.info("neil", " -> addNativeFeedAds : " + nativeAds.size());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addRingNativeFeedAds(List<T> newRingAds) {
        try {
            Logger.info("neil", TAG + " -> addRingNativeFeedAds");
            if (null == newRingAds || newRingAds.isEmpty())
                return;

            // With 21 stored ads and a batch of 5, the list is cleared first and ends with 5. No
            // event is posted for ring ads.
            if (ringAds.size() > 20) {
                ringAds.clear();
            }
            for (T newPendingAd : newRingAds) {
                if (!this.ringAds.contains(newPendingAd)) {
                    this.ringAds.add(newPendingAd);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean needsLandscapeAds() {
        return null == this.landscapeAds || this.landscapeAds.size() <= 3;
    }

    public boolean needsNativeAds() {
        return null == nativeAds || nativeAds.size() <= 3;
    }

    /**
     * Ring ads and the ring cursor are left untouched.
     */
    public void clearAll() {
        try {
            if (null != nativeAds) {
                nativeAds.clear();
            }

            if (null != landscapeAds) {
                landscapeAds.clear();
            }

            if (null != pendingAds) {
                pendingAds.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks at the head without removing it; removePendingAd pops it.
     */
    public T peekPendingAd() {
        if (this.pendingAds == null || this.pendingAds.isEmpty()) {
            return null;
        } else {
            return this.pendingAds.get(0);
        }
    }

    public T getLandscapeFeedAd() {
        Logger.info("neil", " -> getLandScapeFeedAd");

        // Each ad is handed out once, because it is removed as it is returned.
        if (null == this.landscapeAds || this.landscapeAds.isEmpty()) {
            return null;
        } else {
            T ad = this.landscapeAds.get(0);
            this.landscapeAds.remove(0);
            Logger.info("neil", " -> getLandScapeFeedAd : " + this.landscapeAds.size());
            return ad;
        }
    }

    public T getNativeFeedAd() {
        Logger.info("neil", " -> getNativeFeedAd");

        if (null == this.nativeAds || this.nativeAds.isEmpty()) {
            return null;
        } else {
            T ad = this.nativeAds.get(0);
            this.nativeAds.remove(0);
            Logger.info("neil", " -> getNativeFeedAd : " + nativeAds.size());
            return ad;
        }
    }

    public T getRingNativeFeedAd() {
        Logger.info("neil", FeedAdCache.TAG + " -> getRingNativeFeedAd");

        if (null == this.ringAds || this.ringAds.isEmpty()) {
            return null;
        } else {
            // With 3 ads and the cursor at 3, the cursor wraps to 0, ad 0 is returned and the
            // cursor becomes 1.
            if (ringIndex > this.ringAds.size() - 1) {
                ringIndex = 0;
            }
            T ad = this.ringAds.get(ringIndex);
            ringIndex++;
            return ad;
        }
    }

    /**
     * Returns the remaining count, so both an empty queue and removing the last item return 0.
     */
    public int removePendingAd() {

        if (this.pendingAds == null || this.pendingAds.isEmpty()) {
            return 0;
        } else {

            try {
                this.pendingAds.remove(0);
            } catch (Throwable e) {
                e.printStackTrace();
            }


            return this.pendingAds.size();
        }
    }
}
