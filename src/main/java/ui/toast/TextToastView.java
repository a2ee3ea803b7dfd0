/*
 * Supplies a text-only toast. createView builds a TextView styled by a set of protected default
 * hooks, while the toast's duration, y offset, margins and gravity come from ToastDefaults, which
 * is passed this instance. Subclasses can override any hook, such as createBackground or
 * getDefaultTextSize, to restyle the view without rewriting createView. The hooks are read again
 * on each createView call, so overrides may depend on the Context they receive.
 */
package ui.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.toast.ToastConfig;
import app.toast.ToastDefaults;

public class TextToastView implements ToastConfig<TextView> {
    @Override
    public int getDuration() {
        return ToastDefaults.getDuration(this);
    }

    @Override
    public int getYOffset() {
        return ToastDefaults.getYOffset(this);
    }

    @Override
    public float getHorizontalMargin() {
        return ToastDefaults.getHorizontalMargin(this);
    }

    @Override
    public float getVerticalMargin() {
        return ToastDefaults.getVerticalMargin(this);
    }

    @Override
    public int getGravity() {
        return ToastDefaults.getGravity(this);
    }

    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        // The view takes the id android.R.id.message so that code looking up the message view by
        // that id finds this TextView.
        view.setId(android.R.id.message);
        view.setGravity(getDefaultGravity(context));
        view.setTextColor(getDefaultTextColor(context));
        // getDefaultTextSize already returns pixels (14sp at a scale of 2.0 gives 28), so the size
        // is set in PX to avoid scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDefaultTextSize(context));
        int padH = getDefaultHorizontalPadding(context);
        int padV = getDefaultVerticalPadding(context);
        // One horizontal value is used for both start and end and one vertical value for top and
        // bottom; relative padding follows the layout direction.
        view.setPaddingRelative(padH, padV, padH, padV);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackground(createBackground(context));
        // Elevation is applied as the view's Z, so 3dp at density 2.0 lifts it by 6px.
        view.setZ(getDefaultElevation(context));
        view.setMaxLines(getDefaultMaxLines(context));
        return view;
    }

    protected Drawable createBackground(Context context) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(0x88000000);
        // The corner radius is 10dp turned into pixels for the current display, for example 20px
        // at density 2.0.
        float dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics());
        gd.setCornerRadius(dimension);
        return gd;
    }

    protected int getDefaultHorizontalPadding(Context context) {
        // The cast truncates: 24dp gives 36px at density 1.5 and 63px at density 2.625.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics());
    }

    protected int getDefaultMaxLines(Context context) {
        return 5;
    }

    protected int getDefaultTextColor(Context context) {
        return 0xEEFFFFFF;
    }

    protected int getDefaultGravity(Context context) {
        return Gravity.CENTER;
    }

    protected float getDefaultTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.getResources().getDisplayMetrics());
    }

    protected float getDefaultElevation(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics());
    }

    protected int getDefaultVerticalPadding(Context context) {
        // 16dp at density 2.625 gives 42.0, which the cast turns into 42px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics());
    }
}
