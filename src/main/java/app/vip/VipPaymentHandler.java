/*
 * Coroutine lambda that starts a billing payment for a received PayItem on behalf of the VIP
 * activity. It builds an OrderRequest from four parts: the item's order id, a Payment from the
 * activity's chosen cashier desk item, a Product from the item's sku, price and currency, and a
 * payment User from the current app user. It passes that request to Billing.startPay with an
 * ActionDispatcher callback. After the payment is started, it records a create-order analytics
 * event with the price, currency and order id.
 */
package app.vip;

import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.model.PayItem;
import com.dratedor.oversea.comic.model.User;
import com.dratedor.oversea.comic.ui.vip.VipActivity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

import config.AppConfigHolder;
import analytics.EventTracker;
import app.comic.bridge.ActionDispatcher;
import pay.Billing;
import payment.OrderRequest;
import payment.Payment;
import payment.Product;

import util.ViewUtils;

public final class VipPaymentHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object payItem;
    public final VipActivity activity;


    public VipPaymentHandler(VipActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object payItem, kotlin.coroutines.Continuation completion) {
        app.vip.VipPaymentHandler continuation = new VipPaymentHandler(activity, completion);
        continuation.payItem = payItem;
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object payItem, Object completion) {
        return ((app.vip.VipPaymentHandler) create(payItem, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        // Expects a non-null PayItem; its order id, sku, price and currency feed both the order
        // and the tracking map.
        PayItem payItem = (PayItem) this.payItem;
        Billing billing = Billing.INSTANCE;
        String orderId = payItem.getOrderId();
        VipActivity activity = this.activity;
        CashierDeskItem cashierDeskItem = activity.cashierDeskItem;
        // Without a chosen cashier desk item, or with a null type, the payment type defaults to
        // GooglePay and the detail to an empty string.
        String type = cashierDeskItem != null ? cashierDeskItem.getType() : null;
        if (type == null) {
            type = "GooglePay";
        }
        CashierDeskItem cashierDeskItem2 = activity.cashierDeskItem;
        String detail = cashierDeskItem2 != null ? cashierDeskItem2.getDetail() : null;
        if (detail == null) {
            detail = "";
        }
        Payment payment = new Payment(type, detail);
        Product product = new Product(payItem.getSku(), payItem.getPrice(), null, payItem.getCurrency());
        User currentUser = AppConfigHolder.user;
        // A missing user or null fields become empty strings, so the payment User never carries a
        // null id or name.
        String idNumber = currentUser != null ? currentUser.getIdNumber() : null;
        if (idNumber == null) {
            idNumber = "";
        }
        User currentUser2 = AppConfigHolder.user;
        String userName = currentUser2 != null ? currentUser2.getUserName() : null;
        if (userName == null) {
            userName = "";
        }
        payment.User user = new payment.User(idNumber, userName);
        billing.startPay(this.activity, new OrderRequest(orderId, payment, product, user), new ActionDispatcher(24, payItem, activity));
        // Tracked after startPay returns, with the keys price, currency and orderId taken from the
        // same PayItem.
        EventTracker.trackCreateOrder(this.activity, MapsKt.mapOf(
                TuplesKt.to("price", payItem.getPrice()),
                TuplesKt.to("currency", payItem.getCurrency()),
                TuplesKt.to("orderId", payItem.getOrderId())));
        return Unit.INSTANCE;
    }

}
