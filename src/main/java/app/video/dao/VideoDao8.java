/*
 * Stores, reads and deletes Video rows in a SQLite table named video through a Room database. The
 * constructor builds two reusable statement adapters: an insert-or-replace statement that binds 66
 * entity values by position, and a delete statement keyed by id. insert, delete and deleteList
 * each wrap one adapter call in a database transaction. The two list queries bind a checkResult
 * value, walk a cursor and rebuild a Video per row from the same 66 columns the insert writes.
 * Every method works through the single database handle given to the constructor.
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
 * Holds no row data itself, only the database handle and the two adapters built once in the
 * constructor, so each call reuses the same SQL text rather than building it again.
 */
public final class VideoDao8 implements VideoEntityDao {
  /**
   * Shared by every method: both adapters are built over it, the queries run on it, and the write
   * methods open and end their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Holds the INSERT OR REPLACE statement that insert uses; its column order and bind indices must
   * stay in step with each other.
   */
  private final EntityInsertionAdapter<Video> insertAdapter;

  /**
   * Holds the DELETE-by-id statement used by both delete and deleteList, so both remove rows
   * purely by the entity's id value.
   */
  private final EntityDeletionOrUpdateAdapter<Video> deleteAdapter;

  /**
   * Both adapters take their SQL from createQuery and their values from bind. A column added to
   * the table must be added to the column list, the placeholder list and bind in the same
   * position, and also to the cursor reads in both queries.
   */
  public VideoDao8(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any row that would break a uniqueness constraint
        // and write this one in its place, instead of failing. The list names 66 columns and
        // VALUES has 66 placeholders. Placeholder n receives whatever bind puts at index n, so the
        // order of this column list fixes every index used below.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video entity) {
        stmt.bindLong(1, entity.getPage_count());
        stmt.bindLong(2, entity.getRecord_count());
        stmt.bindLong(3, entity.getPage_size());
        stmt.bindLong(4, entity.getPage_index());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The queries turn
        // any nonzero value back into true.
        final int _tmp;
        _tmp = entity.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Index 6 is the id column, the same column the delete statement matches on. Its value
        // comes straight from the entity, so the insert writes whatever id the caller set.
        stmt.bindLong(6, entity.getId());
        // This is the pattern for every nullable text column. For example, a null mediaId binds
        // NULL at index 7, while "abc" binds that string at index 7.
        if (entity.getMediaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getMediaId());
        }
        if (entity.getVideoCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getVideoCode());
        }
        // relatedId, collects, duration and type are plain numbers bound directly, with no null
        // check, because their getters are bound as primitives.
        stmt.bindLong(9, entity.getRelatedId());
        if (entity.getAudioUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getAudioUrl());
        }
        if (entity.getAacUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getAacUrl());
        }
        stmt.bindLong(12, entity.getCollects());
        if (entity.getCover() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getCover());
        }
        if (entity.getCoverGif() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getCoverGif());
        }
        if (entity.getCoverGifMask() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCoverGifMask());
        }
        if (entity.getCoverWebp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getCoverWebp());
        }
        if (entity.getCreator() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getCreator());
        }
        stmt.bindLong(18, entity.getDuration());
        if (entity.getM3u8Url() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getM3u8Url());
        }
        if (entity.getName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getName());
        }
        if (entity.getTimeName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getTimeName());
        }
        stmt.bindLong(22, entity.getType());
        if (entity.getVideoUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getVideoUrl());
        }
        if (entity.getMinVideoUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getMinVideoUrl());
        }
        if (entity.getVideoOverlayUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getVideoOverlayUrl());
        }
        if (entity.getDownloadUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getDownloadUrl());
        }
        // isCollect at index 27 uses the same 1/0 mapping as has_more, so a collected video is
        // stored as 1.
        final int _tmp_1;
        _tmp_1 = entity.getIsCollect() ? 1 : 0;
        stmt.bindLong(27, _tmp_1);
        // likeCount is bound as text, not as a number, and the queries read it with getString. Its
        // values therefore keep their exact string form in both directions.
        if (entity.getLikeCount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getLikeCount());
        }
        // time at index 29 is the sort key of both queries, which list rows by it in descending
        // order.
        stmt.bindLong(29, entity.getTime());
        stmt.bindLong(30, entity.getSource());
        stmt.bindLong(31, entity.getVideoType());
        if (entity.getCategory() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getCategory());
        }
        if (entity.getMusic() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getMusic());
        }
        if (entity.getTopic() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getTopic());
        }
        stmt.bindLong(35, entity.getShowType());
        stmt.bindLong(36, entity.getWidth());
        stmt.bindLong(37, entity.getHeight());
        stmt.bindLong(38, entity.getDiversionType());
        if (entity.getLinkUrl() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getLinkUrl());
        }
        if (entity.getPackageName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getPackageName());
        }
        if (entity.getDirPath() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, entity.getDirPath());
        }
        if (entity.getDirName() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, entity.getDirName());
        }
        // phoneId is bound with bindLong and read back with getLong, so its full long range
        // round-trips.
        stmt.bindLong(43, entity.getPhoneId());
        if (entity.getContactName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getContactName());
        }
        if (entity.getLocalUrl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, entity.getLocalUrl());
        }
        stmt.bindLong(46, entity.getCategoryId());
        stmt.bindLong(47, entity.getLastSetCount());
        if (entity.getShareUrl() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, entity.getShareUrl());
        }
        // checkResult at index 49 is the column both list queries filter on. A Video inserted with
        // one value here shows up in getByCheckResult for exactly that value, and in
        // getCheckResultAbove for any smaller threshold.
        stmt.bindLong(49, entity.getCheckResult());
        if (entity.getUnqualifyReason() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, entity.getUnqualifyReason());
        }
        // playCount and localLikeCount are text columns, like likeCount, and follow the same null
        // check.
        if (entity.getPlayCount() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, entity.getPlayCount());
        }
        stmt.bindLong(52, entity.getPermission());
        stmt.bindLong(53, entity.getProductionType());
        if (entity.getLocalLikeCount() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, entity.getLocalLikeCount());
        }
        if (entity.getDayTime() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, entity.getDayTime());
        }
        // gravity, mulit, flag and has_new, at indices 56, 58, 62 and 65, use the same 1/0 boolean
        // mapping.
        final int _tmp_2;
        _tmp_2 = entity.isGravity() ? 1 : 0;
        stmt.bindLong(56, _tmp_2);
        if (entity.getGravityZipUrl() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, entity.getGravityZipUrl());
        }
        final int _tmp_3;
        _tmp_3 = entity.isMulit() ? 1 : 0;
        stmt.bindLong(58, _tmp_3);
        stmt.bindLong(59, entity.getImageNum());
        if (entity.getJsonImgList() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, entity.getJsonImgList());
        }
        if (entity.getJsonVideoList() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, entity.getJsonVideoList());
        }
        final int _tmp_4;
        _tmp_4 = entity.isFlag() ? 1 : 0;
        stmt.bindLong(62, _tmp_4);
        if (entity.getCode() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, entity.getCode());
        }
        if (entity.getMsg() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, entity.getMsg());
        }
        final int _tmp_5;
        _tmp_5 = entity.has_new() ? 1 : 0;
        stmt.bindLong(65, _tmp_5);
        // now is the last column, at index 66, matching the final placeholder. If the column list,
        // the placeholders and these indices fell out of step, values would shift into the wrong
        // columns or the statement would become invalid.
        if (entity.getNow() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, entity.getNow());
        }
      }
    };
    // Its statement has one placeholder, the id, so only getId of the passed Video matters and
    // every other field is ignored.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // Matches on id alone. If no row has that id, nothing is removed and no error is raised;
        // the adapter simply reports zero affected rows.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Writes one Video inside its own transaction and returns the row id reported by
   * insertAndReturnId, boxed into a Long. setTransactionSuccessful runs only if the insert
   * returned without throwing. endTransaction in finally then commits, or rolls back when an
   * exception skipped the marking, and that exception still reaches the caller.
   */
  @Override
  public Long insert(final Video video) {
    database.beginTransaction();
    try {
      // The id is computed here inside try. finally then ends the transaction before the value
      // reaches the caller, so a committed row is in place by the time insert returns.
      long _result = insertAdapter.insertAndReturnId(video);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns every Video whose checkResult is strictly greater than currResult, newest time first.
   * With currResult 1 and stored values 0, 1, 2 and 5, only the rows holding 2 and 5 come back.
   * When nothing matches, the result is an empty list, not null.
   */
  @Override
  public List<Video> getCheckResultAbove(int currResult) {
    final String _sql = "SELECT * FROM video WHERE checkResult>? ORDER BY time DESC";
    // Takes a query object sized for one argument. It must be released after use, which the
    // finally block does on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // currResult is bound as placeholder 1 rather than joined into the SQL text, so the same query
    // string serves every threshold.
    _statement.bindLong(_argIndex, currResult);
    // Runs the query without a transaction. The cursor must be closed on every path, so everything
    // that reads it sits inside try.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so each row is read by index.
      // getColumnIndexOrThrow throws if a named column is missing from the result, which ends the
      // method before any row is read; the finally block still closes the cursor.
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
      // Sizes the list to the row count up front. moveToNext starts before the first row and
      // returns false after the last, so zero rows yields an empty list.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        // Each row gets a fresh Video, filled only through setters, so each column read here must
        // pair with a setter on the entity.
        _item = new Video();
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmpHas_more;
        // Any nonzero integer reads as true, so a stored 1 gives true and 0 gives false. This
        // mirrors the 1/0 mapping in bind.
        _tmpHas_more = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmpHas_more);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Text columns use getString, which yields null for SQL NULL, so a field stored as null by
        // insert comes back null here.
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
        // time and phoneId are the only columns read with getLong; all other numeric columns are
        // read with getInt.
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
        // checkResult is copied back onto the entity. Every row here holds a value above
        // currResult, which follows from the query's filter.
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
        // Rows are appended in cursor order, so the list keeps the time-descending order produced
        // by the query.
        _result.add(_item);
      }
      // Returning from inside try still runs finally, so the cursor is closed and the query
      // released before the caller gets the list.
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if a column lookup or setter
      // throws. After release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same row mapping as getCheckResultAbove but with an equality filter. For checkResult
   * 2 and stored values 0, 2, 2 and 5, only the two rows holding 2 are returned, newest time
   * first. No match gives an empty list.
   */
  @Override
  public List<Video> getByCheckResult(int checkResult) {
    final String _sql = "SELECT * FROM video WHERE checkResult=? ORDER BY time DESC";
    // Acquires a one-argument query object, released in finally as in the threshold query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkResult);
    // The cursor comes back positioned before the first row, which is why the loop below starts
    // with moveToNext.
    final Cursor _cursor = database.query(_statement);
    try {
      // These name lookups must match the column names written by the insert statement. A mismatch
      // throws here rather than silently reading the wrong column.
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
      // Pre-sizes the list from the cursor's row count, as in the threshold query.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmpHas_more;
        // has_more and the other boolean columns read as true for any nonzero stored value.
        _tmpHas_more = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmpHas_more);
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
        final boolean _tmpIsCollect;
        _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _item.setIsCollect(_tmpIsCollect);
        _item.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
        // time is read as a long, the value both queries sort on.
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
        // Appending in cursor order keeps the time-descending order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes the row whose id equals obj's id inside one transaction. The affected-row count from
   * handle is discarded, so the caller cannot tell whether anything was removed. If handle throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back.
   */
  @Override
  public void delete(final Video obj) {
    database.beginTransaction();
    try {
      // Binds obj's id into the DELETE statement and runs it once; only the id field of obj is
      // read.
      deleteAdapter.handle(obj);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes each listed Video by id in one transaction and returns the total number of rows
   * removed, as summed by handleMultiple. Because all deletes share one transaction, an exception
   * from any of them rolls back the whole batch. For three videos where one id has no row, the
   * result is 2; an empty list returns 0.
   */
  @Override
  public int deleteList(final List<Video> obj) {
    // Starts at 0 and is added to only once, so it equals the count returned by handleMultiple.
    int _total = 0;
    database.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element and adds up the affected rows. A Video
      // listed twice is counted once, because its second delete finds no row.
      _total += deleteAdapter.handleMultiple(obj);
      // Reached only if every delete succeeded, so the commit in endTransaction covers the whole
      // list together.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      // Ends the transaction after the return value has been computed. The transaction commits if
      // it was marked successful and otherwise rolls back, letting the exception propagate.
      database.endTransaction();
    }
  }
}
