/*
 * Stores and reads per-category counts in the category_count table through a RoomDatabase. Writes
 * go through an insertion adapter inside a transaction. Each read acquires a pooled
 * RoomSQLiteQuery, runs it on the database, copies cursor columns into entity setters, and then
 * closes the cursor and releases the query in a finally block. One query returns a single row by
 * id; the other sums cp_count per category for rows after a given record_date. A shared DELETE
 * statement for rows at or before a date is built in the constructor alongside the adapter.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.CategoryCount;
import com.android.theme.xiu.model.entity.CategorySimpleCount;

import java.util.ArrayList;
import java.util.List;

public final class CategoryCountDaoImpl implements CategoryCountDao {
    /**
     * Every method runs through this database, and the adapter and shared statement are built on
     * it so their statements compile against the same connection.
     */
    private final RoomDatabase __db;

    /**
     * Builds an INSERT OR REPLACE statement, so a row that breaks a uniqueness constraint replaces
     * the stored row instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCategoryCount;

    /**
     * Reused across calls so the DELETE is compiled once and bound fresh on each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

    public CategoryCountDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryCount = new EntityInsertionAdapter<CategoryCount>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the 1-based positions that bind uses below, so the
                // two must change together.
                return "INSERT OR REPLACE INTO `category_count`(`udid`,`device_id`,`id`,`category_id`,`category_name`,`cp_count`,`record_date`,`create_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryCount value) {
                // Nullable string fields are bound as NULL explicitly; for example, a null udid
                // puts NULL at position 1.
                if (value.getUdid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUdid());
                }
                if (value.getDevice_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDevice_id());
                }
                // The int and long fields go in through bindLong; int values widen to long without
                // loss.
                stmt.bindLong(3, value.getId());
                stmt.bindLong(4, value.getCategory_id());
                if (value.getCategory_name() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory_name());
                }
                stmt.bindLong(6, value.getCp_count());
                if (value.getRecord_date() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRecord_date());
                }
                stmt.bindLong(8, value.getCreate_time());
            }
        };
        this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The single placeholder takes a record_date string, so the comparison follows
                // SQLite's ordering for the stored values.
                final String _query = "DELETE FROM category_count WHERE record_date<=?";
                return _query;
            }
        };
    }

    @Override
    public Long insert(CategoryCount categoryCount) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the insert back.
        __db.beginTransaction();
        try {
            // The row id from the statement is boxed into the Long that callers receive.
            long _result = __insertionAdapterOfCategoryCount.insertAndReturnId(categoryCount);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public CategoryCount findById(int id) {
        final String _sql = "SELECT * FROM category_count WHERE id=?";
        // Takes a pooled query with one argument slot; release in finally hands it back to the
        // pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once, before any row is read; a missing column throws
            // here instead of giving wrong data.
            final int _cursorIndexOfUdid = _cursor.getColumnIndexOrThrow("udid");
            final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
            final int _cursorIndexOfCpCount = _cursor.getColumnIndexOrThrow("cp_count");
            final int _cursorIndexOfRecordDate = _cursor.getColumnIndexOrThrow("record_date");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final CategoryCount _result;
            // Only the first row is mapped, and no matching row returns null, so callers must
            // check for null.
            if(_cursor.moveToFirst()) {
                _result = new CategoryCount();
                final String _tmpUdid;
                _tmpUdid = _cursor.getString(_cursorIndexOfUdid);
                _result.setUdid(_tmpUdid);
                final String _tmpDevice_id;
                _tmpDevice_id = _cursor.getString(_cursorIndexOfDeviceId);
                _result.setDevice_id(_tmpDevice_id);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategory_name(_tmpCategory_name);
                final int _tmpCp_count;
                _tmpCp_count = _cursor.getInt(_cursorIndexOfCpCount);
                _result.setCp_count(_tmpCp_count);
                final String _tmpRecord_date;
                _tmpRecord_date = _cursor.getString(_cursorIndexOfRecordDate);
                _result.setRecord_date(_tmpRecord_date);
                final long _tmpCreate_time;
                _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreate_time(_tmpCreate_time);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CategorySimpleCount> getCategorySimpleCounts(String date) {
        // Sums cp_count per category for rows strictly after date and drops totals of 0 or less.
        // For example, rows (3, 2), (3, 5) and (7, 0) give one item: category 3 with count 7.
        final String _sql = "SELECT category_id,sum(cp_count) as count FROM category_count WHERE record_date>? group by category_id HAVING count > 0 order by count desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null date binds NULL, and record_date > NULL is never true in SQL, so the list comes
        // back empty.
        if (date == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, date);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
            // The capacity is set to the row count; with no rows the method returns an empty list,
            // not null.
            final List<CategorySimpleCount> _result = new ArrayList<CategorySimpleCount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CategorySimpleCount _item;
                _item = new CategorySimpleCount();
                final int _tmpCategory_id;
                _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategory_id(_tmpCategory_id);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _item.setCount(_tmpCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
