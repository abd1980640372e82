/*
 * Turns a newly bound service's IBinder into an ICustomTabsService and hands it to subclasses.
 * onServiceConnected builds the service, wraps it together with this connection and the component
 * name in a ContentInfoLegacy, and passes that to onServiceCallback.
 */
package app.customtabs;

import aidl.CustomTabsServiceProxy;
import aidl.CustomTabsServiceStub;
import aidl.ICustomTabsService;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import holders.ContentInfoLegacy;

public abstract class CustomTabsConnectionBase implements ServiceConnection {
    public abstract void onServiceCallback(ComponentName componentName, ContentInfoLegacy contentInfoLegacy);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int flags = CustomTabsServiceStub.flags;
        ICustomTabsService service;
        // A null binder still reaches onServiceCallback, with a null service inside the
        // ContentInfoLegacy.
        if (iBinder == null) {
            service = null;
        } else {
            // Prefer the in-process implementation, otherwise talk to the remote binder
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // The local interface is used only when it really implements ICustomTabsService. A
            // missing or foreign local object falls back to a CustomTabsServiceProxy over the raw
            // binder.
            service = (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) ? new CustomTabsServiceProxy(iBinder) : (ICustomTabsService) queryLocalInterface;
        }
        onServiceCallback(componentName, new ContentInfoLegacy(this, service, componentName));
    }
}
