/*
 * A Room entity for the category_count table, one row per id, that records a count, cp_count, for
 * a category on a record_date together with two device identifiers and a creation time. The
 * no-argument constructor leaves every field unset, for Room and the setters to fill. The
 * five-argument constructor takes both identifiers from DeviceInfo.getInstance() and sets
 * create_time to System.currentTimeMillis() when the object is built, not when the row is saved.
 */
package com.android.theme.xiu.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import app.util2.DeviceInfo;

@Entity(tableName = "category_count")
public class CategoryCount implements Serializable {
    private String udid;
    private String device_id;
    @PrimaryKey
    private int id;
    private int category_id;
    private String category_name;
    private int cp_count;
    /**
     * A plain string; no date format is enforced here.
     */
    private String record_date;
    private long create_time;

    public CategoryCount() {
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCp_count() {
        return cp_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getId() {
        return id;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getUdid() {
        return udid;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCp_count(int cp_count) {
        this.cp_count = cp_count;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public CategoryCount(int id, int category_id, String category_name, int cp_count, String record_date) {
        // udid comes from getUdid, while device_id comes from getUuid, so the two columns hold
        // different DeviceInfo values.
        this.udid = DeviceInfo.getInstance().getUdid();
        this.device_id = DeviceInfo.getInstance().getUuid();
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.cp_count = cp_count;
        this.record_date = record_date;
        this.create_time = System.currentTimeMillis();
    }

}
