package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.widget.PanomaraPlayWidget;
import com.elbelix.xiu.wallpaper.parallax.SetWallpaperSurfaceView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import app.callback.VideoActionListener;
import util.Logger;

/**
 * One full-screen page per gravity wallpaper. Each page is driven by a PanomaraPlayWidget, which
 * the fragment looks up by position to start or stop its 3D view.
 */
public class PanoramaPlayAdapter extends RecyclerView.Adapter<PanoramaPlayAdapter.PageHolder> {

    public static final String TAG = "PanoramaPlayAdapter";

    private final Context context;
    private final VideoActionListener listener;
    private final int tabType;
    private final List<Video> items = new ArrayList<>();
    private final List<PanomaraPlayWidget> widgets = new ArrayList<>();

    public PanoramaPlayAdapter(Context context, VideoActionListener listener, int tabType) {
        this.context = context;
        this.listener = listener;
        this.tabType = tabType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(createPage(parent.getContext()));
    }

    /**
     * The page holds the views PanomaraPlayWidget binds: the 3D view under the cover, and over them
     * the title, back and close buttons and the set button in the bottom menu.
     */
    static View createPage(Context context) {
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setBackgroundColor(Color.BLACK);

        SetWallpaperSurfaceView surfaceView = new SetWallpaperSurfaceView(context, null);
        surfaceView.setId(R.id.surface_view);
        page.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        SimpleDraweeView cover = new SimpleDraweeView(context);
        cover.setId(R.id.iv_cover);
        page.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout operation = new RelativeLayout(context);
        operation.setId(R.id.layout_operation);
        page.addView(operation, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageButton back = new ImageButton(context);
        back.setId(R.id.iv_back);
        back.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        operation.addView(back, backLp);

        TextView title = new TextView(context);
        title.setId(R.id.tv_title);
        title.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        operation.addView(title, titleLp);

        TextView close = new TextView(context);
        close.setId(R.id.tv_close);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setVisibility(View.GONE);
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        closeLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        operation.addView(close, closeLp);

        ConstraintLayout bottomMenu = new ConstraintLayout(context);
        bottomMenu.setId(R.id.layout_bottom_menu);
        RelativeLayout.LayoutParams menuLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        operation.addView(bottomMenu, menuLp);

        TextView setWallpaper = new TextView(context);
        setWallpaper.setId(R.id.btn_set_swallpaper);
        setWallpaper.setText("设为壁纸");
        setWallpaper.setGravity(Gravity.CENTER);
        setWallpaper.setTextColor(Color.WHITE);
        bottomMenu.addView(setWallpaper, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return page;
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        try {
            releaseWidget(holder.widget);
            PanomaraPlayWidget widget = new PanomaraPlayWidget(context, items.get(position), position, tabType);
            widget.setListener(listener);
            widget.init(holder.itemView);
            holder.widget = widget;
            widgets.add(widget);
        } catch (Throwable e) {
            Logger.e(TAG, "onBindViewHolder", e);
        }
    }

    @Override
    public void onViewRecycled(@NonNull PageHolder holder) {
        super.onViewRecycled(holder);
        releaseWidget(holder.widget);
        holder.widget = null;
    }

    private void releaseWidget(PanomaraPlayWidget widget) {
        if (widget != null && widgets.remove(widget)) {
            widget.recycle();
        }
    }

    /**
     * The widget showing the page at position, or null when that page is not bound.
     */
    public PanomaraPlayWidget getWidget(int position) {
        for (PanomaraPlayWidget widget : widgets) {
            if (widget.viewId == position) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Shows dataList; with a start position and count only those pages are announced as new.
     */
    public void setNewData(List<Video> dataList, int startPosition, int itemCount) {
        if (dataList == null) {
            return;
        }
        items.clear();
        items.addAll(dataList);
        if (startPosition > 0 && itemCount > 0) {
            notifyItemRangeInserted(startPosition, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public void onDestroy() {
        for (PanomaraPlayWidget widget : new ArrayList<>(widgets)) {
            try {
                widget.recycle();
            } catch (Throwable e) {
                Logger.e(TAG, "onDestroy", e);
            }
        }
        widgets.clear();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        PanomaraPlayWidget widget;

        PageHolder(View itemView) {
            super(itemView);
        }
    }
}
