/*
 * Gates ring unlocks on a reward ad and prepares the ring once the unlock goes ahead. needWatchAd
 * looks in RingDatabase for a RingAdRecord matching the video id and a fixed EnumAdShowType value.
 * notifyHandleClick and dispatchUnlock first hand a RingItem to RewardRingSetter and then run the
 * base behaviour.
 */
package app.action;

import ads.AdConfigManager;
import app.order.RewardRingSetter;
import util.Logger;
import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.galmevio.client.database.RingDatabase;
import ringad.RingAdRecord;

public class RingUnlockStrategy extends UnlockStrategy {

    public RingUnlockStrategy(UnlockHandler handler, UnlockRequest request) {
        super(handler, request);
    }

    /**
     * Builds the RingItem from the video's id, name and creator, and passes it on with the
     * request's activity and position. Failures, such as a null video, are logged and the flow
     * continues.
     */
    private void applyRingItem() {
        try {
            Video video = request.getVideo();
            RingItem ringItem = new RingItem(String.valueOf(video.getId()),
                    video.getName(),
                    video.getCreator()
            );
            RewardRingSetter.getInstance().prepareRewardRing(request.getActivity(), request.getPosition(), ringItem);
        } catch (Exception e) {
            Logger.e("devtag", UnlockStrategy.TAG + " -> handle", e);
        }
    }

    @Override
    public boolean isAdEnabled() {
        return AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
    }

    @Override
    public boolean needWatchAd() {
        RingAdRecord info = null;
        try {
            String videoID = String.valueOf(request.getVideo().getId());
            // The query matches both the id and this show type, so a record stored for another
            // show type does not count.
            int adShowType = EnumAdShowType.解锁功能激励视频.getValue();
            info = RingDatabase.getInstance().ringAdDao().query(videoID, adShowType);
        } catch (Exception e) {
            Logger.e("devtag", TAG + " -> needWatchAd", e);
        }
        boolean enableAd = AdConfigManager.getInstance().shouldShowUnlockRewardVideo();
        return info == null && enableAd;
    }

    /**
     * Covers the direct-unlock path: the ring is prepared before HandleClick is sent.
     */
    @Override
    public void notifyHandleClick() {
        applyRingItem();
        super.notifyHandleClick();
    }

    /**
     * Covers runUnlockFlow with a RewardAdUnlockHandler, where the ring is prepared before the ad
     * is shown; the dispatchPreUnlock path is not overridden.
     */
    @Override
    public void dispatchUnlock() {
        applyRingItem();
        super.dispatchUnlock();
    }
}
