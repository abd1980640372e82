package base

import android.util.Log

/** A Facebook sign-in the user cancelled: only logged. */
object FacebookCancelHandler : () -> Unit {
    override fun invoke() {
        Log.i("Permen_Comic", "facebook onLoginCancel")
    }
}
