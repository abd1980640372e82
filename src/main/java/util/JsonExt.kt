package util

import com.google.gson.Gson

/** This value as JSON (Gson). */
fun Any?.toJson(): String = Gson().toJson(this)
