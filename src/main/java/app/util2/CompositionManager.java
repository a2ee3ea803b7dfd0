package app.util2;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.libpag.PAGDecoder;
import org.libpag.PAGFile;
import org.libpag.PAGImage;

import java.nio.ByteBuffer;
import java.util.List;

import util.Logger;

/**
 * Works on PAG templates: puts the user's photos into a template's image placeholders, and
 * renders a template frame by frame into an H.264 .mp4 file.
 */
public final class CompositionManager {

    private static final String TAG = "CompositionManager";
    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;

    private static final CompositionManager INSTANCE = new CompositionManager();

    public interface ProgressListener {
        /** progress runs from 0 to 1 as frames are rendered. */
        void onProgress(Float progress);
    }

    private CompositionManager() {
    }

    public static CompositionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fills the template's image placeholders in order with the photos; with fewer photos than
     * placeholders the photos are used again from the first one.
     */
    public void replaceImages(PAGFile file, List<String> paths) {
        if (file == null || paths == null || paths.isEmpty()) {
            return;
        }
        int count = file.numImages();
        for (int i = 0; i < count; i++) {
            PAGImage image = PAGImage.FromPath(paths.get(i % paths.size()));
            if (image != null) {
                file.replaceImage(i, image);
            }
        }
    }

    /**
     * Renders every frame of the template and encodes them into outPath. Runs on the calling
     * thread until done. Returns false when nothing could be written.
     */
    public boolean export(PAGFile file, String outPath, ProgressListener listener) {
        if (file == null || outPath == null) {
            return false;
        }
        PAGDecoder decoder = null;
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        boolean muxing = false;
        try {
            decoder = PAGDecoder.Make(file);
            int width = decoder.width() & ~1;
            int height = decoder.height() & ~1;
            int frames = decoder.numFrames();
            float fps = decoder.frameRate() > 0 ? decoder.frameRate() : 30f;
            if (width <= 0 || height <= 0 || frames <= 0) {
                return false;
            }
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, Math.round(fps));
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            Bitmap bitmap = Bitmap.createBitmap(decoder.width(), decoder.height(), Bitmap.Config.ARGB_8888);
            int[] argb = new int[width * height];
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int frame = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        long pts = (long) (frame * 1000000L / fps);
                        if (frame >= frames) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.copyFrameTo(bitmap, frame);
                            bitmap.getPixels(argb, 0, width, 0, 0, width, height);
                            writeYuv(argb, width, height, codec.getInputImage(in));
                            codec.queueInputBuffer(in, 0, width * height * 3 / 2, pts, 0);
                            frame++;
                            if (listener != null) {
                                listener.onProgress((float) frame / frames);
                            }
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                    muxing = true;
                } else if (out >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    if (info.size > 0 && muxing && buffer != null) {
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        muxer.writeSampleData(track, buffer, info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            bitmap.recycle();
            return muxing;
        } catch (Throwable t) {
            Logger.e(TAG, "export failed: " + outPath, t);
            return false;
        } finally {
            try {
                if (codec != null) {
                    codec.stop();
                    codec.release();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (muxer != null) {
                    if (muxing) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            } catch (Throwable ignored) {
            }
            if (decoder != null) {
                decoder.release();
            }
        }
    }

    /**
     * Writes ARGB pixels into the encoder's YUV 4:2:0 image (BT.601, limited range), whatever its
     * plane layout.
     */
    private static void writeYuv(int[] argb, int width, int height, Image image) {
        if (image == null) {
            return;
        }
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer();
        int yRow = planes[0].getRowStride();
        int yPix = planes[0].getPixelStride();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int c = argb[row * width + col];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                yBuf.put(row * yRow + col * yPix, (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
            }
        }
        ByteBuffer uBuf = planes[1].getBuffer();
        ByteBuffer vBuf = planes[2].getBuffer();
        int uRow = planes[1].getRowStride();
        int uPix = planes[1].getPixelStride();
        int vRow = planes[2].getRowStride();
        int vPix = planes[2].getPixelStride();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                int c = argb[(row * 2) * width + col * 2];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                uBuf.put(row * uRow + col * uPix, (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                vBuf.put(row * vRow + col * vPix, (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
            }
        }
    }
}
