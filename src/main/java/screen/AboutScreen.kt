/*
 * The Compose about page for AboutActivity, and the tap counter behind its user-id toast.
 * AboutScreen stacks three texts and sends clicks on the version text to onVersionTap.
 * onVersionTap keeps the count and the last tap time on the activity, so the counter survives
 * recomposition. A tap within TAP_INTERVAL_MS of the previous one adds to the count, and a slower
 * tap restarts it at 1.
 */
package screen

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.about.AboutActivity
import config.AppConfigHolder
import toast.showToast

/** Taps on the version closer together than this count towards the hidden user-id display. */
private const val TAP_INTERVAL_MS = 1000L
/**
 * Once the count reaches this, it resets to 0, so showing the id again needs this many fresh taps.
 */
private const val TAPS_TO_SHOW_ID = 5

/** The about page: title, app name and version; five quick taps on the version show the user's id. */
@Composable
fun AboutScreen(activity: AboutActivity) {
    // remember stops the package lookup from running on every recomposition, and a null
    // versionName shows as an empty version.
    val version = remember { activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: "" }
    Column(Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BasicText(stringResource(R.string.app_comic_about_us), style = TextStyle(fontSize = 18.sp, color = Color.Black))
        BasicText(stringResource(R.string.app_name), Modifier.padding(top = 48.dp), style = TextStyle(fontSize = 22.sp, color = Color.Black))
        BasicText(
            stringResource(R.string.app_comic_version, version),
            Modifier.padding(top = 8.dp).clickable { onVersionTap(activity) },
            style = TextStyle(fontSize = 14.sp, color = Color.Gray)
        )
    }
}

private fun onVersionTap(activity: AboutActivity) {
    val now = SystemClock.elapsedRealtime()
    // For example, taps at 0, 400 and 900 ms give counts 1, 2 and 3, but a tap at 2000 ms comes
    // 1100 ms after the last one, so the count restarts at 1.
    activity.clickCount = if (now - activity.lastClickTime < TAP_INTERVAL_MS) activity.clickCount + 1 else 1
    activity.lastClickTime = now
    if (activity.clickCount >= TAPS_TO_SHOW_ID) {
        activity.clickCount = 0
        // When the user or the id number is null, the message is formatted with an empty id.
        activity.getString(R.string.app_comic_user_id, AppConfigHolder.user?.idNumber ?: "").showToast()
    }
}
