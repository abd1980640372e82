/*
 * Groups three reflected Method handles into one immutable holder so callers can pass them
 * together: session-ticket, hostname and selected-ALPN-protocol accessors.
 */
package app.media;

import java.lang.reflect.Method;

public final class OptionalSslMethods {
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;

    public OptionalSslMethods(Method setUseSessionTickets2, Method setHostname2, Method getAlpnSelectedProtocol2) {
        this.setUseSessionTickets = setUseSessionTickets2;
        this.setHostname = setHostname2;
        this.getAlpnSelectedProtocol = getAlpnSelectedProtocol2;
    }
}
