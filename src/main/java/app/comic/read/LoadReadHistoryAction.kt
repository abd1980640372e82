package app.comic.read

import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.ui.read.ReadViewModel

/**
 * 获取阅读历史
 */
suspend fun loadReadHistoryAction(
    vm: ReadViewModel,
    userId: String,
    comicId: Int
): Any? =
    DBManager.comicDatabase
        .historyDao
        .getReadHistory(userId, comicId)
