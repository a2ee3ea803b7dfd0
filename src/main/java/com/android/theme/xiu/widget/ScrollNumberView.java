/*
 * Draws a yuan amount that counts down one step per roll, from a start value read from the
 * `sn_number` attribute down to a target set by `setTargetNumber`. Each draw posts
 * `scrollRunnable` while the current value is above the target. The runnable advances
 * `scrollProgress`, and `onDraw` shifts the canvas down by that fraction of the height. The next
 * value is drawn one height above the current one, so it slides into place. When progress reaches
 * 1 it resets and `applyNumber` moves to the next value.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.IntRange;
import androidx.appcompat.widget.AppCompatTextView;

import com.elbelix.xiu.R;

import util.Logger;

public class ScrollNumberView extends AppCompatTextView {
    /**
     * Value drawn one view height above the current one. It becomes current once a roll finishes.
     */
    private float trailNumber;
    private float currentNumber;
    private float targetNumber;
    private float maxNumber;
    private Paint paint;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private float scrollProgress;
    /**
     * `currentNumber - targetNumber` taken when the start or target value is set. It stays fixed
     * during the roll, so the speed curve is measured against the full distance.
     */
    private float scrollRange;
    private int decimalPlaces;
    private float textX;
    private Rect textBounds = new Rect();
    private int textSize = dpToPx(130);
    private int textHeight;
    private int textColor = Color.BLACK;
    private int velocity = 15;  //速度 0~1000

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // With current above target, percent is at least 1. For example, start 9, target 3
                // and range 6 give 1 − (3 − 9)/6 = 2 at the first step. The default interpolator
                // returns values in 0..1, so each step is between 0.1 and 1.1 times
                // `velocity`/100.
                float percent = (float) (1.0 - (targetNumber - currentNumber) * 1.0 / scrollRange);
                scrollProgress += (velocity * 0.01f) * ((1.0f - interpolator.getInterpolation(percent)) + 0.1);
                invalidate();

                // One roll is finished. The next lower value becomes current, and progress
                // restarts from the top.
                if (scrollProgress >= 1f) {
                    scrollProgress = 0f;
                    applyNumber(currentNumber - 1, false);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    };

    public ScrollNumberView(Context context) {
        this(context, null);
    }

    public ScrollNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrollingNumber, defStyleAttr, 0);
            maxNumber = array.getFloat(R.styleable.ScrollingNumber_sn_number, 9.00f);
            array.recycle();

            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            measureTextHeight();
            setFromNumber(maxNumber);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void applyNumber(float number, boolean flag) {
        // A step that would go below 1 jumps straight to the target, so fractional targets end
        // exactly. For example, current 1 and target 0.5 give `applyNumber(0, false)`, which sets
        // current and trail to 0.5.
        if (number < 1 && !flag) {
            currentNumber = targetNumber;
            trailNumber = currentNumber;
        } else {
            // The value is clamped to [target, max], and trail to at least the target. For
            // example, current 4 and target 3 step to current 3 and trail 3, which ends the roll.
            number = (number > targetNumber ? number : targetNumber);
            number = (number >= maxNumber ? maxNumber : number);
            currentNumber = number;

            trailNumber = number - 1;
            trailNumber = trailNumber >= targetNumber ? trailNumber : targetNumber;
        }
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void drawTrailingNumber(Canvas canvas) {
        try {
            // A non-positive trail shows the start value. The value is turned into a string and
            // back to a float before formatting.
            String text = String.valueOf(trailNumber <= 0 ? maxNumber : (trailNumber <= targetNumber ? targetNumber : trailNumber));
            text = "¥" + formatNumber(Float.valueOf(text));

            // This baseline sits exactly one view height above the current number's baseline. With
            // height 200 and text height 100 it is at −50 against 150, so a full-height translate
            // brings it to 150.
            float baseLine = getMeasuredHeight() / 2 - textHeight / 2;
            canvas.drawText(text, textX / 2, -baseLine, paint);
            // Asks for a new layout on every draw, so the width tracks the digit count as values
            // drop.
            requestLayout();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void drawCurrentNumber(Canvas canvas) {
        try {
            String text = currentNumber <= 0 ? String.valueOf(maxNumber) : String.valueOf(currentNumber <= targetNumber ? targetNumber : currentNumber);
            text = "¥" + formatNumber(Float.valueOf(text));

            float baseLine = getMeasuredHeight() / 2 + textHeight / 2;
            canvas.drawText(text, textX / 2, baseLine, paint);
            requestLayout();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private String formatNumber(float number) {
        // Only a value equal to the target shows `decimalPlaces` digits. Every other value is
        // truncated to its integer part, such as 7.9 to "7".
        if (number != targetNumber) {
            return String.format("%d", (int) number);
        }

        if (decimalPlaces == 0) {
            return String.format("%d", (int) number);
        } else {
            return String.format("%." + decimalPlaces + "f", number);
        }
    }

    private int countIntegerDigits(String string) {
        int idx = string.indexOf(".");
        // Counts the characters before the first dot. For example, "12.5" gives 2 and "7" gives 1.
        return idx > -1 ? string.substring(0, idx).length() : string.length();
    }

    private int measureHeight(int measureSpec) {

        int result = 0;
        try {
            int specMode = MeasureSpec.getMode(measureSpec);
            int specSize = MeasureSpec.getSize(measureSpec);
            if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                if (decimalPlaces > 0) {
                    // The end index of 1 measures only the "¥" glyph, so the wrap-content height
                    // is that glyph's height.
                    paint.getTextBounds("¥0.00", 0, 1, textBounds);
                } else {
                    paint.getTextBounds("¥0", 0, 1, textBounds);
                }
                result = textBounds.height();
            } else if (specMode == MeasureSpec.EXACTLY) {
                result = specSize;
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Padding and a 20dp margin are added in every mode, so even an exact height grows by
        // them.
        result += getPaddingTop() + getPaddingBottom() + dpToPx(20);
        Logger.debug("ScrollNumber", "measureHeight: " + result);

        return result;
    }

    /**
     * 计算文字的高度值
     */
    private void measureTextHeight() {
        try {
            // Measures only the "¥" glyph. Its height centres both drawn numbers around the middle
            // of the view.
            paint.getTextBounds("¥" + String.valueOf(this.currentNumber), 0, 1, this.textBounds);
            this.textHeight = this.textBounds.height();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        try {
            int specMode = MeasureSpec.getMode(measureSpec);
            int specSize = MeasureSpec.getSize(measureSpec);

            if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                if (decimalPlaces > 0) {
                    paint.getTextBounds("¥0.00", 0, 1, textBounds);
                } else {
                    paint.getTextBounds("¥0", 0, 1, textBounds);
                }
                result = textBounds.width();
            } else if (specMode == MeasureSpec.EXACTLY) {
                result = specSize;
            }

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        int space;
        if (decimalPlaces > 0 && currentNumber > 0 && currentNumber == targetNumber) {
            // While the target shows decimals, the extra width is 40dp per decimal plus 46dp for
            // one place or 40dp for more. For example, 2 places give 120dp.
            space = dpToPx(decimalPlaces * 40 + (decimalPlaces > 1 ? 40 : 46));
        } else {
            int width = countIntegerDigits(String.valueOf(currentNumber <= 0 ? (int) maxNumber : (int) currentNumber));
            // For example, 1 integer digit gives 42dp and 2 digits give 78dp. A non-positive
            // current uses the start value's digits instead.
            space = dpToPx(width * 40 - (width > 1 ? 2 : -2));
        }
        // An exact width ignores the digit-based space.
        if (MeasureSpec.getMode(measureSpec) != MeasureSpec.EXACTLY) {
            result += (getPaddingLeft() + getPaddingRight() + space);
        }
        return result;
    }

    private void setFromNumber(float maxNumber) {
        if (maxNumber < 0 || maxNumber > 99) {
            // Called from the constructor inside its catch, so an attribute outside [0,99] only
            // prints a stack trace and leaves the fields at their defaults.
            throw new RuntimeException("invalidate number , should in [0,99]");
        }
        this.maxNumber = maxNumber;
        // With `flag` true the clamp branch always runs. At construction the target is still 0, so
        // start 9 gives current 9, trail 8 and range 9.
        applyNumber(maxNumber, true);
        scrollRange = currentNumber - targetNumber;
        scrollProgress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (currentNumber > targetNumber) {
                // Each draw schedules one step, and that step invalidates again. This loop stops
                // once current reaches the target.
                postDelayed(scrollRunnable, 0);
            }
            // Moves both numbers down by the finished fraction of a roll.
            canvas.translate(0, (scrollProgress) * getMeasuredHeight());
            drawTrailingNumber(canvas);
            drawCurrentNumber(canvas);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
            // Half the width minus left padding. The numbers are drawn at half of this, a quarter
            // of that span.
            textX = (getMeasuredWidth() - getPaddingLeft()) >>> 1;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setTargetNumber(float targetNumber) {
        this.targetNumber = targetNumber;
        // The range is taken from the current value. The roll runs only if the target is below
        // that value.
        this.scrollRange = currentNumber - targetNumber;
        invalidate();
    }

    @Override
    public void setTextColor(int textColor) {
        try {
            this.textColor = textColor;
            this.paint.setColor(textColor);
            invalidate();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void setTextSize(int textSize) {
        try {
            // The argument is in dp. The text height is measured again and a new layout is
            // requested, because both depend on size.
            this.textSize = dpToPx(textSize);
            paint.setTextSize(this.textSize);
            this.measureTextHeight();
            requestLayout();
            invalidate();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置速度
     *
     * @param velocity 0~1000
     */
    public void setVelocity(@IntRange(from = 0, to = 1000) int velocity) {
        // Each step adds about `velocity`/100 of a roll. A value of 0 keeps progress at 0, so the
        // number stays where it is while steps keep being posted.
        this.velocity = velocity;
    }
}
