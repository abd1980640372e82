package login

import android.content.Intent

/** Reads the sign-in answer the Google activity returned (see [GoogleLoginHelper]). */
fun handleGoogleSignInResult(data: Intent?) = GoogleLoginHelper.handleSignInResult(data)
