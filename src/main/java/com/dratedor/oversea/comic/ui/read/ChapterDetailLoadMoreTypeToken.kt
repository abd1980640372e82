/*
 * Gson TypeToken subclass recording ChapterDetail? so its type survives erasure.
 */
package com.dratedor.oversea.comic.ui.read

import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.ChapterDetail

class ChapterDetailLoadMoreTypeToken : TypeToken<ChapterDetail?>()
