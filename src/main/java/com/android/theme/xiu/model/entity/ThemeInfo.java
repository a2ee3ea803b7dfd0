/*
 * Holds one theme both as a Room row in the themeInfo table and as a Serializable object. A theme
 * has a name, a resource URL, a timestamp, a type code and many preview image URLs. The URLs fall
 * into static, live, live WebP and second-variant groups. Room reads and writes each column
 * through the matching getter and setter pair. With no @ColumnInfo, each column takes its field's
 * name, so renaming a field renames its column. The two @Ignore fields exist only in memory and
 * come back null from any query.
 */
package com.android.theme.xiu.model.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.io.Serializable;

@Entity(tableName = "themeInfo")
public class ThemeInfo implements Serializable {

    @PrimaryKey
    private int id;
    private String name;
    private String coverUrl;
    private String liveCoverUrl;
    private String lockPreviewUrl;
    private String deskPreviewUrl;
    private String skinPreviewUrl;
    private String deskWidgetPreviewUrl;
    private String resUrl;
    /**
     * Stored as a plain long column. The class attaches no unit or clock to it and never reads the
     * current time itself, and toString leaves it out.
     */
    private long time;

    /**
     * Live preview URLs sit in their own columns next to the static ones. No getter falls back
     * from a live URL to a static one when it is null.
     */
    private String liveLockPreviewUrl;
    private String liveDeskPreviewUrl;
    private String liveSkinPreviewUrl;

    /**
     * WebP copies of the three live previews are separate columns. Setting a live URL does not
     * fill its WebP counterpart, or the other way round.
     */
    private String liveLockPreviewUrlWebp;
    private String liveDeskPreviewUrlWebp;
    private String liveSkinPreviewUrlWebp;

    /**
     * Second desk, widget and live desk preview URLs are kept apart from the first set. Each
     * getter returns only its own field, so a null "Two" URL stays null.
     */
    private String deskWidgetPreviewUrlTwo;
    private String liveDeskPreviewUrlTwo;
    private String deskPreviewUrlTwo;

    /**
     * Plain int column that defaults to 0. The class defines no meaning for its values.
     */
    private int type;

    @Ignore
    private String coverOrigin;
    /**
     * The feed ad is held only in memory next to the theme, and Room skips it. A ThemeInfo loaded
     * from the table has null here until setTtFeedAd is called.
     */
    @Ignore
    private TTFeedAd ttFeedAd;

    public String getCoverOrigin() {
        return coverOrigin;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDeskPreviewUrl() {
        return deskPreviewUrl;
    }

    public String getDeskPreviewUrlTwo() {
        return deskPreviewUrlTwo;
    }

    public String getDeskWidgetPreviewUrl() {
        return deskWidgetPreviewUrl;
    }

    public String getDeskWidgetPreviewUrlTwo() {
        return deskWidgetPreviewUrlTwo;
    }

    public int getId() {
        return id;
    }

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }

    public String getLiveDeskPreviewUrl() {
        return liveDeskPreviewUrl;
    }

    public String getLiveDeskPreviewUrlTwo() {
        return liveDeskPreviewUrlTwo;
    }

    public String getLiveDeskPreviewUrlWebp() {
        return liveDeskPreviewUrlWebp;
    }

    public String getLiveLockPreviewUrl() {
        return liveLockPreviewUrl;
    }

    public String getLiveLockPreviewUrlWebp() {
        return liveLockPreviewUrlWebp;
    }

    public String getLiveSkinPreviewUrl() {
        return liveSkinPreviewUrl;
    }

    public String getLiveSkinPreviewUrlWebp() {
        return liveSkinPreviewUrlWebp;
    }

    public String getLockPreviewUrl() {
        return lockPreviewUrl;
    }

