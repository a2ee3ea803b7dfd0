package logging;

import debug.DebugLog;

/**
 * Writes a line to the app's persistent debug record.
 */
public class FileLogger {

    public static void log(String message) {
        DebugLog.record(message);
    }
}
