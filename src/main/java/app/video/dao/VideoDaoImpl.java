/*
 * Stores and loads Video objects in the SQLite table `video` through Room. Each of the entity's 66
 * columns becomes a statement parameter on the way in and a setter call on the way out. The
 * constructor builds two statement adapters over the shared RoomDatabase: an INSERT OR REPLACE
 * that binds every column, and a DELETE keyed only on `id`. insert, delete and deleteAll each run
 * one adapter inside a transaction, so a failure part way leaves the table as it was. getAll and
 * findById run plain SELECTs, look up columns by name and rebuild fresh Video instances, closing
 * the cursor and returning the pooled query in finally.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.theme.xiu.model.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoDao with explicit SQL and cursor reads. Every operation goes through the one
 * RoomDatabase and the two adapters made in the constructor; none of the three fields changes
 * after construction.
 */
public final class VideoDaoImpl implements VideoDao {
    /**
     * Database that every method uses for transactions and queries. It is passed in once and also
     * handed to both adapters, so reads and writes work on the same database.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole Video row. It is declared with the raw adapter type, so the compiler does not
     * check what is passed to it; this class only ever passes Video objects.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Removes rows by `id` alone. Like the insert adapter it is raw-typed and is only given Video
     * objects here.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Builds both adapters eagerly, so the SQL text and binding logic are fixed for the life of
     * this DAO instance. The caller owns `_db` and must keep it open while this DAO is in use.
     */
    public VideoDaoImpl(RoomDatabase _db) {
        this.database = _db;
        // The adapter asks createQuery for its SQL and calls bind once per entity, so the column
        // list and the bind indexes below must stay in the same order.
        this.insertAdapter = new EntityInsertionAdapter<Video>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a unique or primary-key constraint is
                // removed and the new one written, instead of the insert failing. The 66
                // placeholders correspond position by position to indexes 1 to 66 in bind, so
                // adding a column means extending the list and the bind calls together.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one Video into the statement's parameters by position. Numeric fields go
            // through bindLong, nullable String fields go to bindString or bindNull, and the six
            // boolean flags are stored as 1 or 0.
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // int counters widen to long for bindLong, so no value is lost. The page fields
                // fill indexes 1 to 4 in the same order as the column list.
                stmt.bindLong(1, value.getPage_count());
                stmt.bindLong(2, value.getRecord_count());
                stmt.bindLong(3, value.getPage_size());
                stmt.bindLong(4, value.getPage_index());
                // SQLite has no boolean type, so the flag is written as an integer: true becomes 1
                // and false becomes 0. The readers in getAll and findById turn it back with != 0.
                final int _tmp;
                _tmp = value.has_more() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // id goes in parameter 6; findById and the delete adapter both match rows on this
                // column.
                stmt.bindLong(6, value.getId());
                // bindString rejects null, so each String field is checked first and written as
                // SQL NULL when absent. Reading back with getString then yields null again, so a
                // null field survives the round trip unchanged.
                if (value.getMediaId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMediaId());
                }
                if (value.getVideoCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVideoCode());
                }
                // relatedId is numeric, unlike mediaId and videoCode before it, so it needs no
                // null check.
                stmt.bindLong(9, value.getRelatedId());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAudioUrl());
                }
                if (value.getAacUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAacUrl());
                }
                stmt.bindLong(12, value.getCollects());
                if (value.getCover() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCover());
                }
                if (value.getCoverGif() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCoverGif());
                }
                if (value.getCoverGifMask() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCoverGifMask());
                }
                if (value.getCoverWebp() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCoverWebp());
                }
                if (value.getCreator() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getCreator());
                }
                stmt.bindLong(18, value.getDuration());
                if (value.getM3u8Url() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getM3u8Url());
                }
                if (value.getName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getName());
                }
                if (value.getTimeName() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTimeName());
                }
                stmt.bindLong(22, value.getType());
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getVideoUrl());
                }
                if (value.getMinVideoUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getMinVideoUrl());
                }
                if (value.getVideoOverlayUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getVideoOverlayUrl());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getDownloadUrl());
                }
                // Same 1/0 encoding as has_more, here for isCollect at index 27.
                final int _tmp_1;
                _tmp_1 = value.getIsCollect() ? 1 : 0;
                stmt.bindLong(27, _tmp_1);
                // likeCount is a String, so it is stored as text through bindString and read back
                // with getString. playCount and localLikeCount below follow the same pattern.
                if (value.getLikeCount() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getLikeCount());
                }
                // time is the long column that getAll sorts on. bindLong stores it at full 64-bit
                // width, and the readers use getLong to get it back intact.
                stmt.bindLong(29, value.getTime());
                stmt.bindLong(30, value.getSource());
                stmt.bindLong(31, value.getVideoType());
                if (value.getCategory() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getCategory());
                }
                if (value.getMusic() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getMusic());
                }
                if (value.getTopic() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getTopic());
                }
                stmt.bindLong(35, value.getShowType());
                stmt.bindLong(36, value.getWidth());
                stmt.bindLong(37, value.getHeight());
                stmt.bindLong(38, value.getDiversionType());
                if (value.getLinkUrl() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getLinkUrl());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getPackageName());
                }
                if (value.getDirPath() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getDirPath());
                }
                if (value.getDirName() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getDirName());
                }
                // phoneId is also bound as a long, and it is read back with getLong rather than
                // getInt.
                stmt.bindLong(43, value.getPhoneId());
                if (value.getContactName() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getContactName());
                }
                if (value.getLocalUrl() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getLocalUrl());
                }
                stmt.bindLong(46, value.getCategoryId());
                stmt.bindLong(47, value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    stmt.bindNull(48);
                } else {
                    stmt.bindString(48, value.getShareUrl());
                }
                stmt.bindLong(49, value.getCheckResult());
                if (value.getUnqualifyReason() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getUnqualifyReason());
                }
                if (value.getPlayCount() == null) {
                    stmt.bindNull(51);
                } else {
                    stmt.bindString(51, value.getPlayCount());
                }
                stmt.bindLong(52, value.getPermission());
                stmt.bindLong(53, value.getProductionType());
                if (value.getLocalLikeCount() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getLocalLikeCount());
                }
                if (value.getDayTime() == null) {
                    stmt.bindNull(55);
                } else {
                    stmt.bindString(55, value.getDayTime());
                }
                // gravity at 56, mulit at 58, flag at 62 and has_new at 65 all use the same 1/0
                // encoding as has_more.
                final int _tmp_2;
                _tmp_2 = value.isGravity() ? 1 : 0;
                stmt.bindLong(56, _tmp_2);
                if (value.getGravityZipUrl() == null) {
                    stmt.bindNull(57);
                } else {
                    stmt.bindString(57, value.getGravityZipUrl());
                }
                final int _tmp_3;
                _tmp_3 = value.isMulit() ? 1 : 0;
                stmt.bindLong(58, _tmp_3);
                stmt.bindLong(59, value.getImageNum());
                if (value.getJsonImgList() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getJsonImgList());
                }
                if (value.getJsonVideoList() == null) {
                    stmt.bindNull(61);
                } else {
                    stmt.bindString(61, value.getJsonVideoList());
                }
                final int _tmp_4;
                _tmp_4 = value.isFlag() ? 1 : 0;
                stmt.bindLong(62, _tmp_4);
                if (value.getCode() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getCode());
                }
                if (value.getMsg() == null) {
                    stmt.bindNull(64);
                } else {
                    stmt.bindString(64, value.getMsg());
                }
                // has_new is the last flag. Index 66 below then closes the parameter list, which
                // matches the 66 placeholders in createQuery.
                final int _tmp_5;
                _tmp_5 = value.has_new() ? 1 : 0;
                stmt.bindLong(65, _tmp_5);
                // now is the final column; a column added after it would need bind index 67 and a
                // 67th placeholder.
                if (value.getNow() == null) {
                    stmt.bindNull(66);
                } else {
                    stmt.bindString(66, value.getNow());
                }
            }
        };
        // Deletion needs only the id, so this adapter binds one parameter and ignores every other
        // field of the Video passed in.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(_db) {
            @Override
            public String createQuery() {
                // Matches on `id` alone. A Video whose other fields differ from the stored row
                // still deletes it, and one whose id is not in the table deletes nothing without
                // raising an error.
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // id is the sole parameter; its value comes from getId on the entity given to
                // delete or deleteAll.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Writes one Video and returns the rowid that insertAndReturnId reports for the written row.
     */
    @Override
    public Long insert(final Video video) {
        // Begins a transaction so the write commits only once setTransactionSuccessful is reached.
        // If binding or executing throws, that call is skipped and endTransaction in finally rolls
        // the insert back.
        database.beginTransaction();
        try {
            // Because the statement uses OR REPLACE, re-inserting a Video that collides on a
            // unique key replaces the old row instead of failing.
            Long _result = insertAdapter.insertAndReturnId(video);
            // Must come after the insert and before endTransaction. Without it, endTransaction
            // would discard the row even though an id had already been obtained.
            database.setTransactionSuccessful();
            // The return value is computed before finally runs, so endTransaction commits before
            // the caller receives the id.
            return _result;
        } finally {
            // Ends the transaction on both the normal and the exception path. It commits when
            // marked successful and rolls back otherwise, so this method does not leave a
            // transaction open.
            database.endTransaction();
        }
    }

    /**
     * Returns every stored Video, newest `time` first. An empty table yields an empty list rather
     * than null.
     */
    @Override
    public List<Video> getAll() {
        // ORDER BY time DESC sorts on the long column: rows with time 300, 100 and 200 come back
        // as 300, 200, 100. Rows with equal time have no defined order between them.
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // acquire takes a query object from Room's pool for 0 arguments. It must be handed back
        // with release in finally so the pooled object can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the query on the database; the cursor holds the results until it is closed in
        // finally.
        Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, because SELECT *
            // returns columns in table order, which need not match the insert list.
            // getColumnIndexOrThrow raises IllegalArgumentException if a column is missing, and
            // finally still closes the cursor.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverGifMask = _cursor.getColumnIndexOrThrow("coverGifMask");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // The list is presized to the row count so it does not grow while rows are added; with
            // no rows it is simply empty.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // moveToNext starts before the first row and returns false past the last, so each row
            // is visited once and an empty cursor skips the loop.
            while (_cursor.moveToNext()) {
                final Video _item;
                _item = new Video();
                // Integer columns are read with getInt, and a SQL NULL in one of them comes back
                // as 0. A null numeric value therefore cannot be told apart from zero.
                _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
                _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
                _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
                _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
                final boolean _tmpHas_more;
                // Any non-zero stored value reads as true, so 1, 2 or -1 all give true and only 0
                // gives false.
                _tmpHas_more = _cursor.getInt(_cursorIndexOfHasMore) != 0;
                _item.setHas_more(_tmpHas_more);
                // id is read with getInt; the same column is the key matched by findById and by
                // the delete adapter.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpMediaId;
                // getString returns null for a NULL column, so fields written with bindNull come
                // back as null, not as an empty string.
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _item.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _item.setVideoCode(_tmpVideoCode);
                _item.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _item.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _item.setAacUrl(_tmpAacUrl);
                _item.setCollects(_cursor.getInt(_cursorIndexOfCollects));
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _item.setCoverGif(_tmpCoverGif);
                final String _tmpCoverGifMask;
                _tmpCoverGifMask = _cursor.getString(_cursorIndexOfCoverGifMask);
                _item.setCoverGifMask(_tmpCoverGifMask);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _item.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _item.setCreator(_tmpCreator);
                _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _item.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _item.setTimeName(_tmpTimeName);
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _item.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _item.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _item.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _item.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
                _item.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                // time and, further down, phoneId use getLong, which keeps the full 64-bit value
                // written by bindLong.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _item.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _item.setTopic(_tmpTopic);
                _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));
                _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _item.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _item.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _item.setDirName(_tmpDirName);
                _item.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _item.setLocalUrl(_tmpLocalUrl);
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _item.setShareUrl(_tmpShareUrl);
                _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _item.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _item.setPlayCount(_tmpPlayCount);
                _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
                _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _item.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _item.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                _tmpGravity = _cursor.getInt(_cursorIndexOfGravity) != 0;
                _item.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _item.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                _tmpMulit = _cursor.getInt(_cursorIndexOfMulit) != 0;
                _item.setMulit(_tmpMulit);
                _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _item.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _item.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag) != 0;
                _item.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _item.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                _tmpHas_new = _cursor.getInt(_cursorIndexOfHasNew) != 0;
                _item.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Each row gets its own new Video, so the returned objects share no state with
                // each other or with the cursor.
                _result.add(_item);
            }
            // Returning inside try still runs finally: the cursor is closed and the statement
            // released before the list reaches the caller.
            return _result;
        } finally {
            // The cursor is closed first, once its results have been read, and then the query
            // object goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one Video by id, returning null when no row matches.
     */
    @Override
    public Video findById(int id) {
        // The single placeholder keeps id out of the SQL text; the id is bound as a parameter
        // instead.
        final String _sql = "SELECT * FROM video WHERE id=?";
        // acquire is told 1 argument so the pooled query has room for the id binding at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Parameter indexes start at 1. The int id widens to long for binding, so 42 binds as 42L.
        _statement.bindLong(_argIndex, id);
        // Same cursor handling as getAll: column names are resolved first, then the row is read,
        // and the cursor is closed in finally.
        Cursor _cursor = database.query(_statement);
        try {
            // Name lookups repeat here because this query has its own cursor. A missing column
            // throws before any row is read.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverGifMask = _cursor.getColumnIndexOrThrow("coverGifMask");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Final local assigned exactly once on each branch: either a filled Video or null.
            final Video _result;
            // moveToFirst is false on an empty result, which sends control to the null branch. If
            // several rows share the id, only the first row the cursor returns is used.
            if (_cursor.moveToFirst()) {
                _result = new Video();
                _result.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
                _result.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
                _result.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
                _result.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
                final boolean _tmpHas_more;
                // Same != 0 rule as getAll, so any non-zero stored flag reads as true.
                _tmpHas_more = _cursor.getInt(_cursorIndexOfHasMore) != 0;
                _result.setHas_more(_tmpHas_more);
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                _result.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                _result.setCollects(_cursor.getInt(_cursorIndexOfCollects));
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _result.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _result.setCoverGif(_tmpCoverGif);
                final String _tmpCoverGifMask;
                _tmpCoverGifMask = _cursor.getString(_cursorIndexOfCoverGifMask);
                _result.setCoverGifMask(_tmpCoverGifMask);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _result.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _result.setCreator(_tmpCreator);
                _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _result.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _result.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _result.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                _result.setTime(_cursor.getLong(_cursorIndexOfTime));
                _result.setSource(_cursor.getInt(_cursorIndexOfSource));
                _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));
                _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _result.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _result.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _result.setDirName(_tmpDirName);
                _result.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _result.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                _result.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                _result.setPermission(_cursor.getInt(_cursorIndexOfPermission));
                _result.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                _tmpGravity = _cursor.getInt(_cursorIndexOfGravity) != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                _tmpMulit = _cursor.getInt(_cursorIndexOfMulit) != 0;
                _result.setMulit(_tmpMulit);
                _result.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag) != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                _tmpHas_new = _cursor.getInt(_cursorIndexOfHasNew) != 0;
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // No matching row gives null rather than an exception, so callers must check the
                // result before using it.
                _result = null;
            }
            // The cursor and statement are released in finally before this value reaches the
            // caller.
            return _result;
        } finally {
            // Closed here whether a row was found, none was found, or a column lookup threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the row whose id equals item's id. Nothing is returned, so callers cannot tell
     * whether a row was actually removed.
     */
    @Override
    public void delete(final Video item) {
        // The single delete runs in its own transaction, which commits only when handle finishes
        // without throwing.
        database.beginTransaction();
        try {
            // handle binds item's id into the DELETE statement and executes it.
            deleteAdapter.handle(item);
            database.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the delete succeeded; without
            // setTransactionSuccessful the delete is rolled back.
            database.endTransaction();
        }
    }

    /**
     * Deletes every listed Video by id in one transaction and returns how many rows were removed.
     */
    @Override
    public int deleteAll(final List<Video> list) {
        // One transaction around the whole list means either every delete in the list commits or,
        // on an exception, none do.
        database.beginTransaction();
        try {
            // _sum starts at 0, so an empty list returns 0 and changes nothing.
            int _sum = 0;
            // handleMultiple runs the DELETE once per item and adds up the rows each call removed.
            // For items with ids 5, 5 and 9 when both rows exist, the count is 1 + 0 + 1 = 2,
            // since the repeated id finds nothing left to delete.
            _sum += deleteAdapter.handleMultiple(list);
            // Reached only after every item has been processed, so a failure on any one item
            // leaves all rows in place once endTransaction runs.
            database.setTransactionSuccessful();
            return _sum;
        } finally {
            // Commits when marked successful and rolls back otherwise, before the count reaches
            // the caller.
            database.endTransaction();
        }
    }
}
