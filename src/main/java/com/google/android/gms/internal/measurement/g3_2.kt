package com.google.android.gms.internal.measurement

import java.security.MessageDigest

/** The app's device values kept for the process (the name is an obfuscated one the callers import). */
object g3_2 {
    /** The device id once worked out (empty until then). */
    @JvmField var e: String = ""

    /** The screen width once measured (0 until then). */
    @JvmField var h: Int = 0

    /** The device-id digest of [s]: MD5, lowercase hex. */
    @JvmStatic
    fun c(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
