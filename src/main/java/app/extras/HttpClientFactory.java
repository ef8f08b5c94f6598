package app.extras;

import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Builds the OkHttp client for the playlist requests: TLS 1.1/1.2 sockets from TlsSocketFactory,
 * hostnames checked by PlatformHostnameVerifier; retry says whether OkHttp retries a request after
 * a connection failure.
 */
public final class HttpClientFactory {
    public final OkHttpClient client;

    public HttpClientFactory(boolean retry) {
        // retry only controls OkHttp's retry after a connection failure, not after HTTP error
        // codes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(retry);
        try {
            TlsSocketFactory socketFactory = new TlsSocketFactory();
            // OkHttp needs the trust manager with the factory; if element 0 is not an
            // X509TrustManager, the cast throws and the platform defaults remain.
            builder.sslSocketFactory(socketFactory, (X509TrustManager) TlsSocketFactory.trustManagers[0]);
        } catch (Exception e) {
            // Without the TLS factory the platform defaults stay in place.
            e.printStackTrace();
        }
        builder.hostnameVerifier(new PlatformHostnameVerifier());
        this.client = builder.build();
    }

    public final Call createCall(Request request) {
        return this.client.newCall(request);
    }
}
