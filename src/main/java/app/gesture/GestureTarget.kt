package app.gesture

/** A view whose long presses and flings GestureHandler kind 0 consumes without acting on them. */
interface GestureTarget
