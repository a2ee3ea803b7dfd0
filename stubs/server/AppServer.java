// Stands in for the app's servers, which can't be reached from here: https://api.example:4432
// (api.WallpaperApi, api.UserApi, ad.RemoteApi, recommend.RecommendApi), https://api.ringservice.example:4432
// (com.android.ring.api.RingService), https://logs.example:4432 (api.LogApi) and the H5 pages under
// http://api*.example:9001 (FAQ, help, agreements). A small HTTP server on this machine's loopback
// interface answers the same paths from the data set in stubs/server/data and keeps what the app posts
// in memory while it runs. The app is pointed at it by app.util2.UrlUtils.getBaseUrl.
//
// Run: mvn -q exec:java -Dexec.mainClass=server.AppServer -Dexec.classpathScope=compile [-Dexec.args=PORT]
// From tests: AppServer.start(0) returns the base URL; AppServer.stop() ends it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {
    public static final int DEFAULT_PORT = 8421;

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** A reply that is not a JSON envelope (pages, media, files). */
    static final class Raw extends RuntimeException {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            super(null, null, false, false);
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static AppServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final boolean verbose;

    private AppServer(int port, Path dataDir, boolean verbose) throws IOException {
        this.verbose = verbose;
        this.store = new Store(dataDir);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store.base = baseUrl;
        new ContentEndpoints(store).register(routes);
        new UserEndpoints(store).register(routes);
        new RingEndpoints(store).register(routes);
        new PageEndpoints(store).register(routes);
        new Packages(store).register(routes);
        // a few Retrofit paths are written without the leading slash; they arrive with it
        for (String k : new java.util.ArrayList<>(routes.keySet())) {
            if (!k.startsWith("/")) routes.put("/" + k, routes.remove(k));
        }
        this.pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the loopback interface (port 0 picks a free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        return start(port, false);
    }

    private static synchronized String start(int port, boolean verbose) throws IOException {
        if (running != null) return running.baseUrl;
        running = new AppServer(port, dataDir(), verbose);
        return running.baseUrl;
    }

    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.pool.shutdownNow();
        running = null;
    }

    /** Base URL of the running server, or null when none runs. */
    public static synchronized String baseUrl() {
        return running == null ? null : running.baseUrl;
    }

    public static void main(String[] args) throws IOException {
        int port = DEFAULT_PORT;
        if (args.length > 0) port = Integer.parseInt(args[0]);
        else if (System.getProperty("server.port") != null) port = Integer.parseInt(System.getProperty("server.port"));
        String url = start(port, true);
        System.out.println("App server on " + url + " (data: " + running.store.dir + ", " + running.routes.size() + " endpoints)");
    }

    /** stubs/server/data, found from the working directory or its parents; -Dserver.data overrides. */
    static Path dataDir() {
        String prop = System.getProperty("server.data");
        if (prop != null) return Paths.get(prop);
        Path p = Paths.get("").toAbsolutePath();
        while (p != null) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isDirectory(d)) return d;
            p = p.getParent();
        }
        throw new IllegalStateException("stubs/server/data not found from " + Paths.get("").toAbsolutePath());
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        try {
            byte[] raw = readAll(ex.getRequestBody());
            Req r = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), raw);
            Handler h = routes.get(path);
            if (h == null) h = prefixRoute(path);
            JsonObject reply;
            if (h == null) {
                status = 404;
                reply = Resp.fail("404", "no such endpoint: " + path);
            } else {
                synchronized (store) {
                    reply = h.handle(r);
                }
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } catch (Raw rawReply) {
            status = rawReply.status;
            type = rawReply.type;
            out = rawReply.body;
        } catch (Exception e) {
            status = 500;
            JsonObject err = Resp.fail("500", String.valueOf(e));
            out = gson.toJson(err).getBytes(StandardCharsets.UTF_8);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : out.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    /** Routes registered with a trailing '*' match every path under them. */
    private Handler prefixRoute(String path) {
        Handler best = null;
        int len = -1;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            if (k.endsWith("*") && path.startsWith(k.substring(0, k.length() - 1)) && k.length() > len) {
                best = e.getValue();
                len = k.length();
            }
        }
        return best;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
