/*
 * Immutable type and detail pair; the mutable label stays outside equality.
 */
package payment

data class Payment(
    val type: String,
    val detail: String?
) {
    var label: String? = null
}
