package helpers

import android.app.Activity

/** Per-activity helper the activity component hands to the main and reader screens ([activity] is its host). */
class ActivityHelper(val activity: Activity)
