/*
 * Holds the views of the cashier desk dialog as final public fields, so callers reach each view
 * without a fresh lookup, and getRoot returns the outer ConstraintLayout to use as the dialog's
 * content. No lookup or null check happens here: the constructor stores whatever it is given, so a
 * caller that passes null gets a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

// view binding of layout/dialog_cashier_desk.xml; CashierDeskDialog looks its views up itself
public final class CashierDeskBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final Group groupNoPayMethod;
    public final Group groupSeeMoreMethod;
    public final ImageView ivCloseCashierDesk;
    public final RecyclerView rvCashierDesk;
    public final TextView tvNoPayMethodFeedback;
    public final ShapeTextView tvPay;
    public final TextView tvPayAmount;
    public final TextView tvPayCurrency;

    /**
     * Each argument goes into the field of the same name. Five parameters share the type TextView
     * or its subclass, so arguments passed in the wrong order still compile and silently bind the
     * wrong views.
     */
    public CashierDeskBinding(ConstraintLayout rootView, Group groupNoPayMethod, Group groupSeeMoreMethod, ImageView ivCloseCashierDesk, RecyclerView rvCashierDesk, TextView tvNoPayMethodFeedback, ShapeTextView tvPay, TextView tvPayAmount, TextView tvPayCurrency) {
        this.rootView = rootView;
        this.groupNoPayMethod = groupNoPayMethod;
        this.groupSeeMoreMethod = groupSeeMoreMethod;
        this.ivCloseCashierDesk = ivCloseCashierDesk;
        this.rvCashierDesk = rvCashierDesk;
        this.tvNoPayMethodFeedback = tvNoPayMethodFeedback;
        this.tvPay = tvPay;
        this.tvPayAmount = tvPayAmount;
        this.tvPayCurrency = tvPayCurrency;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
