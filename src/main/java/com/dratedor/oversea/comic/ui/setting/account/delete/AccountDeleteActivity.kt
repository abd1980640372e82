/*
 * Runs the account-deletion screen: setupViews tracks the page view, styles the top bar and
 * observes the shared user LiveData. It also keeps a live character counter for the reason field
 * and prepares a confirmation dialog that the confirm button opens. initData then starts a
 * coroutine in the activity's lifecycle scope.
 */
package com.dratedor.oversea.comic.ui.setting.account.delete

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import bi.AccountDeleteCoroutine
import bi.AccountDeleteObserver
import bi.CenterTipDialogAction

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityViewModel
import com.dratedor.oversea.comic.ui.user.UserViewModel
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog

import app.ui.widget.DebouncedClickListener

import kotlinx.coroutines.launch

import m6.CenterDialogAction

import config.AppConfigHolder

import app.ui.binding.ActivityAccountDeleteBinding

import resource.ResourceUtils

import app.injection.HiltBaseActivity as BaseActivity

import util.ViewUtils

import analytics.EventTracker

class AccountDeleteActivity: BaseActivity<ActivityAccountDeleteBinding>(13) {

    private val userViewModel by viewModels<UserViewModel>()

    private val accountViewModel by viewModels<AccountSecurityViewModel>()

    override fun createBinding(): ActivityAccountDeleteBinding {
        return ActivityAccountDeleteBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        EventTracker.trackPageShow(this, mapOf("vanishPageShow" to "showSuccess"))
        ViewUtils.adjustForStatusBar(binding.viewTopBar)
        ViewUtils.setLightStatusBar(this, true)

        binding.ivBack.setOnClickListener(DebouncedClickListener(10, this))

        AppConfigHolder.userLiveData.observe(this, Observer(AccountDeleteObserver(0, this)))

        // 初始时显示默认值
        binding.tvDeleteReasonCharNum.text = String.format(getString(R.string.app_comic_edit_char_num), 0)

        // Recomputes the counter after every edit from the field's length, treating a null
        // Editable as 0. Typing "abc" shows the formatted string with 3.
        binding.etDeleteReason.doAfterTextChanged { p0 ->
            val currentLength = p0?.length ?: 0
            binding.tvDeleteReasonCharNum.text = String.format(getString(R.string.app_comic_edit_char_num), currentLength)
        }

        // 创建自定义 dialog
        val tipDialog = CenterTipDialog(this)
        // Both dialog listeners are set once here, before any click can show the dialog.
        tipDialog.onConfirmListener = CenterTipDialogAction(this, 0)
        tipDialog.onCancelListener = CenterTipDialogAction(this, 1)
        val message = ResourceUtils.getString(R.string.app_comic_account_delete_warning)
        tipDialog.title = message

        // The click listener receives this one prebuilt dialog instance, so no new dialog is
        // created for each click.
        binding.tvDeleteAccountConfirm.setOnClickListener(CenterDialogAction(this, tipDialog, 1))
    }

    override fun initData() {
        // Because it is launched in lifecycleScope, the coroutine is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch(block = AccountDeleteCoroutine(this, null))
    }
}
