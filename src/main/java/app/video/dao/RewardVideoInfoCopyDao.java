/*
 * Declares a Room DAO for rewardVideoInfo: insert replaces a row with a matching id and returns
 * its row id, and findById reads the row for one id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoInfoCopyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo rewardVideoInfo);

    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo findById(String id);
}
