/*
 * Reports whether it handles a given SSLSocket and supplies the SocketAdapter for it.
 */
package app.media;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean isSupported(SSLSocket socket);

    SocketAdapter getSocketAdapter(SSLSocket socket);
}
