/*
 * Supplies the owning activity's default ViewModel creation extras, reading the property again on
 * every invoke.
 */
package app.comic.taskcenter

/** 取 activity 的 defaultViewModelCreationExtras。 */
class ActivityExtrasLambda(
    private val owner: androidx.activity.ComponentActivity,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    override operator fun invoke(): androidx.lifecycle.viewmodel.CreationExtras = owner.defaultViewModelCreationExtras
}
