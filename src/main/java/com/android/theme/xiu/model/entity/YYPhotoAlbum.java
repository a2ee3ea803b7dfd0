package com.android.theme.xiu.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册: a folder of local photos (or the "all photos" album when total), with its cover image.
 */
public class YYPhotoAlbum {
    private String name;
    private String path;
    private String imageFilePath;
    private boolean total;
    private final List<YYMediaItem> photoList = new ArrayList<>();

    public YYPhotoAlbum() {
    }

    public YYPhotoAlbum(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public void setTotal(boolean total) {
        this.total = total;
    }

    public List<YYMediaItem> getPhotoList() {
        return photoList;
    }

    public void addPhotoItem(YYMediaItem item) {
        photoList.add(item);
    }
}
