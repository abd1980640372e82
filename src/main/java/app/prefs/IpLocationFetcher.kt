/*
 * Finds the user's country, province and city by loading a page from a configured url and matching
 * configured regexes against its text. The results go into AppConfigHolder, and then callback
 * runs. A 3-second timer races the lookup and calls callback itself when it finishes. deliver
 * switches to the main thread, stores the values in every case, and calls callback only if the
 * timer has not reached STATE_STOPPED.
 */
package app.prefs

import androidx.appcompat.app.AppCompatActivity
import app.timer.CouponCountDownTimer.Companion.closeOnDestroy
import config.AppConfigHolder as AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.timer.CouponCountDownTimer as TickTimer
import org.jsoup.Jsoup as PageLoader
import java.util.concurrent.TimeUnit

object IpLocationFetcher {

    suspend fun fetch(
        scope: CoroutineScope,
        activity: AppCompatActivity,
        callback: () -> Unit
    ) {
        // Fallback timer: if it finishes before deliver runs, its listener calls callback while
        // country, prov and city are still unset.
        val timeout = TickTimer(3L, TimeUnit.SECONDS)
        timeout.addFinishListener { _, _ -> callback() }
        timeout.closeOnDestroy(activity)
        timeout.start()

        // Stops the timeout and finishes on the main thread
        fun deliver(country: String?, province: String?, city: String?) {
            scope.launch(Dispatchers.Main) {
                // A timeout that ran out has handed over already: one hand-over
                val pending = timeout.state != TickTimer.STATE_STOPPED
                timeout.stop()
                AppData.country = country
                AppData.prov = province
                AppData.city = city
                if (pending) callback()
            }
        }

        val config = AppData.config
        var country: String? = null
        var province: String? = null
        var city: String? = null
        val locationInfo = config?.ip
        val url = locationInfo?.url
        // With no ip section or no url in config, nothing is fetched. The three nulls are still
        // stored, and callback is still handed over.
        if (locationInfo == null || url == null) {
            deliver(null, null, null)
            return
        }

        // Each value is the first capture group of its pattern; the next pattern is only tried after a match
        try {
            // text() flattens the page to its visible text, so the regexes match plain text, not
            // HTML markup.
            val text = PageLoader.connect(url)
                .get()
                .text()

            locationInfo.country?.let { regex ->
                val countryResult = Regex(regex).findAll(text)
                val matches = ArrayList<String>()
                // groupValues of every match are added in order, so index 1 is group 1 of the
                // first match. For example, pattern country:(\w+) on "country:FR country:DE" gives
                // [country:FR, FR, country:DE, DE], so country is FR. A pattern with no group, or
                // with no match, leaves size at most 1 and sets nothing.
                for (matchResult in countryResult.toList()) {
                    matches.addAll(matchResult.groupValues)
                }
                if (matches.size > 1) {
                    country = matches[1]

                    locationInfo.prov?.let { provRegex ->
                        val provinceResult = Regex(provRegex).findAll(text)
                        val provinceMatches = ArrayList<String>()
                        for (matchResult in provinceResult.toList()) {
                            provinceMatches.addAll(matchResult.groupValues)
                        }
                        if (provinceMatches.size > 1) {
                            province = provinceMatches[1]

                            locationInfo.city?.let { cityRegex ->
                                val cityResult = Regex(cityRegex).findAll(text)
                                val cityMatches = ArrayList<String>()
                                for (matchResult in cityResult.toList()) {
                                    cityMatches.addAll(matchResult.groupValues)
                                }
                                if (cityMatches.size > 1) {
                                    city = cityMatches[1]
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A network or regex failure is only printed. Values found before the failure are
            // still delivered below; for example, country survives an invalid prov pattern.
            e.printStackTrace()
        }

        deliver(country, province, city)
    }
}
