/*
 * Callbacks for a connection being established or suspended.
 */
package app.connection;

public interface ConnectionListener {
    void onConnectionSuspended(int i);

    void onConnected();
}
