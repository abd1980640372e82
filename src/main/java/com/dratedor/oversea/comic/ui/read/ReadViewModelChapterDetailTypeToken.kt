/*
 * Gson type token capturing the nullable ChapterDetail type for deserialization.
 */
package com.dratedor.oversea.comic.ui.read

import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.ChapterDetail

class ChapterDetailTypeToken : TypeToken<ChapterDetail?>()
