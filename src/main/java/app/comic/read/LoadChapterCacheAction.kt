package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

/**
 * 加载章节缓存
 */
suspend fun loadChapterCacheAction(
    vm: ReadViewModel,
    chapterId: String
): Any? = vm.repository.loadChapterCache(chapterId)
