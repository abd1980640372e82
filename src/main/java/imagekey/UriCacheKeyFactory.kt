package imagekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import o4.RequestContext

/**
 * Creates cache keys for [Uri] data.
 */
class UriCacheKeyFactory : SessionTracker {

    override fun createKey(key: Any, params: RequestContext): String {
        val uri = key as Uri
        return if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString()
        } else {
            // Include the night mode when caching resource uris.
            uri.toString() + '-' +
                (params.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
    }
}
