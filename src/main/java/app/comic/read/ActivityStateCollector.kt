package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** Collects the pay view model's data flow into [ProductListHandler]. */
class ActivityStateCollector(val activity: ReadActivity) : suspend (CoroutineScope) -> Unit {

    /** ReadActivity launches it as a suspend lambda (its completion, null there, is not kept). */
    constructor(activity: ReadActivity, completion: Continuation<*>?) : this(activity)
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getPayViewModel().dataFlow.collectLatest(ProductListHandler(activity, null)::invoke)
    }
}
