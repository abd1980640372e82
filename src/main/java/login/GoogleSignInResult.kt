package login

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.internal.measurement.l3_2

/** Reads the sign-in answer the Google activity returned and hands it to the hooks in [l3_2]. */
fun handleGoogleSignInResult(data: Intent?) {
    try {
        val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
        l3_2.c?.invoke(account)
    } catch (e: ApiException) {
        l3_2.d?.invoke(e.message)
    }
}
