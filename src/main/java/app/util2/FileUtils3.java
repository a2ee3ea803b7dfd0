/*
 * Small file helpers built on Okio and plain streams: directory creation, whole-stream and
 * whole-file reads, byte and UTF-8 string writes, and stream copies. The methods print any
 * Throwable they catch instead of rethrowing, so callers detect failure only through a null result
 * or by checking the file afterwards. writeString goes through writeBytes, and readTextFromPath
 * goes through readText.
 */
package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class FileUtils3 {

    /**
     * Does nothing for a null or empty path or for a path that already exists. The result of
     * mkdirs isn't checked, so callers can't tell whether the directory was created.
     */
    @SuppressWarnings("unused")
    public static void createDir(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }

        try {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
                file.setWritable(true);
                file.setReadable(true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Reads the whole stream into one array and returns null on failure. Closing the Okio source
     * also closes the given stream, and the second close in finally covers the failure path.
     */
    @SuppressWarnings("unused")
    public static byte[] readBytes(InputStream inputStream) {
        BufferedSource bufferedSource = null;
        byte[] bytes = null;

        try {
            bufferedSource = Okio.buffer(Okio.source(inputStream));
            bytes = bufferedSource.readByteArray();
            bufferedSource.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (null != bufferedSource) {
                try {
                    bufferedSource.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        return bytes;
    }

    /**
     * Decodes the whole file as UTF-8; returns null when the file is null, doesn't exist or can't
     * be read.
     */
    @SuppressWarnings("unused")
    public static String readText(File path) {
        String content = null;
        BufferedSource bufferedSource = null;

        if (path != null && path.exists()) {
            try {
                bufferedSource = Okio.buffer(Okio.source(path));
                content = bufferedSource.readUtf8();
                bufferedSource.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                if (bufferedSource != null) {
                    try {
                        bufferedSource.close();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }

        return content;
    }

    /**
     * Returns null for a null or empty path; otherwise delegates to readText.
     */
    @SuppressWarnings("unused")
    public static String readTextFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            return readText(new File(path));
        }
    }

    /**
     * Creates any missing parent directories and the file, then replaces the file's contents with
     * the bytes; nothing happens when either argument is null. It returns "" in every case, so the
     * result carries no success signal.
     */
    @SuppressWarnings("unused")
    public static String writeBytes(byte[] bytes, File file) {
        if (bytes != null && file != null) {
            BufferedSink bufferedSink = null;

            try {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }

                if (!file.exists()) {
                    file.createNewFile();
                    file.setWritable(true);
                    file.setReadable(true);
                }

                bufferedSink = Okio.buffer(Okio.sink(file));
                bufferedSink.write(bytes);
                bufferedSink.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                if (bufferedSink != null) {
                    try {
                        bufferedSink.close();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

            }

        }
        return "";
    }

    /**
     * Skips null or empty content, leaving any existing file untouched; otherwise writes the UTF-8
     * bytes through writeBytes.
     */
    @SuppressWarnings("unused")
    public static void writeString(String content, File path) {
        if (!TextUtils.isEmpty(content) && path != null) {
            try {
                writeBytes(content.getBytes("UTF-8"), path);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /**
     * Copies in 1024-byte chunks. The file output stream is always closed; the caller's input is
     * closed only when the copy succeeds.
     */
    @SuppressWarnings("unused")
    public static void copyToFile(InputStream is, File file) {
        FileOutputStream downloadFile = null;
        try {
            int index;
            byte[] bytes = new byte[1024];
            downloadFile = new FileOutputStream(file);
            // read returns -1 at end of stream; each pass writes only the count actually read, so
            // the last partial chunk isn't padded.
            while ((index = is.read(bytes)) != -1) {
                downloadFile.write(bytes, 0, index);
            }
            downloadFile.close();
            is.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (downloadFile != null) {
                try {
                    downloadFile.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 1024-byte chunks and flushes after each one. Both streams are closed only on
     * success, so after an error the caller still holds them open and must close them.
     */
    @SuppressWarnings("unused")
    public static void copyStream(InputStream inputStream, FileOutputStream fileOutputStream) {
        try {
            byte[] byteBuffer = new byte[1024];
            int byteCount;
            while ((byteCount = inputStream.read(byteBuffer)) != -1) {
                fileOutputStream.write(byteBuffer, 0, byteCount);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
            inputStream.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
