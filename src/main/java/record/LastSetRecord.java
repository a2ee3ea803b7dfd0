package record;

import app.util2.SpHelper;
import com.android.theme.xiu.model.entity.Video;

/**
 * The video of the last set action that had not finished ("sp_last_set_video"), kept so that the
 * player can offer it again after a restart.
 */
public class LastSetRecord {
    private static final String KEY = "sp_last_set_video";

    public LastSetRecord() {
    }

    /** The stored video, or null when there is none. */
    public Video getVideo() {
        return SpHelper.getInstance().getObject(KEY, Video.class);
    }

    public void clear() {
        SpHelper.getInstance().remove(KEY);
    }
}
