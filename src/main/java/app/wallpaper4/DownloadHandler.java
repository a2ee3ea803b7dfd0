/*
 * Saves a Video's media into the album directory and reports the result through a ResultCallback:
 * code 1 with the local path, or code 2 with an error message. downloadWithPermission checks the
 * storage permissions and requests them through AndPermission when missing, then calls
 * startDownload. startDownload picks the remote source and names the target file by the MD5 of
 * that source. If the file already exists it reports after one second; otherwise it hands the
 * download to DownloadManager with this object as both completion callback and progress listener.
 * progressEnabled controls the loading dialog, the progress text and the success toast. The single
 * progressDialog field is shared by the show, update and dismiss helpers.
 */
package app.wallpaper4;

import android.app.Activity;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.widget.LoadingDialog;

import java.io.File;
import java.util.List;
import java.util.UUID;

import app.download.DownloadManager;
import app.download.DownloadRunnable;
import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;
import app.permission2.PermissionGuideHelper;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import callback.ResultCallback;
import com.yanzhenjie.permission.AndPermission;
import tools.ClickThrottle;
import debug.DebugLog;
import runtime.PermissionFormatter;

/**
 * 处理视频、图片、息屏动图的下载保存逻辑
 */
public class DownloadHandler implements DownloadCallback, DownloadProgressListener {
    /**
     * When false, the dialog, the progress text and the toast are suppressed, but callbacks still
     * fire. It must be set before downloadWithPermission, because showLoadingDialog checks it when
     * the work starts.
     */
    boolean progressEnabled = true;
    private Activity activity;
    private Video video;
    private ResultCallback<Integer, String> callback;
    /**
     * Replaced on each showLoadingDialog call. dismissDialog closes only the instance held here.
     */
    private LoadingDialog progressDialog;

    public DownloadHandler(Activity activity, Video video,
                           ResultCallback<Integer, String> callback) {
        this.activity = activity;
        this.video = video;
        this.callback = callback;
    }

    /**
     * 核心下载逻辑
     */
    private void startDownload() {
        try {
            // A null video does nothing: no dialog is shown and no callback is made.
            if (video != null) {
                String path;
                String url;

                // 情况1：多图壁纸（交互模式）
                if (video.isInteractive() && video.getImgList().size() > 1) {
                    showLoadingDialog();

                    final String path0 = video.getImgList().get(0);
                    // The target file name is the MD5 of the remote path plus .jpg. The same
                    // source therefore maps to the same file, and the existence check skips a
                    // repeat download.
                    String filePath0 = StoragePaths.getAlbumDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5(path0) + ".jpg";
                    if (!FileUtils2.exists(filePath0)) {
                        DownloadManager.getInstance().downloadFile(filePath0, UUID.randomUUID().toString(),
                                path0, true, DownloadHandler.this, null);
                    }

                    final String path1 = video.getImgList().get(1);
                    final String filePath1 = StoragePaths.getAlbumDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5(path1) + ".jpg";
                    if (FileUtils2.exists(filePath1)) {
                        // An existing file is reported after a 1000 ms postDelayed instead of
                        // inline.
                        ThreadUtils.postDelayed(() -> {
                            finishWithImage(filePath1);
                        }, 1000);
                    } else {
                        DownloadManager.getInstance().downloadFile(filePath1, UUID.randomUUID().toString(),
                                path1, true, DownloadHandler.this, DownloadHandler.this);
                    }
                    // Returns so the interactive case never falls into the single-file branches
                    // below.
                    return;
                }

                // 情况2：息屏动图
                if (video.getDetailShowType() == EnumShowType.息屏显示.getValue()) {
                    path = video.getCoverGif();
                    // In these branches url holds the local target file and path holds the remote
                    // address. downloadFile below takes them in that order.
                    url = StoragePaths.getAlbumDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5(path) + ".gif";
                }
                // 情况3：图片（头像或图片类型）
                else if (video.isAvatar() || video.getType() == EnumCollectQueryType.图片.getValue()) {
                    path = video.getCover();
                    url = StoragePaths.getAlbumDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5(path) + ".jpg";
                }
                // 情况4：视频
                else {
                    path = video.getVideoUrl();
                    url = StoragePaths.getAlbumDir(GlobalApp.getContext())
                            + File.separator + Md5Util.md5(path) + ".mp4";
                }

                DebugLog.debug("DownloadHandler -> download : " + url);
                Logger.debug("orlan", "DownloadHandler -> download : " + path);

                showLoadingDialog();

                if (FileUtils2.exists(url)) {
                    // finishWithGif only forwards to finishDownload, so it serves every file kind
                    // here.
                    ThreadUtils.postDelayed(() -> finishWithGif(url), 1000);
                } else {
                    // Each call gets a fresh random UUID as its id. This handler receives both
                    // completion and progress updates.
                    DownloadManager.getInstance().downloadFile(
                            url,
                            UUID.randomUUID().toString(),
                            path,
                            true,
                            DownloadHandler.this,
                            DownloadHandler.this
                    );
                }
            }
        } catch (Throwable e) {
            // Exceptions are printed, the dialog is closed and the callback gets code 2.
            e.printStackTrace();
            // Any exception while choosing paths or scheduling closes the dialog and reports code
            // 2 with the exception message, which may be null.
            dismissDialog();
            if (callback != null) {
                callback.onCallBack(2, new String[]{e.getMessage()});
            }
        }
    }

