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
    /** Seconds of the SDK start's first wait for the advertising id, each further wait a multiple (0: 3). */
    public volatile long adIdTimeoutSeconds = 0;
    /** How often the SDK's start waits for the advertising id (0: 3). */
    public volatile int adIdRetryCount = 0;
}
