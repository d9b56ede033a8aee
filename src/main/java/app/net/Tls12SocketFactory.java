/*
 * Wraps another SSLSocketFactory so that each socket it creates has its enabled TLS protocols
 * narrowed to TLSv1.2, TLSv1.1 and TLSv1, whichever the socket supports. Every createSocket
 * overload forwards its arguments to the delegate, then passes the result through
 * enableTlsProtocols before returning it. Cipher suite queries go straight to the delegate. The
 * delegate field must be set before any of these calls.
 */
package app.net;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * Factory that does the real socket creation; every overridden method reads it on each call.
     */
    public SSLSocketFactory delegate;

    /**
     * A null socket or one that is not an SSLSocket passes through unchanged.
     */
    public static void enableTlsProtocols(Socket socket)
    {
        if (socket != null && (socket instanceof SSLSocket)) {

            SSLSocket sslSocket = (SSLSocket)socket;
            List<String> supportedProtocols = Arrays.asList(sslSocket.getSupportedProtocols());

            ArrayList<String> arrayList = new ArrayList<String>();

            // The list is built newest first and keeps only these three names, so a socket
            // supporting TLSv1.3, TLSv1.2 and SSLv3 ends up with only TLSv1.2 enabled.
            if (supportedProtocols.contains("TLSv1.2")) arrayList.add("TLSv1.2");
            if (supportedProtocols.contains("TLSv1.1")) arrayList.add("TLSv1.1");
            if (supportedProtocols.contains("TLSv1"  )) arrayList.add("TLSv1"  );

            // If none of the three is supported, the socket keeps its existing enabled protocols
            // instead of getting an empty list.
            if (arrayList.size() > 0) {
                String[] enabledProtocols = arrayList.toArray(new String[arrayList.size()]);
                sslSocket.setEnabledProtocols(enabledProtocols);
            }
        }
    }

    @Override public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override public final String[] getDefaultCipherSuites() { return this.delegate.getDefaultCipherSuites(); }
    @Override public final String[] getSupportedCipherSuites() { return this.delegate.getSupportedCipherSuites(); }

    @Override public final Socket createSocket(String host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override public final Socket createSocket(String host, int port, InetAddress localhost, int localport) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localhost, localport);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override public final Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = this.delegate.createSocket(host, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override public final Socket createSocket(InetAddress host, int port, InetAddress localhost, int localport) throws IOException {
        Socket socket = this.delegate.createSocket(host, port, localhost, localport);
        enableTlsProtocols(socket);
        return socket;
    }
}
