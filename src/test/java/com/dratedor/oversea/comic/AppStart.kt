package com.dratedor.oversea.comic

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the stand-in backend, boots the app from its manifest,
 * runs the launcher activity and each activity it hands over to, then prints the texts the last
 * screen shows and saves a screenshot to target/start-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : BackendTest() {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}, backend: ${server.baseUrl()}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val name = intent!!.component!!.className
            println("Starting $name")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            val controller = Robolectric.buildActivity(type, intent).setup()
            activity = controller.get()
            waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
            // a screen that finished itself on handing over is destroyed, as the system does
            if (intent != null && activity!!.isFinishing) controller.pause().stop().destroy()
        }
        val root = activity!!.window.decorView
        println("Screen: ${activity.javaClass.name}")
        texts(root).filter { it.isNotBlank() }.forEach { println("  text: $it") }
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }
}
