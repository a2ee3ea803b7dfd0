package base;

/**
 * Base of the 激励视频广告 loaders of each platform.
 */
public abstract class RewardAdBase<T> extends BaseAdLoader<T> {
    /**
     * A request is on its way and no answer has come yet.
     */
    protected boolean loading;
}
