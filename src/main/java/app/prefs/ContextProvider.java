package app.prefs;

import android.content.Context;

/** The context push actions open screens from: the top unfinished activity, if any. */
final class ContextProvider {
    private ContextProvider() {
    }

    static Context current() {
        return ActivityStack.INSTANCE.findTopActivity();
    }
}
