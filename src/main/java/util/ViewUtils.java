package util;

import android.app.Activity;
import android.view.View;

import kotlin.ResultKt;

/** Java-facing view and coroutine helpers; the view work is in ViewExt.kt. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Rethrows the failure a resumed coroutine step received (kotlin.ResultKt.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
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
}
