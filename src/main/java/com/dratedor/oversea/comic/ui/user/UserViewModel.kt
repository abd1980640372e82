package com.dratedor.oversea.comic.ui.user

import androidx.hilt.lifecycle.ViewModelInject
import app.base.RequestViewModel
import billing.Billing
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.User
import global.AppConfigHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import prefs.saveString
import session.UserSession

class UserViewModel @ViewModelInject constructor(
    private val userRepository: Billing,
) : RequestViewModel() {

    private val _login = MutableSharedFlow<Boolean>()
    val login: SharedFlow<Boolean> = _login

    private val _user = MutableSharedFlow<User>()
    val user: SharedFlow<User> = _user

    private val _logout = MutableSharedFlow<Boolean>()
    val logout: SharedFlow<Boolean> = _logout

    private val _subscribe = MutableSharedFlow<SubscribeInfo>()
    val subscribe: SharedFlow<SubscribeInfo> = _subscribe

    suspend fun fetchUserInfo() {
        AppConfigHolder.userInfo = null
        AppConfigHolder.googleSwitch.value = null
        saveString("s_app_user_info", "")
        UserSession.update(null)
    }

    fun loginWithToken(token: String) {
        launchRequest({
            _user.emit(userRepository.getUser(token))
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
            _logout.emit(true)
        })
    }
}
