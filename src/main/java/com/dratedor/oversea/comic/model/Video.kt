/*
 * Holds a video link, which Gson reads from the videoUrl key, plus a progress value.
 */
package com.dratedor.oversea.comic.model

import com.google.gson.annotations.SerializedName

data class Video(
    @SerializedName("videoUrl") var url: String = "", var progress: Int = 0
)
