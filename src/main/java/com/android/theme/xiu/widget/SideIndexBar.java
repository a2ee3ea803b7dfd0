/*
 * Draws a letter index column over the right edge of a ListView and turns touches on it into list
 * jumps. It is not a View, so its owner must forward onSizeChanged, draw and onTouchEvent, and
 * call show and startFadeOut; onSizeChanged has to come first, since draw and touches read
 * indexRect. Labels and positions come from the adapter only when it implements SectionIndexer.
 * Four states, advanced through MessageHandler, move showing to shown and fading-out to hidden.
 * During a drag, a rounded bubble with the selected letter is drawn at the view's centre.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.android.theme.xiu.app.GlobalApp;

import app.util2.MessageHandler;

public class SideIndexBar implements MessageHandler.Callback {   
   
    // 分栏的区域   
    private RectF indexRect;   
    // 手机的屏幕密   
    private float density;   
    // 手机字库的密度   
    private float scaledDensity;   
    // 分栏的宽度   
    private float sectionWidth;   
    // 文字离右边的距离   
    private float rightPadding;   
    // 文字离上下两边的距离   
    private float verticalPadding;   
   
    // 视图宽度   
    private int viewWidth; 
    // 视图高度   
    private int viewHeight; 
  
    // 透明   
    private float alpha = 1.0f;   
   
    /**
     * One of the STATE_ constants. It starts hidden, so draw paints nothing until show is called.
     */
    private int state = 0;   
    private static final int FADE_OUT_MSG = 0;   
    private static final int STATE_HIDDEN = 0;   
    private static final int STATE_SHOWING = 1;   
    private static final int STATE_SHOWN = 2;   
    private static final int STATE_FADING_OUT = 3;   
   
    // 选中的分栏的索引   
    private int selectedIndex = -1;   
   
    /**
     * Set by an accepted ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; ACTION_MOVE is
     * handled only while it is set.
     */
    private boolean dragging = false;   
   
    // 绑定的listview   
    private ListView listView = null;   
    /**
     * Stays null unless the adapter implements SectionIndexer, and then touches are never taken;
     * sections null or empty makes draw paint nothing.
     */
    private SectionIndexer indexer = null;   
    private String[] sections = null;   
   
    private MessageHandler handler = new MessageHandler(this); 
    // 处理消息   
   
    public SideIndexBar(Context context, ListView listView) { 
        // 构造函数   
        this.density = context.getResources().getDisplayMetrics().density;   
        this.scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        this.listView = listView;   
        // The adapter is read once here, so an adapter set on the list later needs its own
        // setAdapter call.
        setAdapter(listView.getAdapter());   
   
        // Sizes are dp times density. At density 2 the column is 40 px wide and 20 px from the
        // right edge, with 60 px padding top and bottom.
        this.sectionWidth = 20 * density;   
        this.rightPadding = 10 * density;   
        this.verticalPadding = 30 * density;   
   
        this.bubblePadding = 5 * density;
    }   
   
    // 判断坐标是否在索引栏内   
    // x坐标   
    // y坐标   
    // true，坐标在索引栏内，否则不在   
    private boolean isInside(float x, float y) {   
        // Horizontally only the left edge is tested, so any x right of the column's left edge
        // counts, including the right padding strip.
        return x >= indexRect.left &&   
                y >= indexRect.top &&   
                y <= indexRect.top + indexRect.height();   
    }   
   
    // 根据坐标，获取选择的分栏条目的在整个索引中的索引   
    // y坐标   
    // 选择的索引   
    private int getSectionIndex(float y) {   
        if (sections == null || sections.length == 0) {   
            return 0;   
        }   
   
        // Points in the top or bottom padding band clamp to the first or last section.
        if (y < indexRect.top + verticalPadding){
            return 0;   
        }   
   
        if (y >= indexRect.top + indexRect.height() -   
                verticalPadding){  
            return sections.length - 1;   
        }   
   
        // Example at density 1 with a 600 px tall view: indexRect spans 30 to 570 and the usable
        // band 60 to 540. With 27 sections each band is 480 / 27 ≈ 17.8 px, so y = 100 maps to 40
        // / 17.8 ≈ 2.25, truncated to index 2.
        float sectionHeight = (indexRect.height() -   
                verticalPadding * 2) / sections.length;   
        return (int) ((y - indexRect.top - verticalPadding) / sectionHeight);   
    }   
   
    // 设置状态   
    // 状态   
    private void setState(int state) {   
        if (state < STATE_HIDDEN || state > STATE_FADING_OUT) {   
            return;   
        }   
   
        this.state = state;   
   
        switch (state) {   
        case STATE_HIDDEN:   
            // 隐藏，无超时等待   
            handler.removeMessages(FADE_OUT_MSG);   
            break;   
        case STATE_SHOWING:   
            // 已经在执行显示动画，并设置透明度为1，即刻完全显示   
            alpha = 1;   
            // The posted message turns this into STATE_SHOWN when handled.
            handler.sendEmptyMessage(FADE_OUT_MSG);   
            break;   
        case STATE_FADING_OUT:   
            // 设置透明度为0，即刻开始隐藏动画   
            alpha = 0;   
            // With alpha 0 the letters are drawn invisible until the message moves the bar to
            // hidden.
            handler.sendEmptyMessage(FADE_OUT_MSG);   
            break;   
        case STATE_SHOWN:   
            // 已经在执行显示动画，不做处理   
            handler.removeMessages(FADE_OUT_MSG);   
            break;   
        default:   
            break;   
        }   
    }   
   
    // 处理状态切换的消息   
    @Override  
    public void handleMsg(Message msg) {   
        switch (state) {   
        case STATE_HIDDEN:   
            // nothing to do   
            break;   
        case STATE_SHOWING:   
            setState(STATE_SHOWN);   
            listView.invalidate(); 
            //重画列表   
            break;   
        case STATE_SHOWN:   
            break;   
        case STATE_FADING_OUT:   
            setState(STATE_HIDDEN);   
            listView.invalidate();   
            break;   
        default:   
            break;   
        }   
    }   
   
    // 画控件内容   
    // 画布   
    public void draw(Canvas canvas) {   
        if (state == STATE_HIDDEN){   
            return;   
        }   
   
        if (sections != null && sections.length > 0) {   
            // If user is dragging the scroll bar, draw the alphabet and grey   
            // out the background of the letters
            if (selectedIndex >= 0 ) {
                Paint alphabetBackgroundPaint = new Paint();   
                alphabetBackgroundPaint.setColor(Color.BLACK);   
                alphabetBackgroundPaint.setAlpha(96);   
                alphabetBackgroundPaint.setAntiAlias(true);
                alphabetBackgroundPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));   
   
                Paint mTextPaint = new Paint();   
                mTextPaint.setColor(0xFFFFFFFF);   
                mTextPaint.setAntiAlias(true);
                mTextPaint.setTextSize(50 * scaledDensity);
                float mTextWidth = mTextPaint.measureText(sections[selectedIndex]);

                // Despite the name this is the side of a square: the text line height plus
                // bubblePadding on each side.
                float circleRadius = bubblePadding * 2
                        + (mTextPaint.descent() - mTextPaint.ascent());

                RectF bubbleRect = new RectF((viewWidth - circleRadius) / 2,
                        (viewHeight - circleRadius) / 2,
                        (viewWidth - circleRadius) / 2 + circleRadius,
                        (viewHeight - circleRadius) / 2 + circleRadius);

                canvas.drawRoundRect(bubbleRect,
                        5 * density,
                        5 * density,
                        alphabetBackgroundPaint);

                // Text is centred by its measured width, with the baseline bubblePadding plus the
                // ascent below the bubble top, nudged one pixel left and down.
                canvas.drawText(sections[selectedIndex], bubbleRect.left + (circleRadius - mTextWidth) / 2 - 1, bubbleRect.top +
                        bubblePadding -
                        mTextPaint.ascent() + 1, mTextPaint);

            }
   
            Paint indexPaint = new Paint();   
            indexPaint.setColor(GlobalApp.getContext().getResources().getColor(2131034311));
            // alpha is only ever 1 or 0, so the letters are either opaque or invisible; the bubble
            // ignores it.
            indexPaint.setAlpha((int) (255 * alpha));   
            indexPaint.setAntiAlias(true);   
            indexPaint.setTextSize(12 * scaledDensity);
   
            //画字母   
            float sectionHeight = (indexRect.height() -   
                    verticalPadding * 2) / sections.length;   
            // Same band height as getSectionIndex, so each letter is drawn in the band that touch
            // mapping gives it; paddingTop centres the text line in that band.
            float paddingTop = (sectionHeight - (indexPaint.descent() -   
                    indexPaint.ascent())) / 2;   
   
            for (int i = 0; i < sections.length; i++) {   
                float paddingLeft = (sectionWidth - indexPaint.measureText(this.sections[i])) / 2;   
                canvas.drawText(this.sections[i], indexRect.left + paddingLeft,   
                        indexRect.top + verticalPadding + i * sectionHeight +   
                        paddingTop - indexPaint.ascent(), indexPaint);   
            }   
   
        }   
    }   
   
    public void startFadeOut() {   
        if (state == STATE_SHOWN) {   
            setState(STATE_FADING_OUT);   
        }   
    }   
   
    public void onSizeChanged(int w, int h, int oldw, int oldh) {   
        viewWidth = w;   
        viewHeight = h;   
        // At density 3 with w = 1080 and h = 1920, left = 1080 - 30 - 60 = 990, with right 1050,
        // top 90 and bottom 1830.
        indexRect = new RectF(w - rightPadding - sectionWidth,
                verticalPadding,   
                w - rightPadding,   
                h - verticalPadding);   
    }   
   
    public boolean onTouchEvent(MotionEvent event) {   
        switch (event.getAction()) {   
        case MotionEvent.ACTION_DOWN:   
            // Returning false when the press misses the column, the bar is hidden or there is no
            // indexer lets the event go elsewhere.
            if (state != STATE_HIDDEN && indexer != null && isInside(event.getX(), event.getY())) {   
                dragging = true;   
                selectedIndex = getSectionIndex(event.getY());
                // Section positions are adapter positions, so the header count is added to get the
                // ListView row.
                listView.setSelection(indexer.getPositionForSection(selectedIndex) +
                        listView.getHeaderViewsCount());
                return true;   
            }   
            return false;   
   
        case MotionEvent.ACTION_MOVE:   
            if (dragging) {   
                // Moves outside the column keep the last selection, and the drag lasts until
                // ACTION_UP or ACTION_CANCEL.
                if (isInside(event.getX(), event.getY())) {   
                    selectedIndex = getSectionIndex(event.getY());   
                    listView.setSelection(indexer.getPositionForSection(selectedIndex) +
                            listView.getHeaderViewsCount());   
                }   
                return true;   
            }   
            return false;   
   
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {   
                dragging = false;
                selectedIndex = -1;
                return true;   
            }   
            return false;   
        }   
        return false;   
    }   
   
    public void setAdapter(Adapter adapter) {   
        if (adapter instanceof SectionIndexer) {   
            indexer = (SectionIndexer) adapter;   
            // The cast needs getSections to return a real String[]. An adapter without
            // SectionIndexer keeps the previous indexer and sections.
            sections = (String[]) indexer.getSections();   
        }   
    }   
   
    public void show() {   
        if (state == STATE_HIDDEN) {   
            setState(STATE_SHOWING);   
        } else if (state == STATE_FADING_OUT) {   
            setState(STATE_FADING_OUT);   
        }   
    }   
   
    private float bubblePadding;   

}
