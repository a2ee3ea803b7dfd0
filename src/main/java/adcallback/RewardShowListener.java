package adcallback;

/**
 * Events of showing a reward ad: it is on screen, it was closed (rewardVerify: watched long enough
 * for the reward; isLoadError: closed because it could not play), or there is no ad to show.
 */
public interface RewardShowListener {
    void onAdShow();

    void onAdClose(boolean rewardVerify, boolean isLoadError);

    void onError();
}
