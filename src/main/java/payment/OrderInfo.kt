package payment

/** The order the backend created for a pay session (`order/payment`). */
data class OrderInfo(
    val orderId: String?,
    val payment: Payment?
) {
    /** The backend's order id, as a pay result carries it (serverOrderId). */
    val serverOrderId: String? get() = orderId
}
