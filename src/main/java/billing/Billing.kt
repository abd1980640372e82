package billing

import com.dratedor.oversea.comic.model.Config
import config.AppConfigHolder

/** Where the home screen's link and option addresses come from: the backend's config as the launcher keeps it. */
object Billing {
    val config: Config? get() = AppConfigHolder.config
}
