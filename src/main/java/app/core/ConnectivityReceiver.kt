/*
 * Passes a received broadcast to one of several targets chosen by kind: a callback, a custom-tab
 * activity to finish, a custom-tab main activity to refresh, or (kind 3, built with the t_2
 * constructor) a one-shot connectivity listener. The target is untyped and cast for each kind, so
 * kind and target type must match or onReceive throws ClassCastException.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.t_2

class ConnectivityReceiver(val kind: Int, var target: Any?) : BroadcastReceiver() {

    constructor(task: t_2) : this(3, task)

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            0 -> (this.target as BroadcastCallback).onReceived()
            1 -> (this.target as CustomTabActivity).finish()
            2 -> {
                // Relaunches the activity with the refresh action and the URL copied from the
                // incoming intent; CLEAR_TOP with SINGLE_TOP sends it to the existing instance
                // instead of stacking a new one.
                val i = Intent(this.target as CustomTabMainActivity, CustomTabMainActivity::class.java).apply {
                    action = CustomTabMainActivity.REFRESH_ACTION
                    putExtra(CustomTabMainActivity.EXTRA_URL, intent.getStringExtra(CustomTabMainActivity.EXTRA_URL))
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                (this.target as CustomTabMainActivity).startActivity(i)
            }

            else -> {
                // A null target yields false, and after one successful run the receiver
                // unregisters itself and nulls target, so this path runs at most once per
                // registration.
                if ((target as t_2?)?.a() == true) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseMessaging", 3))
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    FirebaseMessaging.b(this.target as t_2, 0L)
                    (this.target as t_2).c.b.unregisterReceiver(this)
                    this.target = null
                }
            }
        }
    }

    fun register() {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        // Only usable with the t_2 constructor; other kinds fail the cast.
        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE").also {
            (this.target as t_2).c.b.registerReceiver(this, it)
        }
    }
}
