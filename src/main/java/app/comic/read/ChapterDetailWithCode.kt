/*
 * Pairs a possibly null chapter detail with an integer result code.
 */
package app.comic.read

import com.dratedor.oversea.comic.model.ChapterDetail

data class ChapterDetailWithCode(
    val detail: ChapterDetail?,
    val code: Int
)
