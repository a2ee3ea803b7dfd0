package app.ring.order;

import android.app.Activity;

import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.widget.LoadingDialog;
import com.galmevio.client.access.model.req.UnicomOpenSetVrbtReq;
import com.galmevio.client.domain.entity.VideoItem;

import app.event.SetVrbtResultEvent;
import app.util.ToastUtils;
import app.util2.SpHelper;
import bus.EventBus2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets a video as the user's Unicom video ring once the package is open. The result is shown as a
 * toast and posted as a SetVrbtResultEvent.
 */
public class VideoRingSetter {

    private final Activity activity;
    private final VideoItem video;
    private final boolean showLoading;
    private LoadingDialog loadingDialog;

    public VideoRingSetter(Activity activity, VideoItem video, boolean showLoading) {
        this.activity = activity;
        this.video = video;
        this.showLoading = showLoading;
    }

    public void execute() {
        if (video == null) {
            return;
        }
        String mobile = SpHelper.getInstance().getString("mobile");
        if (showLoading && activity != null && !activity.isFinishing()) {
            loadingDialog = new LoadingDialog(activity, "正在设置", true);
            loadingDialog.show();
        }
        RingServiceManager.getInstance().getService(RingService.class)
                .unicomSetVrbt(new UnicomOpenSetVrbtReq(mobile, video.getVrbt_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> finish(resp != null && resp.isFlag(), resp == null ? null : resp.getMsg()),
                        e -> finish(false, null));
    }

    private void finish(boolean success, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String text = msg != null && !msg.isEmpty() ? msg : (success ? "视频彩铃设置成功" : "视频彩铃设置失败，请稍后再试");
        ToastUtils.showAlertText(text);
        EventBus2.getInstance().post(new SetVrbtResultEvent(success, text));
    }
}
