package base;

/**
 * Base of the 激励视频广告 loaders of each platform.
 */
public abstract class RewardAdBase<T> extends BaseAdLoader<T> {
}
