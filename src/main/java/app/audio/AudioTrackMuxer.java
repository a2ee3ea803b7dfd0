/*
 * Extracts the audio of a video into an MP4 file. extractAudio first tries mp4parser: it downloads
 * remote inputs to a temp file, keeps the sound tracks, joins them into one track and writes a new
 * MP4. If any step throws, the partial output is deleted and convertWithExtractor retries with
 * Android's MediaExtractor and MediaMuxer. The boolean returned by that retry becomes the overall
 * result. The temp download is removed only after both attempts have finished.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import app.util2.FileUtils2;
import app.util2.FileUtils3;
import util.Logger;

/**
 * 功能：从视频中提取音轨的类，失败时改用 MediaExtractor 提取
 */
public class AudioTrackMuxer implements AudioExtractor {
    public static final String TAG = "a";

    public AudioTrackMuxer() {
    }

    /**
     * Returns true when the mp4parser path writes the output file; otherwise it returns whatever
     * the MediaExtractor fallback returns.
     */
    @Override
    public boolean extractAudio(String inputPath, String outputPath, boolean deleteSrcFile) {
        boolean result = false;
        FileChannel fc = null;
        File tempFile = null;
        try {
            List<Track> audioTracks = new ArrayList<Track>();
            Movie movie = null;
            // Any path starting with "http" (which includes "https") is treated as remote and
            // copied to a local temp file, because MovieCreator.build is given a local file path.
            if (inputPath.startsWith("http") || inputPath.startsWith("https")){
                // The temp file is deleted in the finally block, after any fallback attempt has
                // run.
                tempFile = File.createTempFile("video", "icshow");
                try (FileOutputStream fos = new FileOutputStream(tempFile);
                     InputStream in = new URL(inputPath).openStream()) {
                    FileUtils3.copyStream(in, fos);
                }
                movie = MovieCreator.build(tempFile.getAbsolutePath());
            } else {
                movie = MovieCreator.build(inputPath);
            }
            List<Track> tracks = movie.getTracks();
            for (Track track : tracks) {
                // "soun" is the MP4 handler type of sound tracks; video and other tracks are
                // dropped.
                if ("soun".equals(track.getHandler())) {
                    audioTracks.add(track);
                }
            }
            Movie resultMovie = new Movie();
            // With no sound track the movie stays empty, but an MP4 is still written and the
            // result is true.
            if (!audioTracks.isEmpty()) {
                Track[] audioTracesArray = new Track[audioTracks.size()];
                audioTracks.toArray(audioTracesArray);
                // AppendTrack plays the given tracks one after another as a single track, so two
                // audio tracks become one track of their combined length.
                resultMovie.addTrack(new AppendTrack(audioTracesArray));
            }
            Container container = new DefaultMp4Builder().build(resultMovie);
            fc = new RandomAccessFile(outputPath, "rw").getChannel();
            container.writeContainer(fc);
            result = true;
        } catch (Exception e) {
            FileUtils2.deleteFile(new File(outputPath));
            Logger.e(TAG, AudioTrackMuxer.class.getSimpleName(), e);
            result = convertWithExtractor(inputPath, outputPath, deleteSrcFile);
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (tempFile != null) {
                tempFile.delete();
            }
        }
        return result;
    }


    /**
     * Copies audio samples without decoding and rewrites their timestamps at a fixed step. The
     * step is the gap between the first two sample times of the track. For example, samples at 0
     * and 23219 µs give a step of 23219, so written samples are stamped 23219, 46438, 69657 and so
     * on. Returns false on any exception, after deleting the output.
     */
    private boolean convertWithExtractor(String inputFile, String outputPath, boolean deleteOnError) {
        MediaExtractor extractor = null;
        MediaMuxer mediaMuxer = null;
        try {
            extractor = new MediaExtractor();
            //设置文件路径
            extractor.setDataSource(inputFile);
            System.out.println("==========getTrackCount()===================" + extractor.getTrackCount());
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);//取出每个format的内容信息
                if (mime.startsWith("audio")) {
                    // Each sample is read into this 100 KiB buffer, which is reused for the whole
                    // track.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(100*1024);//帧数据缓存区
                    extractor.selectTrack(i);//选择轨道
                    extractor.readSampleData(byteBuffer, 0);//读取数据
                    long presentationTimeUs = extractor.getSampleTime();//时间戳
                    extractor.advance();//读取下一帧
                    long presentationTimeUs2 = extractor.getSampleTime();
                    // abs keeps the step positive even if the second timestamp is smaller than the
                    // first.
                    long offset = Math.abs(presentationTimeUs2 - presentationTimeUs);//计算偏移量
                    extractor.unselectTrack(i);
                    extractor.selectTrack(i);
                    // The muxer writes MPEG-4 to outputPath and takes the source track format
                    // unchanged, so samples are copied without re-encoding.
                    mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);//重新封装
                    //这里的format就是原始文件解析出来的format，没有做删减和修改
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();//信息
                    int trackIndex = mediaMuxer.addTrack(format);
                    mediaMuxer.start();
                    // The timestamp is increased before each write, so the first written sample
                    // gets offset, not 0.
                    bufferInfo.presentationTimeUs = 0;
                    while (true) {
                        int readSampleSize = extractor.readSampleData(byteBuffer, 0);
                        // readSampleData returns a negative value at the end of the stream; a
                        // zero-size read also ends the copy.
                        if (readSampleSize <= 0) {
                            break;//数据读完
                        }
                        bufferInfo.offset = 0;
                        bufferInfo.size = readSampleSize;
                        bufferInfo.flags = extractor.getSampleFlags();
                        bufferInfo.presentationTimeUs += offset;
                        mediaMuxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);
                        extractor.advance();
                    }
                    mediaMuxer.stop();
                    mediaMuxer.release();
                    // Clearing the reference keeps the finally block from releasing this muxer a
                    // second time.
                    mediaMuxer = null;
                }
            }

            // Also reached when no track has an audio MIME type, in which case nothing is written.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils2.deleteFile(new File(outputPath));
            Logger.e(TAG, AudioTrackMuxer.class.getSimpleName() + "2", e);
            return false;
        } finally {
            // Only a muxer left open by an exception mid-copy is still set here.
            if (mediaMuxer != null) {
                try {
                    mediaMuxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
