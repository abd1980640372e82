package app.comic.read

import android.content.Intent
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.webview.WebViewActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder

/**
 * The reader's no-argument callbacks of the leave-reader collect dialog: [kind] 4 adds the comic
 * to the shelf (follow) and applies the new state through [CollectToggleCoroutine], which closes
 * the reader unless a newbie task is pending; 5 leaves the reader without collecting. The pay
 * dialog's blocks: 6 (dismissed) drops the pending chapter purchase, 7 (the auto-buy box) turns the user's
 * auto-buy on or off on the backend, then reloads the user (the box shows the new state),
 * 8 and 9 open the user agreement and the privacy policy pages.
 */
class ReadActionTask(private val activity: ReadActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val comicId = activity.comicId
        when (kind) {
            4 -> if (comicId == null) activity.finish() else @Suppress("UNCHECKED_CAST")
                activity.getReadViewModel().launchRequest({ RetrofitClient.apiService.follow(comicId).apiData() },
                    { (CollectToggleCoroutine(activity, null) as suspend (Boolean) -> Unit)(true) })
            5 -> activity.finish()
            6 -> activity.pendingChapter = null
            7 -> activity.getReadViewModel().launchRequest({ RetrofitClient.apiService.autoBuy(if (AppConfigHolder.user?.autoBuy == 1) "0" else "1").apiData() },
                { activity.getUserViewModel().loadUserInfo() })
            8 -> openPage(R.string.app_comic_user_agreement, "https://docs.storyapp.example/UserAgreement(Indonesian).html")
            else -> openPage(R.string.app_comic_privacy_policy, "https://docs.storyapp.example/PrivacyPolicy(Indonesian).html")
        }
    }

    private fun openPage(title: Int, link: String) = activity.startActivity(
        Intent(activity, WebViewActivity::class.java).putExtra("link", link).putExtra("title", activity.getString(title)))
}
