/*
 * Bottom login popup. onCreate restores the saved privacy agreement flag into a BooleanRef and
 * shows the matching checkbox icon. It turns the user agreement and privacy policy names in the
 * consent text into clickable spans. It then gives the same ref to the Google and Facebook login
 * listeners and to the checkbox handler. showTermsDialog opens a separate CenterTipDialog with a
 * welcome title and a terms message whose links use action codes 5 and 7.
 */
package com.dratedor.oversea.comic.view.dialog

import android.annotation.SuppressLint
import settings.SettingsStore
import android.content.Context
import kotlin.jvm.internal.Ref.BooleanRef as AgreementState
import com.lxj.xpopup.core.BottomPopupView
import com.dratedor.oversea.comic.R
import android.text.method.LinkMovementMethod as LinkMovementHelper
import app.dialog.AgreementLinkHandler
import app.dialog.LoginClickListener
import app.dialog.TermsCallback
import actions.CenterDialogAction
import com.drake.spannable.replaceSpan as replacePattern
import databinding.DialogLoginBinding
import resource.ResourceUtils
import com.lxj.xpopup.core.PopupInfo

@SuppressLint("ViewConstructor")
class LoginDialog(context: Context) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun onCreate() {
        val binding = DialogLoginBinding.bind(popupImplView)
        // One holder is shared by both login listeners and the checkbox handler, so a change made
        // through any of them is seen by the others. It starts from the value stored under
        // s_app_is_agree_privacy_login, which also picks the checkbox icon.
        val state = AgreementState()
        state.element = SettingsStore.get(value = false, key = "s_app_is_agree_privacy_login")
        binding.ivLoginPrivacy.setImageResource(
            if (state.element) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
        )
        val userTerms = ResourceUtils.getString(R.string.app_comic_user_agreement)
        val privacyTerms = ResourceUtils.getString(R.string.app_comic_privacy_policy)
        val placeholder = ResourceUtils.getString(R.string.app_comic_read_and_agree)
        // Each name is formatted into the message and then found again by replacePattern, so its
        // link covers just that name. The two links differ only by action code: 1 for user terms
        // and 3 for privacy.
        val string = placeholder.format(userTerms, privacyTerms)
            .replacePattern(userTerms, true, replacement = AgreementLinkHandler(
                this,title =  userTerms,action =  1))
            .replacePattern(privacyTerms, true, replacement = AgreementLinkHandler(
                this, title = privacyTerms ,action = 3))
        // Without a LinkMovementMethod the spans would still show, but taps on them would not
        // reach their handlers.
        binding.tvLoginPrivacy.movementMethod = LinkMovementHelper.getInstance()
        binding.tvLoginPrivacy.text = string
        binding.llGoogleLogin.setOnClickListener(LoginClickListener(
            agreementState = state,
            dialog = this,
            action =  0))
        binding.llFacebookLogin.setOnClickListener(LoginClickListener(agreementState = state, dialog = this,action =  1))
        binding.ivLoginPrivacy.setOnClickListener (CenterDialogAction(
            flag =  2,
            binding = binding,
            state = state))
    }

    fun showTermsDialog(appKey: String) {
        val appName = ResourceUtils.getString(R.string.app_name)
        val userTerms = ResourceUtils.getString(R.string.app_comic_user_agreement)
        val privacyTerms = ResourceUtils.getString(R.string.app_comic_privacy_policy)
        val placeholder = ResourceUtils.getString(R.string.app_comic_terms_prompt)
        val string = placeholder.format(appName, userTerms, privacyTerms)
            .replacePattern(userTerms, replacement = AgreementLinkHandler(this, title =  userTerms, action = 5))
            .replacePattern(privacyTerms, replacement = AgreementLinkHandler(
                this, title =  privacyTerms, action = 7))
        val dialog = CenterTipDialog(context)
        dialog.title = "${ResourceUtils.getString(R.string.app_comic_weclome_to_use)}$appName"
        dialog.message = string
        dialog.onCancelListener = TermsCallback(0, appKey)
        // Replaces popupInfo with a fresh PopupInfo whose only option set here is dismissal on
        // back press.
        dialog.apply {
            popupInfo = PopupInfo().apply {
                isDismissOnBackPressed =  true
            }
        }
        dialog.show()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
