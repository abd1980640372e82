package login

import androidx.activity.ComponentActivity
import android.util.Log
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import facebook.FbFrom
import org.json.JSONObject

/** Facebook sign-in: on success hands over the result and the user's profile. */
object FacebookLoginHelper {

    fun login(
        activity: ComponentActivity,
        successBlock: (LoginResult, JSONObject?) -> Unit,
        failBlock: (String?) -> Unit,
        fbFrom: FbFrom
    ) {
        val callbackManager = CallbackManager.Factory.create()
        val manager = LoginManager.getInstance()
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                GraphRequest.newMeRequest(result.accessToken) { user, _ -> successBlock(result, user) }.executeAsync()
            }

            override fun onCancel() = failBlock(null)

            override fun onError(error: FacebookException) = failBlock(error.message)
        })
        Log.i("Permen_Comic", "facebook login from $fbFrom")
        manager.logIn(activity, callbackManager, listOf("public_profile"))
    }
}
