package com.google.android.gms.internal.measurement

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The app's Google sign-in holder (kept under the name the screens import): [g] makes the sign-in
 * client, [c] and [d] are the current screen's success and failure callbacks, which
 * login.GoogleLoginHelper calls with the signed-in account or the error message.
 */
object l3_2 {
    @JvmField var c: ((GoogleSignInAccount) -> Any?)? = null
    @JvmField var d: ((String) -> Any?)? = null

    @JvmStatic
    fun g(activity: Activity): GoogleSignInClient = GoogleSignIn.getClient(
        activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
    )
}
