/*
 * Shows a list of strings one line at a time in a ViewFlipper that animates to the next line every
 * three seconds. setData stores the texts and listener, then initMarquee clears the flipper and
 * calls populateViews. populateViews waits on the main thread until onMeasure has recorded a
 * positive height, then adds one TextView per string. Flipping is stopped for a single item and
 * running otherwise, and a tap on a line reports its index to the listener.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.elbelix.xiu.R;

import java.util.List;

import util.Logger;

public class MarqueeTextView extends LinearLayout {


    private ViewFlipper mFlipper;
    private List<String> mTexts;

    /**
     * Holds a color resource id, not a color value, because populateViews resolves it with
     * getColor; it must be set before the lines are built.
     */
    int mTextColor = R.color.color_white;


    private Handler mHandler;
    private View mRootView;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Copied from the measure spec sizes in onMeasure; only the height is read, both as the line
     * height and as the signal that populateViews may proceed.
     */
    int mMeasuredWidth;
    int mMeasuredHeight;

    public MarqueeTextView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }
    

    public void populateViews() {
        //确保当前视图已经完成初始化
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // Until a height is known the runnable reposts itself every 5 ms, so a spec height
                // of 0 keeps it polling.
                if (mMeasuredHeight > 0) {

                    for (int i = 0; i < mTexts.size(); i++) {
                        // Each string gets its own single-line, 14sp, vertically centred TextView
                        // as tall as the measured height, so one line fills the flipper at a time.
                        TextView view = new TextView(mContext);
                        view.setLines(1);
                        view.setTextColor(getResources().getColor(mTextColor));
                        view.setText(mTexts.get(i));
                        view.setTextSize(14);
                        view.setGravity(Gravity.CENTER_VERTICAL);
                        // Copied into a final local so each listener keeps its own index; for
                        // example, the third line reports 2.
                        final int position = i;
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mItemClickListener.onItemClick(v, position);
                            }
                        });
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMeasuredHeight);
                        mFlipper.addView(view, params);    //加载显示数据的每一项的view
                    }
                    mHandler.removeCallbacks(this);  //移除该Runnable
                } else {
                    mHandler.postDelayed(this, 5);
                }
            }
        };
        mHandler.post(runnable); //执行该Runnable
    }

    public void initView() {
        mHandler = new Handler(Looper.getMainLooper());
        // The marquee layout is inflated without a parent and added with a width that matches this
        // view, so it stretches across it.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_marquee, null);
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(mRootView, params);
        mFlipper = (ViewFlipper) mRootView.findViewById(R.id.flipper);
        mFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in));
        mFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out));
        // Flipping starts before any item exists. initMarquee starts it again for several items.
        mFlipper.startFlipping();
        mFlipper.setFlipInterval(3000);
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Returns the text of the line now shown, or an empty string when the flipper has no child.
     */
    public String getText() {
        if (mFlipper != null) {
            TextView currentView = (TextView) mFlipper.getCurrentView();
            return currentView != null ? currentView.getText().toString() : "";
        }
        return "";
    }

    public void initMarquee(List<String> texts, OnItemClickListener itemClickListener) {

        Logger.debug("milo", " -> initMarqueeTextView");
        // An empty list returns before anything is cleared, so the previous lines stay visible.
        if (texts.size() == 0) return;

        // Cancels a populateViews that is still waiting for a height, so an earlier setData cannot
        // add its lines after this one's.
        mHandler.removeCallbacksAndMessages(null);
        mFlipper.removeAllViews();
        // populateViews reads mTexts, not the texts argument, so setData must store the list
        // before this runs.
        populateViews();
        // One item stops flipping. Several items start it again.
        if (texts.size() == 1) {
            mFlipper.stopFlipping();
        } else {
            mFlipper.startFlipping();
        }


    }

    public void setData(List<String> texts, OnItemClickListener itemClickListener) {
        this.mTexts = texts;
        mItemClickListener = itemClickListener;
        // The list and listener are stored before initMarquee so the posted runnable finds them
        // when it builds the lines.
        initMarquee(texts, itemClickListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        mMeasuredHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Takes a color resource id and affects only lines built after the call.
     */
    public void setTextColor(int color) {
        this.mTextColor = color;
    }
}
