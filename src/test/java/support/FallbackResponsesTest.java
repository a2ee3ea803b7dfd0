package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import okhttp3.Request;
import okhttp3.Response;

/** A log call that could not be sent is answered locally as "not flagged", never as an error. */
public class FallbackResponsesTest {

    @Test
    public void anUnsentCallReadsAsAFailedAnswer() throws Exception {
        Request request = new Request.Builder().url("https://logs.example:4432/log").build();
        Response response = FallbackResponses.create(request);
        assertSame(request, response.request());
        assertEquals(200, response.code());
        assertEquals(Boolean.FALSE, JSON.parseObject(response.body().string()).getBoolean("flag"));
    }
}
