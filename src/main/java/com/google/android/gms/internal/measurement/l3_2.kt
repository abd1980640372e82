package com.google.android.gms.internal.measurement

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dratedor.oversea.comic.R

/** The app's Google sign-in: the client of a screen and the callbacks of the sign-in under way (obfuscated name the callers import). */
object l3_2 {
    /** Runs with the signed-in account. */
    @JvmField var c: ((GoogleSignInAccount) -> Unit)? = null

    /** Runs with the error text when the sign-in fails. */
    @JvmField var d: ((String?) -> Unit)? = null

    /** The sign-in client of [activity]: e-mail, plus an id token for the server when its client id is set. */
    @JvmStatic
    fun g(activity: Activity): GoogleSignInClient {
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
        val serverClientId = activity.getString(R.string.google_server_client_id)
        if (serverClientId.isNotEmpty()) builder.requestIdToken(serverClientId)
        return GoogleSignIn.getClient(activity, builder.build())
    }
}
