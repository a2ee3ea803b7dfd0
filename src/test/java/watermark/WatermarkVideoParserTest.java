package watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.theme.xiu.parse.error.ParseError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import parser.ParseCallback;
import util.FragmentModule;

/**
 * The watermark remover's rules: which share links are supported, and how a video page turns
 * into the watermark-free address or into the error that decides the retry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WatermarkVideoParserTest {

    private HttpServer server;
    private String host;
    private final List<String> found = new ArrayList<>();
    private final List<ParseError> errors = new ArrayList<>();
    private final ParseCallback callback = new ParseCallback() {
        @Override
        public void onSuccess(String url) {
            found.add(url);
        }

        @Override
        public void onFailure(ParseError error) {
            errors.add(error);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The watermark-free address redirects to the file, as the video CDN does.
        server.createContext("/play/7", exchange -> {
            exchange.getResponseHeaders().add("Location", "/file/7.mp4");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/file/7.mp4", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void shareTextGivesTheLinkAndOnlyKnownPlatformsAreSupported() {
        String text = "7.9 复制打开抖音，看看【小猫】 https://v.douyin.com/iRk2abc/ 好可爱";
        assertEquals("https://v.douyin.com/iRk2abc/", FragmentModule.extractUrl(text));
        assertNull(FragmentModule.extractUrl("没有链接"));

        ParserResolver resolver = new ParserResolver();
        assertTrue(resolver.isSupported(text));
        assertTrue(resolver.isSupported("https://v.kuaishou.com/x"));
        assertFalse(resolver.isSupported("https://example.com/video/1"));
        assertNull(resolver.resolve("https://example.com/video/1"));
    }

    @Test
    public void douyinPageGivesTheAddressWithoutWatermark() {
        VideoParser douyin = new ParserResolver().resolve("https://v.douyin.com/iRk2abc/");
        String html = "<head></head><body><div><video src=\"" + host + "/playwm/7\"></video></div></body>";

        assertTrue(douyin.parse(html, callback));

        assertEquals(1, found.size());
        assertEquals(host + "/file/7.mp4", found.get(0));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void pageWithoutVideoOrUnreachableVideoReportsWhichStepFailed() throws Exception {
        VideoParser douyin = new ParserResolver().resolve("https://www.douyin.com/video/1");

        assertFalse(douyin.parse("", callback));
        assertFalse(douyin.parse("<body><div>loading</div></body>", callback));

        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertFalse(douyin.parse("<video src=\"http://127.0.0.1:" + closedPort + "/playwm/7\"></video>", callback));

        assertTrue(found.isEmpty());
        assertEquals(3, errors.size());
        assertEquals(ParseError.HTML_CONTENT_NULL, errors.get(0));
        assertEquals(ParseError.VIDEO_TAG_NULL, errors.get(1));
        // Codes 4 and 5 are the ones WaterMarkController retries without the page rewrite.
        assertEquals(ParseError.REDIRECT_URL_NULL, errors.get(2));
        assertEquals(4, errors.get(2).getCode());
    }
}
