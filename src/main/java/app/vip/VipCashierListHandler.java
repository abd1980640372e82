/*
 * Coroutine lambda that reacts to a list of cashier desk items for the VIP activity. With exactly
 * one item it stores that item as the activity's chosen cashier desk item and creates the order
 * right away. Otherwise it shows a non-cancelable CashierDeskDialog that lists all items with the
 * product price and uses a VipActivityHandler as its pay listener. create stores the list on a
 * fresh instance bound to the same activity, and invoke runs it with Unit as the resumed result.
 */
package app.vip;

import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.model.ProductDetail;
import com.dratedor.oversea.comic.ui.vip.VipActivity;
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import util.ViewUtils;

public final class VipCashierListHandler extends coroutineimpl.SuspendLambda implements Function2 {
    public Object items;
    public final VipActivity activity;

    public VipCashierListHandler(VipActivity activity, coroutine.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final coroutine.Continuation create(Object items, coroutine.Continuation completion) {
        VipCashierListHandler continuation = new VipCashierListHandler(activity, completion);
        continuation.items = items;
        return continuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object items, Object completion) {
        return ((VipCashierListHandler) create(items, (coroutine.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.checkResult(result);
        List items = (List) this.items;
        // An empty list also takes the dialog branch, since only a size of exactly one skips it:
        // for example, three items open the dialog, while one item goes straight to
        // createVipOrder.
        if (items.size() == 1) {
            activity.cashierDeskItem = (CashierDeskItem) CollectionsKt.first(items);
            VipActivity.createVipOrder(activity);
        } else {
            VipActivity activity = this.activity;
            int defaultRequestCode = VipActivity.DEFAULT_REQUEST_CODE;
            activity.getClass();
            popup.PopupOptions popupOptions = new popup.PopupOptions();
            popupOptions.enabled = true;
            popupOptions.cancelable = false;
            CashierDeskDialog dialog = new CashierDeskDialog(activity);
            ProductDetail productDetail = activity.productDetail;
            // A missing product detail or a null price is shown as an empty string.
            String price = productDetail != null ? productDetail.getPrice() : null;
            if (price == null) {
                price = "";
            }
            dialog.setItemPrice(price);
            dialog.setCashierDeskList(items);
            dialog.setOnPayListener(new VipActivityHandler(activity, 6));
            dialog.popupOptions = popupOptions;
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
