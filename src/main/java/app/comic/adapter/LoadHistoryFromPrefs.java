/*
 * Reads saved search history from settings and parses it with Gson into the Type returned by the
 * closure instance's getType. It holds no view model and writes nothing itself, so the parsed
 * object is its only output. A parse failure is logged and becomes null instead of an exception.
 */
package app.comic.adapter;

import com.google.gson.Gson;
import com.dratedor.oversea.comic.ui.search.SearchViewModelGetHistoryInvokeSuspendInlinedAsEntityClosure1x1;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import settings.SettingsStore;
import util.ViewUtils;

public final class LoadHistoryFromPrefs extends SuspendLambda implements Function1<Object, Object> {

    public LoadHistoryFromPrefs(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new LoadHistoryFromPrefs(continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((LoadHistoryFromPrefs) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        // Saved search history is stored as a JSON string
        String str = (String) SettingsStore.getString("[]", "s_app_search_history");
        // A null string skips parsing, and the method returns null.
        if (str != null) {
            try {
                Type type = new SearchViewModelGetHistoryInvokeSuspendInlinedAsEntityClosure1x1().getType();
                return new Gson().fromJson(str, type);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
