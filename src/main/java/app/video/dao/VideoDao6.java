/*
 * Declares a Room DAO for the video table: insert replaces on conflict and returns the row id,
 * getAllVideos lists rows newest time first, and delete removes the entity's row by primary key.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.Video;

import java.util.List;

@Dao
public interface VideoDao6 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAllVideos();

    @Delete
    void delete(Video video);
}
