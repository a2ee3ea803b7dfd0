/*
 * Stores one watched video as a Room row in viewed_video. The row also holds the udid and uuid
 * that DeviceInfo reports when the object is built. The key is video_id, so the table can hold at
 * most one row per video id.
 */
package com.android.theme.xiu.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.util2.DeviceInfo;

@Entity(tableName = "viewed_video")
public class ViewedVideo implements Serializable {

    @PrimaryKey
    private int video_id;   //视频ID

    private String udid;
    private String device_id;
    /**
     * A long supplied by the caller. The class reads no clock, and it is unrelated to record_date
     * unless the caller keeps them in step.
     */
    private long create_time;//观看时间
    private String record_date;//具体日期

    /**
     * Reads DeviceInfo.getInstance() twice on each call; device_id takes the getUuid value. This
     * is the only constructor, so Room also builds loaded rows through it. Room then applies the
     * stored udid and device_id through the setters.
     */
    public ViewedVideo(int video_id, long create_time, String record_date) {
        this.video_id = video_id;
        this.udid = DeviceInfo.getInstance().getUdid();
        this.device_id = DeviceInfo.getInstance().getUuid();
        this.create_time = create_time;
        this.record_date = record_date;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getUdid() {
        return udid;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
