/*
 * Renders a throwable's full stack trace into a String.
 */
package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {
    /**
     * 获取错误的信息
     *
     * @param throwable Throwable
     * @return 返回的异常
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter info = new StringWriter();
        PrintWriter printWriter = new PrintWriter(info);
        throwable.printStackTrace(printWriter);
        // Closing the PrintWriter flushes the trace into the StringWriter before it is read.
        printWriter.close();

        return info.toString();
    }
}
