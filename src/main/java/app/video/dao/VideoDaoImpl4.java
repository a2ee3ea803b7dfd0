/*
 * Implements VideoDao6 for the `video` table using Room's adapter and cursor classes over one
 * RoomDatabase. The constructor builds two reusable statement adapters. One writes all 66 Video
 * columns with INSERT OR REPLACE. The other deletes a row by `id`. insert and delete each run
 * their adapter inside a transaction that is marked successful only after the statement finishes.
 * getAllVideos reads every row newest-first and rebuilds a Video from each cursor row through the
 * setters, in the same column order the insert binds.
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
 * Every method goes through the same database handle, so the adapters and queries share its
 * connection and transaction state.
 */
public final class VideoDaoImpl4 implements VideoDao6 {
  /**
   * Handle that the adapters were built on and that opens the transactions in insert and delete.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert, so the SQL text and bind order are
   * defined in a single place.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Handles deletes only, despite its update-capable type, because its query is a DELETE keyed on
   * `id`.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * Both adapters must be created against the same handle that later begins the transactions, so
   * they run on the same connection.
   */
  public VideoDaoImpl4(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // The 66 placeholders line up one-to-one with the column list. Bind index N in bind()
        // fills the Nth column, for example index 6 is `id` and index 29 is `time`. A column added
        // here needs a matching placeholder and bind call, or the statement fails to compile. OR
        // REPLACE removes any existing row that conflicts on a unique constraint before writing
        // the new one.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // SQLite bind indices start at 1, so index 1 is `page_count`, the first listed column.
        stmt.bindLong(1, value.getPage_count());
        stmt.bindLong(2, value.getRecord_count());
        stmt.bindLong(3, value.getPage_size());
        stmt.bindLong(4, value.getPage_index());
        // Booleans are stored as integers. true becomes 1 and false becomes 0. getAllVideos
        // reverses this with `!= 0`.
        final int _tmp = value.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
        // Nullable string fields are checked first so that a null becomes SQL NULL instead of
        // being passed to bindString.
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
        // relatedId is numeric and bound directly, with no null check, unlike the string fields
        // around it.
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
        // isCollect goes to slot 27 as 1 or 0, the same encoding used for has_more.
        final int _tmp_1 = value.getIsCollect() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        // likeCount is a string in Video, so it is stored as text, not as a number.
        if (value.getLikeCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getLikeCount());
        }
        // time is bound as a long. getAllVideos sorts on this column, so its stored value sets the
        // list order.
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
        // phoneId is bound as a long and read back with getLong, which keeps the full 64-bit
        // value.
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
        // playCount, like likeCount, is kept as text and bound as NULL when absent.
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
        // gravity, mulit, flag and has_new below all use the same 1/0 integer encoding.
        final int _tmp_2 = value.isGravity() ? 1 : 0;
        stmt.bindLong(56, _tmp_2);
        if (value.getGravityZipUrl() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getGravityZipUrl());
        }
        final int _tmp_3 = value.isMulit() ? 1 : 0;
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
        final int _tmp_4 = value.isFlag() ? 1 : 0;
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
        final int _tmp_5 = value.has_new() ? 1 : 0;
        stmt.bindLong(65, _tmp_5);
        // Index 66 is the last placeholder, so every value in the VALUES clause is bound before
        // execution.
        if (value.getNow() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getNow());
        }
      }
    };
    // Only `id` identifies the row to delete. Every other field of the passed Video is ignored.
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // The single placeholder takes the Video's id. A Video whose id matches no row deletes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Long insert(final Video video) {
    // The transaction wraps the single insert, so a failure inside the adapter leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
      // Without this call, endTransaction would roll the insert back even though no exception was
      // thrown.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is always closed. An exception from
      // the insert propagates after the rollback.
      __db.endTransaction();
    }
  }

  @Override
  public List<Video> getAllVideos() {
    // Newest rows come first. This query has no id filter, so it also returns any row with id
    // -8888, unlike the queries in VideoDao7.
    final String _sql = "SELECT * FROM video ORDER BY time DESC";
    // The query takes no bind arguments, so the argument count is 0. The pooled statement is
    // returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name before the loop, so the mapping does not
      // depend on the table's column order. A missing column throws IllegalArgumentException
      // before any row is read.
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
      // The list is sized to the row count up front, so filling it does not need to grow it.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once. An empty table
      // gives an empty list, not null.
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        // Numeric fields are read with getInt, except time and phoneId, which use getLong to match
        // how they were bound.
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmpHas_more;
        // Any nonzero stored value reads as true. For example, 1 maps to true and 0 maps to false.
        _tmpHas_more = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmpHas_more);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Strings are passed through as read, so a NULL column becomes a null field on the Video.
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
        final boolean _tmpIsCollect;
        _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _item.setIsCollect(_tmpIsCollect);
        _item.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
        // time is read as a long, the same value the ORDER BY sorted on.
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
        _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        _item.setUnqualifyReason(_cursor.getString(_cursorIndexOfUnqualifyReason));
        _item.setPlayCount(_cursor.getString(_cursorIndexOfPlayCount));
        _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        _item.setLocalLikeCount(_cursor.getString(_cursorIndexOfLocalLikeCount));
        _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
        final boolean _tmpGravity;
        _tmpGravity = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _item.setGravity(_tmpGravity);
        _item.setGravityZipUrl(_cursor.getString(_cursorIndexOfGravityZipUrl));
        final boolean _tmpMulit;
        _tmpMulit = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _item.setMulit(_tmpMulit);
        _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        _item.setJsonImgList(_cursor.getString(_cursorIndexOfJsonImgList));
        _item.setJsonVideoList(_cursor.getString(_cursorIndexOfJsonVideoList));
        final boolean _tmpFlag;
        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _item.setFlag(_tmpFlag);
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setMsg(_cursor.getString(_cursorIndexOfMsg));
        final boolean _tmpHas_new;
        _tmpHas_new = _cursor.getInt(_cursorIndexOfHasNew) != 0;
        _item.setHas_new(_tmpHas_new);
        _item.setNow(_cursor.getString(_cursorIndexOfNow));
        // Items are appended in cursor order, so the list keeps the time-descending order from the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees them even if a column
      // lookup or getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Video video) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfVideo.handle(video);
      // The delete commits only after handle returns. An exception skips this call, so the
      // transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
