package app.pay.coroutines

import app.core.AppConfigHolder
import com.dratedor.oversea.comic.ui.pay.PayViewModel

suspend fun loadPayTypeFlow(viewModel: PayViewModel): Any? {
    return viewModel.httpClient.getPayTypes(if (AppConfigHolder.useNewPayTypes) 3 else 1);
}
