/*
 * Yields the owning activity's ViewModelStore on every call, so ViewModels created through it
 * share that store.
 */
package app.comic.taskcenter

/** 取 activity 的 viewModelStore。 */
class ActivityStoreLambda(
    private val owner: androidx.activity.ComponentActivity,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {
    override operator fun invoke(): androidx.lifecycle.ViewModelStore = owner.viewModelStore
}
