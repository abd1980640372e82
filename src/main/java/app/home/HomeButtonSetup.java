/*
 * Two-argument setup callback that registers the TypeButton.Button model with the
 * item_home_button_child layout on a BindingAdapter. StringFormatter.checkSetupArgs chooses which
 * of two type maps receives the entry.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.dratedor.oversea.comic.model.adapter.home.TypeButton;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.injection.LayoutSelector;

import text.StringFormatter;

/**
 * 按钮 布局
 */
public final class HomeButtonSetup extends Lambda implements Function2 {
    /**
     * The class has no fields, so one shared instance serves every setup.
     */
    public static final HomeButtonSetup INSTANCE = new HomeButtonSetup();

    public HomeButtonSetup() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object it) {
        BindingAdapter recyclerSetupScope = (BindingAdapter) scope;
        Map selectors;
        KClass type;
        LayoutSelector selector;
        // Both arguments are cast up front, so other argument types fail with ClassCastException.
        // A true check picks interfaceTypes with selector argument 8, and false picks itemTypes
        // with 9.
        if (StringFormatter.checkSetupArgs(recyclerSetupScope, "$this$setup", (RecyclerView) it, "it", TypeButton.Button.class)) {
            selectors = recyclerSetupScope.interfaceTypes;
            type = Reflection.getOrCreateKotlinClass(TypeButton.Button.class);
            selector = new LayoutSelector(com.dratedor.oversea.comic.R.layout.item_home_button_child, 8);
        } else {
            selectors = recyclerSetupScope.itemTypes;
            type = Reflection.getOrCreateKotlinClass(TypeButton.Button.class);
            selector = new LayoutSelector(com.dratedor.oversea.comic.R.layout.item_home_button_child, 9);
        }
        // Map.put replaces any earlier selector stored under the same Button class key.
        selectors.put(type, selector);
        return Unit.INSTANCE;
    }
}
