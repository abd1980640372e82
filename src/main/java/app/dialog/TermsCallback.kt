/*
 * Runs when the user agrees to the terms. It stores the agreement flag in settings, then posts an
 * event carrying type, with one event code for appKey "google" and another for any other key.
 */
package app.dialog

import app.base.BaseEvent
import org.greenrobot.eventbus.EventBus
import settings.SettingsStore

/**
 * 协议提示弹窗的同意回调: 记下同意, 再继续 appKey ("google" / "facebook") 的登录
 */
class TermsCallback(private val type: Int, private val appKey: String) : () -> Unit {

    override fun invoke() {
        SettingsStore.put(true, "s_app_is_agree_privacy_login")
        EventBus.getDefault().post(BaseEvent(if (appKey == "google") 102302 else 102303, type))
    }
}
