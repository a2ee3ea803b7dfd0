/*
 * Static helpers decode, crop, round, recolour, combine and save Android bitmaps. Most transforms
 * draw onto a new ARGB_8888 bitmap through a Canvas and return it, and none of them modify the
 * input bitmap. Downsampling goes through decodeSampled, which re-encodes the bitmap to PNG and
 * sizes it with calculateInSampleSize; toCircle and toRoundedCorners chain that with a
 * recompressJpeg round trip when asked to compress. compressImage uses computeFitRect and saveJpeg
 * to letterbox an image file into a screen-sized JPEG. The save helpers print failures instead of
 * throwing them, except for the close calls in savePngToPath.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.vod.common.utils.DeviceUtils;
import com.android.theme.xiu.app.GlobalApp;
import com.beizi.ad.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util2.DensityUtils;

public class BitmapUtils {


    /**
     * Picks the decode sample factor as the smaller of the rounded height and width ratios, so the
     * decoded image stays at or above roughly the requested size. For example, a 4000x3000 source
     * and a 300x300 request give a width ratio of 13 and a height ratio of 10, so the result is
     * 10. It returns 1 when neither side exceeds the request.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


    /**
     * Cuts the largest centred region that has the target aspect ratio. For example, a 1920x1080
     * source cropped to 1:1 gives a 1080x1080 region starting at x = (1920-1080)/2 = 420. Only the
     * ratio of dWidth to dHeight is used, not their sizes, and the same instance is returned when
     * the float ratios are exactly equal.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int dWidth, int dHeight) {
        int wWidth = bitmap.getWidth();
        int wHeight = bitmap.getHeight();
        float dAspectRatio = (float) dWidth / dHeight;
        float wAspectRatio = (float) wWidth / wHeight;
        if (wAspectRatio == dAspectRatio) {
            return bitmap;
        }
        int cropWidth;
        int cropHeight;
        int x = 0;
        int y = 0;
        if (wAspectRatio > dAspectRatio) {
            // 原图偏宽
            cropWidth = (int) (wHeight * dAspectRatio);
            cropHeight = wHeight;
            x = (wWidth - cropWidth) / 2;
        } else {
            // 原图偏高
            cropWidth = wWidth;
            cropHeight = (int) (wWidth / dAspectRatio);
            y = (wHeight - cropHeight) / 2;
        }
        return Bitmap.createBitmap(bitmap, x, y, cropWidth, cropHeight);
    }

    /**
     * Decodes the file at full size and writes it as a JPEG at quality rate. If decoding yields
     * null, saveJpeg catches the resulting failure and deletes the output file.
     */
    public static void compressAndSave(String filepath, String outpath, int rate){
        Bitmap source = null;
        try {
            source = BitmapFactory.decodeFile(filepath);
            saveJpeg(source, outpath, rate);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Round-trips the bitmap through JPEG encoding at the given quality and returns the freshly
     * decoded copy, which has no alpha because JPEG does not store it.
     */
    public static Bitmap recompressJpeg(Bitmap source, int rate) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, rate, stream);
        byte[] byteArray = stream.toByteArray();
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();
        ColorMatrix matrix= new ColorMatrix();
        // A saturation of 0 maps every colour to its luminance, so drawing through this filter
        // gives a grey copy.
        matrix.setSaturation(0);
        ColorMatrixColorFilter cmf = new ColorMatrixColorFilter(matrix);
        Bitmap bFinal = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bFinal);
        Paint paint = new Paint();
        paint.setColorFilter(cmf);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bFinal;
    }

    /**
     * The returned bitmap has the input's size but contains only a rounded rectangle filled with
     * backgroundColor. del is a corner radius in dp, converted to pixels with the application
     * context.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int backgroundColor, float del) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        final RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, DeviceUtils.dip2px(GlobalApp.getContext(), del), DeviceUtils.dip2px(GlobalApp.getContext(), del), paint);
        return bitmap1;
    }


    /**
     * Returns filepath unchanged when the image already suits the screen. Otherwise it renders the
     * image, letterboxed, onto a screen-sized canvas, saves that canvas as a quality-50 JPEG at
     * compressedPath, and returns compressedPath only if that file exists afterwards. Any failure
     * also returns filepath.
     */
    public static String compressImage(String filepath, String compressedPath) {
        try {
            Bitmap source = BitmapFactory.decodeFile(filepath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decode to read the size and MIME type. outMimeType is null for
            // undecodable files, and the resulting exception falls into the catch block.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filepath, options);
            String mimeType = options.outMimeType.toLowerCase();
            int width = options.outWidth;
            int height = options.outHeight;
            int screenWidth = DensityUtils.getScreenWidth();
            int screenHeight = DensityUtils.getScreenHeight();
            float ratio = (float) height / (float) width;
            float screenRatio = (float) screenHeight / (float) screenWidth;
            // The image is kept when its height/width ratio is within 0.1 of the screen's and both
            // sides are even. For example, a 1080x2340 screen (2.167) accepts a 1080x2400 image
            // (2.222), provided the name ends in .jpg or .JPG and the MIME type names jpg, jpeg or
            // png.
            if (ratio >= (screenRatio - 0.1) && ratio <= (screenRatio + 0.1) && height % 2 == 0 && width % 2 == 0) {
                if ((filepath.endsWith(".jpg") || filepath.endsWith(".JPG")) && !TextUtils.isEmpty(mimeType) && (mimeType.contains("jpg") || mimeType.contains("jpeg") || mimeType.contains("png")))
                    return filepath;
            }
            // The output canvas dimensions are rounded down to even numbers, matching the
            // even-size rule in the pass-through check above.
            if (screenHeight % 2 == 1) {
                screenHeight--;
            }
            if (screenWidth % 2 == 1) {
                screenWidth--;
            }
            Bitmap mCompressedBitmap =  Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mCompressedBitmap);
            canvas.setBitmap(mCompressedBitmap);

            Paint paint = new Paint();
            Resources res = GlobalApp.getContext().getResources();
            int black = res.getColor(R.color.black);
            paint.setColor(black);

            RectF rect = new RectF();
            // The destination rectangle keeps the image's aspect ratio and centres it. Canvas
            // areas outside it are left untouched in the ARGB bitmap.
            computeFitRect(rect, width, height, screenWidth, screenHeight);
            canvas.drawBitmap(source, null, rect, paint);

            canvas.save();
            canvas.restore();
            saveJpeg(mCompressedBitmap, compressedPath, 50);
            if (!new File(compressedPath).isFile()) {
                return filepath;
            }
            return compressedPath;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return filepath;
    }

    /**
     * Writes frameCount PNG frames named frame_1.png and so on, each rotated about the centre by
     * 15 times sin(2πi/frameCount) degrees, so the sequence swings between +15 and -15 degrees.
     * For example, with 4 frames the angles are 0, 15, about 0 and -15. The folder is created even
     * when frameCount is 0.
     */
    public static void createRotationFrames(Bitmap originalBitmap, int frameCount, String outputFolder) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        float centerX = width / 2f;
        float centerY = height / 2f;

        double maxAngle = 15.0;

        File folder = new File(outputFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        for (int i = 0; i < frameCount; i++) {
            double t = 2.0 * Math.PI * i / frameCount;
            float angle = (float)(maxAngle * Math.sin(t));

            Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frameBitmap);

            Matrix matrix = new Matrix();
            matrix.setRotate(angle, centerX, centerY);

            canvas.drawBitmap(originalBitmap, matrix, null);

            // 保存为一个PNG文件
            File outFile = new File(folder, "frame_" + (i+1) + ".png");
            savePng(frameBitmap, outFile);
        }
    }

    /**
     * Copies the drawing cache with Bitmap.createBitmap so that the returned bitmap stays valid
     * after the cache is disabled at the end of the method.
     */
    public static Bitmap captureView(View view) {
        // 启用绘制缓存
        view.setDrawingCacheEnabled(true);

        // 构建绘制缓存 (必须先 build)
        view.buildDrawingCache();

        // 获取绘制缓存中的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());

        // 使用结束后关闭绘制缓存
        view.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Fills rect (allocating one if it is null) with the largest centred area of the screen that
     * keeps the image ratio. For example, a 1920x1080 image on a 1080x2340 screen gets full width
     * and height (int)(1080/1.778) = 607, so top = 1170 - 303 = 867 and bottom = 1473. Ratios
     * within 0.01 of each other fill the whole screen.
     */
    public static RectF computeFitRect(RectF rect, int image_width, int image_height, int screen_width, float screen_height) {
        if (rect == null) {
            rect = new RectF();
        }

        float screen_ratio = (float) screen_width / (float) screen_height;
        float image_ratio = (float) image_width / (float) image_height;

        rect.top = 0;
        rect.left = 0;
        rect.right = screen_width;
        rect.bottom = screen_height;

        if (Math.abs(screen_ratio - image_ratio) < 0.01) {
            rect.top = 0;
            rect.left = 0;
            rect.right = screen_width;
            rect.bottom = screen_height;
        } else if (image_ratio > screen_ratio) {
            rect.top = (float)screen_height / 2;
            rect.left = 0;
            rect.right = screen_width;
            int width = screen_width;
            int height = (int) (width / image_ratio);
            rect.top -= height / 2;
            rect.bottom = (float)screen_height / 2 + height / 2;
        } else {
            rect.top = 0;
            // screen_width / 2 uses integer division here, so an odd width places the left edge
            // half a pixel off centre.
            rect.left = screen_width / 2;
            int width = (int) (image_ratio * screen_height);
            rect.left -= width / 2;
            rect.right = screen_width / 2 + width / 2;
            rect.bottom = screen_height;
        }
        return rect;
    }

    /**
     * Returns null for a null icon. Otherwise the output is a square with side min(w, h)
     * containing a circle filled from the bitmap. Because the shader is drawn without any offset,
     * the circle shows pixels from the bitmap's top-left square. With compress set, the bitmap is
     * first downsampled towards 300x300 and round-tripped through a quality-100 JPEG.
     */
    public static Bitmap toCircle(Bitmap icon, boolean compress) {
        if (icon == null) {
            return null;
        }
        Bitmap bitmap = recompressJpeg(compress ? decodeSampled(icon, 300, 300) : icon, 100);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int radius = Math.min(w , h);
        Bitmap output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f, paint);
        return output;
    }

    /**
     * 按 bg 的宽高比从 bp 的中部裁剪，再生成圆角 bitmap
     * @param bp 需要转换的bitmap
     * @param bg 提供宽高比的bitmap
     * @param pixels 圆角半径(dp)
     * @return 返回指定弧度的圆角bitmap
     */
    public static Bitmap cropToRounded(Bitmap bp, Bitmap bg, float pixels) {
        // The band keeps the full width of bp and takes the height/width ratio of bg. For example,
        // bg 200x100 on bp 1000x1000 gives newHeight 500 and cropY 250. bp must be tall enough for
        // that band, or cropY turns negative and createBitmap throws.
        float ratioClip = ((float) bg.getHeight()) / (float) bg.getWidth();
        int newHeight = (int) (bp.getWidth() * ratioClip);
        int cropY = (bp.getHeight() - newHeight) / 2;
        Rect source = new Rect(0, cropY, bp.getWidth(), cropY + newHeight);
        int width = source.width();
        int height = source.height();
        Bitmap output = Bitmap.createBitmap(bp, source.left, source.top, width, height);
        return toRoundedCorners(output, DeviceUtils.dip2px(GlobalApp.getContext(), pixels), false);
    }



    /**
     * Encodes the bitmap losslessly as PNG so that BitmapFactory can decode it twice: first for
     * its bounds, then with the computed inSampleSize. The result is a new, smaller bitmap
     * whenever the factor is above 1.
     */
    public static Bitmap decodeSampled(Bitmap bitmap, int reqWidth, int reqHeight) {

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] buffer = out.toByteArray();
        BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);

        return bitmap;
    }


    /**
     * 根据原始的Bitmap 对象产生一个新的圆角Bitmap
     * @param bm 需要转换的bitmap
     * @param pixels 圆角弧度
     * @return 返回指定弧度的圆角bitmap
     */
    public static Bitmap toRoundedCorners(Bitmap bm, float pixels, boolean compress) {
        if(bm == null){
            return null;
        }
        if(compress){
            Bitmap decodeSampled = decodeSampled(bm, 300, 300);
            bm = recompressJpeg(decodeSampled, 100);
        }
        Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final RectF rectF = new RectF(0, 0, bm.getWidth(), bm.getHeight());
        BitmapShader shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setAntiAlias(true);
        /**
         * 能够产生圆角效果的关键代码 设置Shader对象
         */
        paint.setShader(shader);
        canvas.drawRoundRect(rectF, pixels, pixels, paint);
        return output;
    }



    /**
     * Draws a top half-circle and a bottom half-circle, each as wide as the bitmap (diameter w),
     * and joins them with the rectangle between y = w/2 and y = h - w/2. The result is a vertical
     * capsule shape filled from the bitmap. z and x are always 0.
     */
    public static Bitmap toRoundedTop(Bitmap bm) {
        if(bm == null){
            return null;
        }
        Bitmap output =  null;
        int z = 0;
        int x = 0;

        int w = bm.getWidth();
        int h = bm.getHeight();

        int round = w / 2;

        output =  Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        /**
         * 能够产生圆角效果的关键代码 设置Shader对象
         */
        BitmapShader shader = new BitmapShader(bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        Path path = new Path();

        path.addArc(x, z, (float) w, (float) (round * 2), -180, 180);
        canvas.drawPath(path, paint);

        Path patho = new Path();
        patho.addArc( z, h - round * 2, x + w, h, 0, 180);
        canvas.drawPath(patho, paint);
        canvas.drawRect( z, round, x + w, h - round, paint);
        return output;
    }


    /**
     * Checks only the suffix, in lower or upper case. For example, "a.Gif" returns false, and
     * "xgif" returns true without a dot.
     */
    public static boolean isGif(String path){
        if(TextUtils.isEmpty(path)){
            return false;
        }
        return path.endsWith("gif") || path.endsWith("GIF");
    }


    /**
     * 把两个位图覆盖合成为一个位图，保留在上面的位图尺寸
     * @param backBitmap 在底部的位图
     * @param frontBitmap 盖在上面的位图
     * @return 合成后的位图
     */
    public static Bitmap overlay(Bitmap backBitmap, Bitmap frontBitmap){
        // The output takes the front bitmap's size and config. The back bitmap is scaled
        // independently on each axis to exactly that size before the front bitmap is drawn over it
        // at the origin.
        Bitmap bmOverlay = Bitmap.createBitmap(frontBitmap.getWidth(), frontBitmap.getHeight(), frontBitmap.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Matrix matrix = new Matrix();
        float w = frontBitmap.getWidth();
        float h = frontBitmap.getHeight();
        matrix.setScale(w / backBitmap.getWidth(), h / backBitmap.getHeight());
        canvas.drawBitmap(backBitmap, matrix, null);
        canvas.drawBitmap(frontBitmap, 0, 0, null);
        return bmOverlay;
    }


    /**
     * Overwrites filePath. Failures are only printed, and the file is deleted so no partly
     * written output is left behind.
     */
    public static void saveJpeg(Bitmap b, String filePath, int rate){
        File file = new File(filePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A false result from compress is turned into an IOException so that it reaches the
            // same cleanup path as any other failure.
            if (!b.compress(Bitmap.CompressFormat.JPEG, rate, out)) {
                throw new IOException("JPEG encoding failed");
            }
            out.flush();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            file.delete();
        }
    }

    /**
     * The quality argument has no effect for lossless PNG. Only IOException is caught here, so
     * other failures propagate to the caller.
     */
    public static void savePng(Bitmap b, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out); // 这里用PNG
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Failures from opening the file or compressing are printed and swallowed after the stream is
     * closed. Only an IOException from close can reach the caller.
     */
    public static void savePngToPath(Bitmap bitmap, String filePath) throws IOException {
        File file = new File(filePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); // 这里用PNG
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
            return;
        }
        out.close();

    }
}
