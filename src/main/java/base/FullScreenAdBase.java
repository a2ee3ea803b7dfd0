package base;

/**
 * Base of the 插屏/全屏视频广告 loaders of each platform.
 */
public abstract class FullScreenAdBase<T> extends ScreenSizeAdBase<T> {
}
