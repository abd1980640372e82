/*
 * Requests the pay list with argument 3 when AppConfigHolder.altChannelMode is true, otherwise
 * with argument 1.
 */
package app.pay.coroutines

import config.AppConfigHolder
import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun loadPayTypeFlow(viewModel: PayViewModel): Any? {
    return viewModel.payRepository.getPayList(if (AppConfigHolder.altChannelMode) 3 else 1)
}