    public String getName() {
        return name;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getSkinPreviewUrl() {
        return skinPreviewUrl;
    }

    public long getTime() {
        return time;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    public int getType() {
        return type;
    }

    public void setCoverOrigin(String coverOrigin) {
        this.coverOrigin = coverOrigin;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDeskPreviewUrl(String deskPreviewUrl) {
        this.deskPreviewUrl = deskPreviewUrl;
    }

    public void setDeskPreviewUrlTwo(String deskPreviewUrlTwo) {
        this.deskPreviewUrlTwo = deskPreviewUrlTwo;
    }

    public void setDeskWidgetPreviewUrl(String deskWidgetPreviewUrl) {
        this.deskWidgetPreviewUrl = deskWidgetPreviewUrl;
    }

    public void setDeskWidgetPreviewUrlTwo(String deskWidgetPreviewUrlTwo) {
        this.deskWidgetPreviewUrlTwo = deskWidgetPreviewUrlTwo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiveCoverUrl(String liveCoverUrl) {
        this.liveCoverUrl = liveCoverUrl;
    }

    public void setLiveDeskPreviewUrl(String liveDeskPreviewUrl) {
        this.liveDeskPreviewUrl = liveDeskPreviewUrl;
    }

    public void setLiveDeskPreviewUrlTwo(String liveDeskPreviewUrlTwo) {
        this.liveDeskPreviewUrlTwo = liveDeskPreviewUrlTwo;
    }

    public void setLiveDeskPreviewUrlWebp(String liveDeskPreviewUrlWebp) {
        this.liveDeskPreviewUrlWebp = liveDeskPreviewUrlWebp;
    }

    public void setLiveLockPreviewUrl(String liveLockPreviewUrl) {
        this.liveLockPreviewUrl = liveLockPreviewUrl;
    }

    public void setLiveLockPreviewUrlWebp(String liveLockPreviewUrlWebp) {
        this.liveLockPreviewUrlWebp = liveLockPreviewUrlWebp;
    }

    public void setLiveSkinPreviewUrl(String liveSkinPreviewUrl) {
        this.liveSkinPreviewUrl = liveSkinPreviewUrl;
    }

    public void setLiveSkinPreviewUrlWebp(String liveSkinPreviewUrlWebp) {
        this.liveSkinPreviewUrlWebp = liveSkinPreviewUrlWebp;
    }

    public void setLockPreviewUrl(String lockPreviewUrl) {
        this.lockPreviewUrl = lockPreviewUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public void setSkinPreviewUrl(String skinPreviewUrl) {
        this.skinPreviewUrl = skinPreviewUrl;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints id, name, type, every URL field and the ad object's own toString, but leaves out
        // time and coverOrigin. A null string field prints as null inside the quotes.
        return "ThemeInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", liveCoverUrl='" + liveCoverUrl + '\'' +
                ", lockPreviewUrl='" + lockPreviewUrl + '\'' +
                ", deskPreviewUrl='" + deskPreviewUrl + '\'' +
                ", skinPreviewUrl='" + skinPreviewUrl + '\'' +
                ", deskWidgetPreviewUrl='" + deskWidgetPreviewUrl + '\'' +
                ", resUrl='" + resUrl + '\'' +
                ", liveLockPreviewUrl='" + liveLockPreviewUrl + '\'' +
                ", liveDeskPreviewUrl='" + liveDeskPreviewUrl + '\'' +
                ", liveSkinPreviewUrl='" + liveSkinPreviewUrl + '\'' +
                ", liveLockPreviewUrlWebp='" + liveLockPreviewUrlWebp + '\'' +
                ", liveDeskPreviewUrlWebp='" + liveDeskPreviewUrlWebp + '\'' +
                ", liveSkinPreviewUrlWebp='" + liveSkinPreviewUrlWebp + '\'' +
                ", deskWidgetPreviewUrlTwo='" + deskWidgetPreviewUrlTwo + '\'' +
                ", liveDeskPreviewUrlTwo='" + liveDeskPreviewUrlTwo + '\'' +
                ", deskPreviewUrlTwo='" + deskPreviewUrlTwo + '\'' +
                ", type=" + type +
                ", ttFeedAd=" + ttFeedAd +
                '}';
    }
}
