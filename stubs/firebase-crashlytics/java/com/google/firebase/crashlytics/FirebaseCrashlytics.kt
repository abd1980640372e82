// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics): the real SDK is served but
// cannot start here (it needs the build id its Gradle plugin writes, and it calls Google's servers
// as it starts). This one keeps what the app sets in the process and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile
    var isCrashlyticsCollectionEnabled = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCrashlyticsCollectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
