package adcallback;

/**
 * Events of showing a reward ad: it is on screen, it was closed (rewardVerify: watched long enough
 * for the reward; isLoadError: closed because it could not play), or there is no ad to show.
 */
public interface RewardShowListener {
    void onAdShow();

    /**
     * A listener that only needs show and error may leave this out.
     */
    default void onAdClose(boolean rewardVerify, boolean isLoadError) {
    }

    void onError();
}
