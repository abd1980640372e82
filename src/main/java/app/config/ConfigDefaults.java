/*
 * Configures its base class by passing the fixed value 7 at construction.
 */
package app.config;

import base.ConfigBase;

public final class ConfigDefaults extends ConfigBase {
    public ConfigDefaults() {
        super(7);
    }
}
