/*
 * Room interface for reward-video records looked up by a string id; an insert that collides
 * replaces the stored row and returns its row id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo info);

    @Query("SELECT * FROM rewardVideoInfo WHERE id=:id")
    RewardVideoInfo findById(String id);
}
