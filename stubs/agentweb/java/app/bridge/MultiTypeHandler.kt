// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package app.bridge

/** AgentWeb's indicator builder step ([kind] 19 = default indicator): holds the builder state it goes on with. */
class MultiTypeHandler(val kind: Int, val target: Any?)
