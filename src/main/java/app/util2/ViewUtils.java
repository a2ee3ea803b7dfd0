package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * View helpers: show/hide animations of the player overlays (fade, slide from the bottom or
 * top), text styling, the call-preview button animations, and window/system checks.
 * Every show ends VISIBLE and every hide ends GONE, whether or not the animation runs.
 */
public final class ViewUtils {

    private static final long DURATION = 300L;

    private ViewUtils() {
    }

    // ---- animations ----

    private static void show(View view, Animation anim) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        anim.setDuration(DURATION);
        view.startAnimation(anim);
    }

    private static void hide(final View view, Animation anim) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.GONE);
            return;
        }
        view.clearAnimation();
        anim.setDuration(DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
        view.setVisibility(View.GONE);
    }

    private static Animation fromBottom(boolean in) {
        return in ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
    }

    private static Animation fromTop(boolean in) {
        return in ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
    }

    private static Animation fade(boolean in) {
        return in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
    }

    /** Slides up into place from below. */
    public static void animateInBottom(Context context, View view) {
        show(view, fromBottom(true));
    }

    public static void animateOutBottom(Context context, View view) {
        hide(view, fromBottom(false));
    }

    public static void showView(Context context, View view) {
        animateInBottom(context, view);
    }

    public static void hideView(Context context, View view) {
        animateOutBottom(context, view);
    }

    public static void showWithAnimation(Context context, View view) {
        animateInBottom(context, view);
    }

    public static void hideWithAnimation(Context context, View view) {
        animateOutBottom(context, view);
    }

    /** Slides down into place from above. */
    public static void animateInDown(Context context, View view) {
        show(view, fromTop(true));
    }

    public static void animateOutDown(Context context, View view) {
        hide(view, fromTop(false));
    }

    /** Fades in. */
    public static void animateIn(Context context, View view) {
        show(view, fade(true));
    }

    public static void animateOut(Context context, View view) {
        hide(view, fade(false));
    }

    public static void animateShow(Context context, View view) {
        animateIn(context, view);
    }

    public static void animateHide(Context context, View view) {
        animateOut(context, view);
    }

    public static void animateShowButton(Context context, View view) {
        animateIn(context, view);
    }

    public static void animateHideButton(Context context, View view) {
        animateOut(context, view);
    }

    public static void fadeOutView(Context context, View view) {
        animateOut(context, view);
    }

    /** A short shake that draws the eye to the view (e.g. the unticked agreement row). */
    public static void highlight(View view) {
        if (view == null) {
            return;
        }
        TranslateAnimation shake = new TranslateAnimation(0, DensityUtils.dp2px(8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }

    private static void wiggle(View view, int direction) {
        if (view == null) {
            return;
        }
        float angle = 15f * (direction < 0 ? -1 : 1);
        RotateAnimation rotate = new RotateAnimation(-angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(600);
        rotate.setInterpolator(new CycleInterpolator(2));
        rotate.setRepeatCount(Animation.INFINITE);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(rotate);
        view.startAnimation(set);
    }

    /** The call-preview answer button keeps rocking; direction -1 starts to the left. */
    public static void startAnswerAnimation(View view, int direction) {
        wiggle(view, direction);
    }

    public static void startRefuseAnimation(View view, int direction) {
        wiggle(view, direction);
    }

    // ---- styling ----

    /** Text painted with a left-to-right gradient from startColor to endColor. */
    public static void applyColors(TextView view, int startColor, int endColor) {
        if (view == null) {
            return;
        }
        float width = view.getPaint().measureText(String.valueOf(view.getText()));
        view.getPaint().setShader(new LinearGradient(0, 0, Math.max(1f, width), 0, startColor, endColor, Shader.TileMode.CLAMP));
        view.invalidate();
    }

    /** Bold text in the given colour. */
    public static void applyStyle(TextView view, int color) {
        if (view == null) {
            return;
        }
        view.setTextColor(color);
        view.setTypeface(view.getTypeface(), Typeface.BOLD);
    }

    public static void applyLinkStyle(TextView view) {
        ActivityUtils.removeLinkUnderline(view);
    }

    /** Tints an image view (its drawable) or any other view's background. */
    public static void setTint(View view, int color) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        }
    }

    /** The drawable (at its own size) after the text. */
    public static void setTextDrawable(Drawable drawable, TextView view) {
        if (view == null) {
            return;
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        view.setCompoundDrawables(null, null, drawable, null);
        view.setCompoundDrawablePadding(DensityUtils.dp2px(4));
    }

    public static void setCover(Context context, ImageView view, int resId) {
        ImageLoader2.loadResource(view, resId);
    }

    /**
     * Marks the view as carrying the VIP badge (its activated state, which its drawable
     * selector shows); hideVip clears it. Nothing is unlocked by this.
     */
    public static void showVip(Activity activity, View view) {
        if (view != null) {
            view.setActivated(true);
        }
    }

    public static void hideVip(Activity activity, View view) {
        if (view != null) {
            view.setActivated(false);
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // ---- window / system ----

    /** Full screen without the navigation bar once the window has focus (immersive sticky). */
    @SuppressWarnings("deprecation")
    public static void onWindowFocused(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static int getNavigationBarHeight(Context context) {
        return DensityUtils.getNavigationBarHeight(context);
    }

    /** This app is the default phone app. */
    public static boolean isDefaultDialer(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return tm != null && context.getPackageName().equals(tm.getDefaultDialerPackage());
    }
}
