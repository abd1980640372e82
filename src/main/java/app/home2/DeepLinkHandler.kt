/*
 * Handles deferred app-link data delivered by the Facebook SDK and opens the reader screen for the
 * comic chapter named in the link's target URI. The held main activity serves as both the intent's
 * context and its launcher.
 */
package app.home2

import android.content.Intent
import android.util.Log
import com.facebook.applinks.AppLinkData
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity

class DeepLinkHandler(val activity: MainActivity) : AppLinkData.CompletionHandler {

    // Deferred DeepLink
    override fun onDeferredAppLinkDataFetched(linkData: AppLinkData?)  {
        Log.i("Permen_Comic", "DeferredAppLinkData: $linkData")

        val uri = linkData?.targetUri
        uri?.let {
            Log.i("Permen_Comic", "DeferredAppLinkData Uri: $uri")

            // A missing query parameter becomes an empty string, so the check below treats absent
            // and empty values alike.
            val comicId = uri.getQueryParameter("comicId") ?: ""
            val chapterId = uri.getQueryParameter("chapterId") ?: ""
            // Both IDs must be non-empty. With only one of them, or with no target URI at all,
            // nothing happens beyond logging.
            if (comicId.isNotEmpty() && chapterId.isNotEmpty()) {
                Log.i("Permen_Comic", "DeferredAppLinkData: comicId = $comicId, chapterId = $chapterId")
                activity.startActivity(Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", comicId)
                    putExtra("chapter_id", chapterId)
                    putExtra("enter_from", "deferred_deepLink")
                })
            }
        }
    }
}
