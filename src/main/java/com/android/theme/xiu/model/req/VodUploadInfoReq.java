/*
 * Asks for the upload details of a video file, giving its title and file name.
 */
package com.android.theme.xiu.model.req;

/**
 * 查询视频上传
 *
 */
public class VodUploadInfoReq extends BaseReq {
    private static final long serialVersionUID = 1L;

    /**
     * 文件名
     */
    private String file_name;
    /**
     * 标题
     */
    private String title;

    /**
     * Takes the title first and the file name second, the reverse of the field order. Both are
     * strings, so swapped arguments compile unnoticed.
     */
    public VodUploadInfoReq(String title, String file_name) {
        this.title = title;
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getTitle() {
        return title;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
