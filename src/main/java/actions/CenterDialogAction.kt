/*
 * Toggles the login dialog's privacy consent: each click flips the shared BooleanRef, swaps the
 * check icon and stores the new value.
 */
package actions

import android.view.View
import com.dratedor.oversea.comic.R
import databinding.DialogLoginBinding
import kotlin.jvm.internal.Ref.BooleanRef
import settings.SettingsStore

/**
 * 登录弹窗的协议勾选框: 切换同意状态, 更新勾选图标并保存
 */
class CenterDialogAction(
    private val flag: Int,
    private val binding: DialogLoginBinding,
    private val state: BooleanRef,
) : View.OnClickListener {

    override fun onClick(v: View) {
        state.element = !state.element
        binding.ivLoginPrivacy.setImageResource(
            if (state.element) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
        )
        // Stored under s_app_is_agree_privacy_login, so the choice outlives the dialog.
        SettingsStore.put(state.element, "s_app_is_agree_privacy_login")
    }
}
