/*
 * Declares the Room operations on reward video records: an insert that replaces any row with the
 * same id, and a lookup by id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoDao1 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo video1);

    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo getById(String id);
}
