/*
 * Gson TypeToken capturing a nullable list of nullable Chapter entries.
 */
package com.dratedor.oversea.comic.ui.read

import com.google.gson.reflect.TypeToken
import com.dratedor.oversea.comic.model.Chapter

class ChapterListTypeToken : TypeToken<List<Chapter?>?>()
