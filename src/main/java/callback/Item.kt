package callback

import android.util.Log
import toast.StringUtils

/** Shared sign-in callbacks. */
object Item {
    /** A Facebook sign-in failed or was cancelled (null message): log it, and show a failure. */
    @JvmField
    val FACEBOOK_LOGIN_FAIL_HANDLER: (String?) -> Unit = { message ->
        Log.e("Permen_Comic", "Facebook Login Failed: Error = $message")
        if (message != null) StringUtils.showToast("Facebook login failed: $message")
    }
}
