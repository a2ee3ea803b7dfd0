/*
 * Downloads one ring item's audio file to its local ring path once storage permissions are in
 * place, draws progress on an optional progress bar, and reports each stage through TripleCallback
 * slots. checkPermissionAndDownload is the entry point. With the permissions held it calls
 * download directly; otherwise AndPermission asks and routes to onPermissionGranted or
 * onPermissionDenied, and a denial can loop back through a retry dialog. download either reports
 * an already existing file and stops, or reports preparation and starts FileDownloader. That
 * downloader's callback posts progress to a main-looper handler and deletes the partial file on
 * error. Every stage report carries the 下载 biz type first and an EnumDownloadRefreshType value
 * second.
 */
package app.order;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import callback.TripleCallback;
import download.DownloadCallback;
import download.DownloadTask;
import downloader.FileDownloader;

import com.android.ring.entity.RingItem;
import com.galmevio.client.domain.enums.EnumBizType;
import com.galmevio.client.domain.enums.EnumDownloadRefreshType;
import com.galmevio.client.ui.view.RewardReTipDialog;

import java.io.File;
import java.util.List;

import util.Logger;
import runtime.PermissionFormatter;
import app.item.PhoneStoragePermission;
import com.yanzhenjie.permission.AndPermission;
import ring2.RingHelper;
import util.task.TaskHandler;
import app.util.ContextChecker;
import app.util.StorageUtils;
import app.util.ToastUtils;

/**
 * 铃音下载，带进度显示
 */

public class RingDownloader {
    public static final String TAG = "n";
    private ProgressBar progressBar;
    private TripleCallback<Integer, Integer, RingItem> callback;
    private TripleCallback<Integer, Integer, RingItem> preparingCallback;
    private TripleCallback<Integer, Integer, RingItem> successCallback;
    private TripleCallback<Integer, Integer, RingItem> failureCallback;
    private TripleCallback<Integer, Integer, RingItem> fileExistsCallback;

    private Activity activity;
    private View view;

