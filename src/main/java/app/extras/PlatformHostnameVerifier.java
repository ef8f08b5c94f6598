/*
 * Checks each hostname by passing it and its TLS session to the platform's default
 * HttpsURLConnection verifier and returning that answer unchanged.
 */
package app.extras;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public final class PlatformHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession sslSession) {
        TrustManager[] trustManagers = TlsSocketFactory.trustManagers;
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
