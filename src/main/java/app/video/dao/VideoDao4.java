/*
 * Declares Room operations on the video table: replacing inserts of one or many videos, lookups by
 * id, mediaId or videoCode, newest-first listings of every row or of one gravity value, and
 * deletes of one row, a list of rows or all rows.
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
public interface VideoDao4 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAllByTime();

    @Query("SELECT * FROM video WHERE id=:id")
    Video getById(int id);

    @Delete
    void delete(Video video);

    /**
     * Returns how many rows were removed; a video whose key matches no stored row adds nothing to
     * the count.
     */
    @Delete
    int deleteList(List<Video> video);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Video> videos);

    @Query("DELETE FROM video")
    void deleteAll();

    @Query("SELECT * FROM video WHERE mediaId=:mediaId")
    Video getByMediaId(String mediaId);

    @Query("SELECT * FROM video  WHERE gravity=:gravity ORDER BY time DESC")
    List<Video> getByGravity(int gravity);


    @Query("SELECT * FROM video WHERE videoCode=:videoCode")
    Video getByVideoCode(String videoCode);
}
