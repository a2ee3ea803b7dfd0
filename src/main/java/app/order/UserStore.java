/*
 * Persists a logged-in user's profile to preferences, mirrors the mobile and VIP flag into a
 * second store, and starts a remote user refresh and a collection sync. It returns the operator
 * type, or 0 for a null user or any thrown error.
 */
package app.order;

import android.text.TextUtils;

import com.android.theme.xiu.app.search.result.SearchResultActivity;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.RingListActivity;

import common.RomChecker;
import app.util2.SpHelper;
import org.simple.eventbus.EventBus;
import event.RefreshEvent;
import ad.RemoteApi;
import prefs.PrefsUtil;
import tracker.ActionTracker;

/**
 * 保存用户信息
 */

public class UserStore {

    public static int saveUser(User user) {
        if (user == null) return 0;
        try {
            User oldUser = SpHelper.get().getObject("user", User.class);
            // RomChecker.reset runs only when an already stored user's mobile differs from the new
            // one. The first save, with no stored user, does not trigger it.
            if (oldUser != null && !TextUtils.equals(oldUser.getMobile(), user.getMobile())) {
                //更换了用户手机号
                RomChecker.reset();
            }
            int operatorType = user.getOperator_type();
            // Operator types of zero or below are not stored, so the previous value stays, yet the
            // raw value is still returned.
            if (operatorType > 0) {
                SpHelper.get().putInt("operator_type", operatorType);
            }
            SpHelper.get().putObject("user", user);
            SpHelper.get().putString("mobile", user.getMobile());

            PrefsUtil.putString("mobile", user.getMobile());

            SpHelper.get().putBoolean("is_vip", user.isVip_user());
            PrefsUtil.putBoolean("mmkv_is_vip", user.isVip_user());
            SpHelper.get().putBoolean("configed_product", user.isChannel_configed_product());
            if (user.isVip_user()) {
                String pageName = ActionTracker.currentPage;
                // The refresh event goes out only for VIP users whose current tracked page is the
                // ring list or search result activity, matched by simple class name.
                if (TextUtils.equals(pageName, RingListActivity.class.getSimpleName()) ||
                        TextUtils.equals(pageName, SearchResultActivity.class.getSimpleName())) {
                    //通过 页面名称区分
                    EventBus.getDefault().post(new RefreshEvent(pageName, "refresh_all_ring_list"));
                }
            }

            new RemoteApi().refreshUserInfo(user);

            new RemoteApi().syncUserCollectsAsync(user);
            return operatorType;

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }
}
