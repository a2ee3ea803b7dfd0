/*
 * Process-wide store of user settings: a ConfigInfo loaded from SpHelper under key_user_info, plus
 * in-memory flags, limits, a video list and a timestamp. Setters that change ConfigInfo fields
 * save the whole object back to SpHelper at once. The plain fields exist only in memory and last
 * as long as the process. A static map gives callers a shared key-value cache that does not depend
 * on the instance.
 */
package app.account;

import com.android.theme.xiu.model.entity.ConfigInfo;
import com.android.theme.xiu.model.entity.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.SpHelper;

public class UserConfigCache {

    /**
     * volatile, so the double-checked getInstance sees a fully built instance.
     */
    private static volatile UserConfigCache instance;
    /**
     * Static, so all callers share one map; it starts with capacity 20, and nothing in this class
     * removes entries.
     */
    private static Map<String, Object> cacheMap = new HashMap<>(20);
    private ConfigInfo userInfo;
    private boolean skipFlag;
    private boolean enabled = true;
    private boolean promptEnabled = true;
    private int maxShowTimes = 2;
    private int dayLimit = 7;
    private List<Video> videos;
    private long lastTimestamp;
    private boolean inBackground;
    private boolean guideEnabled;
    private boolean firstLaunch;
    private boolean pendingGuide;
    private boolean guideSeen;
    private boolean commentGuideEnabled = true;
    private boolean commentGuideDone;
    private boolean guideShown;
    private boolean sessionActive = true;
    private boolean resumeAllowed = true;
    private boolean adEnabled = true;
    private boolean needRefresh;

    public UserConfigCache() {
        userInfo = SpHelper.getInstance().getObject("key_user_info", ConfigInfo.class);
        // A missing stored object is replaced by an empty ConfigInfo, and nothing else in this
        // class assigns userInfo, so the null checks below always pass.
        if (null == userInfo) {
            userInfo = new ConfigInfo();
        }
    }

    public static UserConfigCache getInstance() {
        if (null == instance) {
            synchronized (UserConfigCache.class) {
                if (null == instance) {
                    instance = new UserConfigCache();
                }
            }
        }
        return instance;
    }

    public static Object getCache(String key) {
        return cacheMap.get(key);
    }

    public static void putCache(String key, Object data) {
        cacheMap.put(key, data);
    }

    public void setCommentGuideDone(boolean done) {
        this.commentGuideDone = done;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setShowCommentGuide(boolean show) {
        if (null != userInfo) {
            userInfo.setShowCommentGuide(show);
            saveUserInfo();
        }
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public void setFirstLaunch(boolean flag) {
        this.firstLaunch = flag;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up through getVideos.
     */
    public void setVideos(List<Video> list) {
        this.videos = list;
    }

    public int getFrequency() {
        // A stored frequency of 0 or less counts as unset: 3 returns 3, while 0 returns 5.
        if (null != userInfo && userInfo.getFrequency() > 0) {
            return userInfo.getFrequency();
        }
        return 5;
    }

    public boolean isHasGuide() {
        if (null != userInfo) {
            return userInfo.getHasGuide();
        }
        return false;
    }

    public boolean isInBackground() {
        return inBackground;
    }

    public int getDayLimit() {
        return dayLimit;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public boolean isPendingGuide() {
        return pendingGuide;
    }

    public boolean isAdEnabled() {
        return guideSeen;
    }

    public boolean isSkipFlag() {
        return skipFlag;
    }

    public boolean isGuideShown() {
        return guideShown;
    }

    public boolean isShowCommentGuide() {
        if (null != userInfo) {
            return userInfo.isShowCommentGuide();
        }
        return false;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    /**
     * Resets the pending flag, the shown flag and the timestamp together; guideEnabled,
     * firstLaunch and the stored hasGuide stay as they are.
     */
    public void resetGuideState() {
        pendingGuide = false;
        guideShown = false;
        lastTimestamp = 0;
    }

    /**
     * Writes the whole ConfigInfo each time, so every saving setter also saves any other in-memory
     * change made to userInfo.
     */
    public void saveUserInfo() {
        SpHelper.getInstance().putObject("key_user_info", userInfo);
    }

    public void setFrequency(int frequency) {
        if (null != userInfo) {
            userInfo.setFrequency(frequency);
            saveUserInfo();
        }
    }

    public void setGuideEnabled(boolean enabled) {
        this.guideEnabled = enabled;
    }

    public void setHasGuide(boolean hasGuide) {
        if (null != userInfo) {
            userInfo.setHasGuide(hasGuide);
            saveUserInfo();
        }
    }

    public void setPendingGuide(boolean pending) {
        this.pendingGuide = pending;
    }

    public void setAdEnabled(boolean seen) {
        this.guideSeen = seen;
    }

    public void setSkipFlag(boolean flag) {
        this.skipFlag = flag;
    }

    public void setNeedRefresh(boolean flag) {
        this.needRefresh = flag;
    }

    public void setGuideShown(boolean shown) {
        this.guideShown = shown;
    }

    /**
     * Id of the column chosen in userInfo (the ring list to open), 0 when none is stored.
     */
    public int getRingItemId() {
        return userInfo.getCategory() != null ? userInfo.getCategory().getId() : 0;
    }
}
