/*
 * Renders a layered parallax wallpaper with OpenGL ES 2.0 and shifts each layer by device tilt.
 * onSurfaceCreated builds the particle effects and calls start3, which decodes the logo and the
 * layer and mask bitmaps on a background thread. That thread then sets the volatile
 * texturesPending flag, and the next onDrawFrame on the GL thread runs loadSprites to turn the
 * bitmaps into Sprite objects. Tilt comes from one of two sources: a gyroscope orientation tracker
 * that each frame polls and eases toward, or accelerometer events that are low-pass filtered
 * straight into horizontalOffset and verticalOffset. onResume and onPause start and stop whichever
 * source is active, and release recycles the bitmaps on a separate thread.
 */
package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.text.TextUtils;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import prefs.PrefsUtil;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;

/**
 * Serves as both the GL renderer and a sensor listener, so its offset fields are written from
 * sensor callbacks and read on the render thread.
 */
public class ParallaxRenderer implements GLSurfaceView.Renderer, SensorEventListener {

    private static final String LOG_TAG = "o";

    /**
     * Static decode size limit passed to BitmapLoader for every layer and mask; this class only
     * reads it.
     */
    public static int textureSize;

    /**
     * Latches true on the first touch pressure that is neither 0 nor 0.5 and is never cleared
     * here; it enables the touch shift and the farther orthographic camera.
     */
    private boolean touched;

    private float tiltSine;

    /**
     * Extra scale added to every layer: 0.73 in landscape and 0 in portrait, set per layer in
     * onDrawFrame.
     */
    private float scaleOffset;
    /**
     * sinTime is the sine of swayAngle and drives the breathing scale of each layer; shiftX is the
     * horizontal translation derived from touch pressure for the layer being drawn.
     */
    private float stepY, sinTime, shiftX;
    private float baseX, baseY; // base accelerometer values
    /**
     * Current eased tilt in degrees (or accelerometer units in accelerometer mode), clamped to ±35
     * each frame.
     */
    private float horizontalOffset;
    private float verticalOffset;
    private float stepX;
    /**
     * blendIndex is the mode handed to Sprite.draw for the current slot: 0 for slot 0, blendMode
     * for slot 1, blendMode2 for slot 2 and 1 for the overlay sprite; specialFx selects which
     * particle or overlay effects are drawn.
     */
    private int blendMode, blendMode2, blendIndex, specialFx;
    /**
     * logoLoaded is set by the loader thread and logoReady once the logo sprite exists;
     * spritesReady gates layer drawing and hides the logo; when resetView is set, the frame zeroes
     * the tilt and then saves a thumbnail.
     */
    private boolean logoLoaded, logoReady, spritesReady, resetPending,
            resetView, newShader, is4D, landscape;
    /**
     * Volatile handshake: the loader sets it after all bitmap fields are assigned, so the GL
     * thread that reads it true also sees those bitmaps.
     */
    private volatile boolean texturesPending;

    /**
     * hasGyroscope selects the orientation tracker over raw accelerometer input; when sensorInit
     * is false, the next accelerometer event is captured as the neutral baseline.
     */
    boolean hasGyroscope;
    boolean sensorInit;
    private boolean touchActive;
    /**
     * swapAxes exchanges which sensor axis feeds which offset; idleSway and autoSway choose
     * between breathing scale and a wobbling tilt.
     */
    private boolean swapAxes;
    private boolean idleSway;
    private boolean autoSway;
    private boolean accelerometerMode;

    /**
     * Decoded on the loader thread, wrapped by the Sprites in loadSprites and recycled by
     * releaseBitmaps.
     */
    Bitmap layer1Bitmap, layer2Bitmap, layer3Bitmap, mask1Bitmap,
            mask2Bitmap, mask3Bitmap;

    /**
     * Divisor that turns degrees of offset into translation units: 40 without a gyroscope,
     * otherwise (350 - 200) * 1.3 = 195 with the default referenceWidth.
     */
    float parallaxScale;

    /**
     * Width over height of the back layer, used by updateViewProjection to choose the horizontal
     * orthographic extent.
     */
    private double aspectRatio;
    /**
     * With the value 200 set in the constructor, this feeds three formulas: the mask mode shift
     * (200 - 210) * 18 = -180, the sprite scale (255 - 200) / 3500 ≈ 0.0157, and parallaxScale.
     */
    private int referenceWidth;
    private int referenceHeight;
    private Context context;
    private final boolean previewMode;

    private GL10 glContext;
    /**
     * Defaults used until loadSprites reads real values; they also decide the fallback move
     * factors against the 900 threshold.
     */
    private int maskImage1Mode = 2000;
    private int maskImage2Mode = 1000;
    private int maskImage3Mode = 1000;

    private int wallpaperId;

    private Sprite logoSprite;
    private Sprite[] sprites;
    private Sprite currentSprite;
    private Bitmap logoBitmap;
    private WeatherEffect rainEffect;
    private WeatherEffect rainEffectBack;
    private WeatherEffect bubbleEffect;
    private WeatherEffect bubbleEffectBack;
    private WeatherEffect dustEffectHigh;
    private WeatherEffect dustEffect;
    private WeatherEffect slowRainEffect;
    private WeatherEffect slowRainBackEffect;
    private WeatherEffect fallingStarEffect;
    private ParticleOverlay dustOverlay;
    private SparkEffect sparkEffect;
    private GlowEffect glowEffect;
    private File nameDir;
    private SearchResult searchResult;
    private File fxDir;

    private int surfaceWidth;
    private int surfaceHeight;
    private float layer1Factor;
    private float layer2Factor;
    private float layer3Factor;
    private float touchForce;
    private long lastTouchTime;
    private String resDirPath;

    private int frameDelay;
    private long frameElapsed;
    private long lastFrameTime;

    /**
     * Static, so every renderer instance shares one sway phase; it wraps to 0 after reaching 179.
     */
    private static float swayAngle;
    /**
     * Number of sprite slots walked per frame; static, and overwritten by each loadSprites call.
     */
    private static int maxLayers = 3;

    private int minMask1 = 1000;
    private int minMask2 = 1000;
    private int minMask3 = 1000;

