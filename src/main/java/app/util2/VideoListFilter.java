package app.util2;

import android.text.TextUtils;

import com.android.theme.xiu.model.entity.ProductionInfo;
import com.android.theme.xiu.model.entity.UserCollect;
import com.android.theme.xiu.model.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns server lists into the app's Video lists.
 * <ul>
 * <li>A production (the user's own creation) becomes a Video of the given tab; a production
 * without any playable address (video url or local path) is left out.</li>
 * <li>Collected videos become UserCollect rows of one mobile; placeholder and ad entries (id 0 or
 * below) are left out.</li>
 * </ul>
 */
public final class VideoListFilter {

    private VideoListFilter() {
    }

    public static List<Video> filter(List<ProductionInfo> productions, int tabType) {
        List<Video> videos = new ArrayList<>();
        if (productions == null) {
            return videos;
        }
        for (ProductionInfo info : productions) {
            if (info == null || (TextUtils.isEmpty(info.getVideoUrl()) && TextUtils.isEmpty(info.getLocalUrl()))) {
                continue;
            }
            videos.add(toVideo(info, tabType));
        }
        return videos;
    }

    public static List<Video> filterByTab(List<ProductionInfo> productions, int tabType) {
        return filter(productions, tabType);
    }

    static Video toVideo(ProductionInfo info, int tabType) {
        Video video = new Video();
        video.setId(info.getVideoId());
        video.setName(info.getVideoName());
        video.setCreator(info.getVideoAuthor());
        video.setVideoUrl(TextUtils.isEmpty(info.getVideoUrl()) ? info.getLocalUrl() : info.getVideoUrl());
        video.setLocalUrl(info.getLocalUrl());
        video.setCover(info.getVideoCover());
        video.setCoverGif(info.getVideoCoverGif());
        video.setCoverWebp(info.getVideoCoverWebp());
        video.setAacUrl(info.getVideoAacUrl());
        video.setDuration(info.getVideoDuration());
        video.setVideoCode(info.getVideoCode());
        video.setVideoOverlayUrl(info.getVideoOverlayUrl());
        video.setDownloadUrl(info.getVideoOverlayUrl());
        video.setType(info.getVideoType());
        video.setShowType(info.getVideoShowType());
        video.setCategory(info.getVideoCategory());
        video.setCategoryId(info.getVideoCategoryId());
        video.setLikeCount(info.getLikeCount());
        video.setPlayCount(info.getPlayCount());
        video.setShareUrl(info.getShareUrl());
        video.setMediaId(info.getMediaId());
        video.setCheckResult(info.getCheckResult());
        video.setUnqualifyReason(info.getUnqualifyReason());
        video.setPermission(info.getPermission());
        video.setProductionType(info.getProduction_type());
        video.setSource(tabType);
        return video;
    }

    public static List<UserCollect> toUserCollects(String mobile, List<Video> videos) {
        List<UserCollect> collects = new ArrayList<>();
        if (videos == null) {
            return collects;
        }
        for (Video video : videos) {
            if (video != null && video.getId() > 0) {
                collects.add(new UserCollect(mobile, video));
            }
        }
        return collects;
    }
}
