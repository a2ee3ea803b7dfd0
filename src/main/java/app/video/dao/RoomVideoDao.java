/*
 * Implements VideoDao7 over a Room database for the `video` table, with a bulk upsert, a bulk
 * delete and a full read sorted by time. The constructor builds reusable statement holders bound
 * to the same database. insertAll and deleteAll run those statements inside a transaction, so a
 * failure part-way leaves the table as it was. The insert's column list, the order of values in
 * bind, and the column names looked up in getAllByTime must all agree with the Video fields.
 * deleteAll and getAllByTime both exclude rows whose id is -8888, so such a row survives the
 * delete and never appears in the read.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no Video data of its own; every method goes to the database, so each result reflects the
 * table at the moment of the call.
 */
public final class RoomVideoDao implements VideoDao7 {

    /**
     * Owns the transactions and serves every query; all the statement holders are built on this
     * same instance, so a transaction begun here covers their writes.
     */
    private final RoomDatabase database;

    /**
     * Upserts Video rows with INSERT OR REPLACE, so a row that clashes on a unique or primary key
     * is removed and replaced rather than raising a conflict error.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes one row matched on id alone; no other field of the passed Video takes part in the
     * match.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Hands out one prepared DELETE through acquire and release, so repeated deleteAll calls reuse
     * the statement instead of recompiling the SQL each time.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds the statement holders only. No SQL is executed here, and each holder creates its
     * statement from createQuery when it is first used.
     */
    public RoomVideoDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Video>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions: column n receives placeholder n. bind
                // must therefore push values in exactly this order across all 66 columns, or
                // values land in the wrong columns without any error.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Running 1-based position. Every field advances it exactly once, whether it binds
                // a value or NULL, which keeps each value lined up with its column.
                int supportsql_i = 1;
                // The first four columns are plain ints, widened to long because bindLong is the
                // only integer binder.
                stmt.bindLong(supportsql_i++, (long) value.getPage_count());
                stmt.bindLong(supportsql_i++, (long) value.getRecord_count());
                stmt.bindLong(supportsql_i++, (long) value.getPage_size());
                stmt.bindLong(supportsql_i++, (long) value.getPage_index());
                // Booleans are stored as 1 or 0; getAllByTime turns any nonzero value back into
                // true.
                stmt.bindLong(supportsql_i++, (long) (value.has_more() ? 1 : 0));
                // id lands at position 6, after the four paging counts and has_more.
                stmt.bindLong(supportsql_i++, (long) value.getId());
                // A null string binds SQL NULL instead of text. Both branches use up position 7,
                // so videoCode still lands at 8 when mediaId is null.
                if (value.getMediaId() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getMediaId());
                }
                if (value.getVideoCode() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getVideoCode());
                }
                stmt.bindLong(supportsql_i++, (long) value.getRelatedId());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getAudioUrl());
                }
                if (value.getAacUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getAacUrl());
                }
                // collects is an int column, so it can never bind NULL; a Video without a value
                // stores whatever int its getter returns.
                stmt.bindLong(supportsql_i++, (long) value.getCollects());
                if (value.getCover() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCover());
                }
                if (value.getCoverGif() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCoverGif());
                }
                if (value.getCoverGifMask() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCoverGifMask());
                }
                if (value.getCoverWebp() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCoverWebp());
                }
                if (value.getCreator() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCreator());
                }
                // duration is stored as an integer, so getAllByTime reads it back with getInt.
                stmt.bindLong(supportsql_i++, (long) value.getDuration());
                if (value.getM3u8Url() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getM3u8Url());
                }
                if (value.getName() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getName());
                }
                if (value.getTimeName() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getTimeName());
                }
                // type is bound as an integer and is never NULL.
                stmt.bindLong(supportsql_i++, (long) value.getType());
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getVideoUrl());
                }
                if (value.getMinVideoUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getMinVideoUrl());
                }
                if (value.getVideoOverlayUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getVideoOverlayUrl());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getDownloadUrl());
                }
                // isCollect becomes 1 or 0 at position 27.
                stmt.bindLong(supportsql_i++, (long) (value.getIsCollect() ? 1 : 0));
                // likeCount is stored as text, not a number, so a missing count is stored as NULL
                // rather than 0, and SQL comparisons on it would compare as text.
                if (value.getLikeCount() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getLikeCount());
                }
                // time is the sort key for getAllByTime and is read back with getLong.
                stmt.bindLong(supportsql_i++, (long) value.getTime());
                stmt.bindLong(supportsql_i++, (long) value.getSource());
                stmt.bindLong(supportsql_i++, (long) value.getVideoType());
                if (value.getCategory() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCategory());
                }
                if (value.getMusic() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getMusic());
                }
                if (value.getTopic() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getTopic());
                }
                // showType, width, height and diversionType are four consecutive integer columns
                // and always bind a value.
                stmt.bindLong(supportsql_i++, (long) value.getShowType());
                stmt.bindLong(supportsql_i++, (long) value.getWidth());
                stmt.bindLong(supportsql_i++, (long) value.getHeight());
                stmt.bindLong(supportsql_i++, (long) value.getDiversionType());
                if (value.getLinkUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getLinkUrl());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getPackageName());
                }
                if (value.getDirPath() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getDirPath());
                }
                if (value.getDirName() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getDirName());
                }
                // phoneId is bound without a cast and read back with getLong.
                stmt.bindLong(supportsql_i++, value.getPhoneId());
                if (value.getContactName() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getContactName());
                }
                if (value.getLocalUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getLocalUrl());
                }
                // categoryId and lastSetCount are integer columns that always bind a value.
                stmt.bindLong(supportsql_i++, (long) value.getCategoryId());
                stmt.bindLong(supportsql_i++, (long) value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getShareUrl());
                }
                // checkResult is the column that VideoEntityDao filters on with = and >, so the
                // value stored here decides which of those queries return the row.
                stmt.bindLong(supportsql_i++, (long) value.getCheckResult());
                if (value.getUnqualifyReason() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getUnqualifyReason());
                }
                // playCount is text like likeCount; a null count stores NULL.
                if (value.getPlayCount() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getPlayCount());
                }
                // permission and productionType are integer columns and never bind NULL.
                stmt.bindLong(supportsql_i++, (long) value.getPermission());
                stmt.bindLong(supportsql_i++, (long) value.getProductionType());
                // localLikeCount is also stored as text, separately from likeCount.
                if (value.getLocalLikeCount() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getLocalLikeCount());
                }
                if (value.getDayTime() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getDayTime());
                }
                // gravity is stored as 1 or 0.
                stmt.bindLong(supportsql_i++, (long) (value.isGravity() ? 1 : 0));
                if (value.getGravityZipUrl() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getGravityZipUrl());
                }
                // mulit is stored as 1 or 0, and imageNum, bound next, is a plain integer.
                stmt.bindLong(supportsql_i++, (long) (value.isMulit() ? 1 : 0));
                stmt.bindLong(supportsql_i++, (long) value.getImageNum());
                // The image and video lists are held as strings and stored as plain text; no
                // parsing happens here, and a null list stays NULL.
                if (value.getJsonImgList() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getJsonImgList());
                }
                if (value.getJsonVideoList() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getJsonVideoList());
                }
                // flag is stored as 1 or 0.
                stmt.bindLong(supportsql_i++, (long) (value.isFlag() ? 1 : 0));
                if (value.getCode() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getCode());
                }
                if (value.getMsg() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getMsg());
                }
                // has_new is stored as 1 or 0 at position 65.
                stmt.bindLong(supportsql_i++, (long) (value.has_new() ? 1 : 0));
                // now is the last column, at position 66. Adding a field means extending the
                // column list, the placeholders and this sequence together, plus a matching lookup
                // in getAllByTime.
                if (value.getNow() == null) {
                    stmt.bindNull(supportsql_i++);
                } else {
                    stmt.bindString(supportsql_i++, value.getNow());
                }
            }
        };
        // Matches on id only, so a Video whose other fields are out of date still removes the row
        // with that id.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Position 1 is the only placeholder in the DELETE statement.
                stmt.bindLong(1, (long) value.getId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row except one whose id is -8888. getAllByTime uses the same
                // filter, so that row is both kept and hidden from the read.
                return "DELETE FROM video WHERE id != -8888";
            }
        };
    }

    /**
     * Writes the whole list in one transaction. If any bind or insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
     * An empty list commits without writing anything.
     */
    @Override
    public void insertAll(List<Video> videos) {
        this.database.beginTransaction();
        try {
            // Rows are inserted in list order with REPLACE, so two Videos with the same key leave
            // only the later one in the table.
            this.insertionAdapter.insert(videos);
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike; without it the transaction would stay open on
            // this connection.
            this.database.endTransaction();
        }
    }

    /**
     * Acquires the shared statement before opening the transaction and releases it only after
     * ending it, so the statement is not handed to another caller while it is still in use.
     */
    @Override
    public void deleteAll() {
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes in a single statement, so the removal is all or nothing even without the
            // transaction; the transaction makes it join any outer transaction already open on
            // this database.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction, so the statement goes back for reuse only once
            // the delete has been committed or rolled back.
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns every row except id -8888, with the oldest time first; rows with equal time come
     * back in no defined order. An empty table gives an empty list, never null. Runs as a plain
     * read with no transaction.
     */
    @Override
    public List<Video> getAllByTime() {
        // Zero bound arguments. The query object comes from a shared pool and must be released,
        // which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE id != -8888 ORDER BY time ASC", 0);
        // The cursor must be closed after use, which the finally block handles on every path.
        Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop, not per row.
            // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any
            // expected column, so a renamed column fails here before any row is read.
            int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            int _cursorIndexOfCoverGifMask = _cursor.getColumnIndexOrThrow("coverGifMask");
            int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            // Boolean columns are looked up like any other column; their 1 or 0 value is converted
            // inside the loop.
            int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            int _cursorIndexOfHas_new = _cursor.getColumnIndexOrThrow("has_new");
            int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Sized to the cursor's row count, so adding rows does not make the list grow.
            List<Video> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and does
            // nothing on an empty result.
            while (_cursor.moveToNext()) {
                // Scratch variables for the boolean columns, reused across rows; each is assigned
                // before it is read in every pass.
                int bit;
                boolean value;
                boolean gravity;
                boolean mulit;
                boolean flag;
                // A new Video for each row, filled through setters, so no two list entries share
                // an instance.
                Video _item = new Video();
                // The paging counts are read back as ints in the same order they were bound.
                _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
                _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
                _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
                _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
                // Two-step conversion: a stored 1 gives bit 1 and then true. Any other nonzero
                // value, such as 5, also gives true, and only 0 gives false.
                if (_cursor.getInt(_cursorIndexOfHasMore) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }
                if (bit != 0) {
                    value = true;
                } else {
                    value = false;
                }
                _item.setHas_more(value);
                // id is read as an int, matching the int getter that bind widens to long.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // getString returns null for a NULL column, so a string bound as null comes back
                // as null.
                _item.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
                _item.setVideoCode(_cursor.getString(_cursorIndexOfVideoCode));
                _item.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
                _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
                _item.setAacUrl(_cursor.getString(_cursorIndexOfAacUrl));
                _item.setCollects(_cursor.getInt(_cursorIndexOfCollects));
                _item.setCover(_cursor.getString(_cursorIndexOfCover));
                _item.setCoverGif(_cursor.getString(_cursorIndexOfCoverGif));
                _item.setCoverGifMask(_cursor.getString(_cursorIndexOfCoverGifMask));
                _item.setCoverWebp(_cursor.getString(_cursorIndexOfCoverWebp));
                _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
                _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
                _item.setM3u8Url(_cursor.getString(_cursorIndexOfM3u8Url));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setTimeName(_cursor.getString(_cursorIndexOfTimeName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
                _item.setMinVideoUrl(_cursor.getString(_cursorIndexOfMinVideoUrl));
                _item.setVideoOverlayUrl(_cursor.getString(_cursorIndexOfVideoOverlayUrl));
                _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
                // isCollect uses the same two-step nonzero test as has_more.
                if (_cursor.getInt(_cursorIndexOfIsCollect) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }
                if (bit != 0) {
                    value = true;
                } else {
                    value = false;
                }
                _item.setIsCollect(value);
                _item.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
                // time and phoneId are the only columns read with getLong; every other integer
                // column uses getInt.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setMusic(_cursor.getString(_cursorIndexOfMusic));
                _item.setTopic(_cursor.getString(_cursorIndexOfTopic));
                _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));
                _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _item.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
                _item.setLinkUrl(_cursor.getString(_cursorIndexOfLinkUrl));
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _item.setDirPath(_cursor.getString(_cursorIndexOfDirPath));
                _item.setDirName(_cursor.getString(_cursorIndexOfDirName));
                _item.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
                _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _item.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
                _item.setShareUrl(_cursor.getString(_cursorIndexOfShareUrl));
                // checkResult is read back as an int, the same value VideoEntityDao compares in
                // its filters.
                _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
                _item.setUnqualifyReason(_cursor.getString(_cursorIndexOfUnqualifyReason));
                // playCount and localLikeCount come back as strings, just as they were stored.
                _item.setPlayCount(_cursor.getString(_cursorIndexOfPlayCount));
                _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
                _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
                _item.setLocalLikeCount(_cursor.getString(_cursorIndexOfLocalLikeCount));
                _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                // The same nonzero test, written directly into its own variable without the
                // intermediate bit.
                if (_cursor.getInt(_cursorIndexOfGravity) != 0) {
                    gravity = true;
                } else {
                    gravity = false;
                }
                _item.setGravity(gravity);
                _item.setGravityZipUrl(_cursor.getString(_cursorIndexOfGravityZipUrl));
                // mulit: any nonzero stored value gives true.
                if (_cursor.getInt(_cursorIndexOfMulit) != 0) {
                    mulit = true;
                } else {
                    mulit = false;
                }
                _item.setMulit(mulit);
                _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
                _item.setJsonImgList(_cursor.getString(_cursorIndexOfJsonImgList));
                _item.setJsonVideoList(_cursor.getString(_cursorIndexOfJsonVideoList));
                // flag: any nonzero stored value gives true.
                if (_cursor.getInt(_cursorIndexOfFlag) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }
                _item.setFlag(flag);
                _item.setCode(_cursor.getString(_cursorIndexOfCode));
                _item.setMsg(_cursor.getString(_cursorIndexOfMsg));
                // has_new reuses bit and value from the earlier conversions; both are reassigned
                // here, so nothing carries over from has_more or isCollect.
                if (_cursor.getInt(_cursorIndexOfHas_new) != 0) {
                    bit = 1;
                } else {
                    bit = 0;
                }
                if (bit != 0) {
                    value = true;
                } else {
                    value = false;
                }
                _item.setHas_new(value);
                // now is the last column read, mirroring its last place in the insert.
                _item.setNow(_cursor.getString(_cursorIndexOfNow));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool. Both steps run
            // even when a column lookup or getter throws.
            _cursor.close();
            _statement.release();
        }
    }
}
