package login

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.l3_2

/** Ends a Google sign-in: hands the account from the sign-in screen's result to l3_2.c, or the error to l3_2.d. */
object GoogleLoginHelper {
    fun handleSignInResult(data: Intent?) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            l3_2.c?.invoke(account)
        } catch (e: ApiException) {
            l3_2.d?.invoke("code ${e.statusCode}")
        }
    }
}
