package app.webview;

import torlelia.core.SdkContext;

/**
 * The TorleLia SDK's one shared state; callers reach it as instance or as sdkContext.
 */
public final class ChannelFactory {
    public static final SdkContext instance = new SdkContext();
    public static final SdkContext sdkContext = instance;
}
