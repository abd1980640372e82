package app.prefs

import androidx.appcompat.app.a_2
import appdata.AppData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timer.TickTimer
import web.PageLoader
import java.util.concurrent.TimeUnit

object IpLocationFetcher {

    suspend fun fetch(
        scope: CoroutineScope,
        activity: a_2,
        callback: () -> Unit
    ) {
        val timeout = TickTimer(3L, TimeUnit.SECONDS)
        timeout.onFinish { callback() }
        timeout.bindLifecycle(activity)
        timeout.start()

        // Stops the timeout and finishes on the main thread
        fun deliver(country: String?, province: String?, city: String?) {
            scope.launch(Dispatchers.Main) {
                timeout.cancel()
                callback()
            }
        }

        val config = AppData.config
        var country: String? = null
        var province: String? = null
        var city: String? = null
        val locationInfo = config?.getIp()
        val url = locationInfo?.getUrl()
        if (locationInfo == null || url == null) {
            deliver(null, null, null)
            return
        }

        // Each value is the first capture group of its pattern; the next pattern is only tried after a match
        try {
            val text = PageLoader.connect(url)
                .get()
                .text()

            locationInfo.getCountry()?.let { regex ->
                val countryResult = Regex(regex).findAll(text)
                val matches = ArrayList<String>()
                for (matchResult in countryResult.toList()) {
                    matches.addAll(matchResult.groupValues)
                }
                if (matches.size > 1) {
                    country = matches[1]

                    locationInfo.getProv()?.let { provRegex ->
                        val provinceResult = Regex(provRegex).findAll(text)
                        val provinceMatches = ArrayList<String>()
                        for (matchResult in provinceResult.toList()) {
                            provinceMatches.addAll(matchResult.groupValues)
                        }
                        if (provinceMatches.size > 1) {
                            province = provinceMatches[1]

                            locationInfo.getCity()?.let { cityRegex ->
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
            e.printStackTrace()
        }

        deliver(country, province, city)
    }
}
