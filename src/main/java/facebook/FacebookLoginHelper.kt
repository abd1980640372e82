package facebook

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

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

    /** Signs in and hands [onSuccess] the user's profile (Graph "me") and the access token. */
    fun login(
        activity: ComponentActivity,
        onSuccess: (JSONObject, String) -> Any?,
        onCancel: () -> Unit,
        onError: (FacebookException) -> Unit
    ) = login(activity, { result: LoginResult ->
        GraphRequest.newMeRequest(result.accessToken) { obj, _ -> onSuccess(obj ?: JSONObject(), result.accessToken.token) }.executeAsync()
        Unit
    }, onCancel, onError)
}
