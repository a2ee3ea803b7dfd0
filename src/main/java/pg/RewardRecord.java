package pg;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A ring unlocked by watching a reward ad: the ring id and the reward type it was unlocked for.
 * Kept in the ring database (RingDatabase.rewardDao) so the ad is not asked for again.
 */
@Entity(tableName = "reward_record", primaryKeys = {"ring_id", "reward_type"})
public class RewardRecord {
    @NonNull
    public String ring_id;
    public int reward_type;
    public long create_time;

    public RewardRecord(@NonNull String ring_id, int reward_type) {
        this.ring_id = ring_id;
        this.reward_type = reward_type;
        this.create_time = System.currentTimeMillis();
    }
}
