package payargs

/** Title and address of each pay channel's web checkout page, set for the order being paid. */
object PayPageArgs {
    var livPayTitle = ""
    var livPayUrl = ""
    var payerMaxTitle = ""
    var payerMaxUrl = ""
    var sitoBankTitle = ""
    var sitoBankUrl = ""
}
