package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity

/** Collects the pay view model's data flow into [ProductListHandler]. */
class ActivityStateCollector(val activity: ReadActivity) : suspend (kk.e0_2) -> Unit {

    override suspend fun invoke(scope: kk.e0_2) {
        w6.d_2.o(activity.getPayViewModel().dataFlow, ProductListHandler(activity, null))
    }
}
