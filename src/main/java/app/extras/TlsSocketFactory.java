/*
 * Wraps the platform SSLSocketFactory so that every SSL socket it creates has only TLSv1.1 and
 * TLSv1.2 enabled. The constructor loads the default trust managers into a static field once. It
 * then asks Google Play services' ProviderInstaller to update the security provider when that
 * class is present, builds an SSLContext and keeps its factory as the delegate. Each createSocket
 * overload forwards to the delegate and then calls enableTls.
 */
package app.extras;

import android.content.Context;
import android.os.Build;

import quarelia.gvision.lite.v3.App;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public final class TlsSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;
    /**
     * Shared by all instances and read by PlatformHostnameVerifier. It is filled on the first
     * construction and reused after that.
     */
    public static TrustManager[] trustManagers;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        App app = App.instance;
        Context context = App.Companion.getContext();
        if (trustManagers == null) {
            trustManagers = defaultTrustManagers();
        }

        try {
            // Called through reflection, so the class is not needed at build time. Without Play
            // services the lookup throws, the trace is printed and construction goes on with the
            // existing provider.
            Class.forName("com.google.android.gms.security.ProviderInstaller").getMethod("installIfNeeded", Context.class).invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SSLContext sslContext = null;
        // Below API 22 a TLSv1.2 context is tried first. If that name is unknown, or on newer
        // versions, the generic TLS context is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                sslContext = SSLContext.getInstance("TLSv1.2");
            } catch (NoSuchAlgorithmException e) {
                // falls back to the generic TLS context below
            }
        }
        if (sslContext == null) {
            sslContext = SSLContext.getInstance("TLS");
        }

        // No key managers are given, so no client certificate is offered. Server certificates are
        // checked against the trust managers loaded above.
        sslContext.init(null, trustManagers, new SecureRandom());

        SSLSocketFactory factory = sslContext.getSocketFactory();
        this.delegate = factory;


    }

    private static TrustManager[] defaultTrustManagers() throws KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            // Wrapped so that the constructor's declared exceptions cover a key store failure.
            throw new KeyManagementException(e);
        }
        return factory.getTrustManagers();
    }

    public static void enableTls(Socket socket) {
        // Replaces the socket's protocol list with exactly these two, so other versions such as
        // TLSv1.3 stay off. setEnabledProtocols throws IllegalArgumentException if either name is
        // unsupported. Non-SSL sockets pass through unchanged.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = delegate.createSocket();
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        enableTls(socket);
        return socket;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = delegate.createSocket(s, host, port, autoClose);
        enableTls(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        String[] defaultCipherSuites = delegate.getDefaultCipherSuites();
        return defaultCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        String[] supportedCipherSuites = delegate.getSupportedCipherSuites();
        return supportedCipherSuites;
    }


}
