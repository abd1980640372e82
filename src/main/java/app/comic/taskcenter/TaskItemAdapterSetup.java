/*
 * Registers Task.TaskType.TaskItem with a BindingAdapter so that these items render with the
 * item_task_list_child layout. It is a stateless two-argument function that takes the adapter as
 * receiver and its RecyclerView.
 */
package app.comic.taskcenter;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.Task;

import java.util.Map;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.StringFormatter;

import rank.ConstantIntLambda;

public final class TaskItemAdapterSetup extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Shared instance; invoke keeps no state of its own, so one instance serves every adapter.
     */
    public static final TaskItemAdapterSetup INSTANCE = new TaskItemAdapterSetup();

    public TaskItemAdapterSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map itemSetupMap;
        ConstantIntLambda lambda;
        KClass classRef;
        BindingAdapter setupScope = (BindingAdapter) obj;

        // The result of checkSetupArgs picks the map: true puts the entry in interfaceTypes, false
        // puts it in itemTypes. The ConstantIntLambda also gets 26 or 27 as its second argument.
        if (StringFormatter.checkSetupArgs(setupScope, "$this$setup", (RecyclerView) obj2, "it", Task.TaskType.TaskItem.class)) {
            itemSetupMap = setupScope.interfaceTypes;
            classRef = Reflection.getOrCreateKotlinClass(Task.TaskType.TaskItem.class);
            lambda = new ConstantIntLambda(R.layout.item_task_list_child, 26);
        } else {
            itemSetupMap = setupScope.itemTypes;
            classRef = Reflection.getOrCreateKotlinClass(Task.TaskType.TaskItem.class);
            lambda = new ConstantIntLambda(R.layout.item_task_list_child, 27);
        }
        // Map.put overwrites any earlier entry for the same KClass, so repeated setup leaves one
        // mapping.
        itemSetupMap.put(classRef, lambda);
        return Unit.INSTANCE;
    }
}
