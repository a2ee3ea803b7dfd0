package ringad;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * 铃声激励视频记录: a video whose ring was unlocked by an ad of adShowType (EnumAdShowType).
 */
@Entity(tableName = "ring_ad_record", primaryKeys = {"videoId", "adShowType"})
public class RingAdRecord {
    @NonNull
    private String videoId;
    private int adShowType;
    private long time;

    public RingAdRecord(@NonNull String videoId, int adShowType) {
        this.videoId = videoId;
        this.adShowType = adShowType;
        this.time = System.currentTimeMillis();
    }

    @NonNull
    public String getVideoId() {
        return videoId;
    }

    public int getAdShowType() {
        return adShowType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
