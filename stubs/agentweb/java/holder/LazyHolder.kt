// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package holder

import web.WebViewHolder

/** Builds [value] once, on the first [prepare]. */
class LazyHolder(val value: WebViewHolder) {
    var prepared = false

    fun prepare() {
        if (prepared) return
        value.ready()
        prepared = true
    }
}
