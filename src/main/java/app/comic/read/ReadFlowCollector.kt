package app.comic.read

import com.dratedor.oversea.comic.ui.read.ReadActivity

internal suspend fun ReadFlowCollector(activity: ReadActivity) {
    activity.couponViewModel.readFlow.collect { response ->
        readFlowHandler(activity, response)
    }
}
