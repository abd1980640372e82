package app.analytics;

import app.webview.ChannelFactory;

/**
 * SDK readiness (an app class under an obfuscated name): reports can be sent once init has given
 * the SDK its context.
 */
public final class o_2 {
    public static boolean isReady() {
        return ChannelFactory.instance.context != null;
    }
}
