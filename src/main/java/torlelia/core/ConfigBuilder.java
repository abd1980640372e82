/*
 * Holds the settings that SdkConfig copies when it is built: an empty parameter map, the default
 * reporter type, and debug off.
 */
package torlelia.core;

import app.config.ReporterType;

import java.util.HashMap;

public final class ConfigBuilder {
    public final HashMap params;
    public final ReporterType reporter;
    public boolean debugEnabled;

    public ConfigBuilder() {
        this.params = new HashMap();
        this.reporter = ReporterType.REPORTER_TYPE_DEFAULT;
        this.debugEnabled = false;
    }
}
