package app.util2;

import util.Logger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import java.security.KeyStore;

/**
 * TLS settings of the hand-built HTTP clients: the platform's trust store and host name check.
 * The type argument of the callers (0 or 1) picks nothing else; every client gets the same
 * checks.
 */
public final class SslHelper {

    private SslHelper() {
    }

    public static SSLSocketFactory getSslSocketFactory(int type) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{getTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    public static SSLSocketFactory getSslSocketFactory() {
        return getSslSocketFactory(0);
    }

    public static SSLSocketFactory createSslSocketFactory(int type) {
        return getSslSocketFactory(type);
    }

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            Logger.e("neil", "SslHelper -> getTrustManager", e);
        }
        throw new IllegalStateException("no X509TrustManager");
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
