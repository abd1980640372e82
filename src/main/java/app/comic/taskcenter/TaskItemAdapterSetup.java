package app.comic.taskcenter;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.Task;

import java.util.Map;

import jvm.ArityLambda;
import jvm.KClassRef;
import jvm.ReflectionFactory;

import recycler.RecyclerSetupScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.StringFormatter;

import rank.ConstantIntLambda;

public final class TaskItemAdapterSetup extends ArityLambda implements Function2 {
    public static final TaskItemAdapterSetup INSTANCE = new TaskItemAdapterSetup();

    public TaskItemAdapterSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map itemSetupMap;
        ConstantIntLambda lambda;
        KClassRef classRef;
        RecyclerSetupScope setupScope = (RecyclerSetupScope) obj;

        if (StringFormatter.checkSetupArgs(setupScope, "$this$setup", (RecyclerView) obj2, "it", Task.TaskType.TaskItem.class)) {
            itemSetupMap = setupScope.interfaceTypes;
            classRef = ReflectionFactory.getKClass(Task.TaskType.TaskItem.class);
            lambda = new ConstantIntLambda(R.layout.item_task_list_child, 26);
        } else {
            itemSetupMap = setupScope.itemTypes;
            classRef = ReflectionFactory.getKClass(Task.TaskType.TaskItem.class);
            lambda = new ConstantIntLambda(R.layout.item_task_list_child, 27);
        }
        itemSetupMap.put(classRef, lambda);
        return Unit.INSTANCE;
    }
}
