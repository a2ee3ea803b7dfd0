/*
 * Declares Room operations on the video table: replacing inserts, a newest-first listing, a lookup
 * by id, single deletes, a row count, and a listing and a bulk delete that both skip the row with
 * id -8888.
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
public interface VideoDaoAlt {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAll();

    @Query("SELECT * FROM video WHERE id=:id")
    Video getById(int id);

    @Delete
    void delete(Video video);

    /**
     * Leaves out the row with id -8888, which deleteAllExceptReserved also keeps; unlike getAll,
     * this listing is oldest first.
     */
    @Query("SELECT * FROM video WHERE id != -8888 ORDER BY time ASC")
    List<Video> getAllExceptReserved();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Video> videos);

    @Query("DELETE FROM video WHERE id != -8888")
    void deleteAllExceptReserved();

    @Query("SELECT count(1) FROM video")
    Integer getCount();
}
