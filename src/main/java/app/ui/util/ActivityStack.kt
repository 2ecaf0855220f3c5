/*
 * One shared list made on first use. pushActivity appends a screen and removeActivity drops it,
 * and App reads the last entry as the screen on top.
 */
package app.ui.util

import android.app.Activity

// The screens that are open, in the order they were created
class ActivityStack private constructor() {
    val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun hasActivities(): Boolean = activities.isNotEmpty()

    companion object {
        private val instance by lazy { ActivityStack() }

        @JvmStatic
        fun getInstanceLazy(): ActivityStack = instance
    }
}
