package facebook

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

/** Facebook sign-in of a screen: asks for the public profile and e-mail and reports the outcome. */
object FacebookLoginHelper {
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    fun login(
        activity: ComponentActivity,
        onSuccess: (LoginResult) -> Unit,
        onCancel: () -> Unit,
        onError: (FacebookException) -> Unit
    ) {
        val manager = LoginManager.getInstance()
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = onSuccess(result)
            override fun onCancel() = onCancel()
            override fun onError(error: FacebookException) = onError(error)
        })
        manager.logInWithReadPermissions(activity, callbackManager, listOf("public_profile", "email"))
    }
}
