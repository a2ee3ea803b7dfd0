/*
 * Declares Room operations on Video rows: an upsert, two queries filtered on checkResult with
 * newest time first, and deletes matched by entity key.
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
public interface VideoEntityDao {
    /**
     * Replaces any row clashing on a key and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    /**
     * 查询 checkResult 大于在这个参数的视频
     */
    @Query("SELECT * FROM video WHERE checkResult>:checkResult ORDER BY time DESC")
    List<Video> getCheckResultAbove(int checkResult);

    /**
     * 查询 checkResult状态 为参数值的视频
     */
    @Query("SELECT * FROM video WHERE checkResult=:checkResult ORDER BY time DESC")
    List<Video> getByCheckResult(int checkResult);

    @Delete
    void delete(Video video);

    /**
     * Returns how many rows were removed; entities with no matching row add nothing to the count.
     */
    @Delete
    int deleteList(List<Video> video);
}
