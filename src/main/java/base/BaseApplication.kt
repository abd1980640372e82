package base

import android.app.Application
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.database.DBManager

/** The app's Application base: sets up the process-wide context, the API client and the local database on start. */
abstract class BaseApplication : Application() {

    /** The activity the app starts with. */
    abstract val launcherClass: Class<*>?

    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
        // The analytics SDK starts with the process; the launcher reads its distinct id
        analytics.util.PreferenceStore.putBoolean("is_pre_init", true)
        app.webview.ChannelFactory.instance.init(this, torlelia.core.SdkConfig(torlelia.core.ConfigBuilder()), null)
        RetrofitClient.init()
        DBManager.init()
        // What the Facebook SDK's init provider does in a merged build (app id from the manifest's meta-data)
        @Suppress("DEPRECATION")
        com.facebook.FacebookSdk.sdkInitialize(this)
    }
}
