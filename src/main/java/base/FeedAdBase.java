package base;

/**
 * Base of the 信息流广告 loaders of each platform.
 */
public abstract class FeedAdBase<T> extends BaseAdLoader<T> {
}
