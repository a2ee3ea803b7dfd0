/*
 * Sets a ring for a stored RingItem once the app may write system settings, downloading the audio
 * file first when it is not already on disk. prepareRing must run first: it stores the activity,
 * ring and callback and arms the pending flag. setRing or setRingWithCallback then checks the
 * write-settings grant, shows a re-tip dialog when it is missing, and otherwise calls the stored
 * callback and starts the set. The single shared instance also acts as the download listener, so
 * the set after a download uses the path and listener left by the latest call.
 * goToPermissionActivity and onPermissionAction lead the user through the storage prompt to the
 * write-settings screen, request code 996.
 */
package app.order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import ringtone.RingSetManager;

import callback.ResultCallback;

import com.android.ring.entity.RingItem;
import com.galmevio.base.core.localring.LocalRingInfo;
import com.galmevio.client.ui.view.PermissionReTipDialog;

import java.io.File;
import java.util.List;

import app.util.FileUtils2;

import download.DownloadListener;
import app.download.DownloadManager;

import util.Logger;
import app.util2.StoragePaths;

import com.yanzhenjie.permission.AndPermission;

import app.account.UserConfigCache;

import app.callback.RingSelectListener;

import runtime.PermissionFormatter;

public class PermissionRingSetter implements DownloadListener {
    public static final String TAG = "a0";
    /**
     * Created lazily by getInstance; every screen shares the fields below, so they hold whatever
     * the latest prepareRing and startSetRing stored.
     */
    private static PermissionRingSetter instance;
    private RingItem ringItem;
    private Activity activity;
    private LocalRingInfo localRingInfo;
    private ResultCallback<String, String> callback;
    /**
     * Refreshed by checkWriteSettings on each setRingWithCallback call; below Android M it is
     * always true, since write access needs no runtime grant there.
     */
    private boolean canWriteSettings;
    private RingSelectListener selectListener;
    /**
     * Set by prepareRing and not cleared in this class, so setRingWithCallback does nothing until
     * prepareRing has run at least once.
     */
    private boolean pendingSet;

    private PermissionRingSetter() {
    }

    private void checkWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWriteSettings = Settings.System.canWrite(activity);
        } else {
            canWriteSettings = true;
        }
    }

    private void startSetRing(final RingSelectListener callback) {
        selectListener = callback;
        // Slashes in name and author become "·" so the file name stays one path segment; for
        // example, name "A/B", author "C" and id 7 give "A·B-C-7.mp3".
        String fileName = ringItem.getName().replaceAll("/", "·") + "-" + ringItem.getAuthor().replaceAll("/", "·") + "-" + ringItem.getId() + ".mp3";
        String filePath = StoragePaths.getAudioDir(activity.getApplicationContext()) + File.separator + fileName;
        // Kept in a field so onTimeout and onError can still reach the path after the download
        // returns.
        localRingInfo = new LocalRingInfo(ringItem.getName(), filePath);
        boolean fileExists = FileUtils2.fileExists(filePath);
        if (fileExists) {
            // The 1 is the operate type handed to RingSetManager; RewardRingSetter passes its own
            // operateType in the same position.
            RingSetManager.getInstance().setRing(activity, 1, localRingInfo, callback);
        } else {
            // No ring is set here. This instance is the listener: onTimeout sets the ring with
            // the stored localRingInfo, and onError reports the failure to the listener.
            DownloadManager.getInstance().download(ringItem.getPlay_url(), filePath, this);
        }
    }

    public static PermissionRingSetter getInstance() {
        // Double-checked creation: the outer test avoids the lock once the instance exists, and
        // the inner test stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (PermissionRingSetter.class) {
                if (instance == null) {
                    instance = new PermissionRingSetter();
                }
            }
        }
        return instance;
    }

    @Override
    public void onTimeout(long delay) {
        // Guards against a timeout arriving before any startSetRing has built the ring info.
        if (localRingInfo != null) {
            RingSetManager.getInstance().setRing(activity, 1, localRingInfo, selectListener);
        }
    }

    public void goToPermissionActivity() {
        try {
            // When storage permission is already held, the runtime prompt is skipped and the
            // write-settings screen opens directly.
            if (AndPermission.hasPermissions(activity, PermissionFormatter.StoragePermissions.permissions)) {
                onPermissionAction(true);
            } else {
                AndPermission.with(activity).runtime()
                        .permission(PermissionFormatter.StoragePermissions.permissions)
                        .onGranted(data -> this.onPermissionGranted(data))
                        .onDenied(data -> this.onPermissionDenied(data))
                        .start();
            }
        } catch (Exception e) {
            // Failures are only logged, so the caller gets no signal that neither screen opened.
            Logger.error("alex", TAG + " -> goToPermissionActivity", e);
        }
    }

    private void onPermissionGranted(List<String> data) {
        onPermissionAction(true);
    }

    private void onPermissionDenied(List<String> data) {
        onPermissionAction(false);
    }

    /**
     * True opens the system write-settings page for this package with request code 996, which the
     * activity receives in onActivityResult; false, as after a denied storage prompt, shows the
     * re-tip dialog instead.
     */
    public void onPermissionAction(boolean confirmed) {
        try {
            if (confirmed) {
                String str = "package:" + "com.elbelix.xiu";
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
                activity.startActivityForResult(intent, 996);
                UserConfigCache.getInstance().setFirstLaunch(true);
            } else {
                PermissionReTipDialog dialog = new PermissionReTipDialog(activity);
                dialog.show();
            }
        } catch (Exception e) {
            Logger.error("alex", TAG + " -> onAction", e);
        }
    }

    /**
     * Stores the screen, the ring and the callback that setRing and setRingWithCallback use, also
     * for the retry after the write-settings screen (996) returns.
     */
    public void prepareRing(Activity activity, RingItem ringItem, ResultCallback<String, String> callback) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.callback = callback;
        this.pendingSet = true;
    }

    public void setRing() {
        setRingWithCallback(null);
    }

    /**
     * callback may be null, as setRing passes; it becomes selectListener and receives the result
     * of the ring set or of a failed download.
     */
    public void setRingWithCallback(RingSelectListener callback) {
        if (pendingSet) {
            if (ringItem != null) {
                checkWriteSettings();
                if (!canWriteSettings) {
                    PermissionReTipDialog dialog = new PermissionReTipDialog(activity);
                    dialog.show();
                    return;
                }

                if (this.callback != null) {
                    // The stored ResultCallback is told with an empty result before the set or
                    // download starts, not after it completes.
                    this.callback.onCallBack("", new String[0]);
                }

                startSetRing(callback);
            }
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onError(Exception e) {
        // A failed download is reported as RingSetManager reports a failed set.
        if (selectListener != null) {
            // localRingInfo was built by startSetRing before the download began, so this path
            // names the file that failed to arrive.
            selectListener.onRingSelected(null, localRingInfo.getFilePath(), false);
        }
    }
}