    private RingItem ringItem;
    private FileDownloader downloader;
    private DownloadTask<File> downloadCall;
    private int ringId;
    private String filePath;
    private int progress;
    private File downloadFile;
    // 只更新当前铃音的进度条
    private TaskHandler progressHandler = new TaskHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // arg1 is the percentage and what is the ring id, packed by obtainMessage(ringId,
            // progress, 0) in onProgress. A message whose id differs from this downloader's ringId
            // is dropped.
            int pro = msg.arg1;
            if (ringId == msg.what) {
                if (progressBar != null) {
                    progressBar.setProgress(pro);
                }
            }
        }
    };

    public RingDownloader(Activity activity, RingItem ringItem, View view) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.view = view;
        initView();
    }

    private void initView() {
        // The item id must parse as an int, or NumberFormatException escapes the constructor. The
        // parsed value also serves as the Message.what tag for progress messages.
        ringId = Integer.parseInt(ringItem.getId());
        downloader = new FileDownloader();
        // With a null view no progress bar is looked up, so progress messages and resets are
        // skipped.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        }
    }

    private void onPermissionGranted(List list) {
        this.handlePermissionResult(true);
    }

    private void onPermissionDenied(List list) {
        // The permission screen and the guide screen are launched for result only when the storage
        // permissions are permanently denied. An ordinary denial goes to the retry dialog instead.
        if (AndPermission.hasAlwaysDeniedPermission(this.activity, PermissionFormatter.StoragePermissions.PERMISSIONS)) {
            PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setGuideDescResId(permission.getNameResId());
            // Both screens are skipped if the activity is null or finishing, so the denial then
            // ends with no visible feedback.
            if (this.activity != null && !this.activity.isFinishing()) {
                Logger.debug("devtag", " checkOrDownload..." + this.activity.toString());
                this.activity.startActivityForResult(permission.getIntent(), 0x109);
                this.activity.startActivityForResult(permission.getGuideIntent(), 0x6f);
            }
        } else {
            this.handlePermissionResult(false);
        }
    }

    private void retryDownload() {
        checkPermissionAndDownload();
    }

    /**
     * A refusal shows RewardReTipDialog, whose action calls retryDownload. That restarts at the
     * permission check, so the system prompt can appear again.
     */
    private void handlePermissionResult(boolean granted) {
        if (granted) {
            this.download();
        } else {
            String desc = activity.getString(2131755798);

            new RewardReTipDialog(this.activity, () -> {
                retryDownload();
            }, desc).show();
        }
    }

    /**
     * 重置进度条
     */
    private void resetProgressBar() {
        if (progressBar == null) return;
        progressBar.setProgress(0);
    }

    private void deleteDownloadedFile() {
        if (downloadFile != null) {
            downloadFile.delete();
        }
        filePath = null;
        progress = 0;
    }

    public void checkPermissionAndDownload() {
        if (!AndPermission.hasPermissions(this.activity, PermissionFormatter.StoragePermissions.PERMISSIONS)) {
            AndPermission.with(this.activity).runtime().permission(PermissionFormatter.StoragePermissions.PERMISSIONS)
                    .onGranted(list -> this.onPermissionGranted(list)).onDenied(list -> this.onPermissionDenied(list)).start();
            return;
        }
        this.download();
    }

    public void download() {
        if (!StorageUtils.checkStorage(activity, 5)) {
            return;
        }
        filePath = RingHelper.getLocalRingPath(ringItem);
        downloadFile = new File(filePath);
        // An existing file at the target path ends the call with fileExistsCallback and no
        // request, so one call never reports both the exists and the preparing stage.
        if (downloadFile.exists()) {
            if (fileExistsCallback != null) {
                fileExistsCallback.onResult(EnumBizType.下载.getValue(), EnumDownloadRefreshType.铃音文件已存在.getValue(), ringItem);
            }
            return;
        }
        if (preparingCallback != null) {
            preparingCallback.onResult(EnumBizType.下载.getValue(), EnumDownloadRefreshType.下载前初始化.getValue(), ringItem);
        }
        resetProgressBar();
        downloadCall = downloader.download(ringItem.getPlay_url(), filePath, new DownloadCallback<File>() {
            @Override
            public void onSuccess(File file) {
                if (successCallback != null) {
                    successCallback.onResult(EnumBizType.下载.getValue(), EnumDownloadRefreshType.下载成功.getValue(), ringItem);
                }
            }

            @Override
            public void onError(Throwable e, int code, String msg) {
                // Toast and bar reset run only while the activity is valid. The partial file is
                // deleted and failureCallback fires either way.
                if (!ContextChecker.isInvalid(activity)) {
                    ToastUtils.showToast(R.string.download_fail);
                    resetProgressBar();
                }
                deleteDownloadedFile();
                if (failureCallback != null) {
                    failureCallback.onResult(EnumBizType.下载.getValue(), EnumDownloadRefreshType.下载失败.getValue(), ringItem);
                }
                super.onError(e, code, msg);
            }

            @Override
            public void onProgress(long count, long current) {
                // A finished transfer is pinned at 100; otherwise the ratio is scaled. For
                // example, current 512 of count 2048 gives 0.25 * 100 = 25, truncated by the int
                // cast.
                if (count == current && current > 0) {
                    progress = 100;
                } else {
                    progress = (int) ((current / (float) count) * 100);
                }
                Logger.info(TAG, "current: " + current + ",count: " + count + ",progress: " + progress);
                // The handler runs on the main looper, so the bar is updated on the main thread
                // whatever thread calls onProgress.
                progressHandler.obtainMessage(ringId, progress, 0).sendToTarget();
            }

            @Override
            public void onStart() {
                Logger.debug(TAG, "url: " + ringItem.getPlay_url());
            }
        }.withProgress(true, 50));
    }

    /**
     * One callback fills every stage slot, so a receiver tells the stages apart by the second
     * argument, the refresh-type value.
     */
    public void setCallback(TripleCallback<Integer, Integer, RingItem> callback) {
        this.fileExistsCallback = callback;
        this.preparingCallback = callback;
        this.successCallback = callback;
        this.failureCallback = callback;
        this.callback = callback;
    }
}
