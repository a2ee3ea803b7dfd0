package app.upload;

import android.text.TextUtils;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.UploadInfo;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.model.resp.VodUploadInfoResp;
import com.jess.arms.utils.ArmsUtils;

import api.WallpaperApi;
import app.callback.TaskCallback;
import app.callback.ValueReceiver;
import app.util2.OssUploader;
import app.util2.UrlUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import util.Logger;

/**
 * Uploads a picture the user picked (the profile avatar) and hands back the address it can be read
 * from. The server first hands out an upload target (create_upload_image); the file then goes there
 * through OssUploader. The receiver is called on the main thread, and only on success.
 */
public final class AnalyticsTracker {

    private static final String TAG = "ImageUpload";

    private static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public void upload(String localPath, ValueReceiver<String> receiver) {
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(GlobalApp.getContext()).repositoryManager()
                .obtainRetrofitService(WallpaperApi.class)
                .createUploadImage(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onUploadInfo(resp, localPath, receiver),
                        e -> Logger.e(TAG, "create_upload_image failed", e));
    }

    private void onUploadInfo(VodUploadInfoResp resp, String localPath, ValueReceiver<String> receiver) {
        if (resp == null || !resp.isFlag() || resp.getData() == null) {
            Logger.e(TAG, "no upload target: " + (resp == null ? null : resp.getMsg()));
            return;
        }
        UploadInfo info = resp.getData();
        OssUploader.getInstance().init(info.getEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(),
                info.getSecurityToken(), info.getBucketName(), info.getObjectName());
        OssUploader.getInstance().upload(localPath, new TaskCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                if (receiver != null) {
                    receiver.receive(objectUrl(info));
                }
            }

            @Override
            public void onFailure() {
                Logger.e(TAG, "upload failed: " + localPath);
            }
        });
    }

    /**
     * Where the stored object is read from: an endpoint that carries a path is the object's address
     * itself, otherwise the object lies at scheme://bucket.host/objectName.
     */
    static String objectUrl(UploadInfo info) {
        String endpoint = info.getEndpoint();
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        String base = endpoint.trim();
        if (!base.contains("://")) {
            base = "https://" + base;
        }
        int hostStart = base.indexOf("://") + 3;
        int slash = base.indexOf('/', hostStart);
        if (slash > 0 && slash < base.length() - 1) {
            return UrlUtils.convertUrl(base);
        }
        String host = slash > 0 ? base.substring(hostStart, slash) : base.substring(hostStart);
        String bucket = info.getBucketName();
        if (!TextUtils.isEmpty(bucket) && !host.startsWith(bucket + ".")) {
            host = bucket + "." + host;
        }
        String object = info.getObjectName() == null ? "" : info.getObjectName();
        return UrlUtils.convertUrl(base.substring(0, hostStart) + host + "/" + object);
    }
}
