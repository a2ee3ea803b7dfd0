/*
 * Runs blocking OkHttp calls on one shared client with 30-second connect and read timeouts. Each
 * Call is recorded under a caller-supplied tag so that another thread can cancel it. execute
 * registers the call and then blocks, while cancelCall and cancelAll cancel calls and drop their
 * entries. Cancelling makes a blocked execute on that call throw an IOException.
 */
package app.download;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCallManager {
    private static final OkHttpClient httpClient;
    private static Map<String, Call> callMap;

    static {
        httpClient = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        callMap = new ConcurrentHashMap<>();
    }

    public static void cancelAll() {
        if (callMap != null && !callMap.isEmpty()) {
            Iterator<Map.Entry<String, Call>> iterator = callMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next().getValue();
                if (call != null) {
                    call.cancel();
                }
                iterator.remove();
            }
        }
    }

    /**
     * Drops the map entry and cancels the call.
     */
    public static void cancelCall(String tag) {
        if (callMap != null && callMap.containsKey(tag)) {
            Call call = callMap.remove(tag);
            if (call != null) {
                call.cancel();
            }
        }
    }

    /**
     * A repeated tag replaces the earlier entry, so cancelCall then reaches only the newest call.
     * A null tag fails, because ConcurrentHashMap rejects null keys.
     */
    public static Response execute(String tag, Request request) throws IOException {
        Call call = httpClient.newCall(request);
        if (callMap == null) {
            callMap = new ConcurrentHashMap<>();
        }
        callMap.put(tag, call);
        return call.execute();
    }
}
