package event;

/**
 * Event without data, posted after a login on the "mine" lists so that the other lists reload.
 */
public class FileNameUtil {
}
