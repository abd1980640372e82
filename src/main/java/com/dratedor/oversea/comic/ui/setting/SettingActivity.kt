/*
 * Builds the settings screen: setupViews fits the top bar under the status bar, observes the
 * shared user LiveData for this activity's lifetime and wires the back and logout buttons. It then
 * assembles a list of setting rows and submits it to the RecyclerView adapter. The rows are fixed
 * except for a language row, which appears only for three known language codes.
 */
package com.dratedor.oversea.comic.ui.setting

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.user.UserViewModel

import app.ui.widget.ActivityClickListener

import app.ui.widget.DebouncedClickListener

import app.analytics.CacheUtils

import config.AppConfigHolder

import app.ui.binding.ActivitySettingBinding

import app.comic.bridge.LiveDataCallback

import resource.ResourceUtils

import u.ChapterItemClickAction

import app.injection.HiltBaseActivity as BaseActivity

import w6.RecyclerViewUtils
import util.ViewUtils

/**
 * 设置页面
 */
class SettingActivity: BaseActivity<ActivitySettingBinding>(12) {


    @JvmField val userViewModel = viewModels<UserViewModel>()

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        ViewUtils.adjustForStatusBar(binding.viewTopBar)
        ViewUtils.setLightStatusBar(this, true)
        AppConfigHolder.userLiveData.observe(this, Observer(LiveDataCallback(28, this)))

        binding.ivSettingBack.setOnClickListener(ActivityClickListener(10, this))

        binding.tvSettingLogout.setOnClickListener(DebouncedClickListener(9, this))

        // Four base rows in order: account binding, clear cache (showing the current cache size as
        // its value), subscription management, and about-us, which alone carries isLast.
        val dataSet = arrayListOf<SettingButton>()
        dataSet.add(SettingButton(ResourceUtils.getString(R.string.app_comic_account_and_binding)))
        dataSet.add(SettingButton(ResourceUtils.getString(R.string.app_comic_clear_cache), CacheUtils.getCacheSize(this)))
        dataSet.add(SettingButton(ResourceUtils.getString(R.string.app_comic_managing_sub)))
        dataSet.add(SettingButton(ResourceUtils.getString(R.string.app_comic_about_us), isLast = true))
        // The language row is inserted at index 3, ahead of about-us, so about-us stays the final
        // row. For "en" the list becomes account, cache, subscriptions, language (English),
        // about-us. Any other code adds no language row and leaves the four base rows.
        when (AppConfigHolder.language) {
            "en" -> {
                dataSet.add(3, SettingButton(ResourceUtils.getString(R.string.app_comic_change_language), "English"))
            }

            "in" -> {
                dataSet.add(3, SettingButton(ResourceUtils.getString(R.string.app_comic_change_language), "Bahasa Indonesia"))
            }

            "zh-CN" -> {
                dataSet.add(3, SettingButton(ResourceUtils.getString(R.string.app_comic_change_language), "简体中文"))
            }
        }

        RecyclerViewUtils.setupAdapter(binding.rvSetting, ChapterItemClickAction(12, this)).submitList(dataSet)

    }

}
