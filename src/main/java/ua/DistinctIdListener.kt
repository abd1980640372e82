package ua

import app.webview.ChannelFactory

/** Told by the SDK's start that a stored distinct id was found (SdkContext.distinctIdListener; the app sets none). */
fun interface DistinctIdListener {
    fun onDistinctId(code: Int)

    companion object {
        /** Hands [code] (0: found) to the SDK's listener. */
        @JvmStatic
        fun dispatch(code: Int) {
            ChannelFactory.instance.distinctIdListener?.onDistinctId(code)
        }
    }
}
