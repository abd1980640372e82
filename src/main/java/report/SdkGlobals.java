package report;

import referrer.ReferrerState;

public final class SdkGlobals {
    /** The last page view's title, read by the next one. */
    public static final ReferrerState referrerState = new ReferrerState();
}
