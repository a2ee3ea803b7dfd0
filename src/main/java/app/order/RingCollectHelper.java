/*
 * Adds a ring to or removes it from the signed-in user's collection on the server and mirrors the
 * returned list of collected ids into the cached user object. The constructor loads the API client
 * and the cached user; without a cached user, toggleCollect, collect and uncollect do nothing.
 * Each server call runs in a BackgroundTask: a true flag saves the new id list and tells the
 * optional listener the business type, while a false flag or an exception shows an
 * operation-failed alert. logRingOperate builds the operation log for each change and submits it
 * through SaveLogHelper.
 */
package app.order;

import android.app.Activity;

import callback.OperateListener;

import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumRingType;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.req.BellLogReq;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.access.model.resp.CollectRingResp;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.domain.enums.EnumBizType;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumLogType;
import com.galmevio.client.domain.enums.EnumRingOperateType;

import java.util.List;


import api.ApiFactory;

import app.util2.SpHelper;
import app.util2.ToastUtils;

import api.WebPayApi;

import util.task.BackgroundTask;

public class RingCollectHelper {
    private Activity activity;
    private OperateListener<Integer, Integer, RingItem> listener;
    private RingItem ringItem;
    private int sourceType;
    private String searchKeyword;
    /**
     * Read once in the constructor; saveCollectedIds updates this same object and writes it back.
     */
    private User user;
    private WebPayApi collectRepo;

    public RingCollectHelper(Activity activity, RingItem ringItem, int sourceType, String searchKeyword) {
        this.activity = activity;
        this.ringItem = ringItem;
        this.sourceType = sourceType;
        this.searchKeyword = searchKeyword;
        initDependencies();
    }

    private void initDependencies() {
        collectRepo = ApiFactory.create(GlobalApp.getInstance());
        user = SpHelper.getInstance().getObject("user", User.class);
    }

    /**
     * Replaces the user's collected ids with the server's list and persists the user under the
     * "user" key; skipped when no user was cached.
     */
    private void saveCollectedIds(List<String> Flagtips) {
        if (user != null) {
            user.setCollected_id_list(Flagtips);
            SpHelper.getInstance().putObject("user", user);
        }
    }

    public void cancelCollect() {
        // The uncollect is logged before the request is sent, so the log goes out even if the
        // server call then fails; collect logs only after a true flag.
        logRingOperate(ringItem, EnumRingOperateType.取消收藏.getValue());
        uncollect();
    }

    public void collect() {
        if (user == null) {
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            CollectRingResp response = null;

            @Override
            public void doInBackground() {
                response = collectRepo.collectRing(user.getId(), ringItem.getRingType(), ringItem.getId());
            }

            @Override
            public void onSuccess() {
                if (response.isFlag()) {
                    // The hint is shown only when the returned list holds exactly one id, that is,
                    // when this ring is the only one collected.
                    if (response.getCollected_id_list().size() == 1) {
                        app.util.ToastUtils.showAlertText("已保存到我收藏的铃声");
                    }

                    saveCollectedIds(response.getCollected_id_list());
                    logRingOperate(ringItem, EnumRingOperateType.收藏.getValue());

                    if (listener != null) {
                        listener.onOperate(EnumBizType.收藏.getValue(), 0, ringItem);
                    }
                } else {
                    app.util.ToastUtils.showAlert(R.string.operate_failed);
                }
            }

            @Override
            public void onError(Exception e) {
                app.util.ToastUtils.showAlert(R.string.operate_failed);
            }
        });
    }

    public void logRingOperate(RingItem ring, Integer resourceId) {
        if (ring == null) {
            return;
        }

        SaveLogReq request = new SaveLogReq();
        request.setType(EnumLogType.栏目操作.getValue());
        request.setColumns_id(ring.getColumns_id());
        request.setPosition(ring.getIndex());

        // Entries reached from search switch the log type to the search value and drop the column
        // id; the keyword is attached only when present.
        if (this.sourceType > 0 && this.sourceType == EnumHeadType.搜索操作.getValue()) {
            request.setType(EnumLogType.搜索操作.getValue());
            request.setColumns_id(null);
            request.setPosition(ring.getIndex());

            if (searchKeyword != null) {
                request.setSearch_keyword(searchKeyword);
            }
        }

        // Only the collect and uncollect values set ring_operate_type; any other resourceId leaves
        // it unset.
        if (resourceId.equals(EnumRingOperateType.取消收藏.getValue())) {
            request.setRing_operate_type(EnumRingOperateType.取消收藏.getValue());
        }

        if (resourceId.equals(EnumRingOperateType.收藏.getValue())) {
            request.setRing_operate_type(EnumRingOperateType.收藏.getValue());
        }

        request.setRing_type(ring.getRingType());
        request.setResource_id(ring.getId());
        SaveLogHelper.submitLog(activity, request);

        BellLogReq bellLogReq = new BellLogReq();
        // Any value other than uncollect gives the collect event, for example the path
        // ev.bell_columns.collect.
        String eventName = resourceId.equals(EnumRingOperateType.取消收藏.getValue()) ? "uncollect" : "collect";
        bellLogReq.setEv_path("ev.bell_columns" + "." + eventName);
        // parseInt needs numeric id, duration and index strings; a non-numeric one throws
        // NumberFormatException out of this method after the first log has already been submitted.
        bellLogReq.setResource_id(Integer.parseInt(ring.getId()));
        bellLogReq.setResource_name(ring.getName());
        bellLogReq.setDuration(Integer.parseInt(ring.getDuration()));
        bellLogReq.setPosition(Integer.parseInt(ring.getIndex()));
        bellLogReq.setResource_type(ring.getType());
        bellLogReq.setResource_author(ring.getAuthor());

        // The category is added only for the video ring type, and only when video info is present.
        if (ring.getType() == EnumRingType.来电秀.getValue() && ring.getVideoInfo() != null) {
            bellLogReq.setResource_category(ring.getVideoInfo().getCategory());
        }
    }

    public void toggleCollect() {
        if (user == null) {
            return;
        }

        // The choice follows the item's own collected flag, not the cached id list, and the cancel
        // toast appears at once, before the server replies.
        if (ringItem.isCollected()) {
            cancelCollect();
            ToastUtils.getInstance().showTip(activity, "已取消收藏");
        } else {
            collect();
        }
    }

    public void setListener(OperateListener<Integer, Integer, RingItem> listener) {
        this.listener = listener;
    }

    public void uncollect() {
        if (user == null) {
            return;
        }

        BackgroundTask.start(new BackgroundTask.TaskCallback() {
            CollectRingResp response = null;

            @Override
            public void doInBackground() {
                response = collectRepo.cancelCollectRing(user.getId(), ringItem.getRingType(), ringItem.getId());
            }

            @Override
            public void onSuccess() {
                if (response.isFlag()) {
                    saveCollectedIds(response.getCollected_id_list());

                    if (listener != null) {
                        listener.onOperate(EnumBizType.取消收藏.getValue(), 0, ringItem);
                    }
                } else {
                    app.util.ToastUtils.showAlert(R.string.operate_failed);
                }
            }

            @Override
            public void onError(Exception e) {
                app.util.ToastUtils.showAlert(R.string.operate_failed);
            }
        });
    }
}
