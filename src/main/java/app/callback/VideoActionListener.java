package app.callback;

import com.android.theme.xiu.model.entity.Video;

/**
 * Video list and player events. An implementer must handle every method, since none has a default.
 */
public interface VideoActionListener {
    void onVideoClick(Video video);

    void onVideoLike(Video video);

    void onVideoDownload(Video video);

    void onVideoShare(Video video);

    /**
     * follow is true to follow and false to unfollow.
     */
    void onVideoFollow(Video video, boolean follow);

    void onVideoCollect(Video video);

    void onVideoDetail(Video video);

    void onVideoReport(Video video);

    void onClick();

    void onRefreshComplete();

    void onVideoSetWallpaper(Video video);

    void onVideoRingSet(Video video);

    void onVideoShareClick(Video video);
    
    void onVideoStateChanged(boolean isPlaying, Video video, int position);
    
    void onVideoRemove(Video video);
    
    void onVideoFavoriteChanged(Video video, boolean isFavorite);
    
    void onVideoMuteChanged(Video video, boolean isMuted);
    
    void onNavigateBack();

    void onVideoAvatarClick(Video video);

    void onVideoPlay(Video video);

    void onItemChecked(int position, boolean isChecked);

    void onTabChanged(int tabIndex, boolean isSelected);

    void onVideoProgress(Video video, int progress);

    void onVideoLongPress(Video video);

    /**
     * isEmpty tells the listener that the list at this position holds no items.
     */
    void onPositionChanged(int position, boolean isEmpty);

    void onRetry();
    
    void onMessageShown(String message);

    void onLoadMore();

    /**
     * The player's "make the same" button; screens without it ignore the tap.
     */
    default void onMakeTemplate(Video video) {
    }

    /**
     * The player's rank label; screens without a rank page ignore the tap.
     */
    default void onRankClick(Video video) {
    }

    /**
     * The player's collection (合集) label; screens without a collection page ignore the tap.
     */
    default void onCompilationClick(Video video) {
    }
}
