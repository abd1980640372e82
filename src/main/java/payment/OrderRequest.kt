/*
 * Groups order id, payment, product, optional user; extras defaults null.
 */
package payment

data class OrderRequest @JvmOverloads constructor(
    val clientOrderId: String,
    val payment: Payment,
    val product: Product,
    val user: User?,
    val extras: String? = null
)
