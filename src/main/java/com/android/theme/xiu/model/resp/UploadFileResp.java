package com.android.theme.xiu.model.resp;

/**
 * 上传文件结果: data is the stored file URL.
 */
public class UploadFileResp extends BaseResp<String> {

}
