/*
 * Supplies a boolean, a double, a RemoteConfig and a suspending fetch operation.
 */
package app.remoteconfig;

import config.RemoteConfig;

import coroutines.Continuation;

public interface ConfigSource {
    Boolean getBooleanValue();

    Double getDoubleValue();

    RemoteConfig getRemoteConfig();

    Object fetchConfig(Continuation continuation);
}
