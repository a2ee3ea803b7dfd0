package log;

/**
 * Runs one upload of a LogUploader on its own thread; a failure is printed and dropped.
 */
public class LogUploadTask implements Runnable {
    private final LogUploader uploader;

    public LogUploadTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        try {
            LogUploader.upload(uploader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
