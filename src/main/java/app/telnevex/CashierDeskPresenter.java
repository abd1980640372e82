/*
 * Suspending callback that receives a TelneVexActivity's list of cashier-desk payment items and
 * chooses how to pay. With exactly one item it stores that item on the activity and submits the
 * order. Otherwise it builds a CashierDeskDialog with the list, the product price and a pay
 * listener, then shows it. Every call to create makes a new instance bound to the same activity.
 */
package app.telnevex;

import com.dratedor.oversea.comic.model.CashierDeskItem;
import com.dratedor.oversea.comic.model.SVipProduct;
import com.dratedor.oversea.comic.ui.svip.TelneVexActivity;
import com.dratedor.oversea.comic.view.dialog.CashierDeskDialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import com.lxj.xpopup.core.PopupInfo;

import util.ViewUtils;

public final class CashierDeskPresenter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object items;
    public final TelneVexActivity activity;

    public CashierDeskPresenter(TelneVexActivity $receiver, Continuation continuation) {
        super(2, continuation);
        this.activity = $receiver;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CashierDeskPresenter cashierDeskPresenter = new CashierDeskPresenter(this.activity, completion);
        cashierDeskPresenter.items = value;
        return cashierDeskPresenter;
    }

    /**
     * The first argument is cast to List, so a non-list value throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1, Object continuation) {
        return ((CashierDeskPresenter) create((List) arg1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        List challeges = (List) this.items;
        // An empty list is not size 1, so it falls through to the dialog branch and shows an empty
        // chooser.
        if (challeges.size() == 1) {
            // A single payment channel is used directly without asking the user.
            this.activity.cashierItem = (CashierDeskItem) CollectionsKt.first(challeges);
            TelneVexActivity.submitOrder(this.activity);
        } else {
            PopupInfo options = new PopupInfo();
            // Destroying the popup on dismiss means each call builds a fresh dialog instead of
            // reusing a hidden one.
            options.isDestroyOnDismiss = true;
            CashierDeskDialog dialog = new CashierDeskDialog(this.activity);
            dialog.setCashierDeskList(challeges);
            SVipProduct product = this.activity.svipProduct;
            String price;
            // If there is no product or no price, the dialog gets an empty string rather than
            // null.
            if (product == null || (price = product.getPrice()) == null) {
                price = "";
            }
            dialog.setItemPrice(price);
            dialog.setOnPayListener(new PayListener(this.activity, 3));
            dialog.popupInfo = options;
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
