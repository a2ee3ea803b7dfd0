package log;

/**
 * Receives a log report (JSON text) for sending; true when it was taken.
 */
public interface LogCollector {
    boolean logCollect(String json);
}
