package app.core

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.injection.HiltBaseActivity

/**
 * The listener Hilt's generated activity base registers: once the activity has its context, it injects the
 * activity. [kind] names which activity it was registered for (the variant plus one).
 */
class ContextAvailableListener(val activity: HiltBaseActivity<*>, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
