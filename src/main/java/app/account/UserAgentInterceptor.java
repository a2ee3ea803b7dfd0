/*
 * Changes each outgoing request before it is sent. It sets a User-Agent built from the package,
 * app version, SDK level, device model, an optional uid and the network type. POST requests also
 * get a time value and a signature, added both as headers and as query parameters, and their URL
 * is passed through DomainManager.convertUrl. Responses are returned unchanged.
 */
package app.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import app.util2.StringUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.DateUtil;
import app.util2.DomainManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.permission2.DeviceUtils2;
import com.jess.arms.http.GlobalHttpHandler;

public class UserAgentInterceptor implements GlobalHttpHandler {

    public static final String TAG = "o";

    protected Context context;

    public UserAgentInterceptor(Context context) {
        // Keeps only the application context, so an activity passed in is not held.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Response onHttpResultResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        return response;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        Request.Builder requestBuilder = request.newBuilder();
        String userAgent = getUserAgent();
        // An empty value, which getUserAgent returns on failure, leaves the original header in
        // place.
        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        }

        if ("post".equalsIgnoreCase(request.method())) {
            // HHmmss holds only the time of day, so 14:05:09 becomes "140509".
            String timestamp = DateUtil.format(new Date(), "HHmmss");
            // Computed from the original request, before the t and sign parameters are added.
            String sign = StringUtils.getSign(request);

            requestBuilder.addHeader("t", timestamp);
            requestBuilder.addHeader("sign", sign);

            HttpUrl oldHttpUrl = request.url();
            HttpUrl newHttpUrl = oldHttpUrl.newBuilder()
                    .addQueryParameter("t", timestamp)
                    .addQueryParameter("sign", sign)
                    .build();

            String newUrl = newHttpUrl.toString();

            // Runs after t and sign are appended, so convertUrl receives the full signed URL.
            newUrl = DomainManager.convertUrl(newUrl);

            Request newRequest = requestBuilder
                    .url(newUrl)
                    .build();
            Logger.i("neil", TAG + " -> onHttpRequestBefore -> " + newUrl);
            return newRequest;
        } else {
            return requestBuilder.build();
        }
    }

    public String getUserAgent() {
        try {
            StringBuffer sb = new StringBuffer();
            sb.append(DeviceInfo.getInstance().getPackageName());
            sb.append("/");
            sb.append(DeviceInfo.getInstance().getAppVersionName());//App版本号
            sb.append("(");
            sb.append(DeviceInfo.getInstance().getSdkInt());
            sb.append(",");
            sb.append(DeviceUtils2.getDeviceModel());
            sb.append(",");
            String uid = DeviceInfo.getInstance().getUid();
            // The result has the shape package/version(sdk,model,uid,network); the uid and its
            // comma are left out when no uid is known.
            if (!TextUtils.isEmpty(uid)) {
                sb.append(uid);
                sb.append(",");
            }
            sb.append(NetworkUtils.getInstance().getNetworkType()).append(")");
            return sb.toString();
        } catch (Throwable e) {
            Logger.e("neil", TAG + " -> getUserAgent", e);
        }
        return "";
    }
}
