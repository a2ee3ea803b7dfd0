/*
 * Declares a single Room insert for RewardVideoInfo that replaces any row clashing on a key.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

@Dao
public interface RewardVideoDao6 {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(RewardVideoInfo video);
}
