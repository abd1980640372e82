/*
 * Connection that fires once per connect. It notifies the connected service through its proxy and
 * then unbinds itself at once from the Context it was built with.
 */
package app.customtabs;

import aidl.CustomTabsServiceProxy;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import holders.ContentInfoLegacy;

public final class UnbindingServiceConnection extends CustomTabsConnectionBase {
    public final Context context;

    public UnbindingServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void onServiceCallback(ComponentName componentName, ContentInfoLegacy contentInfoLegacy) {
        // A RemoteException from notifyConnected is ignored, so the unbind below still happens.
        try {
            ((CustomTabsServiceProxy) contentInfoLegacy.first).notifyConnected();
        } catch (RemoteException unused) {
        }
        // Unbinding needs this same connection object, the one passed to bindService.
        this.context.unbindService(this);
    }
}
