/*
 * Lets the user pick one of three fixed languages in a single-choice BRV list. setupViews builds
 * the models and sets up the adapter so that tapping a row's text checks that row. It then checks
 * the row whose shortName matches AppConfigHolder.language. The confirm button is handled by a
 * DebouncedClickListener that receives this activity.
 */
package com.dratedor.oversea.comic.ui.setting.language

import app.base.BaseBindingActivity
import app.comic.adapter.ItemBinderLambda.SWITCH_LANGUAGE_BINDER
import app.ui.binding.ActivitySwitchLanguageBinding
import app.ui.widget.DebouncedClickListener
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.SwitchLanguage
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import config.AppConfigHolder

/**
 * Settings → language: one of the app's languages, the current one checked; the confirm button
 * (DebouncedClickListener kind 11) keeps the choice and starts the app again in it.
 */
class SwitchLanguageActivity : BaseBindingActivity<ActivitySwitchLanguageBinding>() {

    override fun createBinding() = ActivitySwitchLanguageBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.ivSwitchLanguageBack.setOnClickListener { finish() }
        val languages = listOf(
            SwitchLanguage("English", "en"),
            SwitchLanguage("Bahasa Indonesia", "in"),
            SwitchLanguage("简体中文", "zh-CN", isLast = true),
        )
        val adapter = binding.rvSwitchLanguage.linear().setup {
            // In singleMode, setChecked(position, true) first unchecks the previously checked row.
            // onChecked therefore runs for both rows, and at most one model stays checked.
            singleMode = true
            addType<SwitchLanguage>(R.layout.language_item)
            onBind(SWITCH_LANGUAGE_BINDER)
            // Copies the adapter's check state into the model and rebinds that row so it is drawn
            // with the new value.
            onChecked { position, checked, _ ->
                getModel<SwitchLanguage>(position).checked = checked
                notifyItemChanged(position)
            }
            onClick(R.id.tv_language) { setChecked(layoutPosition, true) }
        }
        adapter.models = languages
        // A language not in the list falls back to the first row. For example, a stored "fr" gives
        // indexOfFirst −1, which is coerced to 0, so English is checked.
        adapter.setChecked(languages.indexOfFirst { it.shortName == AppConfigHolder.language }.coerceAtLeast(0), true)
        binding.tvSwitchLanguageConfirm.setOnClickListener(DebouncedClickListener(11, this))
    }
}
