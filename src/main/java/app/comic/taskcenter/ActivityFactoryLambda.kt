package app.comic.taskcenter

/** 取 activity 的 defaultViewModelProviderFactory。 */
class ActivityFactoryLambda(
    private val owner: androidx.activity.`l_2`,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.`y0_2`> {
    override operator fun invoke(): androidx.lifecycle.`y0_2` = owner.e()
}
