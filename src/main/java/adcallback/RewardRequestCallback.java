package adcallback;

/**
 * Result of asking for a reward ad before showing it: a loader started (onSuccess) or no ad
 * position is configured (onError).
 */
public interface RewardRequestCallback {
    void onSuccess();

    void onError();
}
