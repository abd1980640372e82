package state;

/**
 * The SDK's remote switches. EventQueue drops events while enabled is true (the flag's name is
 * inverted); until the server says otherwise it is false and events are dispatched.
 */
public final class RemoteConfig {
    public volatile boolean enabled = false;
}
