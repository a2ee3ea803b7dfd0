/*
 * Declares a Room database with the Video entity at schema version 1, without exporting its
 * schema.
 */
package com.android.theme.xiu.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.android.theme.xiu.model.entity.Video;

@Database(entities = {Video.class}, version = 1, exportSchema = false)
public abstract class ContactRingDatabase extends RoomDatabase {
}
