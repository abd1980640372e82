package app.comic.taskcenter;

import androidx.recyclerview.widget.RecyclerView;

import com.dratedor.oversea.comic.R;
import com.dratedor.oversea.comic.model.CheckInList;

import java.util.Map;

import jvm.ArityLambda;
import jvm.KClassRef;
import jvm.ReflectionFactory;

import recycler.RecyclerSetupScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.StringFormatter;

import rank.ConstantIntLambda;

public final class CheckInAdapterSetup extends ArityLambda implements Function2 {
    public static final CheckInAdapterSetup INSTANCE = new CheckInAdapterSetup();

    public CheckInAdapterSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Map checkInSetupMap;
        KClassRef classRef;
        ConstantIntLambda lambda;
        RecyclerSetupScope setupScope = (RecyclerSetupScope) obj;
        if (StringFormatter.checkSetupArgs(setupScope, "$this$setup", (RecyclerView) obj2, "it", CheckInList.CheckInInfo.class)) {
            checkInSetupMap = setupScope.interfaceTypes;
            classRef = ReflectionFactory.getKClass(CheckInList.CheckInInfo.class);
            lambda = new ConstantIntLambda(R.layout.item_task_sign_child, 22);
        } else {
            checkInSetupMap = setupScope.itemTypes;
            classRef = ReflectionFactory.getKClass(CheckInList.CheckInInfo.class);
            lambda = new ConstantIntLambda(R.layout.item_task_sign_child, 23);
        }
        checkInSetupMap.put(classRef, lambda);
        return Unit.INSTANCE;
    }
}
