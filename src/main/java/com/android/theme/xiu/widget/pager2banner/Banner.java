package com.android.theme.xiu.widget.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A card carousel on ViewPager2: neighbouring pages peek in at the sides (setPageMargin), page
 * transformers shape them, an optional IndicatorView shows the page, and with auto play the pages
 * turn by themselves every few seconds (pausing while touched), wrapping from the last page to the
 * first when looping.
 */
public class Banner extends FrameLayout {

    private static final long DEFAULT_TURNING_TIME = 3000;

    private final ViewPager2 viewPager;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private IndicatorView indicator;
    private ViewPager2.OnPageChangeCallback outerListener;
    private RecyclerView.Adapter<?> adapter;
    private boolean autoPlay = true;
    private boolean autoLoop = true;
    private long turningTime = DEFAULT_TURNING_TIME;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (!autoPlay || count < 2) {
                turning = false;
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!autoLoop) {
                    turning = false;
                    return;
                }
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            postDelayed(this, turningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
            startTurning();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        viewPager.setPageTransformer(transformers);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) {
                    outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (outerListener != null) {
                    outerListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    public Banner setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        return this;
    }

    public Banner setAutoTurningTime(long millis) {
        this.turningTime = millis;
        return this;
    }

    /**
     * Shows the page on indicator; with attach it is placed at the bottom centre of the banner.
     */
    public Banner setIndicator(IndicatorView indicator, boolean attach) {
        if (this.indicator != null && this.indicator.getParent() == this) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (indicator != null && attach && indicator.getParent() == null) {
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(indicator, lp);
        }
        updateIndicator();
        return this;
    }

    /**
     * sideWidth: how much of each neighbour shows beside the page, pageMargin: the gap between pages.
     */
    public Banner setPageMargin(int sideWidth, int pageMargin) {
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) child;
            int padding = sideWidth + pageMargin;
            if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                list.setPadding(padding, list.getPaddingTop(), padding, list.getPaddingBottom());
            } else {
                list.setPadding(list.getPaddingLeft(), padding, list.getPaddingRight(), padding);
            }
            list.setClipToPadding(false);
        }
        transformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * How many pages on each side are kept built.
     */
    public Banner setNeedPage(int pages) {
        return setOffscreenPageLimit(Math.max(1, pages));
    }

    /**
     * Whether the user can swipe between pages.
     */
    public Banner setUserScrollEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    /**
     * Keeps enough pages built for count cards to show at once across the banner.
     */
    public Banner setFixedItemCount(Context context, int count) {
        return setOffscreenPageLimit(Math.max(1, (count + 1) / 2));
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerListener = listener;
        return this;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        viewPager.setAdapter(adapter);
        updateIndicator();
        startTurning();
    }

    public void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        updateIndicator();
    }

    public int getCurrentPager() {
        return viewPager.getCurrentItem();
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.update(getItemCount(), viewPager.getCurrentItem());
        }
    }

    private void startTurning() {
        removeCallbacks(turnTask);
        turning = autoPlay && getItemCount() > 1 && isAttachedToWindow();
        if (turning) {
            postDelayed(turnTask, turningTime);
        }
    }

    private void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }
}
