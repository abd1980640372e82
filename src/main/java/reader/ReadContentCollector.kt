package reader

import app.comic.read.ProductListHandler
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** The reader's pay-options job: each package list PayViewModel.loadPayOptions answers opens the pay dialog with it ([ProductListHandler]). */
class ReadContentCollector(private val activity: ReadActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPayViewModel().optionsFlow.collectLatest { ProductListHandler(activity)(it.filterIsInstance<ProductDetail>()) }
    }
}
