package app.image.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where an image's bytes come from. A decoder may read it several times: reset() before each
 * openStream().
 */
public interface ImageSource {
    void reset() throws IOException;

    InputStream openStream() throws IOException;
}
