/*
 * Runs submitted commands one at a time through a wrapped Executor. Each command is wrapped in a
 * SerialTask and queued under a shared lock. The head of the queue is handed on only while no task
 * is recorded as active. The mode value only picks which SerialTask constructor wraps the command.
 */
package app.core

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(val executor: Executor, val mode: Int) : Executor {

    val tasks: ArrayDeque<Runnable>
    var active: Runnable? = null
    val lock = Any()

    init {
        tasks = ArrayDeque()
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> synchronized(lock) {
                tasks.add(SerialTask(0, this, command))
                // A new command starts the queue only when nothing is active; otherwise it waits
                // in tasks for a later scheduleNext call.
                if (active == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(lock) {
                tasks.offer(SerialTask(this, command))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            0 -> {
                synchronized(lock) {
                    val task = tasks.poll()
                    // active takes the polled head even when it is null, so an empty queue resets
                    // the flag that execute checks.
                    active = task
                    if (task != null) {
                        executor.execute(task)
                    }
                }
            }
            else -> {
                synchronized(lock) {
                    val task = tasks.poll()
                    active = task
                    if (task != null) {
                        executor.execute(task)
                    }
                }
            }
        }
    }
}
