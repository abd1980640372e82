package extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/** What screens take from their view models. */
object ViewUtils {

    /** A view model's shared [events] as the flow a screen collects (never ending, as the shared flow). */
    fun <T> toFlow(events: SharedFlow<T>): Flow<T> = events
}
