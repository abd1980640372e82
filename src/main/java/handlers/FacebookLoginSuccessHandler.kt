package handlers

import android.util.Log
import com.facebook.login.LoginResult
import com.dratedor.oversea.comic.ui.home.MainActivity

/** A successful Facebook sign-in on the main screen ([kind] 9): signs the user in with the access token. */
class FacebookLoginSuccessHandler(val kind: Int, val activity: MainActivity) : (LoginResult) -> Unit {
    override fun invoke(result: LoginResult) {
        Log.i("Permen_Comic", "Facebook Login ($kind), userId = ${result.accessToken.userId}")
        activity.userViewModel.loginWithToken(result.accessToken.token)
    }
}
