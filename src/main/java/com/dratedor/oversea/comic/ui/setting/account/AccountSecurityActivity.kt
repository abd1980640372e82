/*
 * Hosts the account-security Compose screen: onCreate turns off decor fitting so content draws
 * behind the system bars, sets AccountSecurityScreen with the activity-scoped view model and uses
 * light status bar icons. It also observes the shared user LiveData for the activity's lifetime.
 */
package com.dratedor.oversea.comic.ui.setting.account

import ai.BaseComposeActivity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Observer

import config.AppConfigHolder

import app.comic.bridge.LiveDataCallback

import util.ViewUtils

class AccountSecurityActivity: BaseComposeActivity() {

    private val viewModel by viewModels<AccountSecurityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AccountSecurityScreen(viewModel)
        }
        ViewUtils.setLightStatusBar(this, true)

        AppConfigHolder.userLiveData.observe(this, Observer(LiveDataCallback(29, this)))
    }
}
