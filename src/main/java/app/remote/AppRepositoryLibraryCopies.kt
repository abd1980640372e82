/*
 * Gives one type several unrelated roles: it returns a shared indication to a composer, reads a
 * Long value through a chain of flag holders, hides or delegates StateLayout state views, and
 * sends a bundle of events to an external receiver service. The send path runs through
 * resolveReceiverIntent to pick a service intent, binds to it, waits for the binder, writes one
 * transaction and unbinds once bound. Failures turn into a ReceiverResult error value, or into
 * null when anything escapes. The companion holds five separate instances, a Dispatcher and a
 * Boolean that starts unset.
 */
package app.remote

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import android.view.View
import app.util.j_2
import app.util.z_2
import com.drake.statelayout.StateLayout
import com.google.android.gms.internal.measurement.g7_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.play_billing.i2_2
import ea.Dispatcher
import app.task.e2_2
import app.task.g2_2
import com.drake.statelayout.StateChangedHandler
import com.drake.statelayout.Status
import app.comic.bridge.u0_2
import app.comic.bridge.v0_2
import t.i_2
import java.util.concurrent.TimeUnit

/**
 * Library internals that were merged into [AppRepository]: a Compose indication, a
 * StateLayout state-changed handler, gms-measurement/play-billing flag readers, an OkHttp-style
 * dispatcher and the Facebook PPML receiver-service client. They read private state of those
 * libraries, so they cannot compile against the real ones; split out of AppRepository.kt unchanged
 * and left out of the build.
 */
class AppRepositoryLibraryCopies : e2_2, r7.d_2, StateChangedHandler, u0_2 {

    /**
     * Each instance field below is its own object, not a shared singleton; cachedAvailable is null
     * until something assigns it.
     */
    companion object {
        @JvmField
        var cachedAvailable: Boolean? = null

        @JvmField
        val instance = AppRepositoryLibraryCopies()

        @JvmField
        val dispatcher = Dispatcher(4)

        @JvmField
        val sharedInstance = AppRepositoryLibraryCopies()

        @JvmField
        val defaultInstance = AppRepositoryLibraryCopies()

        @JvmField
        val mainInstance = AppRepositoryLibraryCopies()

        @JvmField
        val globalInstance = AppRepositoryLibraryCopies()
    }

    /**
     * interactionSource is never read, so every call returns the same
     * DataRepository.indicationInstance.
     */
    override fun a(interactionSource: i_2, composer: j_2): v0_2 {
        val composerImpl = composer as z_2
        composerImpl.W(285654452)
        c0.a0_2.a
        val indication = DataRepository.indicationInstance
        composerImpl.r(false)
        return indication
    }

    /**
     * A value that is not an i2_2 fails here with ClassCastException rather than returning null.
     */
    override fun apply(o: Any?): Any? = (o as i2_2).b()

    /**
     * The casts throw when the holders hold other types; the result is whatever i7_2.g.b()
     * returns, as a Long.
     */
    override fun b(): Any {
        g2_2.a
        g7_2.b.b() as i7_2
        return i7_2.g.b() as Long
    }

    /**
     * The state view is only hidden and stays attached to the layout.
     */
    override fun onRemove(container: StateLayout, state: View, status: Status, o: Any?) {
        state.visibility = View.GONE
    }

    /**
     * Adding is passed on unchanged to r6.j_2.J.
     */
    override fun onAdd(layout: StateLayout, view: View, status: Status, o: Any?) {
        r6.j_2.J(layout, view, status)
    }

    /**
     * Results: null when i7.a_2.b(this) is true or a Throwable escapes; SERVICE_NOT_AVAILABLE with
     * no resolvable intent or no binder; SERVICE_ERROR when binding is refused, the wait is
     * interrupted or the call raises RemoteException; OPERATION_SUCCESS otherwise, even when the
     * bundle is null and nothing is sent.
     */
    fun sendEventsToReceiver(adapterId: EventStore, operation: String, events: List<*>): ReceiverResult? {
        if (i7.a_2.b(this)) {
            return null
        }
        try {
            val context = n6.r_2.a()
            val available = try {
                val resolvedIntent = resolveReceiverIntent(context) ?: return ReceiverResult.SERVICE_NOT_AVAILABLE
                val connection = FacebookServiceConnection()
                val bound = context.bindService(resolvedIntent, connection, Context.BIND_AUTO_CREATE)
                // This returns before the try below, so a refused bind is never unbound.
                if (!bound) return ReceiverResult.SERVICE_ERROR
                try {
                    // The await result is ignored: after 5 seconds without a connection, binder is
                    // still null and the answer is SERVICE_NOT_AVAILABLE.
                    connection.latch.await(5, TimeUnit.SECONDS)
                    val binder = connection.binder
                    if (binder != null) {
                        val receiverService = n7.b_2.a(binder)
                        val bundle = DataRepository.buildEventsBundle(adapterId, operation, events)
                        if (bundle != null) {
                            // Sends the bundle to the receiver service as binder transaction 1
                            val proxy = receiverService as n7.a_2
                            val data = Parcel.obtain()
                            val reply = Parcel.obtain()
                            try {
                                // The parcel holds the interface token, then 1 to mark a present
                                // bundle, then the bundle; readException must run before the
                                // reply's int is read.
                                data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService")
                                data.writeInt(1)
                                bundle.writeToParcel(data, 0)
                                proxy.b.transact(1, data, reply, 0)
                                reply.readException()
                                reply.readInt()
                            } finally {
                                // Recycling in finally frees both parcels even when transact
                                // throws.
                                reply.recycle()
                                data.recycle()
                            }
                            "Successfully sent events to the remote service: $bundle"
                        }
                        ReceiverResult.OPERATION_SUCCESS
                    } else ReceiverResult.SERVICE_NOT_AVAILABLE
                } catch (ie: InterruptedException) {
                    n6.r_2.a
                    ReceiverResult.SERVICE_ERROR
                } catch (re: RemoteException) {
                    n6.r_2.a
                    ReceiverResult.SERVICE_ERROR
                } finally {
                    // Every path after a successful bind unbinds here, exceptions included.
                    context.unbindService(connection)
                }
            } catch (t: Throwable) {
                i7.a_2.a(this, t)
                return null
            }
            return available
        } catch (t: Throwable) {
            i7.a_2.a(this, t)
            return null
        }
    }

    /**
     * The first package's intent wins; the second is tried only when the first has no resolvable
     * service or d7.p_2.a rejects it. Null when the guard is set, there is no PackageManager,
     * neither matches, or anything throws.
     */
    fun resolveReceiverIntent(context: Context): Intent? {
        if (i7.a_2.b(this)) return null
        try {
            val pm = context.packageManager ?: return null
            val intent = Intent("ReceiverService")
            intent.setPackage("com.facebook.katana")
            if (pm.resolveService(intent, 0) != null && d7.p_2.a(context, "com.facebook.katana")) {
                return intent
            }
            val intentBusinessApp = Intent("ReceiverService")
            intentBusinessApp.setPackage("com.facebook.wakizashi")
            if (pm.resolveService(intentBusinessApp, 0) != null && d7.p_2.a(context, "com.facebook.wakizashi")) {
                return intentBusinessApp
            }
            return null
        } catch (t: Throwable) {
            i7.a_2.a(this, t)
            return null
        }
    }

}
