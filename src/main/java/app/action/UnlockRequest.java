/*
 * Carries one unlock attempt through a strategy and its handlers: the activity, the item, the ad
 * position, the order source, a sourceId and the result callback. Two constructors take a Video,
 * one of them with an alternate flag, and the third takes a name instead of a Video.
 */
package app.action;

import android.app.Activity;

import callback.ResultCallback;

import com.android.theme.xiu.model.entity.Video;

public class UnlockRequest {
    private Activity activity;
    private Video video;//数据模型
    /**
     * Passed to RewardAdManager as the ad position and stored with ring ad records.
     */
    private int position;
    /**
     * Set only by the name constructor; RewardVideoUnlockStrategy uses it as its lookup key.
     */
    private String name;
    /**
     * Receives EnumVideoSetCallBackType codes such as ShowAdTip, HandleClick and OnAdClose.
     */
    private ResultCallback<Integer, Integer> callback;//点击完成后回调
    /**
     * Decides which database RewardAdUnlockHandler writes a reward record to, and which order
     * OrderFlow starts.
     */
    private int orderFrom;//来源

    /**
     * Copied into UnlockStrategy.currentOrder when a flow starts, so isCurrentRequest can spot a
     * request that a newer one has replaced.
     */
    private int sourceId;
    /**
     * Chooses between the paired databases in RewardAdUnlockHandler.saveRecord; it stays false
     * unless the third constructor sets it.
     */
    private boolean alternate;

    public UnlockRequest(Activity activity, Video video,
                         int position, int orderFrom, int sourceId,
                         ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.video = video;
        this.position = position;
        this.orderFrom = orderFrom;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public ResultCallback<Integer, Integer> getCallback() {
        return callback;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public int getSourceId() {
        return sourceId;
    }

    public Video getVideo() {
        return video;
    }

    /**
     * Leaves video null, so strategies that read getVideo().getId() fall into their catch and
     * treat the item as having no record.
     */
    public UnlockRequest(Activity activity, String name,
                         int position, int orderFrom, int sourceId,
                         ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.name = name;
        this.position = position;
        this.orderFrom = orderFrom;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    public UnlockRequest(Activity activity, Video video, int position, int orderFrom, boolean alternate, int sourceId, ResultCallback<Integer, Integer> callback) {
        this.activity = activity;
        this.video = video;
        this.position = position;
        this.orderFrom = orderFrom;
        this.alternate = alternate;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    public boolean isAlternate() {
        return alternate;
    }
}
