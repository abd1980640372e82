package util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.petterp.floatingx.view.FxViewHolder;
import com.dratedor.oversea.comic.model.CashierDeskItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

import floatlifecycle.FloatViewLifecycle;

/** Java-facing view and coroutine helpers; the view work is in ViewExt.kt. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Rethrows the failure a resumed coroutine step received (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A float's bindHolder as FloatingX's default does it: the held view goes to initView. */
    public static void applyHolder(FloatViewLifecycle lifecycle, FxViewHolder holder) {
        lifecycle.initView(holder.itemView);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static String toJson(Object value) {
        return JsonExtKt.toJson(value);
    }

    public static void setFullscreen(Activity activity, boolean fullscreen) {
        ViewExtKt.setFullscreen(activity, fullscreen);
    }

    public static void fitStatusBar(View view) {
        ViewExtKt.applyTopBarInset(view);
    }

    public static void adjustForStatusBar(View view) {
        ViewExtKt.applyTopBarInset(view);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        ViewExtKt.setStatusBarMode(activity, light);
    }

    /** Sets up [list] as the pay-method list; a tapped item goes to onItemClick. */
    public static BindingAdapter setupList(RecyclerView list, Function1<? super CashierDeskItem, Unit> onItemClick) {
        return ListSetupKt.setupPayMethods(list, onItemClick);
    }
}
