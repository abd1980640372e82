package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import base.AppContext

/** Shows this text as a short Toast; safe to call from any thread (the Toast is posted to the main thread). */
fun String.showToast() {
    val text = this
    Handler(Looper.getMainLooper()).post { Toast.makeText(AppContext.app, text, Toast.LENGTH_SHORT).show() }
}

/** Java-facing form of [showToast]. */
object StringUtils {
    @JvmStatic
    fun showToast(text: String) = text.showToast()

    /** Shows a sign-in failure's message to the user. */
    @JvmStatic
    fun reportLoginError(error: String) = error.showToast()
}
