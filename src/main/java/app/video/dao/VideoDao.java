/*
 * Room interface for stored videos that lists them newest first by time, finds one by integer id,
 * inserts with replace on conflict, and deletes one or several by primary key.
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
public interface VideoDao {

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAll();

    @Query("SELECT * FROM video WHERE id=:id")
    Video findById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Delete
    void delete(Video video);

    @Delete
    int deleteAll(List<Video> videos);
}
