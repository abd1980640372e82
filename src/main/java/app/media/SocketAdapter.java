/*
 * Contract for per-socket TLS helpers: match a socket, configure hostname and protocols, report
 * the negotiated protocol.
 */
package app.media;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket);

    boolean supportsAlpn();

    void configureProtocols(SSLSocket socket, String hostname, List protocols);
}
