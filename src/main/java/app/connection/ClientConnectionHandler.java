/*
 * Bridges connection callbacks to a sign-in client. On connect it starts sign-in with itself as
 * callbacks, and on suspension it disconnects the sign-in client. Connection failures go to the
 * listener. Context, handler, settings and scopes are fixed at construction, and the client
 * factory is always SignInApi's builder. signInManager and listener are mutable fields that must
 * be set before the callbacks fire, since each callback dereferences them directly.
 */
package app.connection;

import android.content.Context;
import android.os.Handler;

import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;
import bridge.ClientSettings;
import clientbuilder.ClientBuilder;

import com.google.android.gms.common.ConnectionResult;

import handlers.LooperHandler;
import listeners.ConnectionResultListener;
import signin.SignInApi;
import signin.SignInClient;
import signinbinder.SignInCallbacksBase;

import java.util.Set;

public final class ClientConnectionHandler extends SignInCallbacksBase implements ConnectionCallbacks, ConnectionFailedListener {
    public static final ClientBuilder DEFAULT_CLIENT_FACTORY = SignInApi.CLIENT_BUILDER;
    public final Context context;
    public final Handler handler;
    public final ClientBuilder clientFactory;
    public final ClientSettings clientSettings;
    public final Set scopes;
    public ConnectionResultListener listener;
    public SignInClient signInManager;

    public ClientConnectionHandler(Context applicationContext, LooperHandler handler, ClientSettings clientSettings) {
        this.context = applicationContext;
        this.handler = handler;
        this.clientSettings = clientSettings;
        this.scopes = clientSettings.scopes;
        this.clientFactory = DEFAULT_CLIENT_FACTORY;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        signInManager.disconnect();
    }

    @Override
    public final void onConnected() {
        signInManager.signIn(this);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        listener.onResult(connectionResult);
    }
}
