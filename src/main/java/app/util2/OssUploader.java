package app.util2;

import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.callback.TaskCallback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import util.Logger;

/**
 * Uploads one local file to the object storage the server hands out (create_upload_image /
 * create_upload_video answer endpoint, temporary key, token, bucket and object name).
 * <ul>
 * <li>Target: an endpoint that already carries a path is the upload address itself; otherwise the
 * object goes to scheme://bucket.host/objectName. The URL goes through UrlUtils, so it reaches the
 * server set for this run.</li>
 * <li>The file is sent with one PUT, signed OSS style: "OSS keyId:" + Base64(HmacSHA1(secret,
 * "PUT\n\ncontent-type\ndate\n[x-oss-security-token:token\n]/bucket/object")).</li>
 * <li>The callback gets onProgress(1..100) while sending and then exactly one of onSuccess /
 * onFailure, all on the main thread. A missing file or a missing endpoint fails at once.</li>
 * </ul>
 * One shared instance: init sets the target of the next upload.
 */
public final class OssUploader {

    private static final String TAG = "OssUploader";

    private static final OssUploader instance = new OssUploader();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    private volatile String endpoint;
    private volatile String accessKeyId;
    private volatile String accessKeySecret;
    private volatile String securityToken;
    private volatile String bucketName;
    private volatile String objectName;

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return instance;
    }

    public synchronized void init(String endpoint, String accessKeyId, String accessKeySecret,
                                  String securityToken, String bucketName, String objectName) {
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.bucketName = bucketName;
        this.objectName = objectName;
    }

    public void upload(String filePath, TaskCallback callback) {
        final String url = targetUrl(endpoint, bucketName, objectName);
        final File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
        if (url == null || file == null || !file.isFile()) {
            Logger.e(TAG, "upload: nothing to send " + filePath + " -> " + url);
            finish(callback, false);
            return;
        }
        final String keyId = accessKeyId;
        final String secret = accessKeySecret;
        final String token = securityToken;
        final String bucket = bucketName;
        final String object = objectName;
        ThreadUtils.execute(() -> {
            boolean ok = false;
            try {
                String contentType = "application/octet-stream";
                String date = httpDate(new Date());
                Request.Builder builder = new Request.Builder()
                        .url(url)
                        .header("Date", date)
                        .put(new ProgressBody(file, MediaType.parse(contentType), callback));
                if (!TextUtils.isEmpty(token)) {
                    builder.header("x-oss-security-token", token);
                }
                if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(secret)) {
                    builder.header("Authorization", "OSS " + keyId + ":"
                            + sign(secret, "PUT", contentType, date, token, bucket, object));
                }
                try (Response response = client.newCall(builder.build()).execute()) {
                    ok = response.isSuccessful();
                    Logger.d(TAG, "upload " + file + " -> " + url + " : " + response.code());
                }
            } catch (Throwable e) {
                Logger.e(TAG, "upload " + file, e);
            }
            finish(callback, ok);
        });
    }

    private static void finish(TaskCallback callback, boolean ok) {
        if (callback == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    /** The PUT address, or null without an endpoint. */
    static String targetUrl(String endpoint, String bucket, String object) {
        if (TextUtils.isEmpty(endpoint)) {
            return null;
        }
        String base = endpoint.trim();
        if (!base.contains("://")) {
            base = "https://" + base;
        }
        int slash = base.indexOf('/', base.indexOf("://") + 3);
        String url;
        if (slash > 0 && slash < base.length() - 1) {
            url = base;
        } else {
            if (slash > 0) {
                base = base.substring(0, slash);
            }
            String scheme = base.substring(0, base.indexOf("://") + 3);
            String host = base.substring(scheme.length());
            if (!TextUtils.isEmpty(bucket) && !host.startsWith(bucket + ".")) {
                host = bucket + "." + host;
            }
            url = scheme + host + "/" + (object == null ? "" : object);
        }
        return UrlUtils.convertUrl(url);
    }

    static String sign(String secret, String verb, String contentType, String date, String token,
                       String bucket, String object) throws Exception {
        StringBuilder text = new StringBuilder()
                .append(verb).append('\n')
                .append('\n')
                .append(contentType).append('\n')
                .append(date).append('\n');
        if (!TextUtils.isEmpty(token)) {
            text.append("x-oss-security-token:").append(token).append('\n');
        }
        text.append('/').append(bucket == null ? "" : bucket).append('/').append(object == null ? "" : object);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        byte[] raw = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(raw, Base64.NO_WRAP);
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    /** Sends the file and reports whole percents as they change. */
    private static final class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final TaskCallback callback;

        ProgressBody(File file, MediaType type, TaskCallback callback) {
            this.file = file;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            int last = 0;
            try (Source source = Okio.source(file)) {
                okio.Buffer buffer = new okio.Buffer();
                long read;
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    sent += read;
                    int percent = total > 0 ? (int) (sent * 100 / total) : 100;
                    if (percent != last && callback != null) {
                        last = percent;
                        final int p = percent;
                        ThreadUtils.runOnUiThread(() -> callback.onProgress(p));
                    }
                }
            }
        }
    }
}
