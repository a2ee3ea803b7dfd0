/*
 * Defines Room access to the video table: it lists videos newest first by time, inserts with
 * replace on conflict, and deletes the given videos by key, returning the number removed.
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
public interface VideoDao3 {

   @Query("SELECT * FROM video ORDER BY time DESC")
   List<Video> getAllByTimeDesc();

   @Insert(onConflict = OnConflictStrategy.REPLACE)
   Long insert(Video video);


   @Delete
   int delete(List<Video> video);

}
