/*
 * Takes a List and publishes it through the view model's mutableLoading holder. create copies the
 * list into a new instance, and invoke runs that instance at once with Unit.INSTANCE as the
 * resumption value.
 */
package app.collect.fragment;

import com.dratedor.oversea.comic.ui.home.shelf.collect.CollectViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import util.ViewUtils;

public final class ShelfSetListState extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object list;
    public final CollectViewModel viewModel;

    public ShelfSetListState(CollectViewModel collectViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = collectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The list is read before ViewUtils.throwOnFailure checks the resumption value; a null
        // list passes the cast and is published as null.
        Object obj2 = this.list;
        ViewUtils.throwOnFailure(obj);
        List list = (List) obj2;
        this.viewModel.mutableLoading.setValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShelfSetListState shelfSetListState = new ShelfSetListState(this.viewModel, continuation);
        // Each instance gets its own list, so the instance invoke is called on keeps its list
        // field unchanged.
        shelfSetListState.list = obj;
        return shelfSetListState;
    }

    @Override
    public final Object invoke(Object list, Object continuation) {
        // A first argument that is not a List throws ClassCastException here, before the view
        // model is touched.
        return ((ShelfSetListState) create((List) list, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
