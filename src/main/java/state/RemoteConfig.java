package state;

/**
 * The SDK's remote switches. EventQueue drops events while enabled is true (the flag's name is
 * inverted); until the server says otherwise it is false and events are dispatched.
 */
public final class RemoteConfig {
    public volatile boolean enabled = false;
    /** Seconds in the background after which a return starts a new session. */
    public volatile int sessionTimeout = 30;
    /** 1: events the server took are removed from the event database. */
    public volatile int reportMode = 1;
}
