package com.dratedor.oversea.comic

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import base.BaseApplication
import component.CreatorFactory

class App : BaseApplication() {

    companion object {
        lateinit var instance: App

        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(CreatorFactory(16))
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator(CreatorFactory(17))
        }
    }
    init { instance = this }

    override val launcherClass: Class<*>?
        get() = LauncherActivity::class.java
}
