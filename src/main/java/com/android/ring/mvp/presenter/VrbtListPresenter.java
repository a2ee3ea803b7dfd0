package com.android.ring.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.android.ring.api.RingService;
import com.android.ring.api.RingServiceManager;
import com.android.theme.xiu.model.entity.Video;
import com.galmevio.client.access.model.req.QueryVrbtListReq;
import com.galmevio.client.access.model.resp.QueryUnicomVrbtListResp;
import com.galmevio.client.domain.entity.VideoItem;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.util2.DeviceInfo;
import contract.VideoListModel2;
import contract.VideoListView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import util.Logger;

/**
 * Video ring (视频彩铃) list of one category for the user's operator, 20 a page. dropDown starts
 * from page 1 and loadMoreVrbtList fetches the next page. The view gets the whole list so far with
 * the range that is new, and whether more pages follow; a failed or flag-false answer gives it null.
 */
public class VrbtListPresenter extends BasePresenter<VideoListModel2, VideoListView> {

    static final int PAGE_SIZE = 20;

    RxErrorHandler errorHandler;

    private String category;
    private int pageIndex = 1;
    private final List<VideoItem> videos = new ArrayList<>();

    public VrbtListPresenter(VideoListModel2 model, VideoListView rootView) {
        super(model, rootView);
    }

    public void requestVrbtList(String category) {
        this.category = category;
    }

    public void dropDown() {
        loadPage(1);
    }

    public void loadMoreVrbtList() {
        loadPage(pageIndex + 1);
    }

    private void loadPage(final int page) {
        int operatorType = DeviceInfo.getInstance().getOperatorType();
        addDispose(RingServiceManager.getInstance().getService(RingService.class)
                .queryUnicomVrbtList(new QueryVrbtListReq(operatorType, page, PAGE_SIZE, category))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onPage(page, resp), e -> {
                    Logger.debug("vrbt_list", TAG + " -> page " + page + " failed: " + e);
                    if (mRootView != null) {
                        mRootView.onSuccess(null, 0, 0);
                    }
                }));
    }

    private void onPage(int page, QueryUnicomVrbtListResp resp) {
        if (mRootView == null) {
            return;
        }
        if (resp == null || !resp.isFlag() || resp.getList() == null) {
            mRootView.onSuccess(null, 0, 0);
            return;
        }
        pageIndex = page;
        // The list the view shows changes only now that the first page has come.
        if (page == 1) {
            videos.clear();
        }
        int start = videos.size();
        List<Video> list = resp.getList();
        for (int i = 0; i < list.size(); i++) {
            VideoItem item = toItem(list.get(i));
            // The index is the position within this page.
            item.setIndex(i);
            videos.add(item);
        }
        mRootView.onSuccess(videos, start, videos.size() - start);
        mRootView.hasMore(resp.has_more());
    }

    /** A video of the list as the player's item: its id, name, address and cover. */
    static VideoItem toItem(Video video) {
        JSONObject json = new JSONObject();
        json.put("vrbt_id", video.getId());
        json.put("name", video.getName());
        json.put("httpUrl", video.getVideoUrl());
        json.put("image_url", video.getCover());
        return JSON.parseObject(json.toJSONString(), VideoItem.class, Feature.SupportNonPublicField);
    }
}
