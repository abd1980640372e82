/*
 * getResult throws ApiException when the sign-in fails or is cancelled, and only that exception is
 * caught.
 */
package googlesignin

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.l3_2

/** Hands the Google sign-in screen's result to the callbacks of [l3_2]. */
object SignInResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            l3_2.c?.invoke(account)
        } catch (e: ApiException) {
            // The error callback gets only the status code as text, so code 7 arrives as "7". A
            // null callback drops the result.
            l3_2.d?.invoke(e.statusCode.toString())
        }
    }
}
