/*
 * Contract for copying the audio of one media file into another.
 */
package app.audio;

/**
 * 功能：音频提取接口类
 */
public interface AudioExtractor {
    boolean extractAudio(String inputPath, String outputPath, boolean deleteSrcFile);
}
