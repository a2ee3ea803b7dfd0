package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide image loading for the app's views. Models can be a URL or path (String), a File, a Uri
 * or a drawable resource id (int). Animated GIF/WebP covers play as Glide decodes them. A null
 * view, a null or empty model, or a view whose activity is finishing or destroyed is ignored.
 * The int after the model in the three-argument forms is a corner radius in dp (center-cropped).
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    // ---- core ----

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static RequestManager manager(ImageView view) {
        if (view == null) {
            return null;
        }
        Activity activity = activityOf(view.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        try {
            return Glide.with(view);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean empty(Object model) {
        return model == null || (model instanceof CharSequence && ((CharSequence) model).length() == 0);
    }

    private static RequestBuilder<?> model(RequestBuilder<?> builder, Object model) {
        if (model instanceof Integer) {
            return builder.load((Integer) model);
        }
        return builder.load(model);
    }

    private static void show(ImageView view, Object model, RequestOptions options) {
        if (empty(model)) {
            return;
        }
        RequestManager manager = manager(view);
        if (manager == null) {
            return;
        }
        RequestBuilder<?> builder = model(manager.asDrawable(), model);
        if (options != null) {
            builder = builder.apply(options);
        }
        builder.into(view);
    }

    private static RequestOptions rounded(int cornerDp) {
        int px = Math.max(1, DensityUtils.dp2px(cornerDp));
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(px));
    }

    // ---- plain loads ----

    public static void load(ImageView view, Object model) {
        show(view, model, null);
    }

    public static void load(ImageView view, Object model, int cornerDp) {
        show(view, model, rounded(cornerDp));
    }

    public static void loadImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadImage(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadUrl(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadIcon(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadLocal(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadLocalImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadWidgetImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadCover(ImageView view, Object model) {
        show(view, model, RequestOptions.centerCropTransform());
    }

    public static void loadCover(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadPreview(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadRounded(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadRoundImage(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadRoundedImage(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    public static void loadImageWithOption(ImageView view, Object model, int cornerDp) {
        load(view, model, cornerDp);
    }

    /** Shown fitted inside the view, not cropped. */
    public static void loadImageFit(ImageView view, Object model) {
        show(view, model, RequestOptions.fitCenterTransform());
    }

    /** A round avatar. */
    public static void loadAvatar(ImageView view, Object model) {
        show(view, model, RequestOptions.circleCropTransform());
    }

    public static void loadWithOptions(ImageView view, Object model, RequestOptions options) {
        show(view, model, options);
    }

    public static void loadImageWithOptions(ImageView view, Object model, RequestOptions options) {
        show(view, model, options);
    }

    public static void loadUri(ImageView view, Uri uri, RequestOptions options) {
        show(view, uri, options);
    }

    // ---- resources ----

    public static void loadResource(ImageView view, int resId) {
        show(view, resId, null);
    }

    public static void loadRes(ImageView view, int resId) {
        loadResource(view, resId);
    }

    public static void loadResourceImage(ImageView view, int resId) {
        loadResource(view, resId);
    }

    public static void displayResource(ImageView view, int resId) {
        loadResource(view, resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        loadResource(view, resId);
    }

    // ---- animated covers (gif / animated webp) ----

    public static void loadGif(ImageView view, Object model) {
        if (empty(model)) {
            return;
        }
        RequestManager manager = manager(view);
        if (manager == null) {
            return;
        }
        model(manager.asDrawable(), model).into(view);
    }

    public static void loadGif(ImageView view, Object model, RequestOptions options) {
        if (empty(model)) {
            return;
        }
        RequestManager manager = manager(view);
        if (manager == null) {
            return;
        }
        RequestBuilder<?> builder = model(manager.asDrawable(), model);
        if (options != null) {
            builder = builder.apply(options);
        }
        builder.into(view);
    }

    public static void loadAnimated(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadAnimatedImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadAnimatedCover(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadDynamicImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadWebp(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadWebpImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadChatSkin(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadNickname(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadLiveImage(ImageView view, Object model) {
        load(view, model);
    }

    public static void loadLiveCover(ImageView view, Object model) {
        load(view, model);
    }

    /** The first frame only, as a still bitmap. */
    public static void loadStaticImage(ImageView view, Object model) {
        if (empty(model)) {
            return;
        }
        RequestManager manager = manager(view);
        if (manager == null) {
            return;
        }
        model(manager.asBitmap(), model).into(view);
    }
}
