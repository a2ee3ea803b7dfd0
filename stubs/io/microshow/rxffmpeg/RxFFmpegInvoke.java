// Stand-in for RxFFmpeg (io.microshow.rxffmpeg.RxFFmpegInvoke), not served by any registry.
// There is no ffmpeg here. The ffmpeg command lines the app builds are read and, where Android's own
// media classes can do the work without re-encoding, carried out with MediaExtractor / MediaMuxer:
//  - "-i in [-an|-vn] -vcodec copy -acodec copy out.mp4": remux, optionally dropping a stream;
//  - "-i video -i audio [-t secs] -vcodec copy -acodec copy out.mp4": video of the first input with
//    audio of the second, cut at secs;
//  - "-f concat -safe 0 -i list.txt -acodec copy out.aac|.m4a": joins AAC files one after another.
// Anything that needs encoding (libx264 other than copy, -acodec aac, images) fails: runFFmpegCmd
// returns 1 and runCommandRxJava signals onError.
package io.microshow.rxffmpeg;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs the command on the calling thread; 0 on success, 1 on failure or cancel. */
    public int runFFmpegCmd(String[] command) {
        cancelled = false;
        try {
            new Job(command, null).run();
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    /** Runs the command on a worker thread; progress, finish, cancel and error arrive on the main thread. */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.create((FlowableEmitter<RxFFmpegProgress> emitter) -> {
            cancelled = false;
            try {
                new Job(command, emitter).run();
                emitter.onComplete();
            } catch (CancellationException e) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, 0));
                emitter.onComplete();
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Stops the running command. */
    public void exit() {
        cancelled = true;
    }

    public void onCancel() {
        cancelled = true;
    }

    public void onDestroy() {
        cancelled = true;
    }

    private final class Job {
        final List<String> inputs = new ArrayList<>();
        final List<Boolean> concat = new ArrayList<>();
        String videoCodec = "copy";
        String audioCodec = "copy";
        boolean noAudio;
        boolean noVideo;
        long limitUs = -1;
        String output;
        final FlowableEmitter<RxFFmpegProgress> emitter;

        Job(String[] args, FlowableEmitter<RxFFmpegProgress> emitter) throws IOException {
            this.emitter = emitter;
            boolean nextConcat = false;
            int i = (args.length > 0 && "ffmpeg".equals(args[0])) ? 1 : 0;
            for (; i < args.length; i++) {
                String a = args[i];
                switch (a) {
                    case "-i":
                        inputs.add(args[++i]);
                        concat.add(nextConcat);
                        nextConcat = false;
                        break;
                    case "-f":
                        nextConcat = "concat".equals(args[++i]);
                        break;
                    case "-safe":
                    case "-pix_fmt":
                        i++;
                        break;
                    case "-vcodec":
                    case "-c:v":
                        videoCodec = args[++i];
                        break;
                    case "-acodec":
                    case "-c:a":
                        audioCodec = args[++i];
                        break;
                    case "-an":
                        noAudio = true;
                        break;
                    case "-vn":
                        noVideo = true;
                        break;
                    case "-t":
                        limitUs = (long) (Double.parseDouble(args[++i]) * 1_000_000L);
                        break;
                    case "-y":
                        break;
                    default:
                        if (a.startsWith("-")) {
                            throw new IOException("unsupported option " + a);
                        }
                        output = a;
                        break;
                }
            }
            if (inputs.isEmpty() || output == null) {
                throw new IOException("no input or output");
            }
        }

        void run() throws IOException {
            if (concat.get(0)) {
                concatAudio();
            } else {
                remux();
            }
        }

        private void checkCancel() {
            if (cancelled) {
                throw new CancellationException();
            }
        }

        private void report(long timeUs, long totalUs) {
            if (emitter != null) {
                int percent = totalUs > 0 ? (int) Math.min(100, timeUs * 100 / totalUs) : 0;
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, percent, timeUs));
            }
        }

        /** Copies the chosen video and audio tracks into an MP4 file, without re-encoding. */
        private void remux() throws IOException {
            if (!noVideo && !"copy".equals(videoCodec) || !noAudio && !"copy".equals(audioCodec)) {
                throw new IOException("encoding is not available");
            }
            List<MediaExtractor> extractors = new ArrayList<>();
            MediaMuxer muxer = null;
            boolean done = false;
            try {
                int[] videoSel = null;
                int[] audioSel = null;
                for (int n = 0; n < inputs.size(); n++) {
                    MediaExtractor ex = new MediaExtractor();
                    ex.setDataSource(inputs.get(n));
                    extractors.add(ex);
                    for (int t = 0; t < ex.getTrackCount(); t++) {
                        String mime = ex.getTrackFormat(t).getString(MediaFormat.KEY_MIME);
                        if (mime == null) {
                            continue;
                        }
                        if (mime.startsWith("video/") && videoSel == null && !noVideo) {
                            videoSel = new int[]{n, t};
                        } else if (mime.startsWith("audio/") && !noAudio
                                && (audioSel == null || n > audioSel[0])) {
                            audioSel = new int[]{n, t};
                        }
                    }
                }
                if (videoSel == null && audioSel == null) {
                    throw new IOException("no stream to copy");
                }
                new File(output).delete();
                muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                int[][] selected = {videoSel, audioSel};
                int[] outTracks = new int[2];
                long totalUs = limitUs;
                for (int k = 0; k < 2; k++) {
                    if (selected[k] == null) {
                        continue;
                    }
                    MediaExtractor ex = extractors.get(selected[k][0]);
                    MediaFormat format = ex.getTrackFormat(selected[k][1]);
                    outTracks[k] = muxer.addTrack(format);
                    if (totalUs < 0 && format.containsKey(MediaFormat.KEY_DURATION)) {
                        totalUs = format.getLong(MediaFormat.KEY_DURATION);
                    }
                }
                muxer.start();
                ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                for (int k = 0; k < 2; k++) {
                    if (selected[k] == null) {
                        continue;
                    }
                    MediaExtractor ex = extractors.get(selected[k][0]);
                    ex.selectTrack(selected[k][1]);
                    while (true) {
                        checkCancel();
                        int size = ex.readSampleData(buffer, 0);
                        if (size < 0) {
                            break;
                        }
                        long time = ex.getSampleTime();
                        if (limitUs >= 0 && time > limitUs) {
                            break;
                        }
                        info.set(0, size, time, (ex.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                        muxer.writeSampleData(outTracks[k], buffer, info);
                        if (k == 0 || selected[0] == null) {
                            report(time, totalUs);
                        }
                        ex.advance();
                    }
                    ex.unselectTrack(selected[k][1]);
                }
                done = true;
            } finally {
                for (MediaExtractor ex : extractors) {
                    ex.release();
                }
                finish(muxer, done, output);
            }
        }

        /** Joins the AAC files of a concat list, one after another, into an .aac (ADTS) or .m4a file. */
        private void concatAudio() throws IOException {
            if (!"copy".equals(audioCodec)) {
                throw new IOException("encoding is not available");
            }
            List<String> files = readConcatList(inputs.get(0));
            if (files.isEmpty()) {
                throw new IOException("empty concat list");
            }
            boolean adts = output.toLowerCase().endsWith(".aac");
            new File(output).delete();
            FileOutputStream adtsOut = adts ? new FileOutputStream(output) : null;
            MediaMuxer muxer = null;
            int muxTrack = -1;
            boolean done = false;
            long offsetUs = 0;
            try {
                ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                for (String file : files) {
                    MediaExtractor ex = new MediaExtractor();
                    try {
                        ex.setDataSource(file);
                        int track = -1;
                        MediaFormat format = null;
                        for (int t = 0; t < ex.getTrackCount(); t++) {
                            MediaFormat f = ex.getTrackFormat(t);
                            if (MediaFormat.MIMETYPE_AUDIO_AAC.equals(f.getString(MediaFormat.KEY_MIME))) {
                                track = t;
                                format = f;
                                break;
                            }
                        }
                        if (track < 0) {
                            throw new IOException("not AAC: " + file);
                        }
                        if (!adts && muxer == null) {
                            muxer = new MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                            muxTrack = muxer.addTrack(format);
                            muxer.start();
                        }
                        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        ex.selectTrack(track);
                        long last = 0;
                        while (true) {
                            checkCancel();
                            int size = ex.readSampleData(buffer, 0);
                            if (size < 0) {
                                break;
                            }
                            last = ex.getSampleTime();
                            if (adts) {
                                adtsOut.write(adtsHeader(size, sampleRate, channels));
                                byte[] data = new byte[size];
                                buffer.position(0);
                                buffer.get(data, 0, size);
                                adtsOut.write(data);
                            } else {
                                info.set(0, size, offsetUs + last, MediaCodec.BUFFER_FLAG_KEY_FRAME);
                                muxer.writeSampleData(muxTrack, buffer, info);
                            }
                            report(offsetUs + last, -1);
                            ex.advance();
                        }
                        offsetUs += last + 1024L * 1_000_000L / sampleRate;
                    } finally {
                        ex.release();
                    }
                }
                done = true;
            } finally {
                if (adtsOut != null) {
                    adtsOut.close();
                }
                finish(muxer, done, output);
            }
        }
    }

    /** The "file '...'" lines of an ffmpeg concat list. */
    static List<String> readConcatList(String listPath) throws IOException {
        List<String> files = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(listPath))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("file ")) {
                    String name = line.substring(5).trim();
                    if (name.length() >= 2 && name.startsWith("'") && name.endsWith("'")) {
                        name = name.substring(1, name.length() - 1);
                    }
                    files.add(name);
                }
            }
        }
        return files;
    }

    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    /** 7-byte ADTS header for one AAC-LC frame of payloadSize bytes. */
    static byte[] adtsHeader(int payloadSize, int sampleRate, int channels) {
        int freqIndex = 4;
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) {
                freqIndex = i;
                break;
            }
        }
        int profile = 2; // AAC LC
        int frameLength = payloadSize + 7;
        byte[] h = new byte[7];
        h[0] = (byte) 0xFF;
        h[1] = (byte) 0xF1;
        h[2] = (byte) (((profile - 1) << 6) + (freqIndex << 2) + (channels >> 2));
        h[3] = (byte) (((channels & 3) << 6) + (frameLength >> 11));
        h[4] = (byte) ((frameLength & 0x7FF) >> 3);
        h[5] = (byte) (((frameLength & 7) << 5) + 0x1F);
        h[6] = (byte) 0xFC;
        return h;
    }

    /** Ends the muxer, if one was made, and drops an output that was not written to its end. */
    private static void finish(MediaMuxer muxer, boolean done, String output) {
        if (muxer != null) {
            try {
                muxer.stop();
            } catch (IllegalStateException ignored) {
                // nothing was written
            }
            muxer.release();
        }
        if (!done) {
            new File(output).delete();
        }
    }
}
