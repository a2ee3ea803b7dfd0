package support;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers a request locally when it could not be sent: an HTTP 200 whose JSON body says the call
 * failed ({"flag":false,...}), so the caller's normal "not flagged" path runs instead of an error.
 */
public class FallbackResponses {

    static final String BODY = "{\"flag\":false,\"code\":\"-1\",\"msg\":\"network error\"}";

    private FallbackResponses() {
    }

    public static Response create(Request request) {
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), BODY))
                .build();
    }
}
