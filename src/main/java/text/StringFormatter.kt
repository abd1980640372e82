package text

import java.lang.reflect.Modifier

/** The checks a compiled list-setup block makes before it registers an item type. */
object StringFormatter {
    /** Fails on a null setup receiver or list (named [scopeName], [viewName]); true when [type] is an interface, whose items are matched by isInstance. */
    @JvmStatic
    fun checkSetupArgs(scope: Any?, scopeName: String, view: Any?, viewName: String, type: Class<*>): Boolean {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(view) { "Parameter specified as non-null is null: $viewName" }
        return Modifier.isInterface(type.modifiers)
    }
}
