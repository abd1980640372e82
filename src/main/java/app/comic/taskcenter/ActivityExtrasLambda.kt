package app.comic.taskcenter

/** 取 activity 的 defaultViewModelCreationExtras。 */
class ActivityExtrasLambda(
    private val owner: androidx.activity.`l_2`,
) : kotlin.jvm.functions.Function0<i3.`c_2`> {
    override operator fun invoke(): i3.`c_2` = owner.f()
}
