/*
 * Turns the throwable from a failed network call into a short Chinese message chosen by its type,
 * using the HTTP status for retrofit HttpExceptions, and logs that message under the "dev" tag;
 * nothing is returned or shown to the user here.
 */
package app.account;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import util.Logger;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseErrorHandler implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Kept when t is null or of a type that none of the branches match.
        String msg = "未知错误";
        if (t != null) {
            if (t instanceof UnknownHostException) {
                msg = "网络不可用";
            } else if (t instanceof SocketTimeoutException) {
                msg = "请求网络超时";
            } else if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                msg = getErrorMessage(httpException);
            } else if (t instanceof JsonParseException || t instanceof ParseException
                    || t instanceof JSONException
                    || t instanceof JsonIOException) {
                msg = "数据解析错误";
            }

            // Printed for any non-null throwable, whether or not a branch matched it.
            t.printStackTrace();
        }
        Logger.log("dev",ResponseErrorHandler.class.getSimpleName()+" -> "+msg);
    }

    /**
     * Five status codes get fixed messages; any other code, e.g. 401, falls back to the
     * exception's own message.
     */
    private String getErrorMessage(HttpException e) {
        int code = e.code();
        if (code == 500) {
            return "服务器发生错误";
        } else if (code == 404) {
            return "请求地址不存在";
        } else if (code == 403) {
            return "请求被服务器拒绝";
        } else if (code == 307) {
            return "请求被重定向到其他页面";
        }else if (code == 503) {
            return "数据异常，api接口拒绝访问";
        } else {
            return e.message();
        }

    }
}
