package com.google.android.gms.internal.measurement

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** The app's Google sign-in hooks (the name is an obfuscated one the callers import). */
object l3_2 {
    /** Runs with the account once a sign-in succeeds (set by the screen that started it). */
    @JvmField var c: ((GoogleSignInAccount) -> Unit)? = null

    /** Runs with the error message once a sign-in fails. */
    @JvmField var d: ((String?) -> Unit)? = null

    /** The sign-in client: e-mail, plus an id token when the app carries a web client id. */
    @JvmStatic
    fun g(activity: Activity): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
        val clientId = activity.resources.getIdentifier("default_web_client_id", "string", activity.packageName)
        if (clientId != 0) options.requestIdToken(activity.getString(clientId))
        return GoogleSignIn.getClient(activity, options.build())
    }
}
