/*
 * Persists Video objects in the SQLite table `video` through Room and reads them back. The
 * constructor builds two statement adapters on the shared RoomDatabase: one inserts or replaces a
 * full row of 66 columns, and the other deletes a row by `id`. insert and delete each wrap their
 * adapter call in a transaction. getAllByTimeDesc runs a plain query and maps every cursor row
 * back into a new Video, newest `time` first. Booleans are written as 1/0 and read back as
 * "non-zero means true", so writer and reader must keep that encoding in step.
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
 * Hand-written Room DAO for the VideoDao3 contract; its SQL column list, bind indices and cursor
 * column names must all describe the same `video` table layout.
 */
public final class VideoDaoImpl2 implements VideoDao3 {
    /**
     * Single database handle shared by both adapters and every method; transactions begun on it in
     * insert and delete cover the adapter statements.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement defined in the constructor; insert passes Video
     * objects to it.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Holds the DELETE-by-id statement defined in the constructor; delete passes lists of Video
     * objects to it.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Only wires the adapters to the given database; no SQL runs until a DAO method is called.
     */
    public VideoDaoImpl2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Anonymous adapter typed to Video; createQuery supplies the SQL and bind fills its 66
        // placeholders from one Video.
        this.insertAdapter = new EntityInsertionAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing row on a unique or primary
                // key replaces that row instead of failing, so saving the same video twice
                // overwrites it. The n-th column in this list receives bind index n, so adding a
                // column means adding a placeholder and shifting indices consistently.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
              stmt.bindLong(1, value.getPage_count());
              stmt.bindLong(2, value.getRecord_count());
              stmt.bindLong(3, value.getPage_size());
              stmt.bindLong(4, value.getPage_index());
              // SQLite has no boolean type, so has_more is written as 1 or 0; getAllByTimeDesc
              // turns any non-zero value back into true.
              final int _tmp;
              _tmp = value.has_more() ? 1 : 0;
              stmt.bindLong(5, _tmp);
              // The id bound here at index 6 is the same value the delete adapter matches on, so a
              // Video read back with getAllByTimeDesc can be deleted by passing it to delete.
              stmt.bindLong(6, value.getId());
              // Same null pattern as all the text columns below: a null mediaId yields NULL in
              // column 7, otherwise the string itself.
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
              // relatedId is numeric and has no null branch; whatever the getter returns is
              // stored.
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
              // duration goes in as an integer column with no null handling.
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
              // isCollect uses the same true-to-1, false-to-0 encoding as has_more.
              final int _tmp_1;
              _tmp_1 = value.getIsCollect() ? 1 : 0;
              stmt.bindLong(27, _tmp_1);
              // likeCount is stored as text, not as a number, so it is bound with the null-checked
              // string pattern.
              if (value.getLikeCount() == null) {
                stmt.bindNull(28);
              } else {
                stmt.bindString(28, value.getLikeCount());
              }
              // time is bound as a long; it is the column getAllByTimeDesc sorts on.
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
              // phoneId is bound as a long and read back with getLong, keeping values outside the
              // int range.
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
              // gravity, like the other booleans at indices 58, 62 and 65, is stored as 1 or 0.
              final int _tmp_2;
              _tmp_2 = value.isGravity() ? 1 : 0;
              stmt.bindLong(56, _tmp_2);
              if (value.getGravityZipUrl() == null) {
                stmt.bindNull(57);
              } else {
                stmt.bindString(57, value.getGravityZipUrl());
              }
              // mulit is encoded as 1 or 0 and decoded with "!= 0" on read.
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
              // flag is written as 1 or 0 into column 62.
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
              // has_new fills index 65, the last integer column before the final text column.
              final int _tmp_5;
              _tmp_5 = value.has_new() ? 1 : 0;
              stmt.bindLong(65, _tmp_5);
              // Index 66 is the last placeholder in the INSERT; binding past it or leaving one
              // unbound would break the statement.
              if (value.getNow() == null) {
                stmt.bindNull(66);
              } else {
                stmt.bindString(66, value.getNow());
              }
            }
        };
        // Room's deletion-or-update adapter, used here only for deletion; it reuses one compiled
        // DELETE for every Video handed to it.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on id alone; all other fields of the passed Video are ignored, and an id
                // with no row deletes nothing.
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Only the single placeholder is bound, from the same getId used at index 6 of the
                // insert.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public Long insert(final Video video) {
        database.beginTransaction();
        try {
            // Returns the row id SQLite reports for the inserted row; with OR REPLACE this is the
            // id of the new row that replaced any conflicting one.
            long insertedId = insertAdapter.insertAndReturnId(video);
            database.setTransactionSuccessful();
            // Returning inside try is fine because the finally block still ends the transaction
            // after the value is computed.
            return insertedId;
        } finally {
            database.endTransaction();
        }

    }

    @Override
    public List<Video> getAllByTimeDesc() {
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // The query object comes from Room's pool with zero arguments and must be released, which
        // the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop rather than per row;
            // getColumnIndexOrThrow throws if the table lacks any listed column, so these names
            // must match the INSERT column list.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHas_more = _cursor.getColumnIndexOrThrow("has_more");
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
            // The list is presized to the cursor's row count, so it does not grow while rows are
            // added.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // The cursor starts before the first row; moveToNext advances and returns false after
            // the last one, ending the loop.
            while(_cursor.moveToNext()) {
                final Video _item;
                // A fresh Video is built per row and filled only through setters, so Video needs a
                // no-argument constructor.
                _item = new Video();
                _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
                _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
                _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
                _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
                // Any non-zero stored value becomes true; a row holding 1 or, say, 5 in has_more
                // both read as true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHas_more);
                _item.setHas_more(_tmp != 0);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _item.setIsCollect(_tmp_1 != 0);
                _item.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
                // time is read with getLong to match the long it was bound with; getInt would cut
                // off values above the int range.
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
                // phoneId mirrors its bindLong on write by using getLong here.
                _item.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
                _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
                _item.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
                _item.setShareUrl(_cursor.getString(_cursorIndexOfShareUrl));
                _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
                _item.setUnqualifyReason(_cursor.getString(_cursorIndexOfUnqualifyReason));
                _item.setPlayCount(_cursor.getString(_cursorIndexOfPlayCount));
                _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
                _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
                _item.setLocalLikeCount(_cursor.getString(_cursorIndexOfLocalLikeCount));
                _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _item.setGravity(_tmp_2 != 0);
                _item.setGravityZipUrl(_cursor.getString(_cursorIndexOfGravityZipUrl));
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _item.setMulit(_tmp_3 != 0);
                _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
                _item.setJsonImgList(_cursor.getString(_cursorIndexOfJsonImgList));
                _item.setJsonVideoList(_cursor.getString(_cursorIndexOfJsonVideoList));
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _item.setFlag(_tmp_4 != 0);
                _item.setCode(_cursor.getString(_cursorIndexOfCode));
                _item.setMsg(_cursor.getString(_cursorIndexOfMsg));
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                // has_new is decoded with the same non-zero rule as the other four booleans.
                _item.setHas_new(_tmp_5 != 0);
                _item.setNow(_cursor.getString(_cursorIndexOfNow));
                _result.add(_item);
            }
            // The finally block below still runs after this return, so the cursor is closed before
            // the caller gets the list.
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, on both normal
            // return and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int delete(List<Video> listVideo) {
        database.beginTransaction();
        try {
            int count = 0;
            // handleMultiple runs the DELETE once per element and sums the affected-row counts; an
            // empty list adds 0 and the transaction commits with no change.
            count += deleteAdapter.handleMultiple(listVideo);
            // Marking success here, after all deletions ran, is what lets endTransaction commit
            // rather than roll back.
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }
}
