package waitfree

import android.util.Log
import com.dratedor.oversea.comic.api.FlowException
import com.dratedor.oversea.comic.model.adapter.waitfree.TypeBanner
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal
import com.dratedor.oversea.comic.ui.home.waitfree.WaitFreeViewModel

/** Loads the wait-free page (recommended, plat 3) as its list models: banner, then hot lists as grids, recommend lists as rows. */
internal class LoadWaitFreeAction(private val viewModel: WaitFreeViewModel) : suspend () -> List<Any> {
    override suspend operator fun invoke(): List<Any> {
        val popular = viewModel.repository.getRecommend(3) ?: return emptyList()
        val models = ArrayList<Any>()
        if (popular.banner.isNotEmpty()) models.add(TypeBanner(popular.banner))
        popular.hotList.forEach { models.add(WaitTypeGrid(it.id, it.title, it.styleType, it.list.orEmpty())) }
        popular.recommendList.forEach { models.add(WaitTypeHorizontal(it.id, it.title, it.list.orEmpty())) }
        return models
    }
}

/** Hands the loaded models to the page. */
internal class WaitFreeCompleteHandler(private val viewModel: WaitFreeViewModel) : suspend (List<Any>) -> Unit {
    override suspend operator fun invoke(param: List<Any>) {
        viewModel.mutableComics.value = param
    }
}

internal class WaitFreeErrorHandler(private val viewModel: WaitFreeViewModel) : suspend (FlowException) -> Unit {
    override suspend operator fun invoke(param: FlowException) {
        Log.e("Permen_Comic", "wait free load error: ${param.msg}, showing ${(viewModel.comics.value as? List<*>)?.size ?: 0} items")
    }
}

/** After a load that brought nothing (failure), the page gets an empty list so it leaves its loading state. */
internal class WaitFreeFinallyHandler(private val viewModel: WaitFreeViewModel) : suspend () -> Unit {
    override suspend operator fun invoke() {
        if (viewModel.mutableComics.value == null) viewModel.mutableComics.value = emptyList<Any>()
    }
}
