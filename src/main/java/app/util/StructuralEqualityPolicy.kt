/*
 * Compares values with ==, so structurally equal values count as equivalent.
 */
package app.util

object StructuralEqualityPolicy : EqualityPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
    override fun toString(): String = "StructuralEqualityPolicy"
}
