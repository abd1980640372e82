package payment

import android.app.Activity
import java.lang.ref.WeakReference

// Weak reference to android app activity
class ActivityRef(activity: Activity) : WeakReference<Activity>(activity) {
    override fun toString(): String {
        return get()?.javaClass?.name ?: ""
    }
}