    /**
     * Reused for every layer within a frame; updateViewProjection and updateFrustum rewrite
     * mvpMatrix as projection times view with no model transform.
     */
    private final float[] mvpMatrix = new float[16];
    private final float[] projectionMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    private float[] modelMatrix = new float[16];
    /**
     * Android's Matrix.multiplyMM must not write into one of its inputs, so mvpMatrix is first
     * cloned here and then multiplied by the model matrix.
     */
    private float[] savedMatrix = new float[16];
    private float[] accelValues = new float[3];
    private float[] magneticValues = new float[3];
    /**
     * Filled by the orientation tracker; only indices 1 and 2 are read, as radians.
     */
    float[] orientationAngles = new float[4];
    /**
     * Target angles in degrees that the displayed offsets ease toward; clamping and sway also
     * write them.
     */
    private float targetYaw;
    private float targetPitch;
    /**
     * Set on resume so that the first frame starts the tilt from zero.
     */
    private boolean firstFrame = true;

    private SensorOrientationListener orientationTracker;
    private OrientationData sensorData = new OrientationData();

    private SensorManager sensorManager;

    /**
     * Running low-pass state for the accelerometer; seeded from the first reading after each
     * baseline reset.
     */
    float[] smoothedAccel = new float[3];
    static float smoothingFactor = 0.05f; // 0:100% unfiltered, 1:100% filtered

    /**
     * Resolves the sensor manager once and records whether a gyroscope exists, which later decides
     * the tilt source and parallaxScale; sway defaults to idle breathing.
     */
    public ParallaxRenderer(Context ctx, boolean preview) {
        context = ctx;
        previewMode = preview;
        sprites = new Sprite[5];
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        hasGyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
        accelerometerMode = false;
        swapAxes = false;
        autoSway = false;
        idleSway = true;
        touchActive = false;
        referenceWidth = 200;
        referenceHeight = 200;
    }

