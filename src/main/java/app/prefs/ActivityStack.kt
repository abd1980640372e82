/*
 * Keeps one shared list of AppCompatActivity instances and answers queries over it. It can check
 * whether an activity of a given class is present, or return the newest entry that is not
 * finishing. topActivity and currentActivity both return the same result as findTopActivity.
 */
package app.prefs

import androidx.appcompat.app.AppCompatActivity
import app.comic.read.BindingLambda

/**
 * 说明：Activity 堆栈工具
 *
 */
object ActivityStack {
    // 存放 AppCompatActivity
    val activities = ArrayList<AppCompatActivity>()
    var restartActivityClass: Class<*>? = null
    val defaultValue = BindingLambda.activityLauncher

    /**
     * Matches only the exact runtime class through javaClass equality, so an instance of a
     * subclass of clazz does not count.
     */
    fun containsActivity(clazz: Class<*>): Boolean {
        activities.forEach { node ->
            if (node.javaClass == clazz) {
                return true
            }
        }
        return false
    }

    /**
     * 获取顶层未结束的 Activity
     */
    fun findTopActivity(): AppCompatActivity? {
        val activities = activities
        if (!activities.isEmpty()) {
            // Scans from the last index down. With entries [A, B, C] where only C is finishing, it
            // returns B.
            for (index in activities.size - 1 downTo 0) {
                if (activities[index].isFinishing.not()) {
                    return activities[index]
                }
            }
        }
        return null
    }

    fun topActivity(): AppCompatActivity? = findTopActivity()

    fun currentActivity(): AppCompatActivity? = findTopActivity()
}
