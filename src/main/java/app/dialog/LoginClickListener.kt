/*
 * Routes the login dialog's two sign-in buttons. When the shared agreementState holds true, the
 * listener posts a BaseEvent with the button's own code on the default EventBus; otherwise it asks
 * the dialog to show the terms dialog with a provider name.
 */
package app.dialog

import android.view.View
import app.base.BaseEvent
import kotlin.jvm.internal.Ref.BooleanRef as AgreementState
import com.dratedor.oversea.comic.view.dialog.LoginDialog
import org.greenrobot.eventbus.EventBus

/**
 * 登录 dialog 的登录按钮监听器
 */
class LoginClickListener(
    private val agreementState: AgreementState,
    private val dialog: LoginDialog,
    private val action: Int,
) : View.OnClickListener {

    /**
     * agreementState is a shared boolean holder, so its value is read at tap time; the dialog is
     * dismissed after every tap in either case.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> if (agreementState.element) {
                EventBus.getDefault().post(BaseEvent(102302, null))
            } else {
                dialog.showTermsDialog("google")
            }

            else -> if (agreementState.element) {
                EventBus.getDefault().post(BaseEvent(102303, null))
            } else {
                dialog.showTermsDialog("facebook")
            }
        }

        dialog.dismiss()
    }
}
