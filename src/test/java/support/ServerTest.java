package support;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.jess.arms.di.module.GlobalConfigModule;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import com.android.theme.xiu.app.GlobalConfiguration;
import app.util2.UrlUtils;
import retrofit2.Retrofit;
import server.AppServer;

/**
 * Base of the tests that run the app against the app server stand-in: it is started before the
 * class's tests and the app is pointed at it (xiu.server); it stops after them.
 */
public abstract class ServerTest {

    @BeforeClass
    public static void startServerStandIn() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServerStandIn() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    /** The address the stand-in answers at. */
    protected static String server() {
        return System.getProperty(UrlUtils.KEY_SERVER);
    }

    /** A step taken while the stand-in is down. */
    protected interface Step {
        void run() throws Exception;
    }

    /** Takes step with the stand-in stopped, as on a phone that is offline, then starts it again at its address. */
    protected static void whileServerDown(Step step) throws Exception {
        int port = new URL(server()).getPort();
        AppServer.stop();
        try {
            step.run();
        } finally {
            AppServer.start(port);
        }
    }

    /** The app's Retrofit, as its global configuration (GlobalConfiguration) builds it. */
    protected static Retrofit appRetrofit() {
        Application app = RuntimeEnvironment.getApplication();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        new GlobalConfiguration().applyOptions(app, builder);
        GlobalConfigModule module = builder.build();
        return module.provideRetrofit(app, module.provideClient(app), module.provideGson(app));
    }

    /** Posts json to path on the stand-in, as the app would, and reads its answer. */
    protected static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
