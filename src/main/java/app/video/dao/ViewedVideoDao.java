/*
 * Declares Room access to viewed_video: a replacing insert and a count of the rows stored for one
 * video id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.ViewedVideo;

@Dao
public interface ViewedVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ViewedVideo viewedVideo);

    @Query("SELECT count(1) FROM viewed_video WHERE video_id=:video_id")
    int countByVideoId(int video_id);
}
