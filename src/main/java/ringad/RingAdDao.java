package ringad;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Rings unlocked by a reward ad, one row per video and ad type.
 */
@Dao
public interface RingAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RingAdRecord record);

    @Query("SELECT * FROM ring_ad_record WHERE videoId=:videoId AND adShowType=:adShowType")
    RingAdRecord query(String videoId, int adShowType);
}