    /**
     * Reads back the frame just drawn and stores it as thumb.jpg in the resource directory; it
     * must run on the GL thread while the drawn buffer is still current.
     */
    private void saveThumbnail(int surfaceW, int surfaceH) {
        int[] pixelBuffer = new int[surfaceW * surfaceH];
        int[] pixelBufferFlipped = new int[surfaceW * surfaceH];
        IntBuffer pixelBuf = IntBuffer.wrap(pixelBuffer);
        ((Buffer) pixelBuf).position(0);
        // glReadPixels writes RGBA bytes row by row starting from the bottom of the surface.
        GLES20.glReadPixels(0, 0, surfaceW, surfaceH, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf);

        // swap red and blue channels and flip the image vertically
        for (int i = 0; i < surfaceH; ++i) {
            for (int j = 0; j < surfaceW; ++j) {
                // Each int is treated as having red in its low byte and blue in bits 16–23, and
                // the two are swapped into ARGB order; for example 0xFF0000FF gives pb 0x00, pr
                // 0xFF0000 and 0xFF000000 kept, so 0xFFFF0000, opaque red.
                int pix = pixelBuffer[i * surfaceW + j];
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0xff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // Row i counted from the bottom becomes row surfaceH - i - 1 counted from the top,
                // which flips the image upright for Bitmap.
                pixelBufferFlipped[(surfaceH - i - 1) * surfaceW + j] = pix1;
            }
        }
        Bitmap bmp = Bitmap.createBitmap(pixelBufferFlipped, surfaceW, surfaceH, Bitmap.Config.ARGB_8888);
        // Any error while writing is printed and swallowed, so a failed thumbnail never interrupts
        // drawing.
        String thumbName1 = getResDir() + "/" + "thumb" + ".jpg";

        File thumb1 = new File(thumbName1);
        try (FileOutputStream out1 = new FileOutputStream(thumb1)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out1);
            out1.flush();
            out1.close();
            bmp.recycle();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the projection and view into mvpMatrix. For plane 0 the horizontal orthographic
     * extent shrinks as the back image gets wider, which stretches it across the screen: for
     * example aspectRatio 0.5 falls in the ≥ 0.45 band and gives ±1.0, while 1.2 gives ±0.5. Every
     * other plane uses ±1.
     */
    private void updateViewProjection(boolean up, int planeIndex) {
        if (planeIndex == 0) {
            // Bands are tested from widest to narrowest, so the first threshold an aspect ratio
            // meets decides its extent.
            if (aspectRatio >= 1.3) {
                Matrix.orthoM(projectionMatrix, 0, -0.35f, 0.35f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 1.0) {
                Matrix.orthoM(projectionMatrix, 0, -0.5f, 0.5f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.9) {
                Matrix.orthoM(projectionMatrix, 0, -0.575f, 0.575f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.71) {
                Matrix.orthoM(projectionMatrix, 0, -0.65f, 0.65f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.65) {
                Matrix.orthoM(projectionMatrix, 0, -0.75f, 0.75f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.6) {
                Matrix.orthoM(projectionMatrix, 0, -0.85f, 0.85f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.55) {
                Matrix.orthoM(projectionMatrix, 0, -0.95f, 0.95f, -1.0f, 1.0f, 0.01f, 10000);
            } else if (aspectRatio >= 0.45) {
                Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 0.01f, 10000);
            } else {
                Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 0.01f, 10000);
            }
        } else {
            Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 0.01f, 10000);
        }
        // Set the camera position (View matrix)
        if (up && touched) {
            // With orthographic projection the eye distance leaves the size unchanged; -5 versus
            // -3 only moves the plane within the 0.01–10000 depth range.
            Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, -5f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        } else {
            Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, -3f, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        }
        // Calculate the projection and view transformation
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }

    /**
     * Perspective projection used for the middle and top layers and the logo; its horizontal
     * extent is width over height, for example 1080×1920 gives ±0.5625.
     */
    private void updateFrustum() {
        float ratio = (float) surfaceWidth / (float) (surfaceHeight);
        // perspective projection keeping the surface aspect ratio
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, 3.1f, 7.0f);

        // An eye at z = -3.2 puts planes at z = 0 just beyond the 3.1 near plane, so they fill the
        // frustum without being clipped.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, -3.2f, 0, 0, 0, 0, 1.0f, 0.0f);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
    }

    /**
     * Preview mode reads the wallpaper id given to start3; otherwise the id comes from the
     * "sp_4d_wallpaper_id" preference, defaulting to 0.
     */
    private String getResDir() {
        if (previewMode) {
            return StoragePaths.getGravityParallaxPath(String.valueOf(wallpaperId));
        } else {
            return StoragePaths.getParallaxDirPath(String.valueOf(PrefsUtil.getInt("sp_4d_wallpaper_id", 0)));
        }
    }

    /**
     * Decodes a bundled drawable on the loader thread; the logoLoaded flag lets onDrawFrame build
     * the logo Sprite on the render thread.
     */
    private void loadLogo() {
        logoBitmap = BitmapFactory.decodeResource(context.getResources(), 2131558547);
        logoLoaded = true;
    }

    /**
     * Releases each sprite with the GL handle kept from onSurfaceChanged, then recycles every
     * non-null bitmap not already recycled, so a second call does nothing to the bitmaps.
     */
    private void releaseBitmaps() {
        if (sprites != null) {
            for (int i = 0; i < sprites.length; i++) {
                Sprite sprite = sprites[i];
                if (sprite != null) {
                    sprite.release(glContext);
                }
            }
        }
        if (layer1Bitmap != null && !layer1Bitmap.isRecycled()) {
            layer1Bitmap.recycle();
        }
        if (layer2Bitmap != null && !layer2Bitmap.isRecycled()) {
            layer2Bitmap.recycle();
        }
        if (layer3Bitmap != null && !layer3Bitmap.isRecycled()) {
            layer3Bitmap.recycle();
        }

        if (mask1Bitmap != null && !mask1Bitmap.isRecycled()) {
            mask1Bitmap.recycle();
        }
        if (mask2Bitmap != null && !mask2Bitmap.isRecycled()) {
            mask2Bitmap.recycle();
        }
        if (mask3Bitmap != null && !mask3Bitmap.isRecycled()) {
            mask3Bitmap.recycle();
        }
    }

    /**
     * Runs releaseBitmaps on a new thread so the caller does not wait for it.
     */
    public void clearAsync() {
        Logger.log("dev", LOG_TAG + " -> clear");
        Thread clearThread = new Thread(() -> releaseBitmaps());
        clearThread.start();
    }

    /**
     * Runs on the loader thread and reads fixed file names from the resource directory: three
     * layer images (back, middle, top) and three mask files (data1–data3).
     */
    private void loadPlanesTextures() {
        Logger.log("dev", LOG_TAG + " -> loadPlanesTextures START ");
        resDirPath = getResDir();
        Logger.log("dev", LOG_TAG + " -> mResDirPath : " + resDirPath);
        nameDir = new File(resDirPath + "/" + "name");
        fxDir = new File(resDirPath + "/" + "fx");
        String bitmap1Path = resDirPath + "/" + "back.jpg";
        String bitmap2Path = resDirPath + "/" + "middle.jpg";
        String bitmap3Path = resDirPath + "/" + "top.jpg";
        String bitmap13Path = resDirPath + "/" + "data1";
        String bitmap23Path = resDirPath + "/" + "data2";
        String bitmap33Path = resDirPath + "/" + "data3";
        // aspectRatio changes only when the back layer decodes; otherwise the previous value
        // remains.
        layer1Bitmap = BitmapLoader.loadBitmap(context, bitmap1Path, Math.max(textureSize, textureSize), true);
        if (layer1Bitmap != null) {
            int width = layer1Bitmap.getWidth();
            int height = layer1Bitmap.getHeight();
            aspectRatio = (float) width / (float) height;
            Logger.log("dev", LOG_TAG + " -> " + "target aspect ratio: " + aspectRatio);
        }
        if (!TextUtils.isEmpty(bitmap2Path)) {
            layer2Bitmap = BitmapLoader.loadBitmap(context, bitmap2Path, Math.max(textureSize, textureSize), false);
        }
        if (!TextUtils.isEmpty(bitmap3Path)) {
            layer3Bitmap = BitmapLoader.loadBitmap(context, bitmap3Path, Math.max(textureSize, textureSize), false);
        }
        if (!TextUtils.isEmpty(bitmap13Path)) {
            mask1Bitmap = BitmapLoader.loadBitmap(context, bitmap13Path, Math.max(textureSize, textureSize), false);
        }
        if (!TextUtils.isEmpty(bitmap23Path)) {
            mask2Bitmap = BitmapLoader.loadBitmap(context, bitmap23Path, Math.max(textureSize, textureSize), false);
        }
        if (!TextUtils.isEmpty(bitmap33Path)) {
            mask3Bitmap = BitmapLoader.loadBitmap(context, bitmap33Path, Math.max(textureSize, textureSize), false);
        }
        // Set last so that the GL thread calls loadSprites only after every bitmap field above is
        // assigned.
        texturesPending = true;
    }

    /**
     * Called on the GL thread from onDrawFrame. It reads layer settings from the serialized "data"
     * object, or else from the fx and name folders, and then wraps the loaded bitmaps in sprite
     * slots 0–2, plus slot 3 for an overlay effect.
     */
    private void loadSprites() {
        Logger.log("dev", LOG_TAG + " -> loadSprites START ");
        String dataPath = getResDir() + "/data";
        Logger.log("dev", LOG_TAG + " -> dataPath : " + dataPath);

        // A null result, whether the file is missing or unreadable, selects the folder-based
        // fallback below.
        searchResult = ((SearchResult) BitmapLoader.readObject(dataPath));
        if (searchResult != null) {
            Logger.log("dev", " -> SearchResult : " + searchResult.toString());
            specialFx = searchResult.getSpecialFx();
            blendMode = searchResult.getBlendMode();
            blendMode2 = searchResult.getBlendMode2();

            maskImage1Mode = searchResult.getMask1Mode();
            maskImage2Mode = searchResult.getMask2Mode();
            maskImage3Mode = searchResult.getMask3Mode();
            minMask1 = maskImage1Mode;
            minMask2 = maskImage2Mode;
            minMask3 = maskImage3Mode;

            // Positive mask modes shift by -(referenceWidth - 210) * 18; with width 200 that adds
            // 180, so 1000 becomes 1180. Zero and negative modes stay as they are.
            if (maskImage1Mode > 0) {
                maskImage1Mode = maskImage1Mode - (referenceWidth - 210) * 18;
            }
            if (minMask2 > 0) {
                maskImage2Mode = maskImage2Mode - (referenceWidth - 210) * 18;
            }
            if (minMask3 > 0) {
                maskImage3Mode = maskImage3Mode - (referenceWidth - 210) * 18;
            }

            // The clamp keeps each mode at or above the value read from the file; it only takes
            // effect when referenceWidth exceeds 210 and the shift is negative.
            if (maskImage1Mode < minMask1) {
                maskImage1Mode = minMask1;
            }
            if (maskImage2Mode < minMask2) {
                maskImage2Mode = minMask2;
            }
            if (maskImage3Mode < minMask3) {
                maskImage3Mode = minMask3;
            }
            is4D = searchResult.is4D();

            newShader = searchResult.getNewShader() == 1 ? true : false;
            // A stored 0 means unset and falls back to drawing three slots.
            if (searchResult.getMaxLayers() == 0) {
                maxLayers = 3;
            } else {
                maxLayers = searchResult.getMaxLayers();
            }

            // A stored move factor of 0 means unset: layer 1 falls back to 0.55 when its mask mode
            // is under 900 and to 0.95 otherwise, layer 2 to 1.3 or 1.9, and layer 3 to 4.5.
            if (searchResult.getLayer1MoveFactor() != 0) {
                layer1Factor = searchResult.getLayer1MoveFactor();
            } else {
                if (maskImage1Mode < 900) {
                    layer1Factor = 0.55f;
                } else {
                    layer1Factor = 0.95f;
                }
            }

            if (searchResult.getLayer2MoveFactor() != 0) {
                layer2Factor = searchResult.getLayer2MoveFactor();
            } else {
                if (maskImage2Mode < 900) {
                    layer2Factor = 1.3f;
                } else {
                    layer2Factor = 1.9f;
                }
            }

            if (searchResult.getLayer3MoveFactor() != 0) {
                layer3Factor = searchResult.getLayer3MoveFactor();
            } else {
                layer3Factor = 4.5f;
            }
        } else {
            // The effect code comes from the name of whichever file listFiles returns first; if
            // the fx folder is missing, specialFx keeps its previous value.
            if (fxDir.exists()) {
                File[] fxFiles = fxDir.listFiles();
                if (fxFiles != null && fxFiles.length > 0) {
                    File fxFile = fxFiles[0];
                    String fxName = fxFile.getName();
                    specialFx = FxCodeParser.parseFx(fxName);
                } else {
                    specialFx = 0;
                }
            }

            // the last two characters of the name file encode the blend modes
            File[] nameFiles = nameDir.listFiles();
            if (nameFiles != null && nameFiles.length > 0) {
                File nameFile = nameFiles[0];
                String nameString = nameFile.getName();
                if (nameString.length() > 2) {
                    char lastChar = nameString.charAt(nameString.length() - 1);
                    // Only names longer than two characters that end in 0, 1 or 2 change the blend
                    // modes; all others keep the current modes.
                    if (lastChar == '0' || lastChar == '1' || lastChar == '2') {
                        blendMode = FxCodeParser.parseBlendMode(nameString.charAt(nameString.length() - 2));
                        blendMode2 = FxCodeParser.parseBlendMode(lastChar);
                    }
                }
            }
        }
        float offsetScale = 1.314f;
        // With referenceWidth 200, scale is about 0.0157, so the back, middle and top layers get
        // about 1.298, 1.364 and 1.444. A layer with no bitmap still gets a sprite, at the
        // back-layer scale.
        float scale = (255 - referenceWidth) / 3500f;

        if (layer1Bitmap != null) {
            sprites[0] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + offsetScale,
                    0 - scale + offsetScale, layer1Bitmap, mask1Bitmap, maskImage1Mode, newShader, 0);
        } else {
            sprites[0] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + offsetScale,
                    0 - scale + offsetScale, null, mask1Bitmap, maskImage1Mode, newShader, 0);
        }
        if (layer2Bitmap != null) {
            sprites[1] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + 1.38f,
                    0 - scale + 1.38f, layer2Bitmap, mask2Bitmap, maskImage2Mode, newShader, 0);
        } else {
            sprites[1] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + offsetScale,
                    0 - scale + offsetScale, null, mask2Bitmap, maskImage2Mode, newShader, 0);
        }
        if (layer3Bitmap != null) {
            sprites[2] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + 1.46f,
                    0 - scale + 1.46f, layer3Bitmap, mask3Bitmap, maskImage3Mode, newShader, 0);
        } else {
            sprites[2] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + offsetScale,
                    0 - scale + offsetScale, null, mask3Bitmap, maskImage3Mode, newShader, 0);
        }

        // Effects 5–9 put an overlay from a bundled drawable in slot 3; for other codes the slot
        // is left empty.
        if (specialFx == 5 || specialFx == 6 || specialFx == 7) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131558658);
            sprites[3] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + 1.45f,
                    0 - scale + 1.45f, bitmap, null, maskImage1Mode);
        }
        if (specialFx == 8) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131558657);
            sprites[3] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + 1.45f,
                    0 - scale + 1.45f, bitmap, null, maskImage1Mode);
        }
        if (specialFx == 9) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), 2131558763);
            sprites[3] = new Sprite(wallpaperId, 0f, 0f, 0 - scale + 1.7f,
                    0 - scale + 1.7f, bitmap, null, 0, false, specialFx);
        }
        // Set after all slots are filled, which starts layer drawing and stops the logo.
        spritesReady = true;
    }

    /**
     * Converts dp to pixels using densityDpi / 160; for example 10 dp at 480 dpi gives 30 px.
     */
    public static float dpToPx(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (density / 160.0f);
        return px;
    }

    /**
     * Sets the sway phase to 97.5, just under the 99 limit for idle breathing. At about 0.011 per
     * frame, breathing runs for roughly 136 frames after a resume before sinTime holds its last
     * value.
     */
    public void resetSwayAngle() {
        swayAngle = 0.5f * 195.f;
    }

    /**
     * Clears the sprite slots and spritesReady before loading starts, so frames stop drawing the
     * previous set while the new bitmaps load.
     */
    public void start3(int wallpaperId) {
        Logger.log("dev", LOG_TAG + " -> start : " + wallpaperId);
        spritesReady = false;
        sprites = new Sprite[5];
        this.wallpaperId = wallpaperId;
        // The logo is decoded only outside preview mode, and always before the layers, so it can
        // show while the layers load.
        ThreadUtils.runOnBackground(new Runnable() {
            @Override
            public void run() {
                if (!previewMode) {
                    loadLogo();
                }
                loadPlanesTextures();
            }
        });
    }

    /**
     * A larger value means a smaller shift per degree; for example a 35° offset on a non-4D back
     * layer moves 35 / (1.05 * 195) ≈ 0.17 units with a gyroscope.
     */
    public void updateParallaxScale() {
        if (!hasGyroscope) {
            parallaxScale = 40;
        } else {
            parallaxScale = (350 - referenceWidth) * 1.3f;
        }
    }

    /**
     * Each frame it finishes pending loads, limits the frame rate, eases the tilt toward its
     * targets and draws the logo or the layer slots in order, interleaving effects between them.
     */
    @Override
    public void onDrawFrame(GL10 glUnused) {
        GLES20.glClearColor(0.f, 0.f, 0.f, 1.f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Builds the logo sprite once, after the loader thread has decoded its bitmap.
        if (!previewMode && logoLoaded && !logoReady) {
            createLogoSprite();
        }

        if (resetPending) {
            resetPending = false;
        }

        // Turns the loaded bitmaps into sprites here, on the thread that owns the GL context.
        if (texturesPending) {
            loadSprites();
            texturesPending = false;
        }

        // limit the frame rate
        frameElapsed = System.currentTimeMillis() - lastFrameTime;
        // The target frame period is 30 ms in accelerometer mode and 15 ms otherwise; for example,
        // if 10 ms have passed in gyroscope mode, the thread sleeps 5 ms.
        frameDelay = accelerometerMode ? 30 : 15;
        if (frameElapsed < frameDelay) {
            try {
                Thread.sleep(frameDelay - frameElapsed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        lastFrameTime = System.currentTimeMillis();

        // Shows the logo with perspective and a slight breathing scale only until the layer
        // sprites are ready.
        if (logoSprite != null && !spritesReady && !previewMode) {
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            Matrix.setIdentityM(modelMatrix, 0);
            updateFrustum();
            Matrix.scaleM(modelMatrix, 0, logoSprite.scaleX + sinTime / 28.5f, logoSprite.scaleY + sinTime / 28.5f, 1.0f);
            // The projection-view product is copied first because multiplyMM must not write into
            // one of its inputs.
            savedMatrix = mvpMatrix.clone();
            Matrix.multiplyMM(mvpMatrix, 0, savedMatrix, 0, modelMatrix, 0);
            logoSprite.draw(mvpMatrix, 0, 0, 0);
        }

        if (sprites != null) {
            // This 0.006 step runs on every frame, alongside any sway step below, and wraps the
            // phase at 179.
            if (swayAngle < 179) {
                swayAngle += 0.003f * 2.0f;
            } else {
                swayAngle = 0;
            }
            if (firstFrame) {
                firstFrame = false;
                horizontalOffset = 0;
                verticalOffset = 0;
            }
            if (orientationTracker != null) {
                // Pulls the latest sensor state into the tracker and reads back its orientation
                // angles, which are then converted from radians to degrees with 57.2957795
                // (180/π).
                orientationTracker.update(sensorData);
                orientationTracker.getOrientation(orientationAngles);

                // radians to degrees
                if (swapAxes) {
                    // The mapping from the two angles to yaw and pitch depends on both orientation
                    // and swapAxes; in landscape without swapping, the yaw sign is inverted.
                    if (landscape) {
                        targetYaw = orientationAngles[1] * 57.2957795f;
                        targetPitch = orientationAngles[2] * 57.2957795f;
                    } else {
                        targetYaw = orientationAngles[2] * 57.2957795f;
                        targetPitch = orientationAngles[1] * 57.2957795f;
                    }
                } else {
                    if (landscape) {
                        targetYaw = -(orientationAngles[2] * 57.2957795f);
                        targetPitch = orientationAngles[1] * 57.2957795f;
                    } else {
                        targetYaw = orientationAngles[1] * 57.2957795f;
                        targetPitch = orientationAngles[2] * 57.2957795f;
                    }
                }
            }
            // ease the offsets towards the target angles
            if (hasGyroscope) {
                // Each frame covers 1/1.8 (about 55%) of the gap, or 1/2.9 in accelerometer mode;
                // for example, going from 0 toward 10 moves 5.56 and then 2.47.
                if (accelerometerMode) {
                    stepX = Math.abs(targetYaw - horizontalOffset) / 2.9f;
                    stepY = Math.abs(targetPitch - verticalOffset) / 2.9f;
                } else {
                    stepX = Math.abs(targetYaw - horizontalOffset) / 1.8f;
                    stepY = Math.abs(targetPitch - verticalOffset) / 1.8f;
                }
                if (verticalOffset < targetPitch - stepY) {
                    verticalOffset += stepY;
                }
                if (verticalOffset > targetPitch + stepY) {
                    verticalOffset -= stepY;
                }
                if (horizontalOffset < targetYaw - stepX) {
                    horizontalOffset += stepX;
                }
                if (horizontalOffset > targetYaw + stepX) {
                    horizontalOffset -= stepX;
                }
            }
            // Clamping the targets as well as the offsets stops the easing from pulling back past
            // ±35.
            if (horizontalOffset < -35) {
                horizontalOffset = -35;
                targetYaw = -35;
            }
            if (horizontalOffset > 35) {
                horizontalOffset = 35;
                targetYaw = 35;
            }
            if (verticalOffset < -35) {
                verticalOffset = -35;
                targetPitch = -35;
            }
            if (verticalOffset > 35) {
                verticalOffset = 35;
                targetPitch = 35;
            }
            // Centres the view for this frame so that the thumbnail saved at the end shows the
            // untilted image.
            if (resetView) {
                verticalOffset = 0;
                horizontalOffset = 0;
                targetYaw = 0;
                targetPitch = 0;
            }
            // autoSway adds a sine and cosine wobble to both the offsets and the targets; idle
            // sway only breathes the scale through sinTime while the phase stays under 99. With
            // neither mode active, the sway resets.
            if ((autoSway && !accelerometerMode) || idleSway) {
                if (autoSway || (swayAngle < 0.5f * 198.0f)) {
                    swayAngle += 0.005f;
                    if (autoSway) {
                        tiltSine = (float) (1.8f * Math.sin(swayAngle / 2f));    //yaw change
                        float cosWaved = (float) (1.5f * Math.cos(swayAngle / 2f));    //pitch change
                        verticalOffset += cosWaved * 5.f;
                        targetPitch += cosWaved * 5.f;

                        horizontalOffset += tiltSine * 4.f;
                        targetYaw += tiltSine * 4.f;
                    } else {
                        sinTime = (float) Math.sin(swayAngle);
                    }
                }
            } else {
                sinTime = 0;
                swayAngle = 0;
            }

            // Draws each slot from back to front, with any effects tied to a slot drawn right
            // after it so that they sit between layers.
            if (spritesReady) {
                for (int i = 0; i < maxLayers; i++) {
                    currentSprite = sprites[i];
                    if (currentSprite == null) {
                        continue;
                    }
                    // Only the middle and top slots take the loaded blend modes; the back slot
                    // always blends with mode 0.
                    if (i == 1) {
                        blendIndex = blendMode;
                    } else if (i == 2) {
                        blendIndex = blendMode2;
                    } else {
                        blendIndex = 0;
                    }

                    // Slots 0–2 rebuild mvpMatrix in the calls below; slot 3 makes no projection
                    // call, so this product, using whatever projection the previous slot left, is
                    // what slot 3 uses.
                    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
                    Matrix.setIdentityM(modelMatrix, 0); // reset model matrix.

                    if (!(touchActive && !landscape)) {
                        shiftX = 0;
                    }
                    if (!touched) {
                        shiftX = 0;
                    }
                    if (landscape) {
                        scaleOffset = 0.73f;
                    } else {
                        scaleOffset = 0;
                    }
                    // A
                    if (i == 0) {
                        // The back layer uses the orthographic projection. Touch shift applies
                        // only in portrait, non-4D mode after a touch; for example pressure 0.3
                        // gives -0.3 + 0.5 - 0.00375 = 0.19625.
                        updateViewProjection(true, 0);
                        if (touchActive && touched && !landscape && !is4D) {
                            shiftX = -touchForce + 0.5f - touchForce / 80f;
                        } else {
                            shiftX = 0;
                        }
                        // Non-4D divisors of 1.05, 1.8 and 4.5 make the back layer move most; for
                        // example a 20° offset with scale 195 shifts layers 0, 1 and 2 by about
                        // 0.098, 0.057 and 0.023.
                        if (is4D) {
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX + verticalOffset / (layer1Factor * parallaxScale),
                                    currentSprite.offsetY - horizontalOffset / (layer1Factor * parallaxScale), 0.0f);
                        } else {
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX + verticalOffset / (1.05f * parallaxScale),
                                    currentSprite.offsetY - horizontalOffset / (1.05f * parallaxScale), 0.0f);
                        }
                        // Breathing divisors of 18, 8.5 and 5 make the front layers pulse more
                        // than the back.
                        Matrix.scaleM(modelMatrix, 0, currentSprite.scaleX + scaleOffset + sinTime / 18f,
                                currentSprite.scaleY + scaleOffset + sinTime / 18f, 1.0f);
                    }

                    // B
                    if (i == 1) {
                        if (touchActive && touched && !landscape && !is4D) {
                            shiftX = 0.075f - touchForce + 0.5f - touchForce / 15f;
                        } else {
                            shiftX = 0;
                        }
                        // Middle and upper slots use the perspective frustum, so 4D mode can tilt
                        // them in depth.
                        updateFrustum();
                        // In 4D mode the plane turns by offset/6.5 degrees, about the y axis for
                        // verticalOffset and the x axis for horizontalOffset, and then shifts by
                        // that layer's move factor.
                        if (is4D) {
                            Matrix.rotateM(modelMatrix, 0, verticalOffset / 6.5f, 0.0f, 1.0f, 0.0f);
                            Matrix.rotateM(modelMatrix, 0, horizontalOffset / 6.5f, 1.0f, 0.0f, 0.0f);
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX + verticalOffset / (layer2Factor * parallaxScale),
                                    currentSprite.offsetY - horizontalOffset / (layer2Factor * parallaxScale), 0.0f);
                        } else {
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX + verticalOffset / (1.8f * parallaxScale),
                                    currentSprite.offsetY - horizontalOffset / (1.8f * parallaxScale), 0.0f);
                        }
                        Matrix.scaleM(modelMatrix, 0, currentSprite.scaleX + scaleOffset + sinTime / 8.5f,
                                currentSprite.scaleY + scaleOffset + sinTime / 8.5f, 1.0f);
                    }
                    // C
                    if (i == 2) {
                        if (touchActive && touched && !landscape && !is4D) {
                            shiftX = 0.075f - touchForce + 0.5f - touchForce / 8f;
                        } else {
                            shiftX = 0;
                        }

                        updateFrustum();
                        if (is4D) {
                            Matrix.rotateM(modelMatrix, 0, verticalOffset / 6.5f, 0.0f, 1.0f, 0.0f);
                            Matrix.rotateM(modelMatrix, 0, horizontalOffset / 6.5f, 1.0f, 0.0f, 0.0f);
                            // In 4D mode the top layer's translation signs are reversed, so it
                            // moves against the layers behind it.
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX - verticalOffset / (layer3Factor * parallaxScale),
                                    currentSprite.offsetY + horizontalOffset / (layer3Factor * parallaxScale), 0.0f);
                        } else {
                            Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX + verticalOffset / (4.5f * parallaxScale),
                                    currentSprite.offsetY - horizontalOffset / (4.5f * parallaxScale), 0.0f);
                        }
                        Matrix.scaleM(modelMatrix, 0, currentSprite.scaleX + scaleOffset + sinTime / 5f,
                                currentSprite.scaleY + scaleOffset + sinTime / 5f, 1.0f);
                    }
                    // D
                    if (i == 3) {
                        if (touchActive && touched && !landscape && !is4D) {
                            shiftX = 0.075f - touchForce + 0.5f - touchForce / 8f;
                        } else {
                            shiftX = 0;
                        }
                        // Slot 3 rotates by offset/3.5 degrees and shifts by offset/(0.9 * scale),
                        // more than any other slot.
                        Matrix.rotateM(modelMatrix, 0, verticalOffset / 3.5f, 0.0f, 1.0f, 0.0f);
                        Matrix.rotateM(modelMatrix, 0, horizontalOffset / 3.5f, 1.0f, 0.0f, 0.0f);
                        Matrix.translateM(modelMatrix, 0, currentSprite.offsetX - shiftX - verticalOffset / (0.9f * parallaxScale),
                                currentSprite.offsetY + horizontalOffset / (0.9f * parallaxScale), 0.0f);
                        Matrix.scaleM(modelMatrix, 0, currentSprite.scaleX + scaleOffset + sinTime / 5f,
                                currentSprite.scaleY + scaleOffset + sinTime / 5f, 1.0f);
                    }
                    // Folds this slot's model transform into the projection-view copy.
                    savedMatrix = mvpMatrix.clone();
                    Matrix.multiplyMM(mvpMatrix, 0, savedMatrix, 0, modelMatrix, 0);

                    // Slot 3 is never drawn here; the effect branches below draw it.
                    if (currentSprite != null && currentSprite.ready && i != 3) {
                        currentSprite.draw(mvpMatrix, blendIndex, targetYaw, targetPitch);
                    }

                    if (specialFx == 1) {
                        if (i == 0) {
                            rainEffect.draw(mvpMatrix, sinTime * 3.0f + 5.0f);
                        }
                        if (i == 2) {
                            // updateViewProjection replaces mvpMatrix with plain ±1
                            // projection-view, so the effects drawn after the top layer ignore its
                            // tilt and scale.
                            updateViewProjection(true, 1);
                            rainEffectBack.draw(mvpMatrix, sinTime * 5.0f + 5.0f);
                            glowEffect.draw(mvpMatrix);
                        }
                    }

                    if (specialFx == 2) {
                        if (i == 0) {
                            slowRainEffect.draw(mvpMatrix, sinTime * 3.0f + 5.0f);
                        }
                        if (i == 2) {
                            updateViewProjection(true, 1);
                            slowRainBackEffect.draw(mvpMatrix, sinTime * 5.0f + 5.0f);
                            glowEffect.draw(mvpMatrix);
                        }
                    }
                    if (specialFx == 3) {
                        if (i == 0) {
                            sparkEffect.draw(mvpMatrix, sinTime * 3.0f + 5.0f);
                        }
                    }
                    if (specialFx == 4) {
                        if (i == 0) {
                            sparkEffect.draw(mvpMatrix, sinTime * 3.0f + 5.0f);
                            fallingStarEffect.draw(mvpMatrix, 0f);
                        }
                    }
                    if (specialFx == 5) {
                        if (i == 0) {
                            bubbleEffectBack.draw(mvpMatrix, sinTime * 1f + 2f);
                        }
                        if (i == 2) {
                            updateViewProjection(true, 1);
                            bubbleEffect.draw(mvpMatrix, sinTime * 10.0f + 9.0f);
                        }
                    }

                    if (specialFx == 7) {
                        // For effect 7 the overlay is drawn after every slot, and before that the
                        // top slot resets it to the untilted projection.
                        if (i >= 0 && sprites[3] != null) {
                            blendIndex = 1;
                            if (i == 2) {
                                updateViewProjection(true, 1);
                            }
                            sprites[3].draw(mvpMatrix, blendIndex, targetYaw, targetPitch);
                        }
                    }
                    if (specialFx == 5 || specialFx == 6) {
                        // For effects 5 and 6 the overlay is drawn only after slot 2 and any later
                        // slot, using that slot's transform.
                        if (i > 1 && sprites[3] != null) {
                            blendIndex = 1;
                            sprites[3].draw(mvpMatrix, blendIndex, targetYaw, targetPitch);
                        }
                    }

                    if (specialFx == 9) {
                        // For effect 9 the dust is drawn with the back-layer orthographic
                        // projection combined with the current slot's model transform.
                        updateViewProjection(true, 0);
                        savedMatrix = mvpMatrix.clone();
                        Matrix.multiplyMM(mvpMatrix, 0, savedMatrix, 0, modelMatrix, 0);
                        if (i == 0) {
                            dustEffect.draw(mvpMatrix, sinTime * 3.0f + 1.0f);
                        }
                        if (i == 2) {
                            dustEffectHigh.draw(mvpMatrix, sinTime * 10.0f + 30.0f);
                            dustOverlay.draw(mvpMatrix, sinTime * 10.0f + 90.0f);
                        }
                    }
                }
                if (specialFx == 8) {
                    if (sprites != null && sprites[3] != null) {
                        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
                        Matrix.setIdentityM(modelMatrix, 0);

                        // Tilt moves the effect 8 overlay and shrinks it as pitch rises; for
                        // example, targetPitch 16 shifts it by -0.2 on x and reduces its scale by
                        // 0.2.
                        Matrix.translateM(modelMatrix, 0, -targetPitch / 80.0f, targetYaw / 200.0f, 0.0f);
                        Matrix.scaleM(modelMatrix, 0, sprites[3].scaleX - targetPitch / 80.0f, sprites[3].scaleY - targetPitch / 80.0f, 1.0f);
                        // This product uses savedMatrix, which still holds the projection-view
                        // copy taken for the last slot drawn in the loop.
                        Matrix.multiplyMM(mvpMatrix, 0, savedMatrix, 0, modelMatrix, 0);
                        blendIndex = 1;
                        sprites[3].draw(mvpMatrix, blendIndex, targetYaw, targetPitch);
                    }
                }

                if (specialFx == 9) {
                    if (sprites != null && sprites[3] != null) {
                        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
                        Matrix.setIdentityM(modelMatrix, 0);

                        // The effect 9 overlay only scales with pitch, by targetPitch/150, and is
                        // not translated.
                        Matrix.scaleM(modelMatrix, 0, sprites[3].scaleX - targetPitch / 150.0f, sprites[3].scaleY - targetPitch / 150.0f, 1.0f);
                        Matrix.multiplyMM(mvpMatrix, 0, savedMatrix, 0, modelMatrix, 0);
                        blendIndex = 1;
                        sprites[3].draw(mvpMatrix, blendIndex, targetYaw, targetPitch);
                    }
                }
            }
        }
        // Runs after drawing, so the read-back captures the centred frame just rendered.
        if (resetView) {
            saveThumbnail(surfaceWidth, surfaceHeight);
            resetView = false;
        }
    }

    /**
     * Stores the GL handle and the surface size, forwards the size to the effects created in
     * onSurfaceCreated, and derives landscape from which side is longer.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Logger.log("dev", LOG_TAG + " -> onSurfaceChanged");
        // Clearing sensorInit makes the next accelerometer event capture a fresh baseline for the
        // new orientation.
        sensorInit = false;
        glContext = gl;
        surfaceWidth = width;
        surfaceHeight = height;
        rainEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        rainEffectBack.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        slowRainEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        fallingStarEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        sparkEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        slowRainBackEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        glowEffect.onSurfaceChanged(gl, surfaceWidth, surfaceHeight);
        if (surfaceWidth > surfaceHeight) {
            landscape = true;
        } else {
            landscape = false;
        }
        sensorInit = false;
    }

    /**
     * Creates a fresh set of effects, each seeded with the current nanosecond time, every time the
     * surface is created. It then settles the tilt source and parallax scale and starts the
     * background load.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Logger.log("dev", LOG_TAG + " -> onSurfaceCreated");
        rainEffect = new WeatherEffect(context, System.nanoTime(), 1, WeatherState.NORMAL_RAIN);
        rainEffectBack = new WeatherEffect(context, System.nanoTime(), 2, WeatherState.NORMAL_RAIN);
        slowRainEffect = new WeatherEffect(context, System.nanoTime(), 1, WeatherState.SLOW_MOTION_RAIN);
        fallingStarEffect = new WeatherEffect(context, System.nanoTime(), 7, WeatherState.FALLING_STARS);
        slowRainBackEffect = new WeatherEffect(context, System.nanoTime(), 2, WeatherState.SLOW_MOTION_RAIN);
        glowEffect = new GlowEffect(context, System.nanoTime(), 1, WeatherState.NORMAL_RAIN);
        sparkEffect = new SparkEffect(context);
        bubbleEffect = new WeatherEffect(context, System.nanoTime(), 8, WeatherState.BUBBLES);
        bubbleEffectBack = new WeatherEffect(context, System.nanoTime(), 8, WeatherState.BUBBLES);
        dustEffectHigh = new WeatherEffect(context, System.nanoTime(), 9, WeatherState.DUST);
        dustEffect = new WeatherEffect(context, System.nanoTime(), 9, WeatherState.DUST);
        dustOverlay = new ParticleOverlay(context, System.nanoTime(), 9, WeatherState.DUST);

        // Without a gyroscope, accelerometer mode is forced, which also sets the 30 ms frame
        // period.
        if (!hasGyroscope) {
            accelerometerMode = true;
        }
        if (accelerometerMode) {
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        updateParallaxScale();
        start3(wallpaperId);
    }

    /**
     * Stores the pressure used as touchForce in the per-layer shift; the touched latch ignores 0
     * and 0.5.
     */
    public void onTouchPressure(float p, float x, float y, float size, int action, int pointerCount) {
        touchForce = p;
        if (!touched && p != 0 && p != 0.5f) {
            touched = true;
        }
    }

    /**
     * A move gesture adds 15 falling-star particles in three batches of 5. A quick second press
     * restarts orientation tracking.
     */
    public void onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (fallingStarEffect != null) {
                fallingStarEffect.addParticles(System.nanoTime(), 5);
                fallingStarEffect.addParticles(System.nanoTime(), 5);
                fallingStarEffect.addParticles(System.nanoTime(), 5);
            }
        }
        // a double tap restarts the gyroscope tracking
        if (event.getAction() == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - lastTouchTime < 200) {
            // lastTouchTime is updated on every event, so a press within 200 ms of any earlier
            // event, such as a release, counts as a double tap.
            if (orientationTracker != null) {
                orientationTracker.stopListening();
            }
            orientationTracker = new GyroscopeListener(sensorManager, false);
            orientationTracker.startListening();
        }
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * Only active in accelerometer mode. After a baseline reset, the first event becomes the
     * neutral reading, and each later event sets the offsets to baseline minus the filtered
     * reading; for example, a baseline of 0.5 and a filtered 2.5 give -2.0.
     */
    public void handleAccelerometer(SensorEvent event) {
        if (accelerometerMode) {
            if (event == null) {
                return;
            }
            if (smoothedAccel == null) {
                return;
            }
            // Seeding the filter with the baseline reading makes the first offsets start at zero
            // instead of ramping up from an empty filter.
            if (!sensorInit) {
                baseX = event.values[0];
                baseY = event.values[1];
                float baseZ = event.values[2];
                System.arraycopy(event.values, 0, smoothedAccel, 0, 3);
                sensorInit = true;
            }

            // smoothedAccel is seeded with the baseline reading, so the first offsets start near
            // zero, then each event closes 5% of the gap to the new reading.
            smoothedAccel = lowPassFilter(event.values, smoothedAccel);
            if (swapAxes) {
                if (landscape) {
                    // Orientation and swapAxes choose which axis drives which offset, as in the
                    // gyroscope path, and in landscape with swapping the sign of the Y axis is
                    // inverted.
                    verticalOffset = baseX - smoothedAccel[0];
                    horizontalOffset = -baseY + smoothedAccel[1];
                } else {
                    horizontalOffset = baseX - smoothedAccel[0];
                    verticalOffset = baseY - smoothedAccel[1];
                }
            } else {
                if (landscape) {
                    horizontalOffset = baseX - smoothedAccel[0];
                    verticalOffset = baseY - smoothedAccel[1];
                } else {
                    verticalOffset = baseX - smoothedAccel[0];
                    horizontalOffset = baseY - smoothedAccel[1];
                }
            }
        }
    }

    /**
     * Registers this renderer as accelerometer listener.
     */
    public void registerSensors() {
        // The sensor manager is fetched again here if it is missing and a context exists.
        if (sensorManager == null) {
            if (context != null) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            }
        }
        // Registers only the accelerometer, at the fastest rate; readings reach
        // handleAccelerometer through onSensorChanged.
        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    /**
     * Wraps the decoded logo in a Sprite and then recycles the source bitmap, so a second call
     * would have no bitmap to use.
     */
    private void createLogoSprite() {
        logoSprite = new Sprite(wallpaperId, 0f, 0f, 0.2f, 0.2f, logoBitmap, null, 0);
        logoBitmap.recycle();
        logoReady = true;
    }

    /**
     * Starts the tilt source chosen by hasGyroscope; with a gyroscope, a new tracker is created on
     * each resume. It also resets the sway phase so idle breathing runs briefly.
     */
    public void onResume() {
        firstFrame = true;
        if (!hasGyroscope) {
            registerSensors();
        } else {
            orientationTracker = new GyroscopeListener(sensorManager, false);
            orientationTracker.startListening();
        }
        resetSwayAngle();
    }

    /**
     * Bitmap recycling runs on a separate thread, so this returns before the recycling finishes.
     */
    public void release() {
        Logger.log("dev", LOG_TAG + " -> release");
        clearAsync();
    }

    /**
     * Stops whichever tilt source onResume started.
     */
    public void onPause() {
        if (!hasGyroscope) {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } else {
            if (orientationTracker != null) {
                orientationTracker.stopListening();
            }
        }
    }

    /**
     * Routes sensor readings by type: magnetic values are stored, and accelerometer values are
     * either processed in accelerometer mode or stored raw.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type != Sensor.TYPE_ACCELEROMETER) {
            if (type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magneticValues, 0, 3);
            }
        } else if (accelerometerMode) {
            handleAccelerometer(event);
        } else {
            System.arraycopy(event.values, 0, accelValues, 0, 3);
        }
    }

    /**
     * Exponential smoothing in place: each value moves smoothingFactor of the way toward its
     * input. With 0.05, an output of 9.0 and an input of 10.0 give 9.05, and about 45 events close
     * 90% of a step. A null output returns the input unfiltered.
     */
    protected float[] lowPassFilter(float[] input, float[] output) {
        if (output == null) return input;
        for (int i = 0; i < input.length; i++) {
            if (i >= input.length || i >= output.length) {
                continue;
            }
            output[i] = output[i] + smoothingFactor * (input[i] - output[i]);
        }
        return output;
    }

    /**
     * Accuracy changes are ignored, so readings are used whatever accuracy the sensor reports.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
