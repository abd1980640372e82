package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

/**
 * 加载章节详情
 */
suspend fun loadChapterAction(
    vm: ReadViewModel,
    chapterId: String
): Any? = vm.repository.loadChapter(chapterId)
