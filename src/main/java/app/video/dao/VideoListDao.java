/*
 * Room interface over the same video table, limited to insert-or-replace, the time-descending
 * listing, and a batch delete returning how many rows it removed.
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
public interface VideoListDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAll();

    @Delete
    int deleteAll(List<Video> videos);

}
