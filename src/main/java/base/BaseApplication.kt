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
        RetrofitClient.init()
        DBManager.init()
    }
}
