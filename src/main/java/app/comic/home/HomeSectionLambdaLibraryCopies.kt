package app.comic.home

import androidx.datastore.core.SingleProcessDataStore.Message
import java.util.concurrent.CancellationException

// DataStore 1.0's own cancel handler, moved out of HomeSectionLambda.kt unchanged: it reads the private
// SingleProcessDataStore.Message, which fails at run time (IllegalAccessError) when the file's class loads.
// Fails a pending update when its message can no longer be delivered
val dataStoreCancelHandler: (Message<*>, Throwable?) -> Unit = { msg, ex ->
    if (msg is Message.Update) {
        msg.ack.completeExceptionally(
            ex ?: CancellationException("DataStore scope was cancelled before updateData could complete")
        )
    }
}
