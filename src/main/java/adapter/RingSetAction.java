package adapter;

import android.app.Activity;
import android.media.RingtoneManager;

import com.android.ring.entity.RingItem;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.galmevio.client.domain.enums.EnumDownloadRefreshType;

import app.order.RewardRingSetter;
import app.order.RingDownloader;

/**
 * The set action of a ring row: the ring passes RewardRingSetter's gate (VIP, a reward ad or an
 * order, with the unlock reward ad's position), then RingDownloader fetches its file to the local
 * ring path, and RewardRingSetter sets that file as the phone's ringtone. A write-settings grant
 * comes back to the host activity as request 997, which calls RewardRingSetter again.
 */
final class RingSetAction {

    private RingSetAction() {
    }

    static void set(Activity activity, RingItem ring) {
        int rewardType = EnumAdShowType.解锁功能激励视频.getValue();
        RewardRingSetter.getInstance().setRingWithCallback(activity, rewardType, ring, false,
                (result, values) -> download(activity, ring, rewardType));
    }

    private static void download(Activity activity, RingItem ring, int rewardType) {
        RingDownloader downloader = new RingDownloader(activity, ring, null);
        downloader.setCallback((bizType, refreshType, item) -> {
            if (refreshType == EnumDownloadRefreshType.下载成功.getValue()
                    || refreshType == EnumDownloadRefreshType.铃音文件已存在.getValue()) {
                RewardRingSetter.getInstance().setRingWithType(rewardType, RingtoneManager.TYPE_RINGTONE, null);
            }
        });
        downloader.checkPermissionAndDownload();
    }
}
