/*
 * Prepares process-wide state. The companion's initializer installs default refresh header and
 * footer creators when the App class loads, and the constructor publishes this object as instance.
 * onCreate gives ActivityStack the launcher class and keeps its activities list updated from
 * lifecycle callbacks. The same object holds the Hilt component, which is built lazily on first
 * request.
 */
package com.dratedor.oversea.comic

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.prefs.ActivityStack
import base.BaseApplication
import component.CreatorFactory
import components.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager

class App : BaseApplication(), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Set in the constructor, so reading it before App is constructed throws.
         */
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

    /** The application component that Hilt's generated App base would hold. */
    private val component by lazy { ApplicationComponent(this) }

    /**
     * Because of lazy, the component is built on the first call and the same one is returned
     * afterwards.
     */
    override fun generatedComponent(): Any = component

    override fun onCreate() {
        super.onCreate()
        ActivityStack.restartActivityClass = launcherClass
        // Keep the stack of open screens for ActivityStack
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Only AppCompatActivity instances are tracked, while destroy removes any
                // activity, tracked or not.
                if (activity is AppCompatActivity) ActivityStack.activities.add(activity)
            }
            override fun onActivityDestroyed(activity: Activity) {
                ActivityStack.activities.remove(activity)
            }
            // Other lifecycle events are ignored.
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
