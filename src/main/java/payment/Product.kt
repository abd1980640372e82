/*
 * Immutable product record: id, price as text, optional type and currency.
 */
package payment

data class Product(
    val id: String,
    val price: String,
    val type: String? = null,
    val currency: String?
)
