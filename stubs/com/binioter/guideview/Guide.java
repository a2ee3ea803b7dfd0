// Stand-in for GuideView (com.binioter.guideview.Guide), not served by any registry.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A mask over the activity's content with a clear hole at the target and the components placed
 * beside it. A tap inside the target goes to the target-click listener (or dismisses the guide when
 * there is none); a tap elsewhere dismisses it.
 */
public class Guide {

    private final GuideBuilder config;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (activity == null || maskView != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View target = config.targetView != null ? config.targetView : activity.findViewById(config.targetViewId);
        if (content == null || target == null) {
            return;
        }
        int[] contentLoc = new int[2];
        int[] targetLoc = new int[2];
        content.getLocationInWindow(contentLoc);
        target.getLocationInWindow(targetLoc);
        int left = targetLoc[0] - contentLoc[0];
        int top = targetLoc[1] - contentLoc[1];
        Rect targetRect = new Rect(left, top, left + target.getWidth(), top + target.getHeight());
        targetRect.inset(-config.padding, -config.padding);

        maskView = new MaskView(activity, targetRect);
        LayoutInflater inflater = LayoutInflater.from(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        for (Component component : config.components) {
            View view = component.getView(inflater);
            if (view == null) {
                continue;
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(content.getWidth() > 0 ? content.getWidth() : 1080, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(content.getHeight() > 0 ? content.getHeight() : 1920, View.MeasureSpec.AT_MOST));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int x;
            int y;
            switch (component.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = targetRect.left - w;
                    y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, h);
                    break;
                case Component.ANCHOR_RIGHT:
                    x = targetRect.right;
                    y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, h);
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(component.getFitPosition(), targetRect.left, targetRect.right, w);
                    y = targetRect.top - h;
                    break;
                case Component.ANCHOR_OVER:
                    x = fit(component.getFitPosition(), targetRect.left, targetRect.right, w);
                    y = fit(component.getFitPosition(), targetRect.top, targetRect.bottom, h);
                    break;
                case Component.ANCHOR_BOTTOM:
                default:
                    x = fit(component.getFitPosition(), targetRect.left, targetRect.right, w);
                    y = targetRect.bottom;
                    break;
            }
            lp.leftMargin = Math.max(0, x + (int) (component.getXOffset() * density));
            lp.topMargin = Math.max(0, y + (int) (component.getYOffset() * density));
            maskView.addView(view, lp);
        }
        content.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) {
            config.visibilityListener.onShown();
        }
    }

    public void dismiss() {
        MaskView view = maskView;
        if (view == null) {
            return;
        }
        maskView = null;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (config.visibilityListener != null) {
            config.visibilityListener.onDismiss();
        }
    }

    private static int fit(int fitPosition, int start, int end, int size) {
        switch (fitPosition) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            case Component.FIT_CENTER:
            default:
                return start + (end - start - size) / 2;
        }
    }

    private class MaskView extends FrameLayout {
        private final RectF hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context, Rect targetRect) {
            super(context);
            hole = new RectF(targetRect);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(0xFF000000);
            paint.setAlpha(config.alpha);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, config.corner, config.corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            if (hole.contains(event.getX(), event.getY())) {
                if (config.targetClickListener != null) {
                    config.targetClickListener.onTargetClick();
                } else {
                    dismiss();
                }
            } else {
                dismiss();
            }
            return true;
        }
    }
}
