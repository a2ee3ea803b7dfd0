package app.event;

import com.android.theme.xiu.model.entity.Video;

/**
 * A video was added to (collect true) or removed from the user's collection in the player.
 */
public class VideoPlayEvent {
    private final boolean collect;
    private final Video video;

    public VideoPlayEvent(boolean collect, Video video) {
        this.collect = collect;
        this.video = video;
    }

    public boolean isCollect() {
        return collect;
    }

    public Video getVideo() {
        return video;
    }
}
