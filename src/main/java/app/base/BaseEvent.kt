package app.base

/** An app-wide EventBus message: [code] says what happened, [data] carries its payload (if any). */
data class BaseEvent(val code: Int, val data: Any?)
