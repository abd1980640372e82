// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package request

/** AgentWeb's common builder step: holds the builder state it goes on with. */
class ApiRequest(val target: Any?)
