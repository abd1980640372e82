package com.dratedor.oversea.comic.ui.home.waitfree.detail

import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter

/**
 * Captures List<WaitFreeDetailChapter>? as a runtime type so Gson can deserialize into that list
 * despite generic erasure.
 */
class WaitFreeComicDetailViewModelGetChapterListInvokeSuspendInlinedAsEntityClosure2x1 :
    TypeToken<List<WaitFreeDetailChapter>?>() {}
