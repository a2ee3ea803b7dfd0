/*
 * Maps rows of the SQLite table `video` to and from Video objects through Room. It offers
 * insert-or-replace writes, deletes by id or of every row, and five reads. Writes go through
 * reusable statement holders built once in the constructor on one shared RoomDatabase, and each
 * write runs in its own transaction, so a thrown exception rolls that write back. Reads acquire a
 * pooled query, bind their arguments, look up all 66 column positions by name, and copy each
 * column into a fresh Video through its setters; the cursor is closed and the query released in a
 * finally block. The bind order for writes and the column names for reads must both follow the
 * column list in the INSERT text.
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
 * Implements VideoDao4 over a single RoomDatabase supplied by the caller. Every field is final and
 * set in the constructor, so an instance keeps the same adapters and statement for its whole life.
 * The class holds no row data of its own: each method reads or writes the table directly and
 * returns plain Video objects or counts, which the caller then owns.
 */
public final class VideoDaoImpl3 implements VideoDao4 {
    /**
     * Database that every statement and query here runs against. Its beginTransaction,
     * setTransactionSuccessful and endTransaction calls bracket all the writes below, and its
     * query method opens the cursors that the five read methods walk.
     */
    private final RoomDatabase database;

    /**
     * Shared by insert and insertAll. It pairs the INSERT OR REPLACE text with a bind method that
     * copies all 66 Video fields into positional parameters, so single and batch writes store
     * exactly the same columns in exactly the same way.
     */
    private final EntityInsertionAdapter<Video> insertionAdapterOfVideo;

    /**
     * Used here only for deletion. Its statement matches rows by id alone, so delete and
     * deleteList remove whatever row has the same id as the Video passed in, whatever its other
     * fields hold, and even if those fields differ from what is stored.
     */
    private final EntityDeletionOrUpdateAdapter<Video> deletionOrUpdateAdapterOfVideo;

    /**
     * Statement behind deleteAll. It must be acquired before each use and released afterwards, so
     * that later calls can reuse the same compiled statement instead of building a new one.
     */
    private final SharedSQLiteStatement preparedStatementDeleteAll;

