package app.video.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

/**
 * Insert-only access to rewardVideoInfo, keyed by the string id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardVideoInfoDaoImpl2 implements RewardVideoDao6 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardVideoInfo> __insertionAdapterOfRewardVideoInfo;

  public RewardVideoInfoDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardVideoInfo = new EntityInsertionAdapter<RewardVideoInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `rewardVideoInfo`(`id`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardVideoInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTime());
      }
    };
  }

  @Override
  public Long insert(RewardVideoInfo video) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRewardVideoInfo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
