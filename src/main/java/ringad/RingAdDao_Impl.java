package ringad;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room DAO for the ring_ad_record table, with hand-written SQL and cursor mapping.
 */
public final class RingAdDao_Impl implements RingAdDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RingAdRecord> __insertionAdapterOfRingAdRecord;

    public RingAdDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRingAdRecord = new EntityInsertionAdapter<RingAdRecord>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ring_ad_record`(`videoId`,`adShowType`,`time`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RingAdRecord value) {
                stmt.bindString(1, value.getVideoId());
                stmt.bindLong(2, value.getAdShowType());
                stmt.bindLong(3, value.getTime());
            }
        };
    }

    @Override
    public void insert(RingAdRecord record) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfRingAdRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public RingAdRecord query(String videoId, int adShowType) {
        final String _sql = "SELECT * FROM ring_ad_record WHERE videoId=? AND adShowType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        _statement.bindLong(2, adShowType);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfVideoId = _cursor.getColumnIndexOrThrow("videoId");
            final int _cursorIndexOfAdShowType = _cursor.getColumnIndexOrThrow("adShowType");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final RingAdRecord _result;
            if (_cursor.moveToFirst()) {
                _result = new RingAdRecord(_cursor.getString(_cursorIndexOfVideoId), _cursor.getInt(_cursorIndexOfAdShowType));
                _result.setTime(_cursor.getLong(_cursorIndexOfTime));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
