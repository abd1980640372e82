/*
 * Writes the API version, the caller's package name, SKU, SKU type, a null string and the extras
 * Bundle into a parcel, sends it through the connection's service, and returns the Bundle read
 * from the reply. A RemoteException reaches whoever runs this Callable.
 */
package app.billing2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.a0_2;
import com.google.android.gms.internal.play_billing.l2_2;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable {

    public final BillingConnection connection;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extraParams;

    @Override
    public final  Object call() throws RemoteException {
        Parcel data = ((a0_2)this.connection.service).b();
        data.writeInt(this.apiVersion);
        data.writeString(this.connection.context.getPackageName());
        data.writeString(this.sku);
        data.writeString(this.skuType);
        // Keeps the slot between the SKU type and the Bundle, since parcel fields are read back by
        // position.
        data.writeString(null);
        int ignored = l2_2.a;
        // 1 marks that a non-null Bundle follows
        data.writeInt(1);
        this.extraParams.writeToParcel(data, 0);
        Parcel reply = ((a0_2)this.connection.service).d(data, 8);
        Bundle result = (Bundle)l2_2.a(reply, Bundle.CREATOR);
        // The Bundle has already been read, so the reply can be recycled before returning.
        reply.recycle();
        return (Bundle)result;
    }
    public BuyIntentTask(BillingConnection connection, int apiVersion, String sku, String skuType, BillingFlowParams billingFlowParams, Bundle extraParams) {
        this.connection = connection;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }
}
