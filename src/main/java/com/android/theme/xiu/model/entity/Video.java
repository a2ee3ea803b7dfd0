package com.android.theme.xiu.model.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.resp.BasePageResp;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.File;
import java.util.List;

/**
 * 视频/壁纸资源: one item of the server's lists (video, picture, gravity or interactive wallpaper,
 * template, theme ...) and, with the same columns, one row of the local history tables (table
 * "video", written by the hand-made Room DAOs in app.video.dao). The paging and reply fields of
 * BasePageResp are columns too. Fields marked @Ignore come from the server only or live in memory
 * (play counters, selection, the feed/draw ad an ad entry wraps).
 */
@Entity(tableName = "video")
public class Video extends BasePageResp<Object> implements Cloneable {
    @PrimaryKey
    private int id;
    private String mediaId;
    private String videoCode;
    private int relatedId;
    private String audioUrl;
    private String aacUrl;
    private int collects;
    private String cover;
    private String coverGif;
    private String coverGifMask;
    private String coverWebp;
    private String creator;
    private int duration;
    private String m3u8Url;
    private String name;
    private String timeName;
    private int type;
    private String videoUrl;
    private String minVideoUrl;
    private String videoOverlayUrl;
    private String downloadUrl;
    private boolean isCollect;
    private String likeCount;
    private long time;
    private int source;
    private int videoType;
    private String category;
    private String music;
    private String topic;
    private int showType;
    private int width;
    private int height;
    private int diversionType;
    private String linkUrl;
    private String packageName;
    private String dirPath;
    private String dirName;
    private long phoneId;
    private String contactName;
    private String localUrl;
    private int categoryId;
    private int lastSetCount;
    private String shareUrl;
    private int checkResult;
    private String unqualifyReason;
    private String playCount;
    private int permission;
    private int productionType;
    private String localLikeCount;
    private String dayTime;
    private boolean gravity;
    private String gravityZipUrl;
    private boolean mulit;
    private int imageNum;
    private String jsonImgList;
    private String jsonVideoList;
    @Ignore
    private int videoId;
    @Ignore
    private int detailShowType;
    @Ignore
    private int listShowType;
    @Ignore
    private String coverStand;
    @Ignore
    private String coverMask;
    @Ignore
    private String detailMask;
    @Ignore
    private List<String> imgList;
    @Ignore
    private List<String> convertImgList;
    @Ignore
    private List<String> convertVideoList;
    @Ignore
    private List<String> timeWpList;
    @Ignore
    private List<String> pyqWpList;
    @Ignore
    private List<Video> childList;
    @Ignore
    private List<Category> columnsList;
    @Ignore
    private List<CompilationInfo> compilationInfos;
    @Ignore
    private TemplateInfo createTemplateInfo;
    @Ignore
    private ThemeInfo subjectInfo;
    @Ignore
    private boolean interactive;
    @Ignore
    private boolean avatar;
    @Ignore
    private boolean compilation;
    @Ignore
    private int compilationId;
    @Ignore
    private String compilationName;
    @Ignore
    private boolean columns;
    @Ignore
    private boolean adjust;
    @Ignore
    private boolean hasHdRes;
    @Ignore
    private boolean usingHdRes;
    @Ignore
    private boolean recommend;
    @Ignore
    private boolean hasRecommend;
    @Ignore
    private boolean similarShow;
    @Ignore
    private boolean showVipExclusive;
    @Ignore
    private boolean vipExclusive;
    @Ignore
    private Boolean vipUser;
    @Ignore
    private boolean hotspot;
    @Ignore
    private int hotspotId;
    @Ignore
    private String hotspotName;
    @Ignore
    private int rankId;
    @Ignore
    private int rankConfigId;
    @Ignore
    private String rankName;
    @Ignore
    private String rankListUrl;
    @Ignore
    private String rankCoverUrl;
    @Ignore
    private int rankSort;
    @Ignore
    private String rankHot;
    @Ignore
    private int recFlag;
    @Ignore
    private int guideType;
    @Ignore
    private int topicId;
    @Ignore
    private String topicName;
    @Ignore
    private String topicDesc;
    @Ignore
    private int topicPartakeCount;
    @Ignore
    private String creatorAvatar;
    @Ignore
    private String creatorDesc;
    @Ignore
    private String resId;
    @Ignore
    private String tags;
    @Ignore
    private String tagName;
    @Ignore
    private int mouldId;
    @Ignore
    private String mouldName;
    @Ignore
    private int mouldImgCount;
    @Ignore
    private String mouldImageUrl;
    @Ignore
    private String mouldCoverUrl;
    @Ignore
    private String mouldVideoUrl;
    @Ignore
    private String mouldSourceUrl;
    @Ignore
    private transient boolean fromDraft;
    @Ignore
    private boolean showWallpaper;
    @Ignore
    private transient boolean changeMusic;
    @Ignore
    private transient boolean selected;
    @Ignore
    private transient boolean playing;
    @Ignore
    private transient int position;
    @Ignore
    private transient boolean hasShownAd;
    @Ignore
    private transient boolean randomVideo;
    @Ignore
    private transient boolean recommendVideo;
    @Ignore
    private transient int playDuration;
    @Ignore
    private transient int completePlayCount;
    @Ignore
    private transient int repeatCount;
    @Ignore
    private transient int[] bounds;
    @Ignore
    private transient TTFeedAd ttFeedAd;
    @Ignore
    private transient NativeUnifiedADData gdtFeedAd;
    @Ignore
    private transient KsNativeAd ksFeedAd;
    @Ignore
    private transient TTDrawFeedAd ttDrawFeedAd;
    @Ignore
    private transient KsDrawAd ksDrawAd;

