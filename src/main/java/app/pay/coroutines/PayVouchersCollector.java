/*
 * Takes a List per call and publishes it as the pay view model's vouchers. invoke routes through
 * create, so each call gets a fresh instance whose vouchers field holds that call's value, then
 * runs its body at once; only the view model is shared.
 */
package app.pay.coroutines;

import com.dratedor.oversea.comic.ui.pay.PayViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.ViewUtils;

public final class PayVouchersCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create just before the body runs; read once and cast to List.
     */
    public Object vouchers;
    public final PayViewModel viewModel;

    @Override
    public final Object invoke(Object vouchers, Object completion) {
        return ((PayVouchersCollector) create(vouchers, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PayVouchersCollector(PayViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewUtils.throwOnFailure(result);
                // Null casts cleanly and is published as null; any non-List value fails here with
                // ClassCastException before vouchers changes.
                List list = (List) this.vouchers;
                viewModel.vouchers.setValue(list);
                return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final PayVouchersCollector payVouchersCollector = new PayVouchersCollector(this.viewModel, completion);
        payVouchersCollector.vouchers = value;
        return payVouchersCollector;
    }
}
