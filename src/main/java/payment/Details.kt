/*
 * Holds a mutable integer code paired with an optional message string.
 */
package payment

data class Details(
    var code: Int,
    var msg: String?
)