    /**
     * 完成下载并回调结果
     */
    private void finishDownload(String localPath) {
        dismissDialog();

        // The toast needs both ClickThrottle's 500 ms allowance and progressEnabled. The callback
        // below fires either way.
        if (ClickThrottle.isAllowed(500) && progressEnabled) {
            ToastUtils.getInstance().show(activity, "保存相册成功");
        }

        if (callback != null) {
            callback.onCallBack(1, new String[]{localPath});
        }
    }

    private void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void finishWithImage(String filePath1) {
        finishDownload(filePath1);
    }

    private void finishWithGif(String url) {
        finishDownload(url);
    }

    /**
     * The granted list is ignored and the whole download starts again. Only a grant is handled; on
     * denial startDownload is not called and no callback fires.
     */
    private void retryAfterPermission(List list) {
        startDownload();
    }

    private void updateProgressText(String str) {
        try {
            if (progressDialog != null && progressEnabled) {
                progressDialog.setMessage(str);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog() {
        try {
            if (progressEnabled) {
                progressDialog = new LoadingDialog(activity, "保存相册...");
                progressDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ========== 权限处理 ==========

    /**
     * 对外提供的入口方法 - 带权限检查
     */
    public void downloadWithPermission() {
        try {
            // With every storage permission already held, the download starts at once, with no
            // request.
            if (PermissionGuideHelper.hasAllPermissions(activity, PermissionFormatter.StoragePermissions.permissions)) {
                startDownload();
                return;
            }
            // The request is asynchronous. startDownload runs later from onGranted.
            AndPermission.with(activity).runtime().permission(PermissionFormatter.StoragePermissions.permissions).onGranted(permissions -> retryAfterPermission(permissions)).start();


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ========== 配置方法 ==========

    /**
     * 设置是否显示进度对话框和提示
     */
    public void setProgressEnabled(boolean enabled) {
        this.progressEnabled = enabled;
    }

    // ========== DownloadCallback 实现 ==========

    @Override
    public void onDownloadFail(DownloadRunnable downloadRunnable, int code, String errorMessage) {
        DebugLog.debug("DownloadHandler -> onDownloadFail : " + errorMessage);

        // This path closes the dialog and reports code 2 with the message.
        dismissDialog();
        if (callback != null) {
            callback.onCallBack(2, new String[]{errorMessage});
        }
    }

    @Override
    public void onDownloadSuccess(DownloadRunnable downloadRunnable, File file) {
        DebugLog.debug("DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());
        Logger.debug("orlan", "DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());

        VideoUtils.scanFile(activity, file.getAbsolutePath());
        finishDownload(file.getAbsolutePath());
    }

    // ========== DownloadProgressListener 实现 ==========

    @Override
    public void onProgressUpdate(DownloadRunnable downloadRunnable, long downloadBytes, long totalBytes) {
        // Computes the ratio in float and truncates it. For example, 512 of 2048 bytes gives 0.25
        // × 100 = 25. When totalBytes is 0, a positive count gives Infinity, which casts to
        // Integer.MAX_VALUE and is skipped below; 0 of 0 gives NaN, which casts to 0.
        int progress = (int) ((((float) downloadBytes) / ((float) totalBytes)) * 100.0f);
        // At 100 no text is set. The dialog keeps its last value until finishDownload closes it.
        if (progress < 100) {
            updateProgressText(String.format("保存相册%d", Integer.valueOf(progress)) + "%");
        }
    }
}
