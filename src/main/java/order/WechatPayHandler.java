package order;

import android.app.Activity;

import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.order.js.MobileOrderManager;
import app.util2.SpHelper;

/**
 * Runs the video ring (视频彩铃) order inside its host screen: start opens the operator order page
 * over the bound screen for the stored user, release closes what it opened.
 */
public class WechatPayHandler {

    private static final WechatPayHandler instance = new WechatPayHandler();

    private Activity activity;

    public static WechatPayHandler getInstance() {
        return instance;
    }

    private WechatPayHandler() {
    }

    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        User user = SpHelper.getInstance().getObject("user", User.class);
        MobileOrderManager.getInstance().show2(activity, user, null, EnumOrderFrom.设视频彩铃.getValue());
    }

    public void release() {
        MobileOrderManager.getInstance().release();
        activity = null;
    }
}
