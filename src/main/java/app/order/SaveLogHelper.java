/*
 * Sends SaveLogReq logs through WebPayApi on a background task, with a per-resource throttle.
 * submitLog is the entry point: it adds the stored user's mobile and id, the device uuid and build
 * details, and drops a repeat of the same resource and operation type within 3 seconds. saveLog
 * then sends the request unconditionally and only logs whether it succeeded or failed. Requests
 * without a resource id skip the throttle and are always sent.
 */
package app.order;

import android.content.Context;
import android.os.Build;

import com.galmevio.base.model.net.resp.BaseRingResp;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.domain.entity.User;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;

import api.ApiFactory;

import api.WebPayApi;

import util.task.BackgroundTask;

public class SaveLogHelper {

    private static final String TAG = "x";
    /**
     * Maps the key resource_id + "_" + ring_operate_type to the time of its last accepted submit
     * in epoch milliseconds, shared process-wide.
     */
    private static Map<String, Long> lastSaveTimes = new HashMap<>();

    /**
     * Builds a new WebPayApi for each call. The network call runs in doInBackground, and the
     * success and failure callbacks only write a log line.
     */
    public static void saveLog(Context context, SaveLogReq req) {
        final WebPayApi api = ApiFactory.create(context);
        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            BaseRingResp result = null;

            @Override
            public void doInBackground() {
                result = api.saveLog(req);
            }

            @Override
            public void onSuccess() {
                Logger.info(TAG, "保存日志成功");
            }

            @Override
            public void onError(Exception e) {
                Logger.info(TAG, "保存日志失败");
            }
        });
    }


    public static void submitLog(Context context, SaveLogReq req) {
        // 补充参数
        User user = SpHelper.getInstance().getObject("user", User.class);
        if (user != null) {
            req.setMobile(user.getMobile());
            req.setUser_id(user.getId());
        }
        req.setUid(DeviceInfo.getInstance().getUuid());    // 设备ID
        req.setOs_version(Build.VERSION.RELEASE);    // 系统版本
        req.setModel("厂商:" + Build.MANUFACTURER + ",Model:" + Build.MODEL);   // 设备型号

        // The throttle applies only when a resource id is present; with an empty one, the request
        // goes straight to saveLog.
        if (StringUtils.isNotEmpty(req.getResource_id())) {
            String key = req.getResource_id() + "_" + req.getRing_operate_type();
            long duration = 3; // 2次事件上报时间间隔不能小于3秒

            if (lastSaveTimes != null) {
                if (lastSaveTimes.containsKey(key)) { // 存在时
                    long lastSaveTime = lastSaveTimes.get(key);
                    long interval = System.currentTimeMillis() - lastSaveTime;
                    // Integer division truncates to whole seconds. Example: an interval of 2999 ms
                    // gives 2 < 3 and is dropped, while 3000 ms gives 3 and is sent, so the
                    // effective window is 3000 ms.
                    long differ = interval / 1000;
                    if (differ < duration) { // 在短时间内已经上报过，不允许
                        return;
                    }
                }
            } else {
                lastSaveTimes = new WeakHashMap<>();
            }
            // The time is recorded before saveLog runs, so a failed save still blocks repeats for
            // the window.
            lastSaveTimes.put(key, System.currentTimeMillis()); // 更新日志上报时间
        }

        saveLog(context, req);
    }
}
