package com.android.theme.xiu.app.localfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.util2.StoragePaths;
import app.util2.ToastUtils;
import util.Logger;

/**
 * @Description: 图片裁剪. Shows each photo of key_widget_photo_list in turn with a frame of the
 * width/height ratio key_aspect_radio (an int or a float; 1 when absent) that the user drags into
 * place; 确定 cuts the framed part out and saves it as a PNG under the image folder. When every photo
 * is cut, the saved paths go back as key_widget_select_clip_list with RESULT_OK.
 */
public class LocalPhotoClipActivity extends BaseBzShowActivity {

    private static final String TAG = "LocalPhotoClipActivity";
    public static final String KEY_PHOTO_LIST = "key_widget_photo_list";
    public static final String KEY_ASPECT_RATIO = "key_aspect_radio";
    public static final String KEY_CLIP_LIST = "key_widget_select_clip_list";
    private static final int MAX_DECODE_SIZE = 2048;

    private final ArrayList<String> photoPaths = new ArrayList<>();
    private final ArrayList<String> clipPaths = new ArrayList<>();
    private float aspectRatio = 1f;
    private int index;
    private ClipView clipView;
    private Bitmap bitmap;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        setContentView(createContentView());
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        ArrayList<String> paths = intent.getStringArrayListExtra(KEY_PHOTO_LIST);
        if (paths != null) {
            photoPaths.addAll(paths);
        }
        aspectRatio = readAspectRatio(intent.getExtras());
        showPhoto();
    }

    /**
     * The callers put the ratio as an int (1) or as a float (0.45f, 1.86f).
     */
    static float readAspectRatio(Bundle extras) {
        Object value = extras == null ? null : extras.get(KEY_ASPECT_RATIO);
        if (value instanceof Number) {
            float ratio = ((Number) value).floatValue();
            if (ratio > 0) {
                return ratio;
            }
        }
        return 1f;
    }

    private void showPhoto() {
        if (index >= photoPaths.size()) {
            finishWithResult();
            return;
        }
        releaseBitmap();
        bitmap = decode(photoPaths.get(index));
        if (bitmap == null) {
            Logger.debug("dev", TAG + " -> cannot read " + photoPaths.get(index));
            ToastUtils.getInstance().show("图片读取失败");
            index++;
            showPhoto();
            return;
        }
        clipView.setBitmap(bitmap, aspectRatio);
    }

    private void onSure() {
        if (bitmap == null) {
            return;
        }
        Rect crop = clipView.getCropRectInBitmap();
        String out = null;
        if (crop != null && crop.width() > 0 && crop.height() > 0) {
            out = save(Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height()));
        }
        if (out == null) {
            ToastUtils.getInstance().show("图片裁剪失败");
            return;
        }
        clipPaths.add(out);
        index++;
        showPhoto();
    }

    private void finishWithResult() {
        if (clipPaths.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(KEY_CLIP_LIST, clipPaths);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    private String save(Bitmap clipped) {
        File file = new File(StoragePaths.getImageDir(this), "clip_" + System.currentTimeMillis() + "_" + index + ".png");
        try (OutputStream os = new FileOutputStream(file)) {
            clipped.compress(Bitmap.CompressFormat.PNG, 100, os);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.debug("dev", TAG + " -> save failed: " + e.getMessage());
            return null;
        } finally {
            if (clipped != bitmap) {
                clipped.recycle();
            }
        }
    }

    private static Bitmap decode(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / sample > MAX_DECODE_SIZE || bounds.outHeight / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void releaseBitmap() {
        if (clipView != null) {
            clipView.setBitmap(null, aspectRatio);
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseBitmap();
        super.onDestroy();
    }

    private View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        clipView = new ClipView(this);
        root.addView(clipView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton("取消");
        cancel.setOnClickListener(v -> finishWithResult());
        TextView sure = barButton("确定");
        sure.setOnClickListener(v -> onSure());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(sure, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return root;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * The photo fitted into the view with a movable frame of the wanted ratio (as large as fits);
     * outside the frame is dimmed.
     */
    static class ClipView extends View {
        private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF imageRect = new RectF();
        private final RectF frame = new RectF();
        private Bitmap bitmap;
        private float ratio = 1f;
        private float lastX;
        private float lastY;

        ClipView(Context context) {
            super(context);
            dim.setColor(0x99000000);
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        void setBitmap(Bitmap bitmap, float ratio) {
            this.bitmap = bitmap;
            this.ratio = ratio;
            layoutFrame();
            invalidate();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            layoutFrame();
        }

        private void layoutFrame() {
            if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
            float w = bitmap.getWidth() * scale;
            float h = bitmap.getHeight() * scale;
            imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
            float fw = w;
            float fh = fw / ratio;
            if (fh > h) {
                fh = h;
                fw = fh * ratio;
            }
            frame.set(imageRect.centerX() - fw / 2, imageRect.centerY() - fh / 2, imageRect.centerX() + fw / 2, imageRect.centerY() + fh / 2);
        }

        /**
         * The frame in the bitmap's pixels.
         */
        Rect getCropRectInBitmap() {
            if (bitmap == null || imageRect.width() <= 0) {
                return null;
            }
            float scale = bitmap.getWidth() / imageRect.width();
            int left = Math.max(0, Math.round((frame.left - imageRect.left) * scale));
            int top = Math.max(0, Math.round((frame.top - imageRect.top) * scale));
            int right = Math.min(bitmap.getWidth(), Math.round((frame.right - imageRect.left) * scale));
            int bottom = Math.min(bitmap.getHeight(), Math.round((frame.bottom - imageRect.top) * scale));
            return new Rect(left, top, right, bottom);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (bitmap == null) {
                return;
            }
            canvas.drawBitmap(bitmap, null, imageRect, null);
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(imageRect, Path.Direction.CW);
            path.addRect(frame, Path.Direction.CW);
            canvas.drawPath(path, dim);
            canvas.drawRect(frame, border);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
                    dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                    invalidate();
                    return true;
                default:
                    return super.onTouchEvent(event);
            }
        }
    }
}
