/*
 * Runnable that performs one of three actions on target, chosen by kind. Kind 0 reports a
 * ConnectionResult with code 4 to a ClientConnectionHandler's listener. Kind 1 tells a
 * ClientConnection to process pending work. Any other value disconnects the client held by a
 * SignOutListener's connection. target must match what its kind expects, or the cast throws
 * ClassCastException.
 */
package app.connection;

import bridge.ApiClient;

import com.google.android.gms.common.ConnectionResult;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ConnectionResult connectionFailedResult = new ConnectionResult(4);
                ClientConnectionHandler connection = (ClientConnectionHandler) target;
                connection.listener.onResult(connectionFailedResult);
                return;

            case 1:
                ClientConnection handler = (ClientConnection) target;
                handler.processPending();
                return;

            default:
                SignOutListener precompiled = (SignOutListener) target;
                ApiClient client = precompiled.connection.client;

                // Uses the fully qualified class name, so a client of class a.B yields "a.B
                // disconnecting because it was signed out."
                String simpleClientName = client.getClass().getName();
                String disconnectReason = simpleClientName.concat(" disconnecting because it was signed out.");
                client.disconnect(disconnectReason);
        }
    }
}
