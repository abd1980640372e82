package androidx.activity

/** [TaskRunnable] under the name its callers use, Java's `new f_2(23, this)` included. */
class f_2(kind: Int, target: Any) : Runnable by TaskRunnable(kind, target)
