/*
 * Stores and reads Video records in a SQLite table named video through a RoomDatabase, mapping
 * each Video to one row of 66 columns. Two statement adapters are built once in the constructor
 * and shared by every later call: one writes a whole row with INSERT OR REPLACE, the other deletes
 * rows by their id column. insert and deleteAll each wrap their adapter call in a database
 * transaction, so a failure rolls back the write. getAll runs a plain SELECT and rebuilds Video
 * objects column by column from the cursor. Booleans are stored as 0 or 1 and null strings as SQL
 * NULL, and the read path reverses both conversions.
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
 * Every method goes through the same __db, so inserts, deletes and reads all act on the one video
 * table of that database.
 */
public final class VideoDao2 implements VideoListDao {
  /**
   * Database used by both adapters and by getAll; it supplies the transactions, the compiled
   * statements and the query cursors.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Video as a full row. It is declared without a type argument but built for Video,
   * and Room's insertion adapter compiles its statement once and reuses it when it is free.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVideo;

  /**
   * Deletes rows that match a Video's id; bind reads only getId, so every other field of the
   * passed objects is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideo;

  /**
   * Both adapters must exist before insert or deleteAll can run, which is why they are built here
   * rather than on first use.
   */
  public VideoDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that would break a uniqueness constraint, such as a repeated
        // primary key, is deleted and this row is written in its place instead of the insert
        // failing. The 66 column names and the 66 placeholders line up by position, so the nth
        // name receives whatever bind puts at index n.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and must follow the column list exactly: index 1 is
      // page_count, 7 is mediaId and 66 is now. Adding, removing or reordering a column means
      // changing the query, this method and the reader in getAll together, or values land in the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getPage_count());
        stmt.bindLong(2, value.getRecord_count());
        stmt.bindLong(3, value.getPage_size());
        stmt.bindLong(4, value.getPage_index());
        final int _tmp;
        // has_more is stored as 1 for true and 0 for false; getAll turns it back into a boolean
        // with a nonzero test.
        _tmp = value.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
        // Each String field gets this null check because a null must go through bindNull; the
        // Android framework's bindString rejects a null value.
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
        final int _tmp_1;
        // isCollect follows the same 1/0 rule, so a Video with isCollect true stores 1 in column
        // 27.
        _tmp_1 = value.getIsCollect() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        // likeCount is bound as text rather than as a number, and getAll reads it back with
        // getString, so the column keeps exactly the text the Video held; playCount and
        // localLikeCount are handled the same way.
        if (value.getLikeCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLikeCount());
        }
        // time goes into column 29 and is the sort key of getAll, which lists rows from the
        // largest time down.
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
        // phoneId is bound as a long, and getAll reads it with getLong, so its full range survives
        // the round trip.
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
        // gravity, mulit, flag and has_new use the same 1/0 encoding as has_more, in columns 56,
        // 58, 62 and 65.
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
        final int _tmp_5;
        _tmp_5 = value.has_new() ? 1 : 0;
        stmt.bindLong(65, _tmp_5);
        // now is the last column and matches placeholder 66; a column appended after it must
        // extend both the column list and the placeholder count.
        if (value.getNow() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getNow());
        }
      }
    };
    // Deletion goes only by the id column, so two Video objects with equal ids target the same
    // row, and a Video whose id matches no row deletes nothing.
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled per Video by bind, so one compiled statement serves
        // every element of a batch.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Writes one Video and returns the row id SQLite gives the inserted row. With OR REPLACE a
   * conflicting old row is removed and a new one inserted, so the result refers to the new row.
   */
  @Override
  public Long insert(final Video video) {
    // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      Long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
      // Must come before endTransaction, because marking success is what lets endTransaction
      // commit rather than roll back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, returning or throwing, so the transaction opened above is always
      // closed.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given Video by id and returns how many rows were removed in total. Example: for
   * three Videos with ids 4, 4 and 9, where rows 4 and 9 exist, the first 4 removes one row, the
   * second 4 finds nothing and 9 removes one, so the result is 2.
   */
  @Override
  public int deleteAll(final List<Video> videos) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per element and sums the affected-row
      // counts; an empty list runs nothing and the total stays 0.
      _total +=__deletionAdapterOfVideo.handleMultiple(videos);
      // All the deletes share one transaction, so an exception partway through leaves none of them
      // applied once endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of video into a new list of Video objects, newest time first; an empty table
   * gives an empty list, not null.
   */
  @Override
  public List<Video> getAll() {
    // ORDER BY time DESC puts larger time values first: rows with time 100, 300 and 200 come back
    // as 300, 200, 100. Rows with equal time have no set order among themselves.
    final String _sql = "SELECT * FROM video ORDER BY time DESC";
    // The query takes no arguments, hence the 0. The statement object comes from Room's shared
    // pool and has to be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor holds database resources until it is closed, so all reading of it sits inside the
    // try below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop, so each row then reads by
      // index. getColumnIndexOrThrow throws IllegalArgumentException if a name is missing, for
      // instance if the table lacks a column this mapping expects. Because the query selects *,
      // these lookups tie the reader to column names, not to the table's column order.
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
      // Sized to the cursor's row count so the list does not have to grow while it fills.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last; zero rows means zero iterations.
      while(_cursor.moveToNext()) {
        final Video _item;
        // A fresh Video is made for each row and filled through setters, so no two list entries
        // share an object.
        _item = new Video();
        final int _tmpPage_count;
        // Integer columns are read with getInt; on the Android cursor a SQL NULL in such a column
        // reads as 0 rather than failing.
        _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPage_count(_tmpPage_count);
        final int _tmpRecord_count;
        _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
        _item.setRecord_count(_tmpRecord_count);
        final int _tmpPage_size;
        _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
        _item.setPage_size(_tmpPage_size);
        final int _tmpPage_index;
        _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
        _item.setPage_index(_tmpPage_index);
        final boolean _tmpHas_more;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore);
        // Reverses the 1/0 encoding with a nonzero test, so any nonzero stored value, such as 2,
        // reads as true and only 0 reads as false.
        _tmpHas_more = _tmp != 0;
        _item.setHas_more(_tmpHas_more);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMediaId;
        // A string column reads as null when its stored value is SQL NULL, so a null that insert
        // bound with bindNull comes back as null.
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _item.setMediaId(_tmpMediaId);
        final String _tmpVideoCode;
        _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
        _item.setVideoCode(_tmpVideoCode);
        final int _tmpRelatedId;
        _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
        _item.setRelatedId(_tmpRelatedId);
        final String _tmpAudioUrl;
        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _item.setAudioUrl(_tmpAudioUrl);
        final String _tmpAacUrl;
        _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
        _item.setAacUrl(_tmpAacUrl);
        final int _tmpCollects;
        _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
        _item.setCollects(_tmpCollects);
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
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final String _tmpM3u8Url;
        _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
        _item.setM3u8Url(_tmpM3u8Url);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpTimeName;
        _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
        _item.setTimeName(_tmpTimeName);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIsCollect = _tmp_1 != 0;
        _item.setIsCollect(_tmpIsCollect);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpTime;
        // time is read with getLong to match how it was bound; reading it with getInt would cut
        // off values beyond the int range.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final int _tmpVideoType;
        _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
        _item.setVideoType(_tmpVideoType);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpMusic;
        _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        _item.setMusic(_tmpMusic);
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        _item.setTopic(_tmpTopic);
        final int _tmpShowType;
        _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
        _item.setShowType(_tmpShowType);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpDiversionType;
        _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
        _item.setDiversionType(_tmpDiversionType);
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
        final long _tmpPhoneId;
        _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
        _item.setPhoneId(_tmpPhoneId);
        final String _tmpContactName;
        _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        _item.setContactName(_tmpContactName);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        _item.setLocalUrl(_tmpLocalUrl);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpLastSetCount;
        _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
        _item.setLastSetCount(_tmpLastSetCount);
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _item.setShareUrl(_tmpShareUrl);
        final int _tmpCheckResult;
        _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
        _item.setCheckResult(_tmpCheckResult);
        final String _tmpUnqualifyReason;
        _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
        _item.setUnqualifyReason(_tmpUnqualifyReason);
        final String _tmpPlayCount;
        _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
        _item.setPlayCount(_tmpPlayCount);
        final int _tmpPermission;
        _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
        _item.setPermission(_tmpPermission);
        final int _tmpProductionType;
        _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
        _item.setProductionType(_tmpProductionType);
        final String _tmpLocalLikeCount;
        _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
        _item.setLocalLikeCount(_tmpLocalLikeCount);
        final String _tmpDayTime;
        _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final boolean _tmpGravity;
        final int _tmp_2;
        // gravity, mulit, flag and has_new below repeat the nonzero test used for has_more.
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
        _tmpGravity = _tmp_2 != 0;
        _item.setGravity(_tmpGravity);
        final String _tmpGravityZipUrl;
        _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
        _item.setGravityZipUrl(_tmpGravityZipUrl);
        final boolean _tmpMulit;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
        _tmpMulit = _tmp_3 != 0;
        _item.setMulit(_tmpMulit);
        final int _tmpImageNum;
        _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
        _item.setImageNum(_tmpImageNum);
        final String _tmpJsonImgList;
        _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
        _item.setJsonImgList(_tmpJsonImgList);
        final String _tmpJsonVideoList;
        _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
        _item.setJsonVideoList(_tmpJsonVideoList);
        final boolean _tmpFlag;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
        _tmpFlag = _tmp_4 != 0;
        _item.setFlag(_tmpFlag);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final boolean _tmpHas_new;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
        _tmpHas_new = _tmp_5 != 0;
        _item.setHas_new(_tmpHas_new);
        final String _tmpNow;
        _tmpNow = _cursor.getString(_cursorIndexOfNow);
        _item.setNow(_tmpNow);
        // Each row's Video is appended in cursor order, so the list keeps the time DESC order of
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if a column lookup or a row
      // read throws, so neither is left open.
      _cursor.close();
      // Returns the query object to Room's pool; it must not be used after this call.
      _statement.release();
    }
  }
}
