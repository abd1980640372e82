package login

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** Facebook sign-in through the Facebook login SDK, with the screen's success, cancel and error callbacks. */
object FacebookLoginHelper {
    fun login(
        activity: ComponentActivity,
        success: (LoginResult) -> Unit,
        cancel: () -> Unit,
        error: (FacebookException) -> Unit
    ) {
        val callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = success(result)
            override fun onCancel() = cancel()
            override fun onError(error: FacebookException) = error(error)
        })
        LoginManager.getInstance().logIn(activity, callbackManager, listOf("public_profile", "email"))
    }
}
