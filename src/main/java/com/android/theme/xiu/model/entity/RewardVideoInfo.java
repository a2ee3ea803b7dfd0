package com.android.theme.xiu.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 激励视频解锁记录: a resource (by id) unlocked by watching a reward ad, and when. One row of the
 * rewardVideoInfo table of the unlock databases.
 */
@Entity(tableName = "rewardVideoInfo")
public class RewardVideoInfo {
    @PrimaryKey
    @NonNull
    private String id;
    private long time;

    public RewardVideoInfo(@NonNull String id) {
        this.id = id;
        this.time = System.currentTimeMillis();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
