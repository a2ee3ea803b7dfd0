package com.android.theme.xiu.ui.adapter;

import com.android.theme.xiu.R;

import android.app.Activity;
import android.view.View;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetType;
import com.jess.arms.base.BaseRecAdapter;

import java.util.List;

import app.ads.FeedAdLoader;
import app.util2.DateUtil;

/**
 * Two-column grid of the videos the user has set (call show, lock screen, wallpaper, chat skin,
 * other settings). The list is the presenter's own list. Entries with ids -111 to -444 are the
 * restore / auto-wallpaper entries, made without name or cover, so they are captioned here (the
 * restore entries with the repair picture); set-history items are captioned with the time they
 * were set, call-show items with their contact.
 */
public class VideoAdapter extends BaseRecAdapter<Video, MyBzListAdapter.CardHolder> {

    private final int columnsId;
    private int videoSetType;
    private FeedAdLoader adLoader;

    private OnVideoClickListener onVideoClickListener;

    public VideoAdapter(Activity activity, int columnsId, int videoSetType, List<Video> videos) {
        super(videos);
        this.columnsId = columnsId;
        this.videoSetType = videoSetType;
    }

    @Override
    public MyBzListAdapter.CardHolder onCreateHolder() {
        return MyBzListAdapter.CardHolder.create(mContext);
    }

    @Override
    public void onBindHolder(MyBzListAdapter.CardHolder holder, Video video, int position) {
        holder.bind(video, captionOf(video));
        if (video.getId() <= -111 && video.getId() >= -333) {
            holder.cover.setImageResource(R.drawable.icon_permission_dialog_repair);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onVideoClickListener != null) {
                onVideoClickListener.onItemClick(this, v, video);
            }
        });
    }

    private String captionOf(Video video) {
        switch (video.getId()) {
            case -111:
            case -222:
                return "壁纸修复";
            case -333:
                return "来电秀修复";
            case -444:
                return "自动换壁纸";
        }
        if (video.getId() < 0 || columnsId == EnumTabType.原创作者主页.getValue()) {
            return video.getName();
        }
        if (videoSetType == EnumVideoSetType.来电秀.getCode() || video.getSource() == EnumTabType.我设置的来电秀.getCode()) {
            return video.getContactName();
        }
        if (columnsId == EnumTabType.我的设置历史.getValue() && video.getTime() > 0) {
            return DateUtil.format(video.getTime(), "MM-dd HH:mm");
        }
        return video.getName();
    }

    /**
     * The kind of setting now listed (call-show rows are captioned with their contact); the rows
     * follow with the next setNewData.
     */
    public void setVideoSetType(int videoSetType) {
        this.videoSetType = videoSetType;
    }

    /**
     * The loader of the feed ads mixed into the list, or null for a list without ads. A loader
     * that is replaced is released.
     */
    public void setAdLoader(FeedAdLoader adLoader) {
        if (this.adLoader != null && this.adLoader != adLoader) {
            this.adLoader.release();
        }
        this.adLoader = adLoader;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public interface OnVideoClickListener {
        void onItemClick(VideoAdapter adapter, View view, Video video);
    }
}
