/*
 * Lookup from Proxy.Type ordinal to a switch case number: DIRECT maps to 1, HTTP maps to 2, and
 * any other type, such as SOCKS, stays 0.
 */
package app.net;

import java.net.Proxy;

public abstract class ProxyTypeMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        mapping[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
