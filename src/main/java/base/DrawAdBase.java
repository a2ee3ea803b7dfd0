package base;

/**
 * Base of the Draw视频广告 loaders of each platform.
 */
public abstract class DrawAdBase<T> extends ScreenSizeAdBase<T> {
}
