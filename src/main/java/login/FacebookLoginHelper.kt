package login

import androidx.activity.ComponentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import facebook.FbFrom
import org.json.JSONObject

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

    /** The VIP page's form: [successBlock] also gets the Graph "me" profile; [failBlock] gets null on cancel. */
    fun login(activity: ComponentActivity, successBlock: (LoginResult, JSONObject?) -> Unit, failBlock: (String?) -> Unit, fbFrom: FbFrom) =
        login(activity, { r -> GraphRequest.newMeRequest(r.accessToken) { user, _ -> successBlock(r, user) }.executeAsync() }, { failBlock(null) }, { failBlock(it.message) })
}
