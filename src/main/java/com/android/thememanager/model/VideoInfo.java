package com.android.thememanager.model;

import java.io.Serializable;

/**
 * The video description that the system theme manager's video detail page reads from the
 * "extra_serializable_video_info" extra. It is deserialized in the theme manager's process, so it
 * keeps that app's class name and field names.
 */
public class VideoInfo implements Serializable {
    public String previewPath;
    public String path;
}
