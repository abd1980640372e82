package com.dratedor.oversea.comic.ui.user

import javax.inject.Inject as ViewModelInject
import app.base.RequestViewModel
import pay.Billing
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.User
import config.AppConfigHolder
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharedFlow
import settings.SettingsStore
import user.fetchLoginState
import user.saveUserInfo

class UserViewModel @ViewModelInject constructor(
    val userRepository: Billing,
) : RequestViewModel() {

    private val _login = MutableSharedFlow<Boolean>()
    val login: SharedFlow<Boolean> = _login

    private val _user = MutableSharedFlow<User>()
    val user: SharedFlow<User> = _user

    val mutableLogout = MutableSharedFlow<Boolean>()
    val logout: SharedFlow<Boolean> = mutableLogout

    val mutableSubscribe = MutableSharedFlow<SubscribeInfo>()
    val subscribe: SharedFlow<SubscribeInfo> = mutableSubscribe

    suspend fun fetchUserInfo() {
        AppConfigHolder.user = null
        AppConfigHolder.googleSwitch.value = null
        SettingsStore.putData("", "s_app_user_info")
        AppConfigHolder.userLiveData.postValue(null)
    }

    fun loginWithToken(token: String) {
        launchRequest({
            userRepository.getUser(token)?.let { _user.emit(it) }
        }, {
        })
    }

    fun bindAccount(token: String) {
        launchRequest({
            _login.emit(userRepository.bindAccount(token))
        }, {
        })
    }

    fun logout() {
        launchRequest({
            userRepository.getLogout()
        }, {
        }, onComplete = {
            fetchUserInfo()
            mutableLogout.emit(true)
        })
    }

    /** Signs in as a visitor, keeps the user, then [login] emits. */
    fun guestLogin() {
        launchRequest({ userRepository.guestLogin() }, {
            if (it != null) saveUserInfo(it)
            _login.emit(true)
        })
    }

    /**
     * Reloads the signed-in user, keeps it, then [logout] emits (the user was refreshed), whether or not the
     * reload answered; a session the backend dropped (the user is gone) signs in as a visitor again.
     */
    fun refreshUser() {
        launchRequest({ userRepository.refreshUser() }, {
            if (it != null) saveUserInfo(it)
        }, onComplete = { if (AppConfigHolder.user == null) guestLogin() else fetchLoginState() })
    }

    /** The signed-in user as [loadUserInfo] reloads it. */
    val userInfo: SharedFlow<User> get() = user

    /** Reloads the signed-in user, keeps it, then [userInfo] emits it. */
    fun loadUserInfo() {
        launchRequest({ userRepository.refreshUser() }, {
            if (it != null) {
                saveUserInfo(it)
                _user.emit(it)
            }
        })
    }

    /** Sign-in with a third party's token: 2 Google (binds the account), otherwise Facebook. */
    fun thirdPartyLogin(type: Int, token: String) = if (type == 2) bindAccount(token) else loginWithToken(token)

    /** The VIP page's names for [userInfo] and [loadUserInfo]. */
    val userInfoFlow: SharedFlow<User> get() = userInfo
    fun getUserInfo() = loadUserInfo()

    private val _googleLoginState = MutableSharedFlow<User>()
    /** The user after each successful [googleLogin]. */
    val googleLoginStateFlow: SharedFlow<User> = _googleLoginState

    /** Signs in with the Google account's id token and keeps the user. */
    fun googleLogin(gToken: GoogleSignInAccount) {
        launchRequest({ userRepository.googleLogin(gToken.idToken ?: "") }, {
            if (it != null) {
                saveUserInfo(it)
                _googleLoginState.emit(it)
            }
        }, showToast = true)
    }

    /** Signs in with a Facebook access token; the callbacks run on the main thread. */
    fun facebookLogin(fToken: String, itemStart: () -> Unit, itemSuccess: () -> Unit, itemError: (Int, String) -> Unit) {
        launchRequest({ userRepository.facebookLogin(fToken) }, {
            if (it != null) saveUserInfo(it)
            withContext(Dispatchers.Main) { itemSuccess() }
        }, flowBlock = { withContext(Dispatchers.Main) { itemStart() } },
            onFailure = { withContext(Dispatchers.Main) { itemError(-1, it.msg) } }, showToast = true)
    }
}
