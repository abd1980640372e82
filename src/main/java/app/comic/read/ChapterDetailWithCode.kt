package app.comic.read

import com.dratedor.oversea.comic.model.ChapterDetail

data class DetailWithCode(
    val detail: ChapterDetail?,
    val code: Int
)