    public Video() {
    }

    /**
     * 草稿箱入口: a placeholder item for the drafts folder, duration holds the number of drafts.
     */
    public Video(int id, String videoUrl, int duration, int source) {
        this.id = id;
        this.videoUrl = videoUrl;
        this.duration = duration;
        this.source = source;
    }

    public Video(int id, String name, String creator, String videoUrl, String cover, long time, int source) {
        this.id = id;
        this.name = name;
        this.creator = creator;
        this.videoUrl = videoUrl;
        this.cover = cover;
        this.time = time;
        this.source = source;
    }

    public Video(int id, String name, String creator, String videoUrl, String cover, long time, int source, int type) {
        this(id, name, creator, videoUrl, cover, time, source);
        this.type = type;
    }

    /**
     * 模板: a template shown in a video list, tagged with the tab it belongs to.
     */
    public Video(MouldInfo info, int source) {
        this.id = info.getId();
        this.name = info.getName();
        this.cover = info.getCoverUrl();
        this.videoUrl = info.getVideoUrl();
        this.source = source;
        this.mouldId = info.getId();
        this.mouldName = info.getName();
        this.mouldImgCount = info.getImgCount();
        this.mouldImageUrl = info.getImageUrl();
        this.mouldCoverUrl = info.getCoverUrl();
        this.mouldVideoUrl = info.getVideoUrl();
        this.mouldSourceUrl = info.getSourceUrl();
    }

