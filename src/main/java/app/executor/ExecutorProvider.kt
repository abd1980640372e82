/*
 * Wraps in an EventListenerStub the Executor fetched from the h4_2 container by a QualifiedKey
 * that pairs a qualifier class with Executor. The variant fixed at construction selects the
 * qualifier on every call. The companion keeps one shared instance for each variant from 0 to 3.
 */
package app.executor

import androidx.appcompat.widget.h4_2
import java.util.concurrent.Executor
import dispatch.EventListenerStub
import qualifier.ConfigHolder
import qualifier.EventStore
import qualifier.ExecutorQualifier0
import qualifier.SessionTracker
import component.ComponentFactory
import component.QualifiedKey

/**
 * Wraps the executor registered under the qualifier selected by [variant]:
 *  0 → ExecutorQualifier0
 *  1 → ConfigHolder
 *  2 → SessionTracker
 *  3 → EventStore
 */
class ExecutorProvider(private val variant: Int) : ComponentFactory {

    override fun create(container: h4_2): Any = provideExecutor(container)

    /**
     * Any variant outside 0 to 2, including negative values, falls to the EventStore key. The
     * unchecked cast throws ClassCastException if the stored object is not an Executor.
     */
    fun provideExecutor(container: h4_2): EventListenerStub = when (variant) {
        0 -> EventListenerStub(
            container.g(QualifiedKey(ExecutorQualifier0::class.java, Executor::class.java)) as Executor
        )
        1 -> EventListenerStub(
            container.g(QualifiedKey(ConfigHolder::class.java, Executor::class.java)) as Executor
        )
        2 -> EventListenerStub(
            container.g(QualifiedKey(SessionTracker::class.java, Executor::class.java)) as Executor
        )
        else -> EventListenerStub(
            container.g(QualifiedKey(EventStore::class.java, Executor::class.java)) as Executor
        )
    }

    companion object {
        val FACTORY_0 = ExecutorProvider(0)
        val FACTORY_1 = ExecutorProvider(1)
        val FACTORY_2 = ExecutorProvider(2)
        val FACTORY_3 = ExecutorProvider(3)
    }
}
