// Stand-in for FloatingX (com.petterp.floatingx): the app-wide registry of float-view owners, keyed by tag,
// that the activity lifecycle dispatcher forwards every activity callback to.
package registry

import android.app.Application

object ListenerRegistry {
    val listeners = LinkedHashMap<String, Application.ActivityLifecycleCallbacks>()
}
