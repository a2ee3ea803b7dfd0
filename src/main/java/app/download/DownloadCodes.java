/*
 * Failure reason codes that DownloadRunnable passes to DownloadCallback.onDownloadFail.
 */
package app.download;

public class DownloadCodes {
    public static int ERROR_RESPONSE = 1;
    public static int ERROR_EXCEPTION = 0;
}
