/*
 * Mutable result holding a required status; other fields default null.
 */
package payment

data class PayResult(
    var payStatus: Int,
    var details: Details? = null,
    var payment: Payment? = null,
    var clientOrderId: String? = null,
    var serverOrderId: String? = null,
)
