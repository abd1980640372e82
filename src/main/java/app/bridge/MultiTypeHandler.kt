package app.bridge

import app.webview.ChannelFactory
import comic.api.service.ResponseCallback
import util.identity.ApiResponse

/**
 * One class, several roles by [kind]: 19 AgentWeb's indicator builder step (holds the builder state it goes on
 * with, [target]); 25 the answer to the SDK's debug report (SwitchRunnable kind 21), logged.
 */
class MultiTypeHandler(val kind: Int, val target: Any?) : ResponseCallback {
    override fun onReportResponse(response: ApiResponse) {
        ChannelFactory.sdkContext.logger.info("TorleLiaSDK.Api", "report debugModel success")
    }

    override fun onReportFailure(response: ApiResponse?) {
        ChannelFactory.sdkContext.logger.error("TorleLiaSDK.Api", "report debugModel failed: " + response?.extra)
    }
}
