package com.dratedor.oversea.comic.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.prefs.IpLocationFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Where the device is: the country, province and city read from the config's IP-lookup page. */
object IpUtils {

    /** Looks the location up off the main thread, then runs [todo] on the main thread (after at most 3 s). */
    fun getIpLocation(activity: AppCompatActivity, todo: () -> Unit) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            IpLocationFetcher.fetch(this, activity, todo)
        }
    }
}
