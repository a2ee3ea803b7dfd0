/*
 * Declares a Room database of the single RewardVideoInfo entity at schema version 1, without
 * exporting its schema.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Database(entities = RewardVideoInfo.class, version = 1, exportSchema = false)
public abstract class ContactRingRewardAdDatabase extends RoomDatabase {
}
