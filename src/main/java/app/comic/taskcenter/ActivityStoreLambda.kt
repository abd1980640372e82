package app.comic.taskcenter

/** 取 activity 的 viewModelStore。 */
class ActivityStoreLambda(
    private val owner: androidx.activity.`l_2`,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.`b1_2`> {
    override operator fun invoke(): androidx.lifecycle.`b1_2` = owner.i()
}
