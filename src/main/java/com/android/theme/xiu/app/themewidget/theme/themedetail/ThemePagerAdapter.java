/*
 * Feeds a ViewPager2 with one page per ThemeInfo. Each bind creates a ThemeController for that
 * page and registers it in mControllerList. Recycling a page destroys its controller. Page-wide
 * calls such as setThemeBgList reach only the controller whose position matches mCurrentPosition,
 * so callers must keep that index in step with the visible page.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.ThemeInfo;

import java.util.ArrayList;
import java.util.List;

import util.Logger;

public class ThemePagerAdapter extends RecyclerView.Adapter<ThemePagerAdapter.ThemeViewHolder> {
    private List<ThemeInfo> themeList;
    private Context context;
    /**
     * Live controllers, one added per bind and removed when its view is recycled or destroyed by
     * position.
     */
    private ArrayList<ThemeController> mControllerList = new ArrayList<>();
    OnThemeDetailListener onThemeDetailListener;
    ViewPager2 mViewPager;

    public ThemePagerAdapter(Context context, List<ThemeInfo> themeList) {
        this.context = context;
        this.themeList = themeList;
    }

    public void setOnThemeDetailListener(OnThemeDetailListener onThemeDetailListener) {
        this.onThemeDetailListener = onThemeDetailListener;
    }

    /**
     * Index that setThemeBgList and setRecommandViewVisibility use to pick the target controller.
     */
    int mCurrentPosition;

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public void setThemeBgList(List<ThemeInfo> themeBgList) {
        // Has no effect when no controller is registered at mCurrentPosition, for example before
        // the first bind.
        ThemeController controller = findControllerByPosition(mCurrentPosition);
        Logger.d("mira", "setThemeBgList");
        Logger.d("mira", "setThemeBgList mCurrentPosition" + mCurrentPosition);
        if (controller != null) {
            Logger.d("mira", "setThemeBgList");
            controller.setThemeBgList(themeBgList);
        }
    }

    /**
     * Destroys the controller and drops it from the list; any Throwable from the lookup or
     * onDestroy is printed and swallowed.
     */
    protected void destroyController(int position) {
        try {
            ThemeController controller = findControllerByPosition(position);
            if (controller == null) {
                return;
            }
            Logger.d("mira", "destroyController" + controller + " position:" + position);
            controller.onDestroy();
            mControllerList.remove(controller);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear scan that returns the first controller whose mCurrentPosition equals position, or
     * null when none match.
     */
    public ThemeController findControllerByPosition(int position) {
        Logger.d("mira", "findControllerByPosition:" + mControllerList.size());
        for (ThemeController controller : mControllerList) {
            if (controller.mCurrentPosition == position) {
                return controller;
            }
        }
        return null;
    }


    /**
     * Calls onDestroy on each registered controller but leaves them in mControllerList.
     */
    public void onDestroy() {
        try {
            if (mControllerList != null) {
                for (ThemeController controller : mControllerList) {
                    controller.onDestroy();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<ThemeInfo> getThemeList() {
        return themeList;
    }

    public void setRecommandViewVisibility(boolean show) {
        ThemeController controller = findControllerByPosition(mCurrentPosition);
        if (controller != null) {
            controller.setRecommandViewVisibility(show);
        }
    }

    /**
     * Stored and handed to each controller created later in init, so it must be set before pages
     * bind to reach them.
     */
    public void setNestScrollView(ViewPager2 mViewPager) {
        this.mViewPager = mViewPager;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        if (themeList != null) {
            return themeList.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ThemePagerAdapter.ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_theme_detail_viewpager, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        // Uses the holder's absolute adapter position, not the position argument, both to record
        // mPosition and to create the controller.
        Logger.d("mira", "onBindViewHolder" + holder.getAbsoluteAdapterPosition());
        holder.init(holder.getAbsoluteAdapterPosition());
        holder.bindData(holder.getAbsoluteAdapterPosition());
    }

    @Override
    public void onViewRecycled(@NonNull ThemeViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.d("tobin", " -> onViewRecycled");
        // mPosition is the index that init recorded, so this removes the controller built for that
        // page; if init never ran, the lookup uses -1.
        destroyController(holder.mPosition);
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        public int mPosition = -1;

        public ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData(int position) {
            Logger.d("mira", "bindData themeList.size" + themeList.size());
        }

        /**
         * A new controller is built on every bind, so the listener and pager must already be set
         * on the adapter.
         */
        public void init(int position) {
            mPosition = position;
            ThemeController controller = new ThemeController();
            ThemeInfo themeInfo = themeList.get(position);
            controller.init(itemView, themeInfo, position);

            mControllerList.add(controller);
            Logger.d("mira", "mControllerList.size()" + mControllerList.size());
            Logger.d("mira", "position:" + (position));
            Logger.d("mira", "themeList.size():" + themeList.size());
            controller.initBanner(themeInfo);
            controller.setNestScrollView(mViewPager);
            controller.setOnThemeDetailListener(onThemeDetailListener);
        }
    }

    public void setNewData(List<ThemeInfo> themeList) {
        // A null or empty list is ignored and the current pages stay.
        if (themeList == null || themeList.isEmpty()) return;
        Logger.d("mira", "setNewData");
        this.themeList = themeList;
        notifyDataSetChanged();
    }

    public void setNewData(List<ThemeInfo> themeList, int start, int end) {
        if (themeList == null || themeList.isEmpty()) return;
        this.themeList = themeList;
        Logger.d("mira", "setNewData" + this.themeList.toString());
        Logger.d("mira", "setNewData size" + this.themeList.size());
        // With start 10 and end 5, RecyclerView is told of an insertion at index 10 with 5 as the
        // count; a start of 0 or less rebinds every page.
        if (start > 0) {
            notifyItemRangeInserted(start, end);
        } else {
            notifyDataSetChanged();
        }
    }


}
