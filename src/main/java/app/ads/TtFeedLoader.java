package app.ads;

/**
 * 穿山甲信息流广告 loader of the feed waterfall; it loads exactly like FeedAdLoader.
 */
public class TtFeedLoader extends FeedAdLoader {
}
