/*
 * Hands out the activity's default ViewModel factory, fetching it from the owner each time it is
 * invoked.
 */
package app.comic.taskcenter

/** 取 activity 的 defaultViewModelProviderFactory。 */
class ActivityFactoryLambda(
    private val owner: androidx.activity.ComponentActivity,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {
    override operator fun invoke(): androidx.lifecycle.ViewModelProvider.Factory = owner.defaultViewModelProviderFactory
}
