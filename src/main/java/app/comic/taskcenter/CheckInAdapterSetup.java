/*
 * Registers CheckInInfo items with a BindingAdapter so that they render with the
 * item_task_sign_child layout. It is a stateless two-argument function that takes the adapter as
 * receiver and its RecyclerView.
 */
package app.comic.taskcenter;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.CheckInList;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.StringFormatter;

import rank.ConstantIntLambda;

public final class CheckInAdapterSetup extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Shared instance; invoke reads and writes no fields of its own, so one instance serves every
     * adapter.
     */
    public static final CheckInAdapterSetup INSTANCE = new CheckInAdapterSetup();

    public CheckInAdapterSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map checkInSetupMap;
        KClass classRef;
        ConstantIntLambda lambda;
        BindingAdapter setupScope = (BindingAdapter) obj;
        // The result of checkSetupArgs picks the target map: true puts the entry in
        // interfaceTypes, false puts it in itemTypes. The ConstantIntLambda also gets a different
        // second argument, 22 or 23.
        if (StringFormatter.checkSetupArgs(setupScope, "$this$setup", (RecyclerView) obj2, "it", CheckInList.CheckInInfo.class)) {
            checkInSetupMap = setupScope.interfaceTypes;
            classRef = Reflection.getOrCreateKotlinClass(CheckInList.CheckInInfo.class);
            lambda = new ConstantIntLambda(R.layout.item_task_sign_child, 22);
        } else {
            checkInSetupMap = setupScope.itemTypes;
            classRef = Reflection.getOrCreateKotlinClass(CheckInList.CheckInInfo.class);
            lambda = new ConstantIntLambda(R.layout.item_task_sign_child, 23);
        }
        // Map.put replaces any earlier entry for the same KClass, so running the setup twice
        // leaves a single mapping.
        checkInSetupMap.put(classRef, lambda);
        return Unit.INSTANCE;
    }
}
