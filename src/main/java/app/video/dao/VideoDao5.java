/*
 * Stores, reads and deletes Video rows in the SQLite table video through the Room library. The
 * constructor builds three reusable pieces that share one RoomDatabase: an insert-or-replace
 * adapter that maps every Video getter to a positional column, a delete-by-id adapter, and a
 * shared statement that clears every row but one. Each write method wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction. Each read method acquires a
 * pooled RoomSQLiteQuery, copies cursor columns back into fresh Video objects, and closes the
 * cursor and releases the query in a finally block. Two read paths differ only in filter and sort
 * direction; a third fetches a single row by id, and a count query reports the table size.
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
 * Implements VideoDaoAlt by hand-writing the same SQL, binding and cursor mapping that Room would
 * use, so the column order in the insert query, the bind indexes and the cursor column names must
 * all stay in step whenever a Video field is added, removed or renamed.
 */
public final class VideoDao5 implements VideoDaoAlt {
    /**
     * The one database every adapter, statement and query in this class runs against; the
     * transaction calls in the write methods are made on it, so the adapters' statements join that
     * transaction.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for both insert and insertAll; Room caches the
     * compiled insert statement inside the adapter, so repeated inserts do not re-parse the
     * 66-column SQL.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Used only by delete; its bind step writes just the id, so two Video objects with the same id
     * delete the same row whatever their other fields hold.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Pooled statement behind deleteAllExceptReserved; callers must pair each acquire with a
     * release or the shared statement stays locked to one user.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * All three adapters are created eagerly here and keep a reference to the given database, so
     * an instance is tied to that database for its whole life and must not be used after the
     * database is closed.
     */
    public VideoDao5(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter whose bind and createQuery together define the write mapping; bind
        // index n always fills the n-th column named in createQuery, so inserting a column in the
        // middle of the list means renumbering every bind after it.
        this.insertAdapter = new EntityInsertionAdapter<Video>(database) {

            /**
             * Binds every column of the video to the insert statement.
             */
            @Override
            public void bind(SupportSQLiteStatement statement, Video value) {
                // Int fields are widened to long because SQLite statements only take 64-bit
                // integers; reading them back with getInt narrows them again, so a value outside
                // the int range never arises from these fields.
                statement.bindLong(1, (long) value.getPage_count());
                statement.bindLong(2, (long) value.getRecord_count());
                statement.bindLong(3, (long) value.getPage_size());
                statement.bindLong(4, (long) value.getPage_index());
                // Booleans are stored as 1 or 0; the read methods turn any non-zero value back
                // into true, so a row holding 1 yields true and one holding 0 yields false.
                statement.bindLong(5, value.has_more() ? 1L : 0L);
                statement.bindLong(6, (long) value.getId());
                // Every nullable String column follows this pattern: null goes through bindNull
                // and anything else through bindString, since the Android statement binder does
                // not accept a null string; a null mediaId is therefore stored as SQL NULL rather
                // than an empty string.
                if (value.getMediaId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getMediaId());
                }

                if (value.getVideoCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getVideoCode());
                }

                // relatedId is a primitive int, so it is always bound as a number and never as
                // NULL; the same holds for collects, duration, type and every other numeric getter
                // here.
                statement.bindLong(9, (long) value.getRelatedId());
                if (value.getAudioUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getAudioUrl());
                }

