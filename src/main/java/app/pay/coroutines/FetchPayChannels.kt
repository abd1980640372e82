/*
 * Reads AppConfigHolder.altChannelMode on each call and passes type 3 to getPayList when it is
 * set, otherwise 1.
 */
package app.pay.coroutines

import com.dratedor.oversea.comic.ui.pay.PayViewModel
import config.AppConfigHolder

/**
 * 获取支付渠道列表。
 *
 * 渠道类型由配置决定：开启时为 3，否则为 1。
 */
internal suspend fun fetchPayChannels(viewModel: PayViewModel): Any? {
    val type = if (AppConfigHolder.altChannelMode) 3 else 1
    return viewModel.payRepository.getPayList(type)
}
