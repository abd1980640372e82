/*
 * Logs the exception message as an error, then shows a toast with the localized failure text and
 * the message, joined by a colon.
 */
package mainscreen

import android.util.Log
import com.facebook.FacebookException
import com.dratedor.oversea.comic.R
import resource.ResourceUtils
import toast.StringUtils

/** A failed Facebook sign-in: logged and told to the user. */
object FacebookErrorHandler : (FacebookException) -> Unit {
    override fun invoke(error: FacebookException) {
        Log.e("Permen_Comic", "Facebook Login Failed: Error = ${error.message}")
        // A null message shows as the text "null" after the colon.
        StringUtils.showToast(ResourceUtils.getString(R.string.app_comic_facebook_login_failed) + ":" + error.message)
    }
}
