// Stand-in for Aliyun VOD upload (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl), not served by any registry.
// Uploads the queued files one by one with an HTTP PUT to the address handed over in onUploadStarted
// (setUploadAuthAndAddress): either a plain http(s) URL, or Aliyun's Base64 JSON address
// {"Endpoint","Bucket","FileName"} which gives Endpoint/Bucket/FileName. The auth, when there is one,
// goes in the Authorization header. Events reach the callback on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024L;
    private String region;
    private boolean recordProgress;
    private volatile boolean stopped;

    public VODUploadClientImpl(Context context) {
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRecordUploadProgressEnabled(boolean enabled) {
        recordProgress = enabled;
    }

    public void setPartSize(long partSize) {
        if (partSize > 0) {
            this.partSize = partSize;
        }
    }

    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    public void clearFiles() {
        files.clear();
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuth(uploadAuth);
        info.setUploadAddress(uploadAddress);
    }

    public void start() {
        stopped = false;
        mainHandler.post(this::next);
    }

    public void stop() {
        stopped = true;
    }

    private void next() {
        if (stopped || callback == null) {
            return;
        }
        UploadFileInfo info = null;
        for (UploadFileInfo f : files) {
            if (UploadFileInfo.STATUS_WAITING.equals(f.getStatus())) {
                info = f;
                break;
            }
        }
        if (info == null) {
            return;
        }
        info.setStatus(UploadFileInfo.STATUS_UPLOADING);
        callback.onUploadStarted(info);
        UploadFileInfo current = info;
        new Thread(() -> upload(current), "vod-upload").start();
    }

    private void upload(UploadFileInfo info) {
        try {
            String url = resolveUrl(info.getUploadAddress());
            if (url == null) {
                fail(info, "MissingUploadAddress", "no upload address");
                return;
            }
            File file = new File(info.getFilePath() == null ? "" : info.getFilePath());
            if (!file.isFile()) {
                fail(info, "FileNotExist", "file not found: " + info.getFilePath());
                return;
            }
            long total = file.length();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (info.getUploadAuth() != null && !info.getUploadAuth().isEmpty()) {
                conn.setRequestProperty("Authorization", info.getUploadAuth());
            }
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buffer = new byte[(int) Math.min(partSize, 1024 * 1024)];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (stopped) {
                        conn.disconnect();
                        info.setStatus(UploadFileInfo.STATUS_CANCELED);
                        return;
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    long done = sent;
                    mainHandler.post(() -> callback.onUploadProgress(info, done, total));
                }
            }
            int code = conn.getResponseCode();
            String body = read(code < 400 ? conn.getInputStream() : conn.getErrorStream());
            conn.disconnect();
            if (code / 100 != 2) {
                fail(info, String.valueOf(code), body);
                return;
            }
            mainHandler.post(() -> {
                info.setStatus(UploadFileInfo.STATUS_SUCCESS);
                callback.onUploadSucceed(info);
                if (callback instanceof ResumableVODUploadCallback) {
                    ((ResumableVODUploadCallback) callback).onUploadFinished(info, new VodUploadResult(body));
                }
                next();
            });
        } catch (Exception e) {
            fail(info, "UploadError", String.valueOf(e.getMessage()));
        }
    }

    private void fail(UploadFileInfo info, String code, String message) {
        mainHandler.post(() -> {
            info.setStatus(UploadFileInfo.STATUS_FAILURE);
            callback.onUploadFailed(info, code, message);
            next();
        });
    }

    private static String read(InputStream in) {
        if (in == null) {
            return "";
        }
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = s.read(b)) > 0) {
                out.write(b, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** A plain URL is used as it is; Aliyun's Base64 JSON address gives Endpoint/Bucket/FileName. */
    static String resolveUrl(String address) {
        if (address == null || address.isEmpty()) {
            return null;
        }
        if (address.startsWith("http://") || address.startsWith("https://")) {
            return address;
        }
        try {
            String json = new String(Base64.decode(address, Base64.DEFAULT), StandardCharsets.UTF_8);
            JSONObject o = new JSONObject(json);
            String endpoint = o.optString("Endpoint", "");
            String bucket = o.optString("Bucket", "");
            String fileName = o.optString("FileName", "");
            if (endpoint.isEmpty() || fileName.isEmpty()) {
                return null;
            }
            if (!endpoint.startsWith("http")) {
                endpoint = "https://" + endpoint;
            }
            StringBuilder url = new StringBuilder(endpoint.replaceAll("/+$", ""));
            if (!bucket.isEmpty()) {
                url.append('/').append(bucket);
            }
            url.append('/').append(fileName.replaceAll("^/+", ""));
            return url.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
