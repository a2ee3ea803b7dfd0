package logfile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads one log file of a log folder as text; "" when it cannot be read.
 */
public final class LogReader {

    private LogReader() {
    }

    public static String read(String dir, String fileName) {
        try {
            return new String(Files.readAllBytes(new File(dir, fileName).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
