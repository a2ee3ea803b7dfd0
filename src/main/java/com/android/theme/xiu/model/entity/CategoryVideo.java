/*
 * A Room entity for the category_video table, one row per category_id, holding a category's name,
 * creation time, weight and a list of Video items. Room cannot store a List column by itself, so
 * VideoListConverter, registered on the class, converts video_list to and from a value it can
 * store.
 */
package com.android.theme.xiu.model.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

import recommend.VideoListConverter;

@Entity(tableName = "category_video")
@TypeConverters(VideoListConverter.class)
public class CategoryVideo {

    @PrimaryKey
    private int category_id;
    private String category_name;
    //创建时间
    private long create_time;
    private int weight;
    private List<Video> video_list;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<Video> getVideo_list() {
        return video_list;
    }

    public int getWeight() {
        return weight;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setVideo_list(List<Video> video_list) {
        this.video_list = video_list;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
