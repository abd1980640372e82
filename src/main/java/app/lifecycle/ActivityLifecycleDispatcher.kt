/*
 * Forwards each Android activity lifecycle callback to every listener in
 * ListenerRegistry.listeners, skipping the loop when that collection is empty. It also keeps a
 * weak reference to the most recently resumed Activity in a companion field. That reference is
 * replaced on resume and dropped when the same Activity is destroyed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import registry.ListenerRegistry
import java.lang.ref.WeakReference

class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivityCreated(activity, savedInstanceState)
    }
  }

  override fun onActivityStarted(activity: Activity) {
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivityStarted(activity)
    }
  }

  override fun onActivityResumed(activity: Activity) {
    // Keep track of the resumed Activity.
    if (resumedActivityRef?.get() != activity) {
      // The != check compares by equals, so a new WeakReference is made only when a different
      // Activity resumes, not on every resume of the same one.
      resumedActivityRef = WeakReference(activity)
    }
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivityResumed(activity)
    }
  }

  override fun onActivityPaused(activity: Activity) {
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivityPaused(activity)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivityStopped(activity)
    }
  }

  override fun onActivitySaveInstanceState(
    activity: Activity, outState: Bundle
  ) {
    if (hasNoListeners()) return
    for (listener in getListeners()) {
      listener.onActivitySaveInstanceState(activity, outState)
    }
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Listeners run before the reference is cleared, so during their onActivityDestroyed they can
    // still read the destroyed Activity from resumedActivityRef.
    if (!hasNoListeners()) {
      for (listener in getListeners()) {
        listener.onActivityDestroyed(activity)
      }
    }
    // Identity comparison: destroying some other Activity leaves the tracked one in place.
    if (resumedActivityRef?.get() === activity) {
      resumedActivityRef?.clear()
      resumedActivityRef = null
    }
  }

  companion object {
    /**
     * Weak, so holding it does not keep a finished Activity from being collected; get() may return
     * null.
     */
    var resumedActivityRef: WeakReference<Activity>? = null

    /**
     * Read on each call, so listeners registered between callbacks are picked up.
     */
    fun getListeners() = ListenerRegistry.listeners.values

    fun hasNoListeners() = getListeners().isEmpty()
  }
}
