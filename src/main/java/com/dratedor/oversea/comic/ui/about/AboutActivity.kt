/*
 * Shows the about screen: after the base onCreate, it sets a composable wrapping
 * AboutScreenContent as the activity content through ContentSetter, then applies the status bar
 * style to this activity.
 */
package com.dratedor.oversea.comic.ui.about

import android.os.Bundle
import ai.BaseComposeActivity as BaseActivity
import analytics.util.ComposableLambdaFactory
import content.ContentSetter
import screen.AboutScreenContent
import uikit.SystemBarUtils as StatusBarUtils

class AboutActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var lastClickTime = 0L
    var clickCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentSetter.setContent(this, ComposableLambdaFactory.create(-1121079831, AboutScreenContent(this, 1), true))
        StatusBarUtils.applyStatusBarStyle(this, true)
    }
}
