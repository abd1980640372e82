package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable

<<<<<<< HEAD
/** Closes [closeable] when [owner]'s lifecycle reaches [event]; invoke() must run on the main thread. */
class LifecycleCloser(
    private val owner: LifecycleOwner,
    private val event: Lifecycle.Event,
    private val closeable: Closeable
) : () -> Unit {
=======
/** Closes [closeable] once [owner]'s lifecycle reaches [event]; [invoke] starts watching (call it on the main thread). */
class LifecycleCloser(val owner: LifecycleOwner, val event: Lifecycle.Event, val closeable: Closeable) : () -> Unit {
>>>>>>> account2
    override fun invoke() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
                if (e == event) {
                    source.lifecycle.removeObserver(this)
                    closeable.close()
                }
            }
        })
    }
}
