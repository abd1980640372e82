/*
 * Immutable name and flag pair, compared for equality by both fields.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
