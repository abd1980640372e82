package com.dratedor.oversea.comic.ui.home.video

import com.google.gson.reflect.TypeToken

/**
 * Captures the generic type List<String>? for Gson, which Java type erasure would otherwise lose.
 */
class VideoViewModelGetVideoListInvokeSuspendInlinedAsEntityClosure2x1 : TypeToken<List<String>?>() {}