    /**
     * Builds the three statement holders against the given database; nothing is read or written at
     * this point. The SQL each holder returns from createQuery is used only when a method asks for
     * a statement. Adding, removing or renaming a column of the entity means changing the INSERT
     * text, its bind indices and the name lookups in all five read methods together, since none of
     * them derive their lists from the others.
     */
    public VideoDaoImpl3(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter whose createQuery and bind must stay in step: parameter N in bind
        // always fills the Nth column named in the INSERT list, and nothing checks that the two
        // agree.
        this.insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that clashes with an existing row on a key or unique
                // constraint makes SQLite delete the old row and store the new one. Inserting a
                // Video whose key already exists therefore overwrites every column of that row
                // instead of failing. The 66 names here fix the bind order: page_count is
                // parameter 1, has_more 5, id 6, mediaId 7 and now 66.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called once for each Video written. It fills all 66 placeholders before the
            // statement runs, so no parameter is left over from a previous row.
            @Override
            public void bind(SupportSQLiteStatement statement, Video value) {
                // Fields are bound in column order. Int and long getters go through bindLong, with
                // int values widened, so a page_count of 3 is stored as the integer 3. The four
                // paging fields fill parameters 1 to 4.
                statement.bindLong(1, value.getPage_count());
                statement.bindLong(2, value.getRecord_count());
                statement.bindLong(3, value.getPage_size());
                statement.bindLong(4, value.getPage_index());
                final int _tmp;
                // SQLite has no boolean type, so has_more is written as 1 for true and 0 for
                // false. The read methods turn it back into a boolean with a nonzero test.
                _tmp = value.has_more() ? 1 : 0;
                statement.bindLong(5, _tmp);
                // id sits at parameter 6, matching its sixth place in the column list. It is also
                // the one value the delete adapter binds, and the value getById searches on.
                statement.bindLong(6, value.getId());
                // Each nullable string takes one of two branches: a null field is stored as SQL
                // NULL through bindNull, and any other value is bound as text, so null is never
                // handed to bindString. mediaId is parameter 7 and is the column getByMediaId
                // matches on.
                if (value.getMediaId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMediaId());
                }
                // videoCode goes to parameter 8 under the same null rule; getByVideoCode searches
                // on this column.
                if (value.getVideoCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getVideoCode());
                }
                // relatedId is a number bound straight through bindLong with no null branch,
                // because a primitive getter cannot yield null.
                statement.bindLong(9, value.getRelatedId());
                if (value.getAudioUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getAudioUrl());
                }
                // aacUrl follows audioUrl at parameter 11. Both are independent text columns, and
                // either may be NULL while the other holds a value.
                if (value.getAacUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAacUrl());
                }
                // collects is numeric at parameter 12. The cover strings and creator that follow
                // each keep the null-or-text rule at parameters 13 to 17.
                statement.bindLong(12, value.getCollects());
                if (value.getCover() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getCover());
                }
                if (value.getCoverGif() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCoverGif());
                }
                if (value.getCoverGifMask() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getCoverGifMask());
                }
                if (value.getCoverWebp() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getCoverWebp());
                }
                // creator is text at 17. A null creator is stored as NULL, not as an empty string,
                // so the difference is kept in the table.
                if (value.getCreator() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getCreator());
                }
                // duration is stored as an integer at parameter 18, between the creator and
                // m3u8Url text columns.
                statement.bindLong(18, value.getDuration());
                if (value.getM3u8Url() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getM3u8Url());
                }
                // name and timeName take parameters 20 and 21. Both are stored as text exactly as
                // the getters return them, with no trimming or formatting here.
                if (value.getName() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.getName());
                }
                if (value.getTimeName() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getTimeName());
                }
                // type at parameter 22 is numeric. Shifting any earlier index by one would write
                // every later field into the wrong column, because positions are never checked
                // against names.
                statement.bindLong(22, value.getType());
                if (value.getVideoUrl() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getVideoUrl());
                }
                if (value.getMinVideoUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getMinVideoUrl());
                }
                if (value.getVideoOverlayUrl() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getVideoOverlayUrl());
                }
                // downloadUrl closes the run of URL strings at parameter 26, right before the
                // isCollect flag.
                if (value.getDownloadUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getDownloadUrl());
                }
                final int _tmp_1;
                // isCollect becomes 1 or 0 at parameter 27, the second of the six boolean columns
                // written this way.
                _tmp_1 = value.getIsCollect() ? 1 : 0;
                statement.bindLong(27, _tmp_1);
                // likeCount is bound as text, not as a number, so the read methods fetch it with
                // getString; playCount and localLikeCount below are handled the same way.
                if (value.getLikeCount() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getLikeCount());
                }
                // time is bound at parameter 29 with bindLong. It is the sort key of getAllByTime
                // and getByGravity, so rows with larger values come first in those lists.
                statement.bindLong(29, value.getTime());
                statement.bindLong(30, value.getSource());
                statement.bindLong(31, value.getVideoType());
                if (value.getCategory() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getCategory());
                }
                // music and topic are text at 33 and 34. category at 32 is a string here, separate
                // from the numeric categoryId bound later at 46.
                if (value.getMusic() == null) {
                    statement.bindNull(33);
                } else {
                    statement.bindString(33, value.getMusic());
                }
                if (value.getTopic() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, value.getTopic());
                }
                // showType, width, height and diversionType fill parameters 35 to 38 in turn, all
                // as integers.
                statement.bindLong(35, value.getShowType());
                statement.bindLong(36, value.getWidth());
                statement.bindLong(37, value.getHeight());
                statement.bindLong(38, value.getDiversionType());
                if (value.getLinkUrl() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getLinkUrl());
                }
                // packageName, dirPath and dirName take 40 to 42 as nullable text. Nothing here
                // checks that the path or name exist anywhere.
                if (value.getPackageName() == null) {
                    statement.bindNull(40);
                } else {
                    statement.bindString(40, value.getPackageName());
                }
                if (value.getDirPath() == null) {
                    statement.bindNull(41);
                } else {
                    statement.bindString(41, value.getDirPath());
                }
                if (value.getDirName() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, value.getDirName());
                }
                // phoneId at parameter 43 is bound as a long and read back with getLong, so its
                // full 64-bit value survives the round trip.
                statement.bindLong(43, value.getPhoneId());
                if (value.getContactName() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getContactName());
                }
                // localUrl at 45 is stored as given. Nothing in this class reads it or changes it
                // apart from this copy.
                if (value.getLocalUrl() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getLocalUrl());
                }
                // categoryId and lastSetCount take parameters 46 and 47; shareUrl follows as
                // nullable text at 48.
                statement.bindLong(46, value.getCategoryId());
                statement.bindLong(47, value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, value.getShareUrl());
                }
                // checkResult is numeric at 49; unqualifyReason after it is text under the null
                // rule.
                statement.bindLong(49, value.getCheckResult());
                if (value.getUnqualifyReason() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, value.getUnqualifyReason());
                }
                // playCount is a string column at 51, like likeCount, so counts are kept as text
                // in this table.
                if (value.getPlayCount() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, value.getPlayCount());
                }
                // permission and productionType take parameters 52 and 53 as integers.
                statement.bindLong(52, value.getPermission());
                statement.bindLong(53, value.getProductionType());
                if (value.getLocalLikeCount() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, value.getLocalLikeCount());
                }
                // dayTime is text at 55, separate from the numeric time column that the list reads
                // sort on.
                if (value.getDayTime() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, value.getDayTime());
                }
                final int _tmp_2;
                // gravity is stored as 1 or 0 at parameter 56. getByGravity filters on this
                // column, so only the arguments 1 and 0 can match rows written here.
                _tmp_2 = value.isGravity() ? 1 : 0;
                statement.bindLong(56, _tmp_2);
                if (value.getGravityZipUrl() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, value.getGravityZipUrl());
                }
                final int _tmp_3;
                // mulit is the fourth boolean, written at 58, followed by imageNum as an integer
                // at 59.
                _tmp_3 = value.isMulit() ? 1 : 0;
                statement.bindLong(58, _tmp_3);
                statement.bindLong(59, value.getImageNum());
                if (value.getJsonImgList() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, value.getJsonImgList());
                }
                // jsonImgList and jsonVideoList are stored as plain text at 60 and 61; this class
                // never parses them.
                if (value.getJsonVideoList() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindString(61, value.getJsonVideoList());
                }
                final int _tmp_4;
                // flag is the fifth boolean, at parameter 62.
                _tmp_4 = value.isFlag() ? 1 : 0;
                statement.bindLong(62, _tmp_4);
                if (value.getCode() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, value.getCode());
                }
                // code and msg are text at 63 and 64, under the same null-or-text rule as the
                // other strings.
                if (value.getMsg() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindString(64, value.getMsg());
                }
                final int _tmp_5;
                // has_new is the last boolean and goes to parameter 65, just before now, which
                // closes the list at 66. A new field must extend both the column list and this
                // sequence.
                _tmp_5 = value.has_new() ? 1 : 0;
                statement.bindLong(65, _tmp_5);
                if (value.getNow() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindString(66, value.getNow());
                }
            }
        };
        // Anonymous adapter for deletes. Its bind fills only the id, so the other 65 fields of the
        // Video passed in play no part in deciding which row is removed.
        this.deletionOrUpdateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(database) {
            @Override
            public String createQuery() {
                // A Video whose id matches no row deletes nothing and counts as 0 removed rows.
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Video value) {
                // id is the sole parameter, bound at index 1 to match the single placeholder.
                statement.bindLong(1, value.getId());
            }
        };
        // Holds the statement that empties the table. It takes no parameters, so deleteAll binds
        // nothing before running it.
        this.preparedStatementDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this removes every row of the table.
                final String _query = "DELETE FROM video";
                return _query;
            }
        };
    }

    @Override
    public Long insert(final Video ad) {
        // The transaction is opened first, so the write is committed only if
        // setTransactionSuccessful is reached. An exception from the insert leaves it unmarked,
        // and endTransaction then rolls it back.
        database.beginTransaction();
        try {
            // insertAndReturnId binds the Video, runs the INSERT and yields the new row id; this
            // happens before the transaction is marked successful.
            final Long _result = insertionAdapterOfVideo.insertAndReturnId(ad);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs on every path, committing after success and rolling back
            // otherwise, so this call never leaves a transaction open.
            database.endTransaction();
        }
    }

    @Override
    public List<Video> getAllByTime() {
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // The second argument is the number of bind parameters, zero here because the SQL has no
        // placeholder. The query object comes from a shared pool and is handed back in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor opened here holds the result rows and must be closed, which the finally block
        // does even when the mapping throws.
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop, so each row is read by
            // index. getColumnIndexOrThrow throws if a name is absent, so a renamed column makes
            // the whole call fail before any row is mapped.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            // has_more is fetched by its underscored column name, while the setter uses the Java
            // property; the name in this string must match the INSERT list, not the getter.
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
            // time is found by name like the rest. The ORDER BY sorts on the column, not on this
            // index.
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
            // Sizing the list to the cursor's row count means it does not have to grow while rows
            // are added.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // when none is left. Zero rows skip the loop entirely.
            while(_cursor.moveToNext()) {
                final Video _item;
                // A fresh Video is made for each row and filled field by field through setters, so
                // list entries never share an object.
                _item = new Video();
                final int _tmpPage_count;
                // Integer columns are read with getInt and passed straight to the setter, the
                // reverse of the widening done in bind.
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
                // Booleans come back from the stored integer with a nonzero test: 1 gives true and
                // 0 gives false. Any other nonzero number, such as 2, would also read as true.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _item.setHas_more(_tmpHas_more);
                final int _tmpId;
                // id is read with getInt. time and phoneId below are the only fields read with
                // getLong, matching their long setters.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMediaId;
                // Text columns are read with getString and handed to the setter unchanged, with no
                // default put in their place.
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
                // isCollect goes through the same nonzero test as has_more, so a stored 1 sets the
                // flag.
                _tmpIsCollect = _tmp_1 != 0;
                _item.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                // likeCount is read as a string, matching how it was bound.
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is read with getLong, keeping the full value that the ORDER BY sorted on.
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
                // phoneId is read as a long, the same width used when it was bound.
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
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                // The gravity value read here matches the value getByGravity filters on: true for
                // rows stored with 1.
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
                // Each item is appended in cursor order, which the ORDER BY has already set, so
                // the list order equals the sort order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released. Both steps run on every
            // exit path, including an exception thrown by a getter or setter.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Video getById(final int id) {
        // The placeholder keeps the id out of the SQL text; it is supplied only through the bind
        // below.
        final String _sql = "SELECT * FROM video WHERE id=?";
        // There is one placeholder, so the pooled query is acquired with room for a single
        // argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind index 1 is the only placeholder, and the int id is widened to long for binding.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            // The same 66 name lookups as getAllByTime, repeated here because each method keeps
            // its own copy.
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
            final Video _result;
            // moveToFirst returns false on an empty result, which sends control to the null
            // branch. When rows exist, only the first is mapped and any others are ignored.
            if(_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                // has_more is rebuilt from its stored integer, so a row written with true reads
                // back true here.
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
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
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time comes back as a long on the single result, just as in the list reads.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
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
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                // phoneId keeps its 64-bit width on the way out, through getLong and the long
                // setter.
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                // has_new is the last boolean rebuilt with the nonzero test before now finishes
                // the object.
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // No row matched, so the method returns null rather than an empty Video.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup mirrors the list reads: the cursor closes, then the query goes back to the
            // pool, whether a Video, null or an exception comes out.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(final Video video) {
        database.beginTransaction();
        try {
            // handle binds the id and runs the DELETE once. The number of removed rows it yields
            // is not kept.
            deletionOrUpdateAdapterOfVideo.handle(video);
            // Reaching this line marks the transaction for commit. An exception in handle skips
            // it, so the delete is rolled back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int deleteList(final List<Video> videoList) {
        // The total starts at zero and is added to once, so the result equals the count
        // handleMultiple reports.
        int _total = 0;
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE for each list entry in turn and sums the affected row
            // counts. A duplicate entry adds 0 the second time, because its row is already gone.
            _total +=deletionOrUpdateAdapterOfVideo.handleMultiple(videoList);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<Video> ads) {
        database.beginTransaction();
        try {
            // insert runs the same bound statement once per entry, in list order. If two entries
            // share a key, the later entry replaces the earlier one within this call.
            insertionAdapterOfVideo.insert(ads);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The shared statement is acquired before the transaction opens, and the finally block
        // hands it back after the transaction ends.
        final SupportSQLiteStatement _stmt = preparedStatementDeleteAll.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete runs the DELETE and returns the number of rows removed, which is
            // not kept.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the statement stays held until the commit or
            // rollback has finished.
            preparedStatementDeleteAll.release(_stmt);
        }
    }

    @Override
    public Video getByMediaId(final String mediaId) {
        // Equality on mediaId is an exact text comparison, so values differing only in case or
        // spacing do not match.
        final String _sql = "SELECT * FROM video WHERE mediaId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because `=` against NULL is never true in SQLite,
        // that query matches no row and the method returns null, even when rows were stored with a
        // null mediaId.
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        // The query runs only after the argument is bound; the cursor is then owned by the try
        // block below.
        final Cursor _cursor = database.query(_statement);
        try {
            // These are the same 66 name lookups as the other reads. Each read method keeps its
            // own copy, so a schema change must be made in all of them.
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
            final Video _result;
            // Only the first row of the result is mapped; an empty result falls to the else branch
            // and yields null.
            if(_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                // has_more is rebuilt with the nonzero test, the same as in every other read.
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                // mediaId is copied back as stored, which is the value the WHERE clause matched
                // on.
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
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
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is read with getLong here as well, though this query does not sort on it.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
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
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                // phoneId keeps its long width in this read too.
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                // has_new is rebuilt from 1 or 0 before the last text field.
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // null signals that no stored row has this mediaId.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Video> getByGravity(final int gravity) {
        final String _sql = "SELECT * FROM video  WHERE gravity=? ORDER BY time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument binds to the only placeholder as a long and is compared directly with
        // the stored 1 or 0.
        _statement.bindLong(_argIndex, gravity);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are resolved once per call, before rows are read; a missing column
            // throws here, before the list is built.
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
            // List capacity comes from the cursor's row count, which counts only rows that passed
            // the gravity filter.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // Each matching row becomes its own Video, in the time order set by the query.
            while(_cursor.moveToNext()) {
                final Video _item;
                _item = new Video();
                final int _tmpPage_count;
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
                // has_more is rebuilt from its integer for each filtered row, as in the unfiltered
                // list.
                _tmpHas_more = _tmp != 0;
                _item.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMediaId;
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
                // time is read with getLong; the list is already in descending order of this
                // value.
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
                // phoneId is read with getLong, matching how it was bound.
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
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                // The stored gravity value is turned back into a boolean. Every row in this list
                // reads back with the same value, because the WHERE clause filtered on it.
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
                // has_new goes through the same nonzero test as the other five booleans.
                _tmpHas_new = _tmp_5 != 0;
                _item.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Appending in cursor order keeps the newest-first order of the query.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the query object to the shared pool, so it must not be used after
            // this line.
            _statement.release();
        }
    }

    @Override
    public Video getByVideoCode(final String videoCode) {
        // The match is exact equality on the videoCode text column written at parameter 8.
        final String _sql = "SELECT * FROM video WHERE videoCode=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null videoCode is bound as SQL NULL, which matches no row through `=`, so the result
        // is then null.
        if (videoCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoCode);
        }
        // The cursor is opened after binding and is closed in the finally block below, on every
        // path.
        final Cursor _cursor = database.query(_statement);
        try {
            // The same 66 lookups again. A name spelled differently from the INSERT list would
            // throw here.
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
            final Video _result;
            // moveToFirst both checks that a row exists and positions the cursor on it before the
            // getters run.
            if(_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                // has_more is read back with the nonzero test on the first matching row.
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                // videoCode comes back as the same text that matched the WHERE clause.
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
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
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is read as a long for the single row returned.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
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
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                // phoneId keeps its full long value on the way out.
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                // has_new is the last boolean rebuilt before now is copied in.
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // No stored row has this videoCode.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is handed back last, after the cursor over it has been closed.
            _statement.release();
        }
    }
}
