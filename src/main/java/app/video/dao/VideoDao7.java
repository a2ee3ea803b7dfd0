/*
 * Declares Room operations on the `video` table: a batch insert, a read ordered by time, and a
 * bulk delete. Both the read and the delete skip the row whose id is -8888.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.Video;

import java.util.List;

@Dao
public interface VideoDao7 {
    @Insert(onConflict = OnConflictStrategy.REPLACE) // 如果视频已存在，则替换
    void insertAll(List<Video> videos);

    /**
     * 获取 id != -8888 的所有视频，按 time 升序排列。
     */
    @Query("SELECT * FROM video WHERE id != -8888 ORDER BY time ASC")
    List<Video> getAllByTime();

    /**
     * Like getAllByTime, this filter leaves the -8888 row in place, so that row survives a full
     * clear.
     */
    @Query("DELETE FROM video WHERE id != -8888")
    void deleteAll();
}
