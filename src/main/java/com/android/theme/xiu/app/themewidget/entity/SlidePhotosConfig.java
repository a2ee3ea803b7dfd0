package com.android.theme.xiu.app.themewidget.entity;

import java.util.List;

/**
 * The photos a slide widget cycles through, stored as JSON in the widget's config row.
 */
public class SlidePhotosConfig {
    List<String> photosPath;

    public SlidePhotosConfig(List<String> photosPath) {
        this.photosPath = photosPath;
    }

    public List<String> getPhotosPath() {
        return photosPath;
    }
}
