package app.core

/** Receives a progress value posted to it (app.task2.ViewTask kind 0). */
fun interface ProgressHandler {
    fun handle(progress: Int)
}
