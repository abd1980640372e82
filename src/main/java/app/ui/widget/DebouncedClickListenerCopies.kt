package app.ui.widget

import android.content.Intent
import app.prefs.ActivityStack
import com.drake.brv.utils.bindingAdapter
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import config.AppConfigHolder
import storage.toMMKV

/**
 * Kind 11 of [DebouncedClickListener] (the language page's confirm: store the chosen language and
 * restart the app), split out unchanged: SwitchLanguageActivity exists nowhere and nothing uses the
 * kind. Left out of the build.
 */
private class DebouncedClickListenerCopies(val action: Any?) {
    var lastClickTime: Long = 0L
    var clickIntervalMillis: Long = 500L

    fun onClick(kind: Int) {
        when (kind) {

            11 -> {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > clickIntervalMillis) {
                    lastClickTime = now
                    val activity = action as SwitchLanguageActivity
                    activity.binding.rvSwitchLanguage.bindingAdapter
                        .getCheckedModels<Any?>()[0]
                        .let { (it as SwitchLanguage).language }
                        .let { language ->
                            when (language) {
                                "English" -> {
                                    AppConfigHolder.language = "en"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                                "Bahasa Indonesia" -> {
                                    AppConfigHolder.language = "in"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                                "简体中文" -> {
                                    AppConfigHolder.language = "zh-CN"
                                    AppConfigHolder.language.toMMKV("s_app_language")
                                }
                            }
                        }
                    ActivityStack.activities.forEach {
                        it.finish()
                    }

                    val intent = activity.packageManager
                        .getLaunchIntentForPackage(activity.packageName)?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    activity.startActivity(intent)
                }
            }
        }
    }
}