                if (value.getAacUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getAacUrl());
                }

                // collects is written as a plain integer count; it sits between the aacUrl and
                // cover strings, so its index 12 must match the twelfth name in the column list.
                statement.bindLong(12, (long) value.getCollects());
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

                if (value.getCreator() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, value.getCreator());
                }

                // duration is stored as a whole number with no unit conversion; whatever unit the
                // Video object uses is kept as is.
                statement.bindLong(18, (long) value.getDuration());
                if (value.getM3u8Url() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getM3u8Url());
                }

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

                // type sits at index 22, between timeName and videoUrl, matching the column order
                // in createQuery.
                statement.bindLong(22, (long) value.getType());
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

                if (value.getDownloadUrl() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, value.getDownloadUrl());
                }

                // isCollect is the second boolean written as 1 or 0; getAll and the other readers
                // restore it with the same non-zero test.
                statement.bindLong(27, value.getIsCollect() ? 1L : 0L);
                if (value.getLikeCount() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, value.getLikeCount());
                }

                // getTime already returns a long, so it is bound without a cast; the readers use
                // getLong for this column, which keeps values beyond the int range intact, and
                // both list queries sort on it.
                statement.bindLong(29, value.getTime());
                statement.bindLong(30, (long) value.getSource());
                statement.bindLong(31, (long) value.getVideoType());
                if (value.getCategory() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getCategory());
                }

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

                statement.bindLong(35, (long) value.getShowType());
                statement.bindLong(36, (long) value.getWidth());
                statement.bindLong(37, (long) value.getHeight());
                statement.bindLong(38, (long) value.getDiversionType());
                if (value.getLinkUrl() == null) {
                    statement.bindNull(39);
                } else {
                    statement.bindString(39, value.getLinkUrl());
                }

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

                // phoneId is another long field bound directly and read back with getLong, so
                // large values are not truncated.
                statement.bindLong(43, value.getPhoneId());
                if (value.getContactName() == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, value.getContactName());
                }

                if (value.getLocalUrl() == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, value.getLocalUrl());
                }

                // categoryId and lastSetCount are ints bound as long at 46 and 47, just after
                // localUrl.
                statement.bindLong(46, (long) value.getCategoryId());
                statement.bindLong(47, (long) value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, value.getShareUrl());
                }

                statement.bindLong(49, (long) value.getCheckResult());
                if (value.getUnqualifyReason() == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, value.getUnqualifyReason());
                }

                if (value.getPlayCount() == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, value.getPlayCount());
                }

                statement.bindLong(52, (long) value.getPermission());
                statement.bindLong(53, (long) value.getProductionType());
                if (value.getLocalLikeCount() == null) {
                    statement.bindNull(54);
                } else {
                    statement.bindString(54, value.getLocalLikeCount());
                }

                if (value.getDayTime() == null) {
                    statement.bindNull(55);
                } else {
                    statement.bindString(55, value.getDayTime());
                }

                // gravity, mulit, flag and has_new are further boolean columns stored as 1 or 0.
                statement.bindLong(56, value.isGravity() ? 1L : 0L);
                if (value.getGravityZipUrl() == null) {
                    statement.bindNull(57);
                } else {
                    statement.bindString(57, value.getGravityZipUrl());
                }

                statement.bindLong(58, value.isMulit() ? 1L : 0L);
                statement.bindLong(59, (long) value.getImageNum());
                if (value.getJsonImgList() == null) {
                    statement.bindNull(60);
                } else {
                    statement.bindString(60, value.getJsonImgList());
                }

                if (value.getJsonVideoList() == null) {
                    statement.bindNull(61);
                } else {
                    statement.bindString(61, value.getJsonVideoList());
                }

                // flag is bound at 62, between jsonVideoList and code; reading it with any other
                // index would shift every later field.
                statement.bindLong(62, value.isFlag() ? 1L : 0L);
                if (value.getCode() == null) {
                    statement.bindNull(63);
                } else {
                    statement.bindString(63, value.getCode());
                }

                if (value.getMsg() == null) {
                    statement.bindNull(64);
                } else {
                    statement.bindString(64, value.getMsg());
                }

                statement.bindLong(65, value.has_new() ? 1L : 0L);
                // now is the last column, index 66; the VALUES list in createQuery must hold
                // exactly as many placeholders as the highest bind index, or SQLite reports a bind
                // range error at run time.
                if (value.getNow() == null) {
                    statement.bindNull(66);
                } else {
                    statement.bindString(66, value.getNow());
                }

            }

            /**
             * Create the query for inserting the entity.
             *
             * @return An SQL statement.
             */
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key clashes with an existing row deletes that row
                // and writes this one in its place, so insert doubles as update for a Video with a
                // known id; the column names here are the same names the readers look up with
                // getColumnIndexOrThrow.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverGifMask`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete adapter keyed only on the id column; handle runs the statement for one entity and
        // reports how many rows it removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {

            /**
             * Binds the video's id to the delete query.
             *
             * @param statement The query that needs to be bound.
             * @param value     The value of the entity that needs to be bound.
             */
            @Override
            public void bind(SupportSQLiteStatement statement, Video value) {
                // Only the id is bound, so the delete matches on id alone; a Video whose id
                // matches no row removes nothing and raises no error.
                statement.bindLong(1, (long) value.getId());
            }

            /**
             * Create the query to delete the given entity.
             *
             * @return An SQL statement.
             */
            @Override
            public String createQuery() {
                // One placeholder, filled by bind above; if the key of the table changed, both
                // this WHERE clause and the bind would need to follow.
                return "DELETE FROM `video` WHERE `id` = ?";
            }
        };
        // Deletes every row except the one with id -8888
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            // Shared statement text used by deleteAllExceptReserved; the comparison leaves exactly
            // the rows whose id equals -8888 in place and removes all others in one pass.
            @Override
            public String createQuery() {
                return "DELETE FROM video WHERE id != -8888";
            }
        };
    }

    /**
     * Writes one Video and returns the SQLite row id of the written row; a row that replaced an
     * older one gets a fresh row id.
     */
    @Override
    public Long insert(Video videoBean) {
        // The transaction groups the insert so that the write is committed only when
        // setTransactionSuccessful is reached.
        this.database.beginTransaction();
        Long rowId;
        try {
            // insertAndReturnId binds the entity through bind and runs the insert; any exception
            // it throws skips setTransactionSuccessful and propagates after the finally block.
            long insertedId = this.insertAdapter.insertAndReturnId(videoBean);
            // Without this call endTransaction would roll back, and the insert would be discarded
            // even though insertedId was already returned by SQLite.
            this.database.setTransactionSuccessful();
            // rowId is set only after the transaction is marked successful, so the method never
            // returns an id for a rolled-back write; an exception leaves the method before the
            // return.
            rowId = insertedId;
        } finally {
            // endTransaction runs on both paths: it commits after success and rolls back when an
            // exception escaped the try block.
            this.database.endTransaction();
        }

        return rowId;
    }

    /**
     * Returns every row as a Video, newest time first; an empty table gives an empty list rather
     * than null.
     */
    @Override
    public List<Video> getAll() {
        // Zero bind arguments are needed; DESC sorts by the time column from largest to smallest,
        // so rows with time 100, 300 and 200 come back as 300, 200, 100.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video ORDER BY time DESC", 0);
        // The query runs straight on the calling thread; the returned cursor must be closed, which
        // the finally block below does.
        Cursor cursor = this.database.query(query);

        try {
            // Column positions are looked up once before the loop rather than on each row;
            // getColumnIndexOrThrow throws if the table lacks a column, so a schema missing any of
            // these names fails here before any Video is built.
            int pageCountIndex = cursor.getColumnIndexOrThrow("page_count");
            int recordCountIndex = cursor.getColumnIndexOrThrow("record_count");
            int pageSizeIndex = cursor.getColumnIndexOrThrow("page_size");
            int pageIndexIndex = cursor.getColumnIndexOrThrow("page_index");
            int hasMoreIndex = cursor.getColumnIndexOrThrow("has_more");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int mediaIdIndex = cursor.getColumnIndexOrThrow("mediaId");
            int videoCodeIndex = cursor.getColumnIndexOrThrow("videoCode");
            int relatedIdIndex = cursor.getColumnIndexOrThrow("relatedId");
            int audioUrlIndex = cursor.getColumnIndexOrThrow("audioUrl");
            int aacUrlIndex = cursor.getColumnIndexOrThrow("aacUrl");
            int collectsIndex = cursor.getColumnIndexOrThrow("collects");
            int coverIndex = cursor.getColumnIndexOrThrow("cover");
            int coverGifIndex = cursor.getColumnIndexOrThrow("coverGif");
            int coverGifMaskIndex = cursor.getColumnIndexOrThrow("coverGifMask");
            int coverWebpIndex = cursor.getColumnIndexOrThrow("coverWebp");
            int creatorIndex = cursor.getColumnIndexOrThrow("creator");
            int durationIndex = cursor.getColumnIndexOrThrow("duration");
            int m3u8UrlIndex = cursor.getColumnIndexOrThrow("m3u8Url");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int timeNameIndex = cursor.getColumnIndexOrThrow("timeName");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int videoUrlIndex = cursor.getColumnIndexOrThrow("videoUrl");
            int minVideoUrlIndex = cursor.getColumnIndexOrThrow("minVideoUrl");
            int videoOverlayUrlIndex = cursor.getColumnIndexOrThrow("videoOverlayUrl");
            int downloadUrlIndex = cursor.getColumnIndexOrThrow("downloadUrl");
            int isCollectIndex = cursor.getColumnIndexOrThrow("isCollect");
            int likeCountIndex = cursor.getColumnIndexOrThrow("likeCount");
            int timeIndex = cursor.getColumnIndexOrThrow("time");
            int sourceIndex = cursor.getColumnIndexOrThrow("source");
            int videoTypeIndex = cursor.getColumnIndexOrThrow("videoType");
            int categoryIndex = cursor.getColumnIndexOrThrow("category");
            int musicIndex = cursor.getColumnIndexOrThrow("music");
            int topicIndex = cursor.getColumnIndexOrThrow("topic");
            int showTypeIndex = cursor.getColumnIndexOrThrow("showType");
            int widthIndex = cursor.getColumnIndexOrThrow("width");
            int heightIndex = cursor.getColumnIndexOrThrow("height");
            int diversionTypeIndex = cursor.getColumnIndexOrThrow("diversionType");
            int linkUrlIndex = cursor.getColumnIndexOrThrow("linkUrl");
            int packageNameIndex = cursor.getColumnIndexOrThrow("packageName");
            int dirPathIndex = cursor.getColumnIndexOrThrow("dirPath");
            int dirNameIndex = cursor.getColumnIndexOrThrow("dirName");
            int phoneIdIndex = cursor.getColumnIndexOrThrow("phoneId");
            int contactNameIndex = cursor.getColumnIndexOrThrow("contactName");
            int localUrlIndex = cursor.getColumnIndexOrThrow("localUrl");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int lastSetCountIndex = cursor.getColumnIndexOrThrow("lastSetCount");
            int shareUrlIndex = cursor.getColumnIndexOrThrow("shareUrl");
            int checkResultIndex = cursor.getColumnIndexOrThrow("checkResult");
            int unqualifyReasonIndex = cursor.getColumnIndexOrThrow("unqualifyReason");
            int playCountIndex = cursor.getColumnIndexOrThrow("playCount");
            int permissionIndex = cursor.getColumnIndexOrThrow("permission");
            int productionTypeIndex = cursor.getColumnIndexOrThrow("productionType");
            int localLikeCountIndex = cursor.getColumnIndexOrThrow("localLikeCount");
            int dayTimeIndex = cursor.getColumnIndexOrThrow("dayTime");
            int gravityIndex = cursor.getColumnIndexOrThrow("gravity");
            int gravityZipUrlIndex = cursor.getColumnIndexOrThrow("gravityZipUrl");
            int mulitIndex = cursor.getColumnIndexOrThrow("mulit");
            int imageNumIndex = cursor.getColumnIndexOrThrow("imageNum");
            int jsonImgListIndex = cursor.getColumnIndexOrThrow("jsonImgList");
            int jsonVideoListIndex = cursor.getColumnIndexOrThrow("jsonVideoList");
            int flagIndex = cursor.getColumnIndexOrThrow("flag");
            int codeIndex = cursor.getColumnIndexOrThrow("code");
            int msgIndex = cursor.getColumnIndexOrThrow("msg");
            int hasNewIndex = cursor.getColumnIndexOrThrow("has_new");
            int nowIndex = cursor.getColumnIndexOrThrow("now");
            // Sized from the row count so the list does not grow while rows are added.
            ArrayList videos = new ArrayList<Video>(cursor.getCount());

            // The cursor starts before the first row, so moveToNext both advances and tests for
            // another row; with no rows the loop body never runs.
            while (cursor.moveToNext()) {
                // A fresh Video is made for each row, so the objects in the returned list never
                // share state.
                Video video = new Video();
                video.setPage_count(cursor.getInt(pageCountIndex));
                video.setRecord_count(cursor.getInt(recordCountIndex));
                video.setPage_size(cursor.getInt(pageSizeIndex));
                video.setPage_index(cursor.getInt(pageIndexIndex));
                // Decodes the stored 1 or 0 back into a boolean.
                video.setHas_more(cursor.getInt(hasMoreIndex) != 0);
                video.setId(cursor.getInt(idIndex));
                video.setMediaId(cursor.getString(mediaIdIndex));
                video.setVideoCode(cursor.getString(videoCodeIndex));
                video.setRelatedId(cursor.getInt(relatedIdIndex));
                video.setAudioUrl(cursor.getString(audioUrlIndex));
                video.setAacUrl(cursor.getString(aacUrlIndex));
                video.setCollects(cursor.getInt(collectsIndex));
                video.setCover(cursor.getString(coverIndex));
                video.setCoverGif(cursor.getString(coverGifIndex));
                video.setCoverGifMask(cursor.getString(coverGifMaskIndex));
                video.setCoverWebp(cursor.getString(coverWebpIndex));
                video.setCreator(cursor.getString(creatorIndex));
                video.setDuration(cursor.getInt(durationIndex));
                video.setM3u8Url(cursor.getString(m3u8UrlIndex));
                video.setName(cursor.getString(nameIndex));
                video.setTimeName(cursor.getString(timeNameIndex));
                video.setType(cursor.getInt(typeIndex));
                video.setVideoUrl(cursor.getString(videoUrlIndex));
                video.setMinVideoUrl(cursor.getString(minVideoUrlIndex));
                video.setVideoOverlayUrl(cursor.getString(videoOverlayUrlIndex));
                video.setDownloadUrl(cursor.getString(downloadUrlIndex));
                boolean isCollect;
                // Same non-zero test as has_more, written with an explicit branch; a stored 0
                // gives false, anything else true.
                if (cursor.getInt(isCollectIndex) != 0) {
                    isCollect = true;
                } else {
                    isCollect = false;
                }

                video.setIsCollect(isCollect);
                video.setLikeCount(cursor.getString(likeCountIndex));
                // Read with getLong to match the long field and the long bind in the insert
                // adapter.
                video.setTime(cursor.getLong(timeIndex));
                video.setSource(cursor.getInt(sourceIndex));
                video.setVideoType(cursor.getInt(videoTypeIndex));
                video.setCategory(cursor.getString(categoryIndex));
                video.setMusic(cursor.getString(musicIndex));
                video.setTopic(cursor.getString(topicIndex));
                video.setShowType(cursor.getInt(showTypeIndex));
                video.setWidth(cursor.getInt(widthIndex));
                video.setHeight(cursor.getInt(heightIndex));
                video.setDiversionType(cursor.getInt(diversionTypeIndex));
                video.setLinkUrl(cursor.getString(linkUrlIndex));
                video.setPackageName(cursor.getString(packageNameIndex));
                video.setDirPath(cursor.getString(dirPathIndex));
                video.setDirName(cursor.getString(dirNameIndex));
                // phoneId is read with getLong for the same reason as time.
                video.setPhoneId(cursor.getLong(phoneIdIndex));
                video.setContactName(cursor.getString(contactNameIndex));
                video.setLocalUrl(cursor.getString(localUrlIndex));
                video.setCategoryId(cursor.getInt(categoryIdIndex));
                video.setLastSetCount(cursor.getInt(lastSetCountIndex));
                video.setShareUrl(cursor.getString(shareUrlIndex));
                video.setCheckResult(cursor.getInt(checkResultIndex));
                video.setUnqualifyReason(cursor.getString(unqualifyReasonIndex));
                video.setPlayCount(cursor.getString(playCountIndex));
                video.setPermission(cursor.getInt(permissionIndex));
                video.setProductionType(cursor.getInt(productionTypeIndex));
                video.setLocalLikeCount(cursor.getString(localLikeCountIndex));
                video.setDayTime(cursor.getString(dayTimeIndex));
                boolean gravity;
                if (cursor.getInt(gravityIndex) != 0) {
                    gravity = true;
                } else {
                    gravity = false;
                }

                video.setGravity(gravity);
                video.setGravityZipUrl(cursor.getString(gravityZipUrlIndex));
                boolean mulit;
                if (cursor.getInt(mulitIndex) != 0) {
                    mulit = true;
                } else {
                    mulit = false;
                }

                video.setMulit(mulit);
                video.setImageNum(cursor.getInt(imageNumIndex));
                video.setJsonImgList(cursor.getString(jsonImgListIndex));
                video.setJsonVideoList(cursor.getString(jsonVideoListIndex));
                boolean flag;
                if (cursor.getInt(flagIndex) != 0) {
                    flag = true;
                } else {
                    flag = false;
                }

                video.setFlag(flag);
                video.setCode(cursor.getString(codeIndex));
                video.setMsg(cursor.getString(msgIndex));
                video.setHas_new(cursor.getInt(hasNewIndex) != 0);
                video.setNow(cursor.getString(nowIndex));
                // Rows are added in cursor order, so the list keeps the DESC sort from the query.
                videos.add(video);
            }

            // The list is returned from inside try; the finally block still runs, closing the
            // cursor after the list is fully built.
            return videos;
        } finally {
            // The cursor is closed first, then release hands the query object back to Room's pool;
            // the query must not be used after release.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Video getById(int id) {
        // One argument slot is reserved here and filled by the bindLong on the next line.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE id=?", 1);
        // The int id is widened to long; argument indexes start at 1.
        query.bindLong(1, (long) id);
        Cursor cursor = this.database.query(query);

        Video video;
        try {
            int pageCountIndex = cursor.getColumnIndexOrThrow("page_count");
            int recordCountIndex = cursor.getColumnIndexOrThrow("record_count");
            int pageSizeIndex = cursor.getColumnIndexOrThrow("page_size");
            int pageIndexIndex = cursor.getColumnIndexOrThrow("page_index");
            int hasMoreIndex = cursor.getColumnIndexOrThrow("has_more");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int mediaIdIndex = cursor.getColumnIndexOrThrow("mediaId");
            int videoCodeIndex = cursor.getColumnIndexOrThrow("videoCode");
            int relatedIdIndex = cursor.getColumnIndexOrThrow("relatedId");
            int audioUrlIndex = cursor.getColumnIndexOrThrow("audioUrl");
            int aacUrlIndex = cursor.getColumnIndexOrThrow("aacUrl");
            int collectsIndex = cursor.getColumnIndexOrThrow("collects");
            int coverIndex = cursor.getColumnIndexOrThrow("cover");
            int coverGifIndex = cursor.getColumnIndexOrThrow("coverGif");
            int coverGifMaskIndex = cursor.getColumnIndexOrThrow("coverGifMask");
            int coverWebpIndex = cursor.getColumnIndexOrThrow("coverWebp");
            int creatorIndex = cursor.getColumnIndexOrThrow("creator");
            int durationIndex = cursor.getColumnIndexOrThrow("duration");
            int m3u8UrlIndex = cursor.getColumnIndexOrThrow("m3u8Url");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int timeNameIndex = cursor.getColumnIndexOrThrow("timeName");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int videoUrlIndex = cursor.getColumnIndexOrThrow("videoUrl");
            int minVideoUrlIndex = cursor.getColumnIndexOrThrow("minVideoUrl");
            int videoOverlayUrlIndex = cursor.getColumnIndexOrThrow("videoOverlayUrl");
            int downloadUrlIndex = cursor.getColumnIndexOrThrow("downloadUrl");
            int isCollectIndex = cursor.getColumnIndexOrThrow("isCollect");
            int likeCountIndex = cursor.getColumnIndexOrThrow("likeCount");
            int timeIndex = cursor.getColumnIndexOrThrow("time");
            int sourceIndex = cursor.getColumnIndexOrThrow("source");
            int videoTypeIndex = cursor.getColumnIndexOrThrow("videoType");
            int categoryIndex = cursor.getColumnIndexOrThrow("category");
            int musicIndex = cursor.getColumnIndexOrThrow("music");
            int topicIndex = cursor.getColumnIndexOrThrow("topic");
            int showTypeIndex = cursor.getColumnIndexOrThrow("showType");
            int widthIndex = cursor.getColumnIndexOrThrow("width");
            int heightIndex = cursor.getColumnIndexOrThrow("height");
            int diversionTypeIndex = cursor.getColumnIndexOrThrow("diversionType");
            int linkUrlIndex = cursor.getColumnIndexOrThrow("linkUrl");
            int packageNameIndex = cursor.getColumnIndexOrThrow("packageName");
            int dirPathIndex = cursor.getColumnIndexOrThrow("dirPath");
            int dirNameIndex = cursor.getColumnIndexOrThrow("dirName");
            int phoneIdIndex = cursor.getColumnIndexOrThrow("phoneId");
            int contactNameIndex = cursor.getColumnIndexOrThrow("contactName");
            int localUrlIndex = cursor.getColumnIndexOrThrow("localUrl");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int lastSetCountIndex = cursor.getColumnIndexOrThrow("lastSetCount");
            int shareUrlIndex = cursor.getColumnIndexOrThrow("shareUrl");
            int checkResultIndex = cursor.getColumnIndexOrThrow("checkResult");
            int unqualifyReasonIndex = cursor.getColumnIndexOrThrow("unqualifyReason");
            int playCountIndex = cursor.getColumnIndexOrThrow("playCount");
            int permissionIndex = cursor.getColumnIndexOrThrow("permission");
            int productionTypeIndex = cursor.getColumnIndexOrThrow("productionType");
            int localLikeCountIndex = cursor.getColumnIndexOrThrow("localLikeCount");
            int dayTimeIndex = cursor.getColumnIndexOrThrow("dayTime");
            int gravityIndex = cursor.getColumnIndexOrThrow("gravity");
            int gravityZipUrlIndex = cursor.getColumnIndexOrThrow("gravityZipUrl");
            int mulitIndex = cursor.getColumnIndexOrThrow("mulit");
            int imageNumIndex = cursor.getColumnIndexOrThrow("imageNum");
            int jsonImgListIndex = cursor.getColumnIndexOrThrow("jsonImgList");
            int jsonVideoListIndex = cursor.getColumnIndexOrThrow("jsonVideoList");
            int flagIndex = cursor.getColumnIndexOrThrow("flag");
            int codeIndex = cursor.getColumnIndexOrThrow("code");
            int msgIndex = cursor.getColumnIndexOrThrow("msg");
            int hasNewIndex = cursor.getColumnIndexOrThrow("has_new");
            int nowIndex = cursor.getColumnIndexOrThrow("now");
            // One boolean is reused for every flag column in this method; each assignment is
            // consumed by its setter before the next test overwrites it.
            boolean boolValue;
            // moveToFirst is false for an empty result, which is what sends a missing id to the
            // null branch; if several rows matched, only the first would be read.
            if (cursor.moveToFirst()) {
                video = new Video();
                video.setPage_count(cursor.getInt(pageCountIndex));
                video.setRecord_count(cursor.getInt(recordCountIndex));
                video.setPage_size(cursor.getInt(pageSizeIndex));
                video.setPage_index(cursor.getInt(pageIndexIndex));
                // The same 1 or 0 decoding the insert adapter writes for has_more.
                if (cursor.getInt(hasMoreIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setHas_more(boolValue);
                video.setId(cursor.getInt(idIndex));
                video.setMediaId(cursor.getString(mediaIdIndex));
                video.setVideoCode(cursor.getString(videoCodeIndex));
                video.setRelatedId(cursor.getInt(relatedIdIndex));
                video.setAudioUrl(cursor.getString(audioUrlIndex));
                video.setAacUrl(cursor.getString(aacUrlIndex));
                video.setCollects(cursor.getInt(collectsIndex));
                video.setCover(cursor.getString(coverIndex));
                video.setCoverGif(cursor.getString(coverGifIndex));
                video.setCoverGifMask(cursor.getString(coverGifMaskIndex));
                video.setCoverWebp(cursor.getString(coverWebpIndex));
                video.setCreator(cursor.getString(creatorIndex));
                video.setDuration(cursor.getInt(durationIndex));
                video.setM3u8Url(cursor.getString(m3u8UrlIndex));
                video.setName(cursor.getString(nameIndex));
                video.setTimeName(cursor.getString(timeNameIndex));
                video.setType(cursor.getInt(typeIndex));
                video.setVideoUrl(cursor.getString(videoUrlIndex));
                video.setMinVideoUrl(cursor.getString(minVideoUrlIndex));
                video.setVideoOverlayUrl(cursor.getString(videoOverlayUrlIndex));
                video.setDownloadUrl(cursor.getString(downloadUrlIndex));
                if (cursor.getInt(isCollectIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setIsCollect(boolValue);
                video.setLikeCount(cursor.getString(likeCountIndex));
                video.setTime(cursor.getLong(timeIndex));
                video.setSource(cursor.getInt(sourceIndex));
                video.setVideoType(cursor.getInt(videoTypeIndex));
                video.setCategory(cursor.getString(categoryIndex));
                video.setMusic(cursor.getString(musicIndex));
                video.setTopic(cursor.getString(topicIndex));
                video.setShowType(cursor.getInt(showTypeIndex));
                video.setWidth(cursor.getInt(widthIndex));
                video.setHeight(cursor.getInt(heightIndex));
                video.setDiversionType(cursor.getInt(diversionTypeIndex));
                video.setLinkUrl(cursor.getString(linkUrlIndex));
                video.setPackageName(cursor.getString(packageNameIndex));
                video.setDirPath(cursor.getString(dirPathIndex));
                video.setDirName(cursor.getString(dirNameIndex));
                video.setPhoneId(cursor.getLong(phoneIdIndex));
                video.setContactName(cursor.getString(contactNameIndex));
                video.setLocalUrl(cursor.getString(localUrlIndex));
                video.setCategoryId(cursor.getInt(categoryIdIndex));
                video.setLastSetCount(cursor.getInt(lastSetCountIndex));
                video.setShareUrl(cursor.getString(shareUrlIndex));
                video.setCheckResult(cursor.getInt(checkResultIndex));
                video.setUnqualifyReason(cursor.getString(unqualifyReasonIndex));
                video.setPlayCount(cursor.getString(playCountIndex));
                video.setPermission(cursor.getInt(permissionIndex));
                video.setProductionType(cursor.getInt(productionTypeIndex));
                video.setLocalLikeCount(cursor.getString(localLikeCountIndex));
                video.setDayTime(cursor.getString(dayTimeIndex));
                if (cursor.getInt(gravityIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setGravity(boolValue);
                video.setGravityZipUrl(cursor.getString(gravityZipUrlIndex));
                if (cursor.getInt(mulitIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setMulit(boolValue);
                video.setImageNum(cursor.getInt(imageNumIndex));
                video.setJsonImgList(cursor.getString(jsonImgListIndex));
                video.setJsonVideoList(cursor.getString(jsonVideoListIndex));
                if (cursor.getInt(flagIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setFlag(boolValue);
                video.setCode(cursor.getString(codeIndex));
                video.setMsg(cursor.getString(msgIndex));
                if (cursor.getInt(hasNewIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setHas_new(boolValue);
                video.setNow(cursor.getString(nowIndex));
            } else {
                // A missing id is reported as null, not an exception, so callers must check the
                // result.
                video = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        // Returned after the finally block, so the cursor is already closed and the query
        // released.
        return video;
    }

    /**
     * Removes the row whose id matches video.getId(); the other fields of the argument play no
     * part.
     */
    @Override
    public void delete(Video video) {
        // The transaction wraps a single statement, following the same begin, mark, end pattern as
        // insert.
        this.database.beginTransaction();

        try {
            // handle binds the id and executes the delete; its row count is ignored, so deleting
            // an id that is not present completes silently.
            this.deleteAdapter.handle(video);
            // Marking success here is what lets endTransaction commit the delete.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Returns all rows except the one with id -8888, oldest time first; the reverse order of
     * getAll.
     */
    @Override
    public List<Video> getAllExceptReserved() {
        // ASC sorts the time column from smallest to largest, so times 300, 100 and 200 come back
        // as 100, 200, 300, and a row with id -8888 is dropped whatever its time.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM video WHERE id != -8888 ORDER BY time ASC", 0);
        Cursor cursor = this.database.query(query);

        try {
            // Column lookup mirrors getAll; any missing column throws before rows are read.
            int pageCountIndex = cursor.getColumnIndexOrThrow("page_count");
            int recordCountIndex = cursor.getColumnIndexOrThrow("record_count");
            int pageSizeIndex = cursor.getColumnIndexOrThrow("page_size");
            int pageIndexIndex = cursor.getColumnIndexOrThrow("page_index");
            int hasMoreIndex = cursor.getColumnIndexOrThrow("has_more");
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int mediaIdIndex = cursor.getColumnIndexOrThrow("mediaId");
            int videoCodeIndex = cursor.getColumnIndexOrThrow("videoCode");
            int relatedIdIndex = cursor.getColumnIndexOrThrow("relatedId");
            int audioUrlIndex = cursor.getColumnIndexOrThrow("audioUrl");
            int aacUrlIndex = cursor.getColumnIndexOrThrow("aacUrl");
            int collectsIndex = cursor.getColumnIndexOrThrow("collects");
            int coverIndex = cursor.getColumnIndexOrThrow("cover");
            int coverGifIndex = cursor.getColumnIndexOrThrow("coverGif");
            int coverGifMaskIndex = cursor.getColumnIndexOrThrow("coverGifMask");
            int coverWebpIndex = cursor.getColumnIndexOrThrow("coverWebp");
            int creatorIndex = cursor.getColumnIndexOrThrow("creator");
            int durationIndex = cursor.getColumnIndexOrThrow("duration");
            int m3u8UrlIndex = cursor.getColumnIndexOrThrow("m3u8Url");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int timeNameIndex = cursor.getColumnIndexOrThrow("timeName");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int videoUrlIndex = cursor.getColumnIndexOrThrow("videoUrl");
            int minVideoUrlIndex = cursor.getColumnIndexOrThrow("minVideoUrl");
            int videoOverlayUrlIndex = cursor.getColumnIndexOrThrow("videoOverlayUrl");
            int downloadUrlIndex = cursor.getColumnIndexOrThrow("downloadUrl");
            int isCollectIndex = cursor.getColumnIndexOrThrow("isCollect");
            int likeCountIndex = cursor.getColumnIndexOrThrow("likeCount");
            int timeIndex = cursor.getColumnIndexOrThrow("time");
            int sourceIndex = cursor.getColumnIndexOrThrow("source");
            int videoTypeIndex = cursor.getColumnIndexOrThrow("videoType");
            int categoryIndex = cursor.getColumnIndexOrThrow("category");
            int musicIndex = cursor.getColumnIndexOrThrow("music");
            int topicIndex = cursor.getColumnIndexOrThrow("topic");
            int showTypeIndex = cursor.getColumnIndexOrThrow("showType");
            int widthIndex = cursor.getColumnIndexOrThrow("width");
            int heightIndex = cursor.getColumnIndexOrThrow("height");
            int diversionTypeIndex = cursor.getColumnIndexOrThrow("diversionType");
            int linkUrlIndex = cursor.getColumnIndexOrThrow("linkUrl");
            int packageNameIndex = cursor.getColumnIndexOrThrow("packageName");
            int dirPathIndex = cursor.getColumnIndexOrThrow("dirPath");
            int dirNameIndex = cursor.getColumnIndexOrThrow("dirName");
            int phoneIdIndex = cursor.getColumnIndexOrThrow("phoneId");
            int contactNameIndex = cursor.getColumnIndexOrThrow("contactName");
            int localUrlIndex = cursor.getColumnIndexOrThrow("localUrl");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int lastSetCountIndex = cursor.getColumnIndexOrThrow("lastSetCount");
            int shareUrlIndex = cursor.getColumnIndexOrThrow("shareUrl");
            int checkResultIndex = cursor.getColumnIndexOrThrow("checkResult");
            int unqualifyReasonIndex = cursor.getColumnIndexOrThrow("unqualifyReason");
            int playCountIndex = cursor.getColumnIndexOrThrow("playCount");
            int permissionIndex = cursor.getColumnIndexOrThrow("permission");
            int productionTypeIndex = cursor.getColumnIndexOrThrow("productionType");
            int localLikeCountIndex = cursor.getColumnIndexOrThrow("localLikeCount");
            int dayTimeIndex = cursor.getColumnIndexOrThrow("dayTime");
            int gravityIndex = cursor.getColumnIndexOrThrow("gravity");
            int gravityZipUrlIndex = cursor.getColumnIndexOrThrow("gravityZipUrl");
            int mulitIndex = cursor.getColumnIndexOrThrow("mulit");
            int imageNumIndex = cursor.getColumnIndexOrThrow("imageNum");
            int jsonImgListIndex = cursor.getColumnIndexOrThrow("jsonImgList");
            int jsonVideoListIndex = cursor.getColumnIndexOrThrow("jsonVideoList");
            int flagIndex = cursor.getColumnIndexOrThrow("flag");
            int codeIndex = cursor.getColumnIndexOrThrow("code");
            int msgIndex = cursor.getColumnIndexOrThrow("msg");
            int hasNewIndex = cursor.getColumnIndexOrThrow("has_new");
            int nowIndex = cursor.getColumnIndexOrThrow("now");
            // Capacity comes from the filtered row count, not the full table size.
            ArrayList videos = new ArrayList<Video>(cursor.getCount());

            // Same per-row mapping as getAll; only the filter and sort direction differ.
            while (cursor.moveToNext()) {
                Video video = new Video();
                video.setPage_count(cursor.getInt(pageCountIndex));
                video.setRecord_count(cursor.getInt(recordCountIndex));
                video.setPage_size(cursor.getInt(pageSizeIndex));
                video.setPage_index(cursor.getInt(pageIndexIndex));
                video.setHas_more(cursor.getInt(hasMoreIndex) != 0);
                video.setId(cursor.getInt(idIndex));
                video.setMediaId(cursor.getString(mediaIdIndex));
                video.setVideoCode(cursor.getString(videoCodeIndex));
                video.setRelatedId(cursor.getInt(relatedIdIndex));
                video.setAudioUrl(cursor.getString(audioUrlIndex));
                video.setAacUrl(cursor.getString(aacUrlIndex));
                video.setCollects(cursor.getInt(collectsIndex));
                video.setCover(cursor.getString(coverIndex));
                video.setCoverGif(cursor.getString(coverGifIndex));
                video.setCoverGifMask(cursor.getString(coverGifMaskIndex));
                video.setCoverWebp(cursor.getString(coverWebpIndex));
                video.setCreator(cursor.getString(creatorIndex));
                video.setDuration(cursor.getInt(durationIndex));
                video.setM3u8Url(cursor.getString(m3u8UrlIndex));
                video.setName(cursor.getString(nameIndex));
                video.setTimeName(cursor.getString(timeNameIndex));
                video.setType(cursor.getInt(typeIndex));
                video.setVideoUrl(cursor.getString(videoUrlIndex));
                video.setMinVideoUrl(cursor.getString(minVideoUrlIndex));
                video.setVideoOverlayUrl(cursor.getString(videoOverlayUrlIndex));
                video.setDownloadUrl(cursor.getString(downloadUrlIndex));
                // Declared inside the loop, so each row starts with a fresh boolean variable.
                boolean boolValue;
                if (cursor.getInt(isCollectIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setIsCollect(boolValue);
                video.setLikeCount(cursor.getString(likeCountIndex));
                video.setTime(cursor.getLong(timeIndex));
                video.setSource(cursor.getInt(sourceIndex));
                video.setVideoType(cursor.getInt(videoTypeIndex));
                video.setCategory(cursor.getString(categoryIndex));
                video.setMusic(cursor.getString(musicIndex));
                video.setTopic(cursor.getString(topicIndex));
                video.setShowType(cursor.getInt(showTypeIndex));
                video.setWidth(cursor.getInt(widthIndex));
                video.setHeight(cursor.getInt(heightIndex));
                video.setDiversionType(cursor.getInt(diversionTypeIndex));
                video.setLinkUrl(cursor.getString(linkUrlIndex));
                video.setPackageName(cursor.getString(packageNameIndex));
                video.setDirPath(cursor.getString(dirPathIndex));
                video.setDirName(cursor.getString(dirNameIndex));
                video.setPhoneId(cursor.getLong(phoneIdIndex));
                video.setContactName(cursor.getString(contactNameIndex));
                video.setLocalUrl(cursor.getString(localUrlIndex));
                video.setCategoryId(cursor.getInt(categoryIdIndex));
                video.setLastSetCount(cursor.getInt(lastSetCountIndex));
                video.setShareUrl(cursor.getString(shareUrlIndex));
                video.setCheckResult(cursor.getInt(checkResultIndex));
                video.setUnqualifyReason(cursor.getString(unqualifyReasonIndex));
                video.setPlayCount(cursor.getString(playCountIndex));
                video.setPermission(cursor.getInt(permissionIndex));
                video.setProductionType(cursor.getInt(productionTypeIndex));
                video.setLocalLikeCount(cursor.getString(localLikeCountIndex));
                video.setDayTime(cursor.getString(dayTimeIndex));
                if (cursor.getInt(gravityIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setGravity(boolValue);
                video.setGravityZipUrl(cursor.getString(gravityZipUrlIndex));
                if (cursor.getInt(mulitIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setMulit(boolValue);
                video.setImageNum(cursor.getInt(imageNumIndex));
                video.setJsonImgList(cursor.getString(jsonImgListIndex));
                video.setJsonVideoList(cursor.getString(jsonVideoListIndex));
                if (cursor.getInt(flagIndex) != 0) {
                    boolValue = true;
                } else {
                    boolValue = false;
                }

                video.setFlag(boolValue);
                video.setCode(cursor.getString(codeIndex));
                video.setMsg(cursor.getString(msgIndex));
                video.setHas_new(cursor.getInt(hasNewIndex) != 0);
                video.setNow(cursor.getString(nowIndex));
                // Rows are appended in ascending time order as delivered by the cursor.
                videos.add(video);
            }

            return videos;
        } finally {
            // Cursor closed and query released even if the mapping throws midway.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List<Video> videos) {
        this.database.beginTransaction();

        try {
            // The adapter runs its cached statement once per element, each with OR REPLACE
            // semantics; an empty list runs no statement and the empty transaction still commits.
            this.insertAdapter.insert(videos);
            // Reached only after every element was inserted, so a failure on any element leaves
            // the transaction unmarked and it rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteAllExceptReserved() {
        // The statement is acquired before the transaction starts and released after it ends, so
        // the pooled statement stays held for the whole write.
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();

        try {
            // The number of deleted rows is returned by executeUpdateDelete but not used; an
            // already empty table simply deletes nothing.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction comes before release so that the statement is not handed back while
            // its transaction is still open.
            this.database.endTransaction();
            // Release returns the shared statement to the pool; skipping it would keep the
            // statement marked in use.
            this.deleteAllStatement.release(statement);
        }

    }

    @Override
    public Integer getCount() {
        // count(1) counts every row, so an empty table gives 0 rather than no result.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(1) FROM video", 0);
        Cursor cursor = this.database.query(query);

        try {
            Integer count;
            // Both checks guard the read: moveToFirst must find a row and the value must not be
            // NULL; for a count query SQLite returns one non-NULL row, so the null branch is only
            // a fallback.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                // The count is boxed into Integer to match the declared return type.
                count = cursor.getInt(0);
            } else {
                count = null;
            }

            return count;
        } finally {
            // Cursor closed and query released before the count leaves the method.
            cursor.close();
            query.release();
        }
    }
}
