package com.android.theme.xiu.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.VideoPageReq;
import com.android.theme.xiu.model.resp.QueryVideoResp;
import com.android.theme.xiu.ui.adapter.CreateListAdapter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import api.UserApi;
import api.WallpaperApi;
import app.callback.ResultCallback;
import app.event.VideoHolder;
import app.util2.StoragePaths;
import app.util2.UrlUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Picks a video for the auto-rotating wallpaper list. type 1 lists the most liked wallpapers, 2 the
 * user's collection, 3 the videos on the device. A tap posts a VideoHolder on the event bus and
 * closes the dialog.
 */
public class VideoListDialog extends Dialog {
    private static final int PAGE_SIZE = 30;

    private final Activity activity;
    private final int type;
    private final List<Video> videos = new ArrayList<>();
    private CreateListAdapter adapter;
    private TextView emptyView;
    private Disposable request;

    public VideoListDialog(@NonNull Activity activity, int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        emptyView = new TextView(activity);
        emptyView.setText("加载中...");
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new CreateListAdapter(activity, videos);
        adapter.setOnItemClickListener((a, view, item, position) -> {
            EventBus.getDefault().post(new VideoHolder(item));
            dismiss();
        });
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (activity.getResources().getDisplayMetrics().heightPixels * 0.7f));
        }
        load();
    }

    private void load() {
        if (type == 3) {
            StoragePaths.getAllLocalVideos(activity, true, new ResultCallback<List<Video>>() {
                @Override
                public void onSuccess(List<Video> data) {
                    activity.runOnUiThread(() -> showVideos(data));
                }

                @Override
                public void onError(String errorMessage) {
                    activity.runOnUiThread(() -> showVideos(null));
                }
            });
            return;
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlUtils.getBaseUrl("https://api.example:4432"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Observable<QueryVideoResp> query = type == 2
                ? retrofit.create(UserApi.class).queryCollectPage(new VideoPageReq(1, PAGE_SIZE))
                : retrofit.create(WallpaperApi.class).byColumns(new VideoPageReq(1, PAGE_SIZE, 0));
        request = query.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> showVideos(resp.isFlag() ? resp.getData() : null), e -> showVideos(null));
    }

    private void showVideos(List<Video> data) {
        videos.clear();
        if (data != null) {
            videos.addAll(data);
        }
        emptyView.setText(videos.isEmpty() ? "暂无视频" : "选择要加入轮播的视频");
        adapter.setNewData(videos, 0, videos.size());
    }

    @Override
    public void dismiss() {
        if (request != null) {
            request.dispose();
        }
        super.dismiss();
    }
}
