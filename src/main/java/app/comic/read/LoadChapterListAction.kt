package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadViewModel

/**
 * 加载章节列表
 */
suspend fun loadChapterListAction(
    vm: ReadViewModel,
    workId: String?
): Any? = vm.repository.loadChapterList(workId)
