/*
 * Renders a throwable's stack trace as text. A trace longer than maxLen is flattened onto one line
 * and cut; a failure along the way is logged and returns whatever text was built so far.
 */
package app.util2;

import util.Logger;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 将异常堆栈转为字符串，超过长度时压成单行并截断
 */
public class ExceptionFormatter {

    private static final String tag = "b0";

    public static String format(Throwable throwable, int maxLen) {
        String exceptionInfo = "";
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            printWriter.close();
            exceptionInfo = stringWriter.toString();

            if (!TextUtils.isEmpty(exceptionInfo)) {
                if (exceptionInfo.length() > maxLen) {
                    // Example: with maxLen 10, a 40-character trace is flattened, then cut to its
                    // first 10 characters plus "...", 13 characters in all.
                    exceptionInfo = exceptionInfo.replaceAll("\r\n|\r|\n|\t", "-");
                    exceptionInfo = exceptionInfo.substring(0, maxLen) + "...";
                }
            }

        } catch (Exception e) {
            Logger.e(tag, "获取异常信息出错", e);
        }

        return exceptionInfo;
    }
}
