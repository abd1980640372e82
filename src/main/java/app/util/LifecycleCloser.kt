package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable

/** Closes [closeable] when [owner]'s lifecycle reaches [event]; invoke() must run on the main thread. */
class LifecycleCloser(
    private val owner: LifecycleOwner,
    private val event: Lifecycle.Event,
    private val closeable: Closeable
) : () -> Unit {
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