    public Video(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public Video(NativeUnifiedADData gdtFeedAd) {
        this.gdtFeedAd = gdtFeedAd;
    }

    public Video(KsNativeAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public Video(TTDrawFeedAd ttDrawFeedAd) {
        this.ttDrawFeedAd = ttDrawFeedAd;
    }

    public Video(KsDrawAd ksDrawAd) {
        this.ksDrawAd = ksDrawAd;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAacUrl() {
        return aacUrl;
    }

    public void setAacUrl(String aacUrl) {
        this.aacUrl = aacUrl;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCoverGif() {
        return coverGif;
    }

    public void setCoverGif(String coverGif) {
        this.coverGif = coverGif;
    }

    public String getCoverGifMask() {
        return coverGifMask;
    }

    public void setCoverGifMask(String coverGifMask) {
        this.coverGifMask = coverGifMask;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getM3u8Url() {
        return m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeName() {
        return timeName;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMinVideoUrl() {
        return minVideoUrl;
    }

    public void setMinVideoUrl(String minVideoUrl) {
        this.minVideoUrl = minVideoUrl;
    }

    public String getVideoOverlayUrl() {
        return videoOverlayUrl;
    }

    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDiversionType() {
        return diversionType;
    }

    public void setDiversionType(int diversionType) {
        this.diversionType = diversionType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getLastSetCount() {
        return lastSetCount;
    }

    public void setLastSetCount(int lastSetCount) {
        this.lastSetCount = lastSetCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getUnqualifyReason() {
        return unqualifyReason;
    }

    public void setUnqualifyReason(String unqualifyReason) {
        this.unqualifyReason = unqualifyReason;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getProductionType() {
        return productionType;
    }

    public void setProductionType(int productionType) {
        this.productionType = productionType;
    }

    public String getLocalLikeCount() {
        return localLikeCount;
    }

    public void setLocalLikeCount(String localLikeCount) {
        this.localLikeCount = localLikeCount;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public boolean isGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public String getGravityZipUrl() {
        return gravityZipUrl;
    }

    public void setGravityZipUrl(String gravityZipUrl) {
        this.gravityZipUrl = gravityZipUrl;
    }

    public boolean isMulit() {
        return mulit;
    }

    public void setMulit(boolean mulit) {
        this.mulit = mulit;
    }

    public int getImageNum() {
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public String getJsonImgList() {
        return jsonImgList;
    }

    public void setJsonImgList(String jsonImgList) {
        this.jsonImgList = jsonImgList;
    }

    public String getJsonVideoList() {
        return jsonVideoList;
    }

    public void setJsonVideoList(String jsonVideoList) {
        this.jsonVideoList = jsonVideoList;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getDetailShowType() {
        return detailShowType;
    }

    public void setDetailShowType(int detailShowType) {
        this.detailShowType = detailShowType;
    }

    public int getListShowType() {
        return listShowType;
    }

    public String getCoverStand() {
        return coverStand;
    }

    public void setCoverStand(String coverStand) {
        this.coverStand = coverStand;
    }

    public String getCoverMask() {
        return coverMask;
    }

    public String getDetailMask() {
        return detailMask;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<String> getConvertImgList() {
        return convertImgList;
    }

    public List<String> getConvertVideoList() {
        return convertVideoList;
    }

    public List<String> getTimeWpList() {
        return timeWpList;
    }

    public void setTimeWpList(List<String> timeWpList) {
        this.timeWpList = timeWpList;
    }

    public List<String> getPyqWpList() {
        return pyqWpList;
    }

    public List<Video> getChildList() {
        return childList;
    }

    public List<Category> getColumnsList() {
        return columnsList;
    }

    public List<CompilationInfo> getCompilationInfos() {
        return compilationInfos;
    }

    public TemplateInfo getCreateTemplateInfo() {
        return createTemplateInfo;
    }

    public ThemeInfo getSubjectInfo() {
        return subjectInfo;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isAvatar() {
        return avatar;
    }

    public boolean isCompilation() {
        return compilation;
    }

    public int getCompilationId() {
        return compilationId;
    }

    public boolean isColumns() {
        return columns;
    }

    public boolean isAdjust() {
        return adjust;
    }

    public boolean isHasHdRes() {
        return hasHdRes;
    }

    public boolean isUsingHdRes() {
        return usingHdRes;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isHasRecommend() {
        return hasRecommend;
    }

    public boolean isSimilarShow() {
        return similarShow;
    }

    public boolean isShowVipExclusive() {
        return showVipExclusive;
    }

    public boolean isVipExclusive() {
        return vipExclusive;
    }

    public void setVipExclusive(boolean vipExclusive) {
        this.vipExclusive = vipExclusive;
    }

    public Boolean isVipUser() {
        return vipUser;
    }

    public void setVipUser(boolean vipUser) {
        this.vipUser = vipUser;
    }

    public boolean isHotspot() {
        return hotspot;
    }

    public int getHotspotId() {
        return hotspotId;
    }

    public String getHotspotName() {
        return hotspotName;
    }

    public int getRankId() {
        return rankId;
    }

    public int getRankConfigId() {
        return rankConfigId;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRankListUrl() {
        return rankListUrl;
    }

    public String getRankCoverUrl() {
        return rankCoverUrl;
    }

    public int getRankSort() {
        return rankSort;
    }

    public String getRankHot() {
        return rankHot;
    }

    public int getRecFlag() {
        return recFlag;
    }

    public int getGuideType() {
        return guideType;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public int getTopicPartakeCount() {
        return topicPartakeCount;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public String getCreatorDesc() {
        return creatorDesc;
    }

    public String getResId() {
        return resId;
    }

    public String getTags() {
        return tags;
    }

    public String getTagName() {
        return tagName;
    }

    public int getMouldId() {
        return mouldId;
    }

    public void setMouldId(int mouldId) {
        this.mouldId = mouldId;
    }

    public String getMouldName() {
        return mouldName;
    }

    public int getMouldImgCount() {
        return mouldImgCount;
    }

    public String getMouldImageUrl() {
        return mouldImageUrl;
    }

    public String getMouldCoverUrl() {
        return mouldCoverUrl;
    }

    public String getMouldVideoUrl() {
        return mouldVideoUrl;
    }

    public String getMouldSourceUrl() {
        return mouldSourceUrl;
    }

    public void setMouldSourceUrl(String mouldSourceUrl) {
        this.mouldSourceUrl = mouldSourceUrl;
    }

    /**
     * fromDraft is no column of the drafts table, so a draft read back from it is known by the
     * source 草稿箱 that the drafts lists give it when they open it.
     */
    public boolean isFromDraft() {
        return fromDraft || source == EnumTabType.草稿箱.getCode();
    }

    public void setFromDraft(boolean fromDraft) {
        this.fromDraft = fromDraft;
    }

    public boolean hasChangeMusic() {
        return changeMusic;
    }

    public void setChangeMusic(boolean changeMusic) {
        this.changeMusic = changeMusic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean hasShownAd() {
        return hasShownAd;
    }

    public void setHasShownAd(boolean hasShownAd) {
        this.hasShownAd = hasShownAd;
    }

    public void setRandomVideo(boolean randomVideo) {
        this.randomVideo = randomVideo;
    }

    public void setRecommendVideo(boolean recommendVideo) {
        this.recommendVideo = recommendVideo;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public int getCompletePlayCount() {
        return completePlayCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int[] getBounds() {
        return bounds;
    }

    public void setBounds(int[] bounds) {
        this.bounds = bounds;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public NativeUnifiedADData getGdtFeedAd() {
        return gdtFeedAd;
    }

    public KsNativeAd getKsFeedAd() {
        return ksFeedAd;
    }

    public TTDrawFeedAd getTtDrawFeedAd() {
        return ttDrawFeedAd;
    }

    public void setTtDrawFeedAd(TTDrawFeedAd ttDrawFeedAd) {
        this.ttDrawFeedAd = ttDrawFeedAd;
    }

    public KsDrawAd getKsDrawAd() {
        return ksDrawAd;
    }

    public void setKsDrawAd(KsDrawAd ksDrawAd) {
        this.ksDrawAd = ksDrawAd;
    }

    /**
     * 是否是信息流广告条目
     */
    public String getCompilationName() {
        return compilationName;
    }

    /**
     * 互动壁纸页: whether the wallpaper (rather than the lock screen) is shown for this item.
     */
    public boolean isShowWallpaper() {
        return showWallpaper;
    }

    public void setShowWallpaper(boolean showWallpaper) {
        this.showWallpaper = showWallpaper;
    }

    /**
     * Stable id for list adapters: the video id, or for an ad entry (which has none) the entry's
     * identity.
     */
    public long getItemId() {
        return isAdvertis() || isAdVideo() ? System.identityHashCode(this) : id;
    }

    public boolean isAdvertis() {
        return ttFeedAd != null || gdtFeedAd != null || ksFeedAd != null;
    }

    /**
     * 是否是Draw视频广告条目
     */
    public boolean isAdVideo() {
        return ttDrawFeedAd != null || ksDrawAd != null;
    }

    /**
     * 日志里的资源类型: 2 图片, 1 视频
     */
    public int gainResourceType() {
        return type == EnumCollectQueryType.图片.getValue() ? 2 : 1;
    }

    /**
     * The smaller rendition suits a short player; a missing one falls back to the full video.
     */
    public String handlePlayUrl(int heightPx) {
        if (heightPx > 0 && heightPx < height && !TextUtils.isEmpty(minVideoUrl)) {
            return minVideoUrl;
        }
        return videoUrl;
    }

    /**
     * Names a local file after its path: the file name without its extension.
     */
    public void renameFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String fileName = new File(path).getName();
        int dot = fileName.lastIndexOf('.');
        this.name = dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public void increaseRepeatCount() {
        repeatCount++;
    }

    public void resetRepeatCount() {
        repeatCount = 0;
    }

    public void addCompletePlayCount() {
        completePlayCount++;
    }

    public void resetCompletePlayCount() {
        completePlayCount = 0;
    }

    public void resetPlayDuration() {
        playDuration = 0;
    }

    /**
     * A copy for a history table: source is the tab (EnumTabType code), time the save time.
     */
    public Video clone(int source, long time) {
        Video video = copy();
        video.source = source;
        video.time = time;
        return video;
    }

    /**
     * A copy for a history table, with the click key (or ring ids) kept as dirName.
     */
    public Video clone(String dirName, int source, long time) {
        Video video = clone(source, time);
        video.dirName = dirName;
        return video;
    }

    /**
     * A copy for a set record (call shows, wallpapers): id is the row's key (a contact's, or a fixed
     * one such as -666666 for all calls and -8888 for the default wallpaper), videoUrl the local file
     * the record plays and restores, name the title shown. The caller's time, dirPath and contact
     * name stay as they were set.
     */
    public Video clone(int id, String videoUrl, int source, String name) {
        Video video = copy();
        video.id = id;
        video.videoUrl = videoUrl;
        video.source = source;
        video.name = name;
        return video;
    }

    private Video copy() {
        try {
            return (Video) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "Video{id=" + id + ", name='" + name + "', type=" + type + ", source=" + source
                + ", videoUrl='" + videoUrl + "', cover='" + cover + "', time=" + time + "}";
    }
}
