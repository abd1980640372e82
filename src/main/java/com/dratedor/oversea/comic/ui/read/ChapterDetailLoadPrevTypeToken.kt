/*
 * Captures ChapterDetail? as a Gson TypeToken, keeping the type at runtime.
 */
package com.dratedor.oversea.comic.ui.read

import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.ChapterDetail

class ChapterDetailLoadPrevTypeToken : TypeToken<ChapterDetail?>()
