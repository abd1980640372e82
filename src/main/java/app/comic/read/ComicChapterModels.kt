package app.comic.read

import com.dratedor.oversea.comic.api.ApiResult
import com.dratedor.oversea.comic.model.ChapterDetail

/** The backend's answer (code, message, data): the app's [ApiResult]. */
typealias OverseaResponse<T> = ApiResult<T>

/** A chapter with its pages, as the reader shows it: the app's [ChapterDetail]. */
typealias ComicChapterDetail = ChapterDetail

/** A chapter fetched ahead of reading (its pages' images are loaded ahead too): the same [ChapterDetail]. */
typealias ComicResource = ChapterDetail
