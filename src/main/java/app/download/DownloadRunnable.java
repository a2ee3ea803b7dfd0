/*
 * Performs one blocking HTTP download on a pool thread and writes the body to the request's file.
 * When the file exists and overwrite is off, run skips the network. Otherwise it fetches through
 * HttpCallManager under the request's tag, streams the body to disk in 10 KiB chunks while
 * reporting progress, and reports success or failure through the request's callback. Both the
 * normal path and the error path end by releasing the tag in HttpCallManager. The file and
 * directory helpers swallow errors and signal them only through their return values.
 */
package app.download;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;

import app.util2.FileUtils2;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载
 */
public class DownloadRunnable implements Runnable {
    private DownloadCallback downloadListener;
    private DownloadProgressListener progressListener;
    private DownloadRequest request;
    private long contentLength;
    /**
     * When false and the target file already exists, run reports success without sending any
     * request.
     */
    boolean overwrite = false;

    public DownloadRunnable(DownloadRequest request) {
        this.request = request;
        this.downloadListener = request.getDownloadListener();
        this.progressListener = request.getProgressListener();
    }

    /**
     * Returns the current file length, or creates an empty file and returns 0. On an error it
     * prints it and returns the value set so far, which is 0 unless the length was read. run calls
     * this before the parent directory is created, so a missing directory makes createNewFile
     * throw and the result is 0.
     */
    private long getOrCreateFileLength(File file) {
        long writeFileLength = 0;
        try {
            if (file.exists()) {
                writeFileLength = file.length();
            } else {
                file.createNewFile();
                writeFileLength = 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return writeFileLength;
    }


    /**
     * True when the directory already exists or mkdirs creates it. A null argument or an exception
     * gives false.
     */
    public boolean createDirectory(File directory) {
        try {
            if (null == directory) {
                return false;
            }
            return directory.exists() || directory.mkdirs();
        } catch (Throwable th) {
        }
        return false;
    }

    /**
     * A file without a parent, such as a bare relative name, has a null getParentFile, so the
     * result is false and run reports a directory error.
     */
    public boolean createParentDirectory(File file) {
        if (null == file) {
            return false;
        }

        return createDirectory(file.getParentFile());
    }

    /**
     * Set in run from the response body. OkHttp gives -1 when the length is unknown, and that
     * value then reaches the progress listener as the total.
     */
    public long getContentLength() {
        return contentLength;
    }


    public DownloadRequest getRequest() {
        return request;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }

    @Override
    public void run() {
        try {

            // 文件已存在且不要求覆盖时，直接回调成功
            if (!FileUtils2.fileExists(request.getFile().getAbsolutePath()) || overwrite) {
                Request httpRequest = new Request.Builder()
                        .url(request.getUrl())
                        .tag(request.getTag())
                        .build();
                // Blocks this pool thread until headers arrive or the call fails. Registering
                // under the tag lets HttpCallManager cancel the call, which surfaces as an
                // exception in the catch below.
                Response response = HttpCallManager.execute(request.getTag(), httpRequest);
                if (response.isSuccessful()) {
                    ResponseBody responseBody = response.body();
                    contentLength = responseBody.contentLength();

                    // Creates an empty target file when none exists.
                    long writeFileLength = getOrCreateFileLength(request.getFile());

                    response.header("Content-Range", "bytes=" + writeFileLength + "-" + contentLength);

                    InputStream inputStream = responseBody.byteStream();
                    if (createParentDirectory(request.getFile())) {
                        FileOutputStream fileOutputStream = new FileOutputStream(request.getFile(), true);
                        // This branch runs with overwrite off only when the file was absent, so
                        // append mode writes onto the empty file just created. With overwrite on,
                        // the append stream is closed and the file is reopened in truncating mode,
                        // which drops its old bytes.
                        if (overwrite) {
                            fileOutputStream.close();
                            fileOutputStream = new FileOutputStream(request.getFile(), false);
                        }
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        byte[] bytes = new byte[10 * 1024];
                        int bytesRead;
                        // Progress starts from the file length after opening, which is 0 in both
                        // cases. If every read fills the 10240-byte buffer, a 25600-byte body
                        // yields updates at 10240, 20480 and 25600.
                        long progress = request.getFile().length();
                        try {
                            while ((bytesRead = inputStream.read(bytes)) != -1) {
                                bufferedOutputStream.write(bytes, 0, bytesRead);
                                progress += bytesRead;
                                if (this.progressListener != null) {
                                    // Runs on this pool thread; the manager's forwarder posts the
                                    // update to the main thread.
                                    this.progressListener.onProgressUpdate(this, progress, contentLength);
                                }
                            }
                        } finally {
                            // The nested finally closes the buffered stream even when closing the
                            // input fails. That close flushes the last buffered bytes before the
                            // file is checked or reported.
                            try {
                                inputStream.close();
                            } finally {
                                bufferedOutputStream.close();
                            }
                        }
                        // Any URL containing "mp4", in any case, also has its content checked. A
                        // file that fails the check is deleted and reported with ERROR_RESPONSE.
                        if (request.getUrl().toLowerCase().contains("mp4")) {
                            boolean isVedio = FileUtils2.isVideoFile(request.getFile().getAbsolutePath());
                            if (isVedio) {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadSuccess(this, request.getFile());
                                }
                            } else {
                                request.getFile().delete();
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFail(this, DownloadCodes.ERROR_RESPONSE, "下载的文件内容出错");
                                }
                            }
                        } else {
                            if (downloadListener != null) {
                                downloadListener.onDownloadSuccess(this, request.getFile());
                            }
                        }

                    } else {
                        // Reported as ERROR_RESPONSE even though the HTTP response itself
                        // succeeded.
                        if (downloadListener != null) {
                            downloadListener.onDownloadFail(this, DownloadCodes.ERROR_RESPONSE, "创建文件夹出错");
                        }
                    }


                } else {
                    // For a non-2xx status the response is closed first, and its toString text
                    // becomes the failure message.
                    response.close();
                    if (downloadListener != null) {
                        downloadListener.onDownloadFail(this, DownloadCodes.ERROR_RESPONSE, response.toString());
                    }
                }

            } else {
                if (downloadListener != null) {
                    downloadListener.onDownloadSuccess(this, request.getFile());
                }
            }

        } catch (Throwable e) {
            // Any throwable ends here, including one thrown by a listener call above. The partial
            // file is deleted, so a request without overwrite fetches it again. The finally
            // block still releases the tag and latch, and the return skips the cleanup below so it
            // runs only once.
            try {
                e.printStackTrace();
                request.getFile().delete();
                if (downloadListener != null) {
                    downloadListener.onDownloadFail(this, DownloadCodes.ERROR_EXCEPTION, e.getMessage());
                }
            } finally {
                HttpCallManager.cancelCall(request.getTag());
                if (request.getLatch() != null)
                    request.getLatch().countDown();
            }
            return;
        }
        // On normal completion this drops the tag's entry so the registry keeps no finished calls.
        // When the download was skipped, the tag was never registered and this does nothing.
        HttpCallManager.cancelCall(request.getTag());
        if (request.getLatch() == null) {
            return;
        }
        request.getLatch().countDown();
    }
}
