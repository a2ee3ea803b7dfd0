package app.util2;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup shared by the app's OkHttp clients: the platform's trust store (one
 * X509TrustManager for all clients) and the platform's default hostname verifier. The int
 * argument of the factory methods is the client kind and selects nothing different: every
 * client verifies certificates the same way.
 */
public final class SslHelper {

    private static X509TrustManager trustManager;
    private static SSLSocketFactory socketFactory;

    private SslHelper() {
    }

    /** The platform's default X509 trust manager. */
    public static synchronized X509TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("no default trust manager", e);
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509 trust manager");
            }
        }
        return trustManager;
    }

    /** A TLS socket factory backed by getTrustManager(). */
    public static synchronized SSLSocketFactory getSslSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, new TrustManager[]{getTrustManager()}, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException("TLS unavailable", e);
            }
        }
        return socketFactory;
    }

    public static SSLSocketFactory getSslSocketFactory(int kind) {
        return getSslSocketFactory();
    }

    public static SSLSocketFactory createSslSocketFactory(int kind) {
        return getSslSocketFactory();
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
