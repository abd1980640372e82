/*
 * Carries the builder's parameters, reporter type and debug flag into the SDK. initDone starts
 * false; gaidDisabled and timeout keep the Java defaults of false and 0.
 */
package torlelia.core;

import app.config.ReporterType;

import java.util.HashMap;

public final class SdkConfig {
    public final HashMap params;
    public final ReporterType reporterType;
    public boolean debugEnabled;
    public boolean initDone;
    public boolean gaidDisabled;
    /** Seconds a debug report may take (0: 60). */
    public int timeout;

    public SdkConfig(ConfigBuilder configBuilder) {
        this.params = configBuilder.params;
        this.reporterType = configBuilder.reporter;
        this.debugEnabled = configBuilder.debugEnabled;
        this.initDone = false;
    }
}
