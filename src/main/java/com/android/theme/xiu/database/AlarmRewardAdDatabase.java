/*
 * Room database, schema version 1, whose only table comes from the RewardVideoInfo entity.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Database(entities = {RewardVideoInfo.class},version = 1,exportSchema = false)
public abstract class AlarmRewardAdDatabase extends RoomDatabase {
}
