package app.image.io;

/**
 * What a decoder is asked to produce for (passed through to decode).
 */
public interface ImageSink {
}
