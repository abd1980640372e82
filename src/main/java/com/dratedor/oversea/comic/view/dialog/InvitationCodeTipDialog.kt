/*
 * Centered tip popup for an invitation code. onCreate binds the dialog_invita_code_tip layout and
 * hands the close and confirm buttons to InvitationCodeClickListener with codes 0 and 1. onShow
 * reports a page-show tracking event each time the popup appears.
 */
package com.dratedor.oversea.comic.view.dialog

import android.annotation.SuppressLint
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import app.injection.HiltBaseActivity
import analytics.EventTracker
import databinding.DialogInvitaCodeTipBinding
import app.dialog.InvitationCodeClickListener

/**
 * 邀请码提示弹窗
 *
 */
@SuppressLint("ViewConstructor")
internal class InvitationCodeTipDialog(context: HiltBaseActivity<*>) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: DialogInvitaCodeTipBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invita_code_tip
    }

    override fun onCreate() {
        binding = DialogInvitaCodeTipBinding.bind(popupImplView)
        binding.invitaCodeTipClose.setOnClickListener(InvitationCodeClickListener(this, 0))
        binding.invitaCodeTipConfirm.setOnClickListener(InvitationCodeClickListener(this, 1))
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackPageShow(context = context, mapOf("passPageShow" to "showSuccess"))
    }
}
