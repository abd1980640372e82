package payment

import android.app.Activity
import app.injection.HiltBaseActivity
import java.lang.ref.WeakReference

// Weak reference to android app activity
class ActivityRef(activity: HiltBaseActivity) : WeakReference<Activity>(activity) {
    override fun toString(): String {
        return get()?.javaClass?.name ?: ""
    }
}
