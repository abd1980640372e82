/*
 * Ties activity reference, order request and optional callback with pending state.
 */
package payment

class PaymentSession(
    val activity: ActivityRef,
    val orderRequest: OrderRequest,
    val callback: ((Any?) -> Any?)?
) {
    var pending: OrderInfo? = null
}
